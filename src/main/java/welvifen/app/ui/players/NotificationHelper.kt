/*
 * Builds and posts the single media-playback notification for RadioService under one shared ID, so
 * each post replaces the one before it. startForeground posts a first notification with a bundled
 * placeholder image and puts the service in the foreground. showNotification later rebuilds it
 * from the current playback state and song, adding rewind and skip buttons only when the stream is
 * seekable, and reposts it as Glide loads the cover image. Both paths create the notification
 * channel on first use, and a shared generation counter lets only the newest showNotification call
 * update the notification.
 */
package welvifen.app.ui.players

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvifen.app.R
import welvifen.app.models.Song
import welvifen.app.ui.main.MainActivity

object NotificationHelper {
    private const val NOTIFICATION_ID = 1
    const val NOTIFICATION_CHANNEL_ID = "radio_channel1"
    const val OPEN_ACTION = "OPEN_ACTION"
    /**
     * Process-wide flag, so only the first call from either entry point registers the channel; on
     * Android O and later a notification posted to an unregistered channel is not shown.
     */
    private var createdNotificationChannel = false
    /**
     * Incremented by each showNotification call; every Glide target captures the value from its
     * own call, so callbacks from a previous song's image load see a mismatch and return early.
     */
    private var notificationGeneration = 0

    fun showNotification(
        context: Context,
        state: PlaybackStateCompat,
        radioService: RadioService,
        song: Song?,
        mediaSession: MediaSessionCompat,
        isAudioSnippet: Boolean = false
    ) {
        if (!createdNotificationChannel) {
            createdNotificationChannel = true
            createNotificationChannel(context)
        }
        // Play is shown while paused or while an audio snippet plays, Pause otherwise; both
        // buttons send the same ACTION_PLAY_PAUSE toggle, so the service decides the actual
        // transition.
        val actionPause = if (state.state != PlaybackStateCompat.STATE_PAUSED && !isAudioSnippet) {
            NotificationCompat.Action(
                R.drawable.exo_controls_pause,
                "Pause",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    radioService,
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
        } else {
            NotificationCompat.Action(
                R.drawable.exo_controls_play,
                "Play",
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    radioService,
                    PlaybackStateCompat.ACTION_PLAY_PAUSE
                )
            )
        }
        val actionFwd = NotificationCompat.Action(
            R.drawable.ic_10s_skip,
            "Skip",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                radioService,
                PlaybackStateCompat.ACTION_FAST_FORWARD
            )
        )
        val actionRew = NotificationCompat.Action(
            R.drawable.ic_10s_back,
            "Back",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                radioService,
                PlaybackStateCompat.ACTION_REWIND
            )
        )
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = OPEN_ACTION
        // FLAG_SINGLE_TOP reuses a MainActivity already on top of the task, delivering the
        // OPEN_ACTION intent to it instead of stacking a new one; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // The compact-view index points at the play/pause button: when seekable the actions are
        // Back, Pause/Play, Skip, so index 1; otherwise Pause/Play is the only action, so index 0.
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(pending)
            .setShowWhen(false)
            .setOngoing(false)
            .setContentTitle(song?.name)
            .setContentText(song?.artist)
            .setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowActionsInCompactView(if (radioService.isSeekable.value == true) 1 else 0)
            )
        // Actions must be added in exactly this order for the compact-view index chosen above to
        // select play/pause.
        if (radioService.isSeekable.value == true) {
            builder.addAction(actionRew)
        }
        builder.addAction(actionPause)
        if (radioService.isSeekable.value == true) {
            builder.addAction(actionFwd)
        }
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        // Glide may call this target several times: placeholder on start, then the image or the
        // error drawable. Each call from the latest load reposts the same captured builder under
        // NOTIFICATION_ID, so the notification is updated in place; older loads are ignored.
        val generation = ++notificationGeneration
        Glide.with(context)
            .asBitmap()
            .load(song?.imageURL)
            .placeholder(R.drawable.default_notification)
            .error(R.drawable.default_notification)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (generation != notificationGeneration) return
                    builder.setLargeIcon(resource)
                    notificationManager.notify(NOTIFICATION_ID, builder.build())
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    if (generation != notificationGeneration) return
                    // A null placeholder passes null, which leaves the notification without a
                    // large icon.
                    builder.setLargeIcon(placeholder?.toBitmap())
                    notificationManager.notify(NOTIFICATION_ID, builder.build())
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (generation != notificationGeneration) return
                    builder.setLargeIcon(errorDrawable?.toBitmap())
                    notificationManager.notify(NOTIFICATION_ID, builder.build())
                }

                // Reposting with the placeholder keeps the builder from holding on to the Bitmap
                // that Glide is releasing.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (generation != notificationGeneration) return
                    builder.setLargeIcon(placeholder?.toBitmap())
                    notificationManager.notify(NOTIFICATION_ID, builder.build())
                }
            })
    }

    /**
     * Posts a notification without action buttons, using an image decoded synchronously from
     * resources, so it is complete before the service enters the foreground; a later
     * showNotification replaces it.
     */
    fun startForeground(
        context: Context,
        radioService: RadioService,
        song: Song?,
        mediaSession: MediaSessionCompat
    ) {
        FirebaseCrashlytics.getInstance().log("NotificationHelper: startForeground")
        if (!createdNotificationChannel) {
            createdNotificationChannel = true
            createNotificationChannel(context)
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.action = OPEN_ACTION
        val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val placeholder = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.default_notification
        )
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentIntent(pending)
            .setShowWhen(false)
            .setOngoing(false)
            .setContentTitle(song?.name)
            .setContentText(song?.artist)
            .setStyle(
                MediaStyle()
                    .setMediaSession(mediaSession.sessionToken)
            )
            .setLargeIcon(placeholder)
        // Uses the same NOTIFICATION_ID as showNotification, so later posts update this foreground
        // notification instead of adding a second one.
        radioService.startForeground(
            NOTIFICATION_ID,
            builder.build()
        )
    }

    /**
     * Does nothing below Android O, where channels do not exist; the channel has no sound, so
     * frequent reposts at default importance stay silent.
     */
    private fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = NOTIFICATION_CHANNEL_ID
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance).apply {
                setSound(null, null)
            }
            val notificationManager =
                context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
