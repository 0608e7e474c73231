package unnamed;

import javax.net.ssl.SSLSocket;

/**
 * b claims no socket, while c still returns a new ej on every call.
 */
public final class TlsSocketSelector implements y30 {
    @Override
    public final boolean b(SSLSocket socket) {
        // the platform flag is read, but no socket is ever claimed
        boolean supported = cj.d;
        return false;
    }

    @Override
    public final dr2 c(SSLSocket socket) {
        return new ej();
    }
}
