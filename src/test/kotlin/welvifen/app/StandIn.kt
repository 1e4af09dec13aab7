package welvifen.app

import welvifen.app.di.ServerUrlInterceptor
import welvifen.stub.server.StandInServer

/**
 * The server stand-in for one test class: call start() in @BeforeClass (before the app's DI builds
 * its OkHttp client) and stop() in @AfterClass.
 */
object StandIn {
    fun start(): StandInServer = StandInServer().also {
        System.setProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY, it.start())
    }

    fun stop(server: StandInServer) {
        server.stop()
        System.clearProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY)
    }
}
