package welvifen.app.di

import android.content.Context
import androidx.room.Room
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.auth0.android.request.DefaultClient
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import welvifen.app.EnergyApp
import welvifen.app.api.NetworkHelper
import welvifen.app.datasource.RestDataSource
import welvifen.app.db.CarStreamChannelDao
import welvifen.app.db.CategoriesDao
import welvifen.app.db.ModeratorDao
import welvifen.app.db.RoomDb
import welvifen.app.db.WatchOverviewFilterDao
import welvifen.app.ui.main.connect.Feedback
import welvifen.app.ui.main.connect.FeedbackTypeAdapter

/**
 * What the @Inject constructors and fields need beyond the application and its context: the
 * GraphQL and REST clients, which share one OkHttp client, the Room database with its DAOs, and
 * the unqualified Context that SharedPrefs takes.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataSourceModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(NetworkHelper.UserAgentInterceptor(NetworkHelper.getUserAgent(context)))
            .addInterceptor(ServerUrlInterceptor())
            .build()

    @Provides
    @Singleton
    fun provideApolloClient(okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl("${EnergyApp.ENERGY_API_BASE_URL}graphql")
            .okHttpClient(okHttpClient)
            .build()

    /**
     * Gson writes a Feedback as FeedbackTypeAdapter shapes it for the mail endpoint.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(EnergyApp.ENERGY_API_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().registerTypeAdapter(Feedback::class.java, FeedbackTypeAdapter()).create()
                )
            )
            .build()

    @Provides
    @Singleton
    fun provideRestDataSource(retrofit: Retrofit): RestDataSource = retrofit.create(RestDataSource::class.java)

    /**
     * The same file as the app's other Room builders, with main-thread queries allowed as they
     * have them.
     */
    @Provides
    @Singleton
    fun provideRoomDb(@ApplicationContext context: Context): RoomDb =
        Room.databaseBuilder(context, RoomDb::class.java, "energy.db.new").allowMainThreadQueries().build()

    @Provides
    fun provideWatchOverviewFilterDao(db: RoomDb): WatchOverviewFilterDao = db.watchOverviewFilterDao()

    @Provides
    fun provideModeratorDao(db: RoomDb): ModeratorDao = db.moderatorDao()

    @Provides
    fun provideCategoriesDao(db: RoomDb): CategoriesDao = db.categoriesDao()

    @Provides
    fun provideCarStreamChannelDao(db: RoomDb): CarStreamChannelDao = db.carStreamChannelDao()

    @Provides
    fun provideContext(@ApplicationContext context: Context): Context = context
}

/**
 * Sends every request to the server that the system property app.server.url names (for example
 * http://127.0.0.1:8080): scheme, host and port are replaced, path and query kept, and the host the
 * request was meant for goes along in X-Original-Host. Without the property nothing changes.
 */
class ServerUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(SERVER_URL_PROPERTY)?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
    }

    companion object {
        const val SERVER_URL_PROPERTY = "app.server.url"
    }
}

/**
 * The sign-in library's networking client (Auth0.networkingClient), pointed like ServerUrlInterceptor at the server
 * that app.server.url names, with the host the request was meant for in X-Original-Host. Without the property it is
 * the library's own client.
 */
class ServerUrlNetworkingClient(private val client: NetworkingClient = DefaultClient()) : NetworkingClient {
    override fun load(url: String, options: RequestOptions): ServerResponse {
        val server = System.getProperty(ServerUrlInterceptor.SERVER_URL_PROPERTY)?.toHttpUrlOrNull()
            ?: return client.load(url, options)
        val original = url.toHttpUrl()
        options.headers["X-Original-Host"] = original.host
        return client.load(original.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString(), options)
    }
}
