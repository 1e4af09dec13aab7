// Stand-in for the app's servers: the REST API (channels, stations, random categories, flexible
// entities, playouts, raffles, feedback mail, signing info), computed from the data files.
package welvifen.stub.server

import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date

class RestApi(private val server: StandInServer) {

    /** One raffle participation: [friend] is the sub whose QR code was scanned, null for a free chance. */
    data class Participation(val prizeId: Long, val sub: String, val friend: String?, val period: Long, val won: Boolean)

    val participations = mutableListOf<Participation>()

    private val random = SecureRandom()

    fun handle(call: Call): Reply {
        val p = call.path.trim('/').split('/')
        val q = call.query
        return when {
            call.method == "GET" && call.path == "/v1/app/channels" -> server.json(200, server.channels)
            call.method == "GET" && call.path == "/v1/app/stations" -> server.json(200, server.stations)
            call.method == "GET" && p.size == 5 && call.path.startsWith("/v1/app/categories/random/") -> randomCategories(p[4].toIntOrNull())
            call.method == "GET" && call.path == "/v1/app/flexibleentities" -> flexibleEntities(q)
            call.method == "GET" && p.size == 5 && p[0] == "v1" && p[1] == "1" && p[2] == "channels" && p[4] == "playouts" -> playouts(p[3], q)
            call.method == "GET" && call.path == "/v1/app/raffles" ->
                server.json(200, mapOf("data" to server.raffles.filter { q["contentful_entity_id"].let { id -> id == null || it["contentful_entity_id"] == id } }))
            call.method == "GET" && p.size == 6 && call.path.startsWith("/v1/app/raffles/") && p[4] == "users" -> userRaffle(p[3], p[5])
            call.method == "POST" && (p.size == 5 || p.size == 6) && call.path.startsWith("/v1/app/raffles/participate/") ->
                participate(p[4], q["onelog_sub"], p.getOrNull(5), q["token"])
            call.method == "POST" && call.path == "/mail/send/play" -> mail(call.body)
            call.method == "GET" && p.size == 2 && p[0] == "sts" -> signingInfo()
            else -> server.notFound()
        }
    }

    private fun randomCategories(count: Int?): Reply {
        if (count == null || count < 0) return refuse(400, "Invalid count")
        val categories = server.entries.filter { it["__typename"] == "Category" && it["draft"] != true }.shuffled(random).take(count)
        return server.json(200, categories.map { mapOf("contentful_entity_id" to id(it), "title" to it["title"]) })
    }

    /** Filters by types, id and include_tags (comma lists), orders by order_by_desc/order_by_asc, pages by page/perPage. */
    private fun flexibleEntities(q: Map<String, String>): Reply {
        fun values(name: String) = q[name].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val types = values("types")
        val ids = values("id")
        val tags = values("include_tags")
        val page = q["page"]?.toIntOrNull() ?: 1
        val perPage = q["perPage"]?.toIntOrNull() ?: 25
        if (page < 1 || perPage < 1) return refuse(400, "Invalid page")
        var items = server.entities.filter { e ->
            (types.isEmpty() || e["type"] in types) && (ids.isEmpty() || e["id"].toString() in ids) &&
                (tags.isEmpty() || server.list(e["tags"]).any { it["contentful_entity_id"] in tags })
        }
        q["order_by_desc"]?.let { f -> items = items.sortedByDescending { it[f.substringAfterLast('.')]?.toString() } }
        q["order_by_asc"]?.let { f -> items = items.sortedBy { it[f.substringAfterLast('.')]?.toString() } }
        return server.json(200, mapOf("status" to "success", "data" to items.drop((page - 1) * perPage).take(perPage)))
    }

    /**
     * A station or channel plays its rotation in slots of slotSeconds from the epoch. Without a query
     * the last ten slots up to now, with future=true the next five, with created_at-min/-max
     * (yyyy-MM-dd HH:mm:ss, local time) the slots that start in that window; newest first.
     */
    private fun playouts(id: String, q: Map<String, String>): Reply {
        if (server.stations.none { it["id"] == id } && server.channels.none { it["id"] == id }) return refuse(404, "Channel not found")
        val rotations = server.playouts["rotations"] as Map<*, *>
        val rotation = server.list(rotations[id] ?: rotations["default"])
        val slot = (server.playouts["slotSeconds"] as Number).toLong() * 1000
        val now = System.currentTimeMillis() / slot
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        val slots = when {
            q["future"] == "true" -> (now + 5 downTo now + 1)
            q.containsKey("created_at-max") || q.containsKey("created_at-min") -> {
                val local = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val max = q["created_at-max"]?.let { local.parse(it).time / slot } ?: now
                val min = q["created_at-min"]?.let { (local.parse(it).time + slot - 1) / slot } ?: (max - 99)
                (minOf(max, now) downTo maxOf(min, max - 99))
            }
            else -> (now downTo now - 9)
        }
        return server.json(200, slots.map { k ->
            LinkedHashMap(rotation[Math.floorMod(k, rotation.size.toLong()).toInt()]).apply { put("play_from", format.format(Date(k * slot))) }
        })
    }

    /**
     * The ICY metadata of what the station or channel plays now (its slot of the rotation above), as its live stream
     * carries it: StreamTitle 'artist ˗ title' and StreamUrl, the cover with the slot's duration and start.
     */
    fun icyMetadata(id: String): String {
        val rotations = server.playouts["rotations"] as Map<*, *>
        val rotation = server.list(rotations[id] ?: rotations["default"])
        val slot = (server.playouts["slotSeconds"] as Number).toLong()
        val now = System.currentTimeMillis() / 1000 / slot
        val song = rotation[Math.floorMod(now, rotation.size.toLong()).toInt()]["song"] as? Map<*, *> ?: return "StreamTitle='';"
        val startedAt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(Date(now * slot * 1000))
        return "StreamTitle='${song["artists_full"]} \u02d7 ${song["title"]}';StreamUrl='${song["cover_url"] ?: "${server.baseUrl}/media/no-cover.png"}?duration=$slot&startedAt=$startedAt';"
    }

    private fun raffle(prizeId: String): Entry? = server.raffles.firstOrNull { (it["sweepstake_prize_id"] as Number).toString() == prizeId }

    private fun date(value: Any?): Long = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value as String).time

    private fun periodLength(raffle: Entry) = (raffle["participation_reset_period"] as Number).toLong() * 3_600_000

    private fun period(raffle: Entry, at: Long = System.currentTimeMillis()) = Math.floorDiv(at - date(raffle["start_date"]), periodLength(raffle))

    private fun int(raffle: Entry, name: String) = (raffle[name] as Number).toInt()

    /** The QR code token of [sub] for the raffle's current period; it changes with each period. */
    fun qrCodeToken(prizeId: Long, sub: String): String {
        val raffle = raffle(prizeId.toString()) ?: error("no raffle with prize $prizeId")
        return MessageDigest.getInstance("SHA-256").digest("$prizeId|$sub|${period(raffle)}".toByteArray())
            .take(8).joinToString("") { "%02x".format(it) }
    }

    private fun userRaffle(prizeId: String, sub: String): Reply = synchronized(this) {
        val raffle = raffle(prizeId) ?: return refuse(404, "Raffle not found")
        val prize = prizeId.toLong()
        val current = period(raffle)
        val mine = participations.filter { it.prizeId == prize && it.sub == sub }
        val nextStart = date(raffle["start_date"]) + (current + 1) * periodLength(raffle)
        val nextStartText = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(nextStart))
        val now = System.currentTimeMillis()
        val active = now in date(raffle["start_date"])..date(raffle["end_date"])
        val friendsNow = mine.count { it.friend != null && it.period == current }
        server.json(200, mapOf("data" to mapOf(
            "primary_participation_possible" to (active && mine.none { it.friend == null && it.period == current } &&
                mine.count { it.friend == null } < int(raffle, "max_primary_participations")),
            "next_period_starts_in" to (nextStart - now) / 1000,
            "next_period_start" to nextStartText,
            "qr_code_token" to qrCodeToken(prize, sub),
            "qr_code_token_valid_till" to nextStartText,
            "count_qr_code_used_by_others" to participations.count { it.prizeId == prize && it.friend == sub && it.period == current },
            "secondary_participation_possible" to (active && friendsNow < int(raffle, "max_friends_participations")),
            "count_secondary_participations" to friendsNow
        )))
    }

    /** A free chance when [friend] is null, else a chance through the friend's QR code [token]. */
    private fun participate(prizeId: String, sub: String?, friend: String?, token: String?): Reply = synchronized(this) {
        val raffle = raffle(prizeId) ?: return refuse(404, "Raffle not found")
        if (sub.isNullOrEmpty()) return refuse(400, "Missing onelog_sub")
        val prize = prizeId.toLong()
        val now = System.currentTimeMillis()
        if (now !in date(raffle["start_date"])..date(raffle["end_date"])) return refuse(400, "Raffle is not active")
        val current = period(raffle)
        val mine = participations.filter { it.prizeId == prize && it.sub == sub }
        if (friend == null) {
            if (mine.any { it.friend == null && it.period == current }) return refuse(400, "User already participated")
            if (mine.count { it.friend == null } >= int(raffle, "max_primary_participations")) return refuse(400, "Max participations reached")
        } else {
            if (friend == sub) return refuse(400, "Can not use same sub")
            if (token != qrCodeToken(prize, friend)) return refuse(400, "Friends participation token is not valid")
            if (mine.any { it.friend == friend && it.period == current }) return refuse(400, "Already scanned")
            if (mine.count { it.friend != null && it.period == current } >= int(raffle, "max_friends_participations"))
                return refuse(400, "Max friends participations limit reached")
            if (participations.count { it.prizeId == prize && it.friend == friend && it.period == current } >= int(raffle, "max_usage_qr_code"))
                return refuse(400, "Max QR code scans limit reached")
        }
        if (mine.count { it.won } >= int(raffle, "max_wins_per_user")) return refuse(400, "User already won max amount of times")
        val won = int(raffle, "prizes_left") > 0
        // There is no draw. Every accepted participation wins while prizes_left is above zero and
        // loses after that, so the outcome depends only on the order of calls.
        if (won) raffle["prizes_left"] = int(raffle, "prizes_left") - 1
        participations += Participation(prize, sub, friend, current, won)
        server.json(200, mapOf("status" to "success", "data" to mapOf("status" to if (won) 1 else 2)))
    }

    /** Accepts {"message":{"subject","from_email","text","html"}}, needs a sender and a text; answers one status per recipient. */
    private fun mail(body: String): Reply {
        val message = runCatching { server.json(body)["message"] as? Map<*, *> }.getOrNull()
        val from = message?.get("from_email") as? String
        if (message == null || from.isNullOrBlank() || (message["text"] as? String).isNullOrBlank())
            return server.json(400, listOf(mapOf("email" to from.orEmpty(), "status" to "rejected")))
        @Suppress("UNCHECKED_CAST")
        server.feedback += message as Map<String, Any?>
        return server.json(200, listOf(mapOf("email" to from, "status" to "sent")))
    }

    /** Short-lived signing credentials, valid for one hour. */
    private fun signingInfo(): Reply {
        // The keys are random bytes made on each call with only an "ASIA" prefix in front, so they
        // have the shape of temporary credentials but sign nothing any real service would accept.
        fun hex(n: Int) = ByteArray(n).also { random.nextBytes(it) }.joinToString("") { "%02X".format(it) }
        val expires = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(Date(System.currentTimeMillis() + 3_600_000))
        return server.json(200, mapOf("accessKeyId" to "ASIA" + hex(8), "secretAccessKey" to hex(20), "sessionToken" to hex(32), "expires" to expires))
    }

    private fun id(entry: Entry) = (entry["sys"] as Map<*, *>)["id"]

    private fun refuse(status: Int, message: String) = server.json(status, mapOf("data" to mapOf("message" to message)))
}
