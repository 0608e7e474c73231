package unnamed

import stubs.ShopServer

/** The stand-in shop server of a test class, with the app pointed at it (sample.baseUrl). */
object StandInServer {
    fun start(): ShopServer = ShopServer.start().also {
        System.setProperty("sample.baseUrl", it.baseUrl)
        ApiConfig.baseUrl = ""
    }

    fun stop(server: ShopServer) {
        server.stop()
        System.clearProperty("sample.baseUrl")
    }
}
