// Stand-in for the app's servers: one small HTTP server on loopback that answers the app's REST
// API, its GraphQL content API and the few sign-in endpoints from the data files in stubs/server.
package welvifen.stub.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/** One request as it reached the stand-in; host is the app's original host when the rewrite names it. */
data class Recorded(val method: String, val host: String?, val path: String, val query: Map<String, String>, val body: String)

/** A request handed to the parts of the stand-in. */
class Call(val method: String, val path: String, val query: Map<String, String>, val body: String, val headers: Map<String, String>) {
    fun header(name: String): String? = headers[name.lowercase()]
}

class Reply(val status: Int, val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

typealias Entry = MutableMap<String, Any?>

/**
 * Usage: `val server = StandInServer(); val base = server.start()`, point the app at `base`, and
 * `server.stop()` at the end. The data lists below are loaded at start and may be changed by a test
 * (e.g. `server.entry("settings-main")!!["minAndroidVersion"] = "700"`); what the app sent is kept in
 * [requests] and [feedback].
 */
class StandInServer(val dir: File = File(System.getProperty("standin.dir") ?: "stubs/server")) {

    val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    var baseUrl: String = ""
        private set

    /** Content API entries (content.json and variables.json). */
    val entries = CopyOnWriteArrayList<Entry>()
    val stations = CopyOnWriteArrayList<Entry>()
    val channels = CopyOnWriteArrayList<Entry>()
    /** Flexible entities: videos (reels) and memes. */
    val entities = CopyOnWriteArrayList<Entry>()
    val raffles = CopyOnWriteArrayList<Entry>()
    val users = CopyOnWriteArrayList<Entry>()
    var playouts: Entry = mutableMapOf()

    val requests = CopyOnWriteArrayList<Recorded>()
    /** The "message" objects that reached the feedback mail endpoint. */
    val feedback = CopyOnWriteArrayList<Map<String, Any?>>()

    val rest = RestApi(this)
    val signIn = SignIn(this)
    lateinit var content: ContentApi
        private set

    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private var streams: ServerSocket? = null
    private val media = HashMap<String, ByteArray>()

    fun entry(id: String): Entry? = entries.firstOrNull { (it["sys"] as? Map<*, *>)?.get("id") == id }

    /** Starts on a loopback port (0: a free one) and returns the base URL, e.g. http://127.0.0.1:40123. */
    fun start(port: Int = 0): String {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        baseUrl = "http://127.0.0.1:${server.address.port}"
        load()
        content = ContentApi(this, File(dir, "schema.graphqls"))
        executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in").apply { isDaemon = true } }
        server.executor = executor
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
        http = server
        streams = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also { socket ->
            thread(isDaemon = true, name = "stand-in streams") {
                while (!socket.isClosed) runCatching { socket.accept() }.getOrNull()?.let { executor?.execute { stream(it) } }
            }
        }
        return baseUrl
    }

    fun stop() {
        http?.stop(0)
        streams?.close()
        executor?.shutdown()
        http = null
    }

    private fun load() {
        fun read(name: String): Entry = json(File(dir, "data/$name").readText().replace("{base}", baseUrl))
        entries.clear(); stations.clear(); channels.clear(); entities.clear(); raffles.clear(); users.clear()
        entries += list(read("content.json")["entries"])
        read("variables.json").filterKeys { !it.startsWith("_") }.forEach { (slug, text) ->
            entries += mutableMapOf("__typename" to "Variable", "sys" to mapOf("id" to "variable-$slug"), "slug" to slug,
                "text" to mapOf("json" to richText(text as String)))
        }
        stations += list(read("stations.json")["stations"])
        channels += list(read("channels.json")["channels"])
        entities += list(read("entities.json")["entities"])
        raffles += list(read("raffles.json")["raffles"])
        users += list(read("signin.json")["users"])
        signIn.signedInSub = users.firstOrNull()?.get("sub") as String?
        playouts = read("playouts.json")
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val uri = exchange.requestURI
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val call = Call(exchange.requestMethod, uri.path, parseQuery(uri.rawQuery), body, headers)
            requests += Recorded(call.method, call.header("X-Original-Host") ?: call.header("Host"), call.path, call.query, body)
            if (call.path.startsWith("/stream/")) Reply(302, "text/plain", ByteArray(0),
                mapOf("Location" to "http://127.0.0.1:${streams!!.localPort}${uri.rawPath}"))
            else route(call)
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, mapOf("data" to mapOf("message" to e.toString())))
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        exchange.responseBody.use { it.write(reply.bytes) }
    }

    private fun route(call: Call): Reply {
        val path = call.path
        return when {
            path.endsWith("graphql") || path.contains("/spaces/") -> content.handle(call)
            path.startsWith("/v1/") || path.startsWith("/mail/") || path.startsWith("/sts/") -> rest.handle(call)
            path == "/authorize" || path.startsWith("/oauth/") || path == "/userinfo" ||
                path.startsWith("/.well-known/") || path == "/v2/logout" -> signIn.handle(call)
            path.startsWith("/rss/") -> {
                val file = File(dir, "data/rss/" + path.substringAfterLast('/'))
                if (file.isFile) Reply(200, "application/rss+xml; charset=utf-8", file.readText().replace("{base}", baseUrl).toByteArray())
                else notFound()
            }
            path.startsWith("/media/") -> media(path)
            else -> notFound()
        }
    }

    /**
     * Images are small solid squares (a colour per name); audio is silent MPEG audio, ten minutes for an .mp3 (a
     * podcast episode), else one second (hooks, sound pieces).
     */
    private fun media(path: String): Reply = synchronized(media) {
        val image = path.endsWith(".png") || path.endsWith(".jpg")
        val key = if (image) path else if (path.endsWith(".mp3")) "episode" else "audio"
        val bytes = media.getOrPut(key) { if (image) png(path.hashCode()) else silentMpeg(if (key == "episode") EPISODE_FRAMES else 28) }
        Reply(200, if (image) "image/png" else "audio/mpeg", bytes)
    }

    private fun png(seed: Int): ByteArray {
        val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(Color.HSBtoRGB((seed and 0xff) / 255f, 0.6f, 0.8f))
        g.fillRect(0, 0, 16, 16)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** [frames] frames of silent MPEG-1 Layer III audio (32 kbit/s, 32 kHz, mono: 144 bytes and 36 ms each), as radio streams send. */
    private fun silentMpeg(frames: Int): ByteArray = ByteArray(frames * 144) { i -> MPEG_HEADER.getOrElse(i % 144) { 0 } }

    /**
     * A station's or channel's live stream, /stream/<id>.wav or <id>-low.wav: silent MPEG audio that does not end,
     * sent until the player closes it. Asked for with Icy-MetaData: 1, it carries ICY metadata every [ICY_INTERVAL] bytes:
     * what the station plays now (RestApi.icyMetadata) when that changes, else an empty block. The HTTP server above would
     * send its header as Icy-metaint, which a JVM's HTTP client then doesn't find under icy-metaint as a station's
     * server sends it; so /stream/ redirects here, to a plain socket that writes its own header.
     */
    private fun stream(socket: Socket) = socket.use {
        val request = generateSequence { readLine(it.getInputStream()).takeIf(String::isNotEmpty) }.toList()
        val id = request.first().split(' ')[1].substringBefore('?').substringAfterLast('/').substringBefore('.').removeSuffix("-low")
        val icy = request.any { line -> line.replace(" ", "").equals("icy-metadata:1", ignoreCase = true) }
        val out = it.getOutputStream()
        out.write("HTTP/1.1 200 OK\r\nContent-Type: audio/mpeg\r\nConnection: close\r\n${if (icy) "icy-metaint: $ICY_INTERVAL\r\n" else ""}\r\n".toByteArray())
        val audio = silentMpeg(ICY_INTERVAL / 144)
        var sent = ""
        try {
            while (true) {
                out.write(audio)
                if (!icy) continue
                val metadata = rest.icyMetadata(id).takeIf { m -> m != sent }?.also { m -> sent = m }.orEmpty().toByteArray()
                val blocks = (metadata.size + 15) / 16
                out.write(blocks)
                out.write(metadata.copyOf(blocks * 16))
            }
        } catch (e: IOException) {
            // the player closed the stream
        }
    }

    private fun readLine(input: InputStream): String =
        generateSequence { input.read().takeIf { c -> c >= 0 && c != '\n'.code } }.map { c -> c.toChar() }.joinToString("").trimEnd('\r')

    @Suppress("UNCHECKED_CAST")
    fun json(text: String): Entry = gson.fromJson(text, MutableMap::class.java) as Entry

    @Suppress("UNCHECKED_CAST")
    fun list(value: Any?): List<Entry> = (value as? List<Entry>).orEmpty()

    fun json(status: Int, value: Any?): Reply = Reply(status, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    fun notFound(): Reply = json(404, mapOf("data" to mapOf("message" to "Not found")))

    private fun richText(text: String) = mapOf("nodeType" to "document", "content" to listOf(mapOf("nodeType" to "paragraph",
        "content" to listOf(mapOf("nodeType" to "text", "value" to text, "marks" to emptyList<Any>(), "data" to emptyMap<String, Any>())))))

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    companion object {
        /** 100 frames of audio (3.6 s) between two ICY metadata blocks. */
        const val ICY_INTERVAL = 14400
        const val EPISODE_FRAMES = 16667
        private val MPEG_HEADER = byteArrayOf(0xFF.toByte(), 0xFB.toByte(), 0x18, 0xC0.toByte())

        /** Runs the stand-in alone: `StandInServer [port] [dir]`; prints its base URL and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(File(args.getOrNull(1) ?: System.getProperty("standin.dir") ?: "stubs/server"))
            println("stand-in servers at " + server.start(args.getOrNull(0)?.toInt() ?: 8080))
            Thread.currentThread().join()
        }
    }
}
