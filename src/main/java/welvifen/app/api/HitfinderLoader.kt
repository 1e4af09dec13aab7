/*
 * Receives playouts over AWS IoT MQTT. Once connected, it subscribes to a device shadow's get
 * responses and to an update topic, then publishes to the get topic to request the current
 * snapshot. Accepted responses carry Base64-encoded zipped CSV, while update messages carry zipped
 * CSV directly. Both are inflated, parsed into HitfinderElement rows and posted to the main
 * thread. The Callback set at that moment receives a full load, incremental updates or a loading
 * failure.
 */
package welvifen.app.api

import android.os.Handler
import android.os.Looper
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import java.io.IOException
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class HitfinderLoader(credentials: AWSCredentials) {
    companion object {

        private const val ENDPOINT = "YOUR_ACCOUNT_PREFIX-ats.iot.eu-central-1.amazonaws.com"

        private const val SHADOW_TOPIC = "\$aws/things/bm-meta-cg-energy"
        private const val GET_SHADOW_TOPIC = "\$aws/things/bm-meta-cg-energy/shadow/get"
        private const val ACCEPTED_SHADOW_TOPIC =
            "\$aws/things/bm-meta-cg-energy/shadow/get/accepted"
        private const val REJECTED_SHADOW_TOPIC =
            "\$aws/things/bm-meta-cg-energy/shadow/get/rejected"

        private const val UPDATE_TOPIC = "bm/meta/cg/energy"
    }

    /**
     * onPlayoutsLoaded gets the full shadow snapshot and onPlayoutsUpdated each pushed update.
     * Either list is empty when no line parses.
     */
    interface Callback {
        fun onPlayoutsUpdated(playouts: List<HitfinderElement>?)
        fun onPlayoutsLoaded(playouts: List<HitfinderElement>?)
        fun onPlayoutsLoadingFailed()
    }

    private var callback: Callback? = null
    private val credentialsProvider = StaticCredentialsProvider(credentials)
    /**
     * Each loader connects under its own random client id, and the keep-alive is set before
     * connect so it applies to that connection.
     */
    private val mqttManager = AWSIotMqttManager(UUID.randomUUID().toString(), ENDPOINT).apply {
        setKeepAlive(20)
    }

    fun connect() {
        // Every Connected status resubscribes all three topics and requests the snapshot again, so
        // this runs again after any reconnect the manager reports.
        mqttManager.connect(credentialsProvider) { status, _ ->
            if (status == AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected) {
                subscribeAcceptedTopic()
                subscribeRejectedTopic()
                subscribeUpdatesTopic()
                // An empty publish requests the current shadow state
                mqttManager.publishString("", GET_SHADOW_TOPIC, AWSIotMqttQos.QOS1)
            }
        }
    }

    fun disconnect() {
        mqttManager.disconnect()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun subscribeAcceptedTopic() {
        mqttManager.subscribeToTopic(
            ACCEPTED_SHADOW_TOPIC,
            AWSIotMqttQos.QOS1
        ) { _, data: ByteArray? ->
            try {
                // The snapshot is Base64 zipped CSV under state.reported.current. Only JSON and IO
                // errors are caught; they are logged and reported as a loading failure.
                val json = JSONObject(String(data!!))
                // A missing state, reported or current key throws JSONException, which leads to a
                // failure callback.
                val base64Zipped =
                    json.getJSONObject("state").getJSONObject("reported").getString("current")
                val zipped = ZipUtil.toBytes(base64Zipped.toCharArray())
                val unzipped = ZipUtil.inflate(zipped)

                notifyPlayoutsLoaded(
                    createPlayouts(unzipped)
                )
            } catch (e: JSONException) {
                e.printStackTrace()
                notifyPlayoutsLoadingFailed()
            } catch (e: IOException) {
                e.printStackTrace()
                notifyPlayoutsLoadingFailed()
            }
        }
    }

    private fun subscribeRejectedTopic() {
        mqttManager.subscribeToTopic(
            REJECTED_SHADOW_TOPIC,
            AWSIotMqttQos.QOS1
        ) { _, _: ByteArray? ->
            mqttManager.unsubscribeTopic(ACCEPTED_SHADOW_TOPIC)
            mqttManager.unsubscribeTopic(REJECTED_SHADOW_TOPIC)
            notifyPlayoutsLoadingFailed()
        }
    }

    private fun subscribeUpdatesTopic() {
        mqttManager.subscribeToTopic(
            UPDATE_TOPIC,
            AWSIotMqttQos.QOS1
        ) { _, data: ByteArray? ->
            try {
                // Update payloads are zipped but not Base64-encoded. An IOException here is only
                // logged and produces no callback at all.
                val unzipped = ZipUtil.inflate(data)
                notifyPlayoutsUpdated(
                    createPlayouts(unzipped)
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Splitting on quote-comma consumes each closing quote. For example, the line "c1","T","A","u"
     * yields "c1, "T, "A and "u", and HitfinderElement strips what is left. Lines with fewer than
     * four parts, such as a trailing empty line, are skipped, and a null csv gives an empty list.
     */
    private fun createPlayouts(csv: String?): MutableList<HitfinderElement> {
        val lines = csv?.split("\n")?.toTypedArray()
        val arrays: MutableList<HitfinderElement> = mutableListOf()
        lines?.forEach {
            it.split("\",").toTypedArray().takeIf { it1 -> it1.size >= 4 }?.let { it1 ->
                HitfinderElement(it1)
            }?.let { it2 ->
                arrays.add(it2)
            }
        }
        return arrays
    }

    /**
     * Each notification posts to the main looper, so callbacks run on the UI thread and read the
     * callback field only when the post runs. A null callback drops the result.
     */
    private fun notifyPlayoutsLoaded(playouts: List<HitfinderElement>?) {
        Handler(Looper.getMainLooper()).post {
            callback?.onPlayoutsLoaded(playouts)
        }

    }

    private fun notifyPlayoutsUpdated(playouts: List<HitfinderElement>?) {
        Handler(Looper.getMainLooper()).post {
            callback?.onPlayoutsUpdated(playouts)
        }
    }

    private fun notifyPlayoutsLoadingFailed() {
        Handler(Looper.getMainLooper()).post {
            callback?.onPlayoutsLoadingFailed()
        }
    }

}
