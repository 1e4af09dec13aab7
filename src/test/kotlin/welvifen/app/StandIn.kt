package welvifen.app

import org.junit.rules.ExternalResource
import welvifen.app.di.ServerUrlInterceptor
import welvifen.stub.server.StandInServer

/**
 * The server stand-in for each test, as a rule: it starts before the test (and before the app's DI builds its OkHttp
 * client), the app's server setting names it, and it stops after the test.
 */
class StandIn : ExternalResource() {
    lateinit var server: StandInServer
        private set

    override fun before() {
        server = StandInServer()
        System.setProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY, server.start())
    }

    override fun after() {
        server.stop()
        System.clearProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY)
    }
}
