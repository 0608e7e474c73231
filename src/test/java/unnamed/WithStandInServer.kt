/*
 * Gives each subclass a `ShopServer` for its test class. The server starts before the first test,
 * the app is pointed at its base URL through the `sample.baseUrl` property, and after the last
 * test it is stopped and the property cleared. Pages opened through `AppScreen` are closed after
 * every test.
 */
package unnamed

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.ShopServer

/** A test class with the stand-in shop server running for it, and the app pointed at it (sample.baseUrl). */
abstract class WithStandInServer {
    /** The pages a test opened through [AppScreen] are closed after it. */
    @After
    fun closePages() = AppScreen.closeAll()

    companion object {
        lateinit var server: ShopServer

        @BeforeClass
        @JvmStatic
        fun startServer() = use(ShopServer.start())

        /** Runs [other] in place of the server started for the class. */
        fun use(other: ShopServer) {
            // Only one server runs at a time: one already started is stopped before it is
            // replaced.
            if (::server.isInitialized) server.stop()
            server = other
            System.setProperty("sample.baseUrl", server.baseUrl)
            ApiConfig.baseUrl = ""
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("sample.baseUrl")
        }
    }
}
