/*
 * Supplies TLS contexts, socket factories and trust managers backed by a Conscrypt provider that
 * each instance creates. configureSocket and getApplicationProtocol act only on Conscrypt sockets,
 * setting and then reading the ALPN protocol list. createSocketFactory builds its context through
 * createSslContext, so both use the same provider. The static conscryptAvailable flag records,
 * once per class load, whether the Conscrypt classes load and report a supported version.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptPlatform extends TlsPlatform {

    public final Provider provider;

    public static final boolean conscryptAvailable;

    @Override
    public final void configureSocket(SSLSocket socket, String hostname, List protocols) {
        if (Conscrypt.isConscrypt(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);
            ArrayList supported = new ArrayList();
            for (Object protocol : protocols) {
                // HTTP/1.0 is left out of the advertised list, so [HTTP_1_0, HTTP_2] advertises
                // only the value of HTTP_2.
                if ((HttpProtocol) protocol != HttpProtocol.HTTP_1_0) {
                    supported.add(protocol);
                }
            }
            // The list is sized from the already filtered protocols, and each entry is the
            // protocol's wire value.
            ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(supported));
            for (Object protocol : supported) {
                names.add(((HttpProtocol) protocol).value);
            }
            // Passing an empty typed array makes toArray return a correctly sized String array.
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }
    }

    @Override
    public final String getApplicationProtocol(SSLSocket socket) {
        if (Conscrypt.isConscrypt(socket)) {
            return Conscrypt.getApplicationProtocol(socket);
        }
        return null;
    }

    @Override
    public final SSLContext createSslContext() throws NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS", this.provider);
        return context;
    }

    @Override
    public final SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        SSLContext context;
        try {
            context = this.createSslContext();
            // Null key managers and a null SecureRandom let the context use its defaults, so only
            // the supplied trust manager is set explicitly.
            context.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = context.getSocketFactory();
            return socketFactory;
        } catch (Throwable thrown) {
            // Checked failures such as NoSuchAlgorithmException pass through unwrapped, even
            // though the method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public final X509TrustManager createTrustManager() {
        try {
            boolean singleX509;
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust material.
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Only a result of exactly one manager that is an X509TrustManager is accepted, so an
            // empty array or two managers both count as unexpected.
            if (trustManagers.length == 1) {
                singleX509 = trustManagers[0] instanceof X509TrustManager;
            } else {
                singleX509 = false;
            }
            if (singleX509) {
                TrustManager manager = trustManagers[0];
                // The shared hostname verifier is attached to the default manager before it is
                // returned.
                Conscrypt.setHostnameVerifier((X509TrustManager) manager, (ConscryptHostnameVerifier) PlatformHostnameVerifier.INSTANCE);
                return (X509TrustManager) manager;
            }
            String description = Arrays.toString(trustManagers);
            // For any other result the array's text goes to Checks.fail, and the null return is
            // reached only if that call returns.
            Checks.fail("Unexpected default trust managers: ".concat(description));
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static {
        boolean available = false;
        try {
            // Passing false loads the class without running its static initialiser; if the class
            // is missing, the catch leaves the flag false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptSupport.isVersionSupported()) {
                available = true;
            }
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            // Conscrypt is not on the classpath.
        }
        conscryptAvailable = available;
    }

    public ConscryptPlatform() {
        Provider newProvider = Conscrypt.newProvider();
        this.provider = newProvider;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
