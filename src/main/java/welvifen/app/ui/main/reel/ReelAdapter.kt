/*
 * Shows a vertically paged list of reels, binding each ReelItem into a VideoViewHolder that wires
 * its title, description, creator chips, teaser, share and playback controls. A holder creates its
 * ExoPlayer, with an IMA ads loader for optional pre-roll ads, only when startVideo is called, and
 * clear releases both. The adapter itself starts only the reel at initialPosition, muted, on its
 * first bind. setVideoData must run before startVideo or any player callback, because they all
 * read the lateinit reel. Mute state and play/stop notifications are shared with the owning
 * ReelFragment, and player callbacks keep the overlay in step with whether an ad is playing.
 */
package welvifen.app.ui.main.reel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import ch.iagentur.ringieradsdk.RingierAd
import ch.iagentur.ringieradsdk.external.models.RingierAdVideoUrlParams

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

import java.math.BigInteger
import java.security.MessageDigest

import kotlinx.coroutines.launch

import welvifen.app.R
import welvifen.app.api.PageLinkInfo
import welvifen.app.api.PageType
import welvifen.app.databinding.ReelVideoContainerBinding
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.CreatorChipType
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.ReelItem
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.widgets.ListItemCreatorChipAdapter
import welvifen.app.ui.widgets.Slider

/**
 * reels is the same list object the caller passed in, so appendItems grows that list in place.
 */
class ReelAdapter(
    private val reels: MutableList<ReelItem>,
    private val initialPosition: Int,
    private val f: ReelFragment,
    private val radioWasPlaying: Boolean
) : RecyclerView.Adapter<ReelAdapter.VideoViewHolder>() {

    /**
     * Cleared after the first autostart, so a later rebind of the item at initialPosition, for
     * example after recycling, does not start it again here.
     */
    private var firstTime = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoViewHolder {

        val binding =
            ReelVideoContainerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return VideoViewHolder(
            binding,
            parent.context,
            f,
            radioWasPlaying
        )
    }

    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int
    ) {
        // Runs on every bind, including rebinding a recycled holder, so it resets listeners and
        // teaser state for the new reel.
        holder.setVideoData(reels[position])

        // Example: with initialPosition 3, the first bind of position 3 starts the video muted
        // whatever the fragment's mute state is; binds of other positions, or later binds of 3,
        // only set data.
        if (position == initialPosition && firstTime) {
            holder.startVideo(true)
            firstTime = false
        }
        holder.updateVolumeButton()
    }

    override fun getItemCount(): Int {
        return reels.size
    }

    // Append new reels to the existing list
    fun appendItems(newReels: List<ReelItem>) {
        // Taken before addAll so it is the index of the first new item: 10 existing reels plus 5
        // new gives an inserted range starting at 10 with count 5; an empty list notifies a count
        // of 0.
        val positionStart = reels.size
        reels.addAll(newReels)
        notifyItemRangeInserted(positionStart, newReels.size)
    }

    /**
     * Registers itself as listener on the player it creates, so the player's callbacks update this
     * holder's overlay.
     */
    class VideoViewHolder(
        val binding: ReelVideoContainerBinding,
        private val context: Context,
        private val f: ReelFragment,
        private val radioWasPlaying: Boolean
    ) : RecyclerView.ViewHolder(binding.root), Player.Listener {
        private val videoView: PlayerView = binding.videoView
        private val videoTitle: TextView = binding.videoTitle
        private val videoDescription: TextView = binding.videoDescription
        private val progressBar: ProgressBar = binding.videoProgressBar
        private val videoActorSlider: Slider = binding.videoActorSlider
        private val showVideoDescriptionButton: ImageView = binding.showVideoDescriptionButton
        private val sponsoredTag: TextView = binding.videoSponsoredTag

        /**
         * Looked up inside the PlayerView's controller layout by the exo_progress id; positionText
         * uses exo_position the same way.
         */
        val progressionBar: DefaultTimeBar = binding.videoView.findViewById(R.id.exo_progress)

        private val progressionBarOverlay: View = binding.videoView.findViewById(R.id.exo_progress_overlay)
        val positionText: TextView = binding.videoView.findViewById(R.id.exo_position)

        /**
         * Copy of the last value given to setVolume; the play button reads it, while the volume
         * icon reads the fragment's own isMuted.
         */
        private var isMuted = true

        val reelShareButton = binding.reelShareButton

        private var adsLoader: ImaAdsLoader? = null

        /**
         * Read once when the holder is built, so a recycled holder keeps the rate it was created
         * with.
         */
        private var preRollRate = 0

        /**
         * Toggled only by textClicked and read by showUiDependingOnAd to decide whether the
         * description shows.
         */
        private var expanded = false
        /**
         * Once set, keeps the teaser hidden through later ad and state refreshes until the next
         * bind resets it.
         */
        private var teaserDismissed = false
        /**
         * Null until startVideo; all other uses go through ?., so callbacks and buttons do nothing
         * on the player before a video is started.
         */
        private var mPlayer: SimpleExoPlayer? = null

        /**
         * Player volume captured at start, restored whenever the reel is unmuted.
         */
        private var volume = 0f

        /**
         * Every method that reads reel, startVideo, textClicked and showUiDependingOnAd included,
         * throws if called before the first setVideoData.
         */
        private lateinit var reel: ReelItem

        init {
            preRollRate = SharedPrefs(context).getPreRollRate()
        }

        fun setVideoData(reel: ReelItem) {
            this.reel = reel
            videoTitle.text = reel.videoTitle
            videoDescription.text = reel.videoDescription

            // Only hides the button here; showUiDependingOnAd later shows it again when a
            // description exists and no ad is playing.
            if (reel.videoDescription.isNullOrEmpty()
            ) {
                showVideoDescriptionButton.visibility = View.GONE
            }

            videoActorSlider.setShadowVisibility(View.INVISIBLE)

            val margin = ListItemMargin(4, 4, 4, 4, context.resources)

            val moderatorChipInfos = reel.moderators.map {
                CreatorChipInfo(
                    it.id,
                    it.name,
                    it.image_url,
                    CreatorChipType.PROFILE
                )
            }

            // Moderator chips come first, followed by the reel's categories, all in one array for
            // the slider.
            val creatorChipInfos =
                (moderatorChipInfos + reel.categories).toTypedArray()


            videoActorSlider.setElements(
                ListItemCreatorChipAdapter(
                    creatorChipInfos,
                    R.color.almost_black_lighter,
                    f,
                    margin,
                    R.color.white, radioWasPlaying
                ) {
                    // Pauses this reel, then runs the follow-up on the fragment's view lifecycle
                    // scope, which is cancelled once that view is destroyed.
                    mPlayer?.pause()
                    f.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        setVideoDataCoroutine(this@VideoViewHolder)
                    }
                }
            )

            // Reset per bind so a teaser dismissed on the previous reel does not stay hidden for
            // the new one.
            teaserDismissed = false
            // Only the first teaser is shown; any further teasers are ignored.
            if(!reel.teasers.isEmpty()){
                val teaser = reel.teasers[0]
                binding.teaserImage.setImageURI(teaser.imageURL)
                binding.teaserTitle.text = teaser.title
                binding.teaserDescription.text = teaser.description
                binding.teaserOverlineText.text = teaser.overlineText

                binding.teaserCancelButton.setOnClickListener {
                    teaserDismissed = true
                    binding.teaser.visibility = View.GONE
                }

                binding.teaser.setOnClickListener {
                    navigateByLinkInfo(teaser.linkInfo)
                }

                // Visibility set here can be overridden by showUiDependingOnAd, which hides the
                // teaser during ads, when dismissed, or when no player exists.
                binding.teaser.visibility = View.VISIBLE
            } else {
                binding.teaser.visibility = View.GONE
            }

            videoActorSlider.setOverscrollMode(View.OVER_SCROLL_NEVER)

            videoTitle.setOnClickListener {
                textClicked()
            }

            videoDescription.setOnClickListener {
                textClicked()
            }

            showVideoDescriptionButton.setOnClickListener {
                textClicked()
            }

            reelShareButton.setOnClickListener{
                showShareIntent(reel)
            }

            // INVISIBLE rather than GONE, so the tag keeps its layout space on non-ad reels.
            if (reel.isAd()) {
                sponsoredTag.visibility = View.VISIBLE
            } else {
                sponsoredTag.visibility = View.INVISIBLE
            }

            sponsoredTag.text = reel.getAdTitle()

            // Hidden with a 0 ms animation and disabled, so the bar cannot be dragged until the
            // overlay is opened by a tap.
            progressionBar.hideScrubber(0)
            progressionBar.isEnabled = false

            // Toggles the overlay: if play or pause is showing, everything is hidden; otherwise
            // position and scrubber appear with the button matching the player, e.g. a playing
            // video shows the pause button.
            binding.videoView.setOnClickListener {
                if (binding.pauseButton.visibility == View.VISIBLE ||
                    binding.playButton.visibility == View.VISIBLE
                ) {
                    binding.pauseButton.visibility = View.GONE
                    binding.playButton.visibility = View.GONE
                    positionText.visibility = View.GONE
                    progressionBar.hideScrubber(100)
                    progressionBar.isEnabled = false
                } else {
                    positionText.visibility = View.VISIBLE
                    progressionBar.showScrubber(100)
                    progressionBar.isEnabled = true
                    if (mPlayer?.isPlaying == true) {
                        binding.pauseButton.visibility = View.VISIBLE
                    } else {
                        binding.playButton.visibility = View.VISIBLE
                    }
                }
            }

            // Swaps the pause button for the play button; with no player yet only the buttons
            // change.
            binding.pauseButton.setOnClickListener {
                mPlayer?.pause()
                binding.playButton.visibility = View.VISIBLE
                binding.pauseButton.visibility = View.GONE
            }

            // The fragment owns the mute state, so the icon is refreshed from it right after the
            // fragment handles the click.
            binding.volumeButton.setOnClickListener {
                f.volumeButtonClicked()
                updateVolumeButton()
            }

            updateVolumeButton()

            // When unmuted, the radio is paused through MainActivity before playing, so the two
            // audio sources do not play together.
            binding.playButton.setOnClickListener {
                if (isMuted == false) {
                    val activity = f.requireActivity() as MainActivity
                    activity.getRadioService { it.pause() }
                }
                mPlayer?.play()
                binding.playButton.visibility = View.GONE
                positionText.visibility = View.GONE
                progressionBar.hideScrubber(100)
            }
        }

        /**
         * The icon shows the action: unmute while muted, mute while sound is on.
         */
        fun updateVolumeButton() {
            if (f.isMuted) {
                binding.volumeButton.setImageDrawable(
                    Utils.drawable(
                        f,
                        R.drawable.ic_unmute_button
                    )
                )
            } else {
                binding.volumeButton.setImageDrawable(
                    Utils.drawable(
                        f,
                        R.drawable.ic_mute_button
                    )
                )
            }
        }

        private fun showShareIntent(reel: ReelItem) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.putExtra(Intent.EXTRA_TITLE, reel.videoTitle)
            // Slug from id and title, e.g. id 42 with title "Big News Today" gives
            // "42-big-news-today"; a null title is written into the template as "null".
            val urlWithoutHostAndScheme =
                "${reel.id}-${reel.videoTitle?.lowercase()?.replace(" ", "-")}"
            val shareUrl = Utils.getShareUrl(urlWithoutHostAndScheme, FavorizableEntityType.REEL)
            sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                reel.videoDescription + '\n' + shareUrl
            )
            sharingIntent.type = "text/plain"
            // The chooser dialog uses the reel title as its heading.
            f.startActivity(Intent.createChooser(sharingIntent, reel.videoTitle))
        }

        /**
         * Without a description there is nothing to expand, so title and arrow taps do nothing.
         */
        private fun textClicked() {
            if (reel.videoDescription.isNullOrEmpty()) return
            // Cloning the current layout keeps every other constraint, so only the description
            // visibility and arrow rotation change.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)

            if (expanded) {
                constraintSet.setVisibility(videoDescription.id, View.GONE)
                constraintSet.setRotation(showVideoDescriptionButton.id, 0f)
            } else {
                constraintSet.setVisibility(videoDescription.id, View.VISIBLE)
                constraintSet.setRotation(showVideoDescriptionButton.id, 180f)
            }

            val transition = AutoTransition()

            transition.duration = 100L

            // Must begin before applyTo so the transition records the start state and animates
            // over 100 ms to the new one.
            TransitionManager.beginDelayedTransition(
                binding.root,
                transition
            )

            constraintSet.applyTo(binding.root)

            // Flipped after the change, so expanded names the state now shown: arrow at 180
            // degrees when open, 0 when closed.
            expanded = !expanded
        }

        /**
         * While scrolling, the bar and all controls are hidden; when scrolling stops only the bar
         * and its overlay come back, and the buttons stay hidden until the video is tapped.
         */
        fun isScrolling(value: Boolean) {
            if (value) {
                progressionBar.visibility = View.INVISIBLE
                progressionBarOverlay.visibility = View.INVISIBLE
                binding.pauseButton.visibility = View.GONE
                binding.playButton.visibility = View.GONE
                positionText.visibility = View.GONE
                progressionBar.hideScrubber(0)
            } else {
                progressionBar.visibility = View.VISIBLE
                progressionBarOverlay.visibility = View.VISIBLE
            }
        }

        /**
         * Unmuting restores the volume captured at start, not a fixed level; before startVideo
         * only the flag is stored.
         */
        fun setVolume(isMuted: Boolean) {
            this.isMuted = isMuted
            if (isMuted) {
                mPlayer?.setVolume(0f)
            } else {
                mPlayer?.setVolume(volume)
            }
        }

        /**
         * Expiration is in milliseconds: now 1,000,000 ms with a setting of 60 gives 1,060,000.
         * The signature is the MD5 of "path:expiration:key" as lowercase hex.
         */
        private fun getSignedUrl(playbackUrl: String): String {
            val timeMillis = System.currentTimeMillis()
            val expiration = (timeMillis + SharedPrefs(context).getReelPlayerSignatureExpiration() * 1000)
            val key = "SIGNING_KEY_PLACEHOLDER"
            val hash = "$playbackUrl:$expiration:$key"
            val md = MessageDigest.getInstance("MD5")
            val digest = md.digest(hash.toByteArray())
            // BigInteger drops leading zero digits, so a digest starting with a zero nibble yields
            // 31 hex characters; padStart restores the fixed 32.
            val digestStr = BigInteger(1, digest).toString(16).padStart(32, '0')

            return "https://cdn.jwplayer.com/$playbackUrl?exp=$expiration&sig=$digestStr"
        }

        fun startVideo(isMuted: Boolean) {
            // A new ads loader and player are built on every call; the media source factory hands
            // out this holder's loader and uses the PlayerView as the ad view.
            adsLoader = ImaAdsLoader.Builder(f.requireContext()).build()
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                f.requireContext(),
                Util.getUserAgent(f.requireContext(), "ImaTest")
            )

            val mediaSourceFactory: MediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory).setAdsLoaderProvider { adsLoader }.setAdViewProvider(videoView)

            mPlayer = SimpleExoPlayer.Builder(context).setMediaSourceFactory(
                mediaSourceFactory
            ).build()

            // The player is attached to the view and to the ads loader before the media item is
            // set and prepared.
            videoView.player = mPlayer
            adsLoader?.setPlayer(mPlayer)

            // Uniform draw from 1 to 100: a preRollRate of 30 matches 30 of the 100 values, so
            // about 30% of non-ad reels get a pre-roll; 0 gives none and 100 or more gives all.
            val rand = (1..100).random()

            // Signs the HLS manifest path built from the reel's video id.
            val signedPath = getSignedUrl("manifests/${reel.videoJWId}.m3u8")

            val mediaItemBuilder = MediaItem.Builder().setUri(signedPath)

            // Pre-roll for a share of regular reels, always in staging mode
            if ((rand <= preRollRate && !reel.isAd()) || SharedPrefs(context).isStagingMode()) {
                mediaItemBuilder.setAdTagUri(
                    Uri.parse(RingierAd.getNormalVAST(RingierAdVideoUrlParams("video1", "Watch")))
                )
            }

            // Listener is added before prepare so every state change from the start reaches this
            // holder; playWhenReady starts playback as soon as it is ready.
            mPlayer!!.addListener(this)
            mPlayer!!.playWhenReady = true
            mPlayer!!.setMediaItem(mediaItemBuilder.build())
            // Fills the view by cropping, sized on the width, and REPEAT_MODE_ONE loops the reel.
            mPlayer!!.videoScalingMode = (C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            videoView.resizeMode = (AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
            mPlayer!!.repeatMode = (Player.REPEAT_MODE_ONE)
            mPlayer!!.prepare()
            // Captured before setVolume so muting does not overwrite it; if no audio component
            // exists it falls back to 0, and unmuting stays silent.
            volume = mPlayer?.audioComponent?.volume ?: 0f

            setVolume(isMuted)
        }

        /**
         * Releases player and ads loader, tells the fragment playback stopped, and returns the
         * overlay to the hidden state a fresh bind uses.
         */
        fun clear() {
            mPlayer?.release()
            adsLoader?.release()
            f.stoppedPlaying()
            binding.playButton.visibility = View.GONE
            binding.pauseButton.visibility = View.GONE
            binding.videoView.findViewById<TextView>(
                R.id.exo_position
            ).visibility = View.GONE
            binding.videoView.findViewById<DefaultTimeBar>(
                R.id.exo_progress
            ).hideScrubber(0)
            binding.videoView.findViewById<DefaultTimeBar>(
                R.id.exo_progress
            ).isEnabled = false
        }

        fun pauseVideo() {
            mPlayer?.pause()
        }

        fun resumeVideo() {
            mPlayer?.play()
        }

        /**
         * Only starts are reported here; stops reach the fragment through clear.
         */
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                f.startedPlaying()
            }
        }

        /**
         * A seek, such as a scrubber drag, closes the overlay; every discontinuity, including
         * moves between ad and content, refreshes the ad-dependent UI.
         */
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                binding.playButton.visibility = View.GONE
                binding.pauseButton.visibility = View.GONE
                positionText.visibility = View.GONE
                progressionBar.hideScrubber(0)
                progressionBar.isEnabled = false
            }
            showUiDependingOnAd()
        }

        /**
         * PROFILE opens the profile on top of the reel; NULL with a URL opens it in an external
         * viewer; NULL without a URL and all other types do nothing.
         */
        private fun navigateByLinkInfo(linkInfo: PageLinkInfo){
            when (linkInfo.targetPageType) {
                PageType.PROFILE -> {
                    with(Utils) {
                        navigateToOnTop(f,
                            ProfileFragment.newInstance(
                                linkInfo.targetId,
                                true,
                                radioWasPlaying
                            )
                        )
                    }
                }

                PageType.NULL -> {
                    if (!linkInfo.targetUrl.isNullOrEmpty()) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(linkInfo.targetUrl)
                        f.startActivity(i)
                    }
                }

                else -> {

                }
            }
        }

        /**
         * The spinner shows in every state other than READY, such as buffering or idle.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            if (playbackState == Player.STATE_READY) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
            }
            showUiDependingOnAd()
        }

        /**
         * During an ad the slider, title and share button become INVISIBLE and the teaser,
         * description and arrow GONE. With no player, isPlayingAd is null: the main items stay
         * visible but the sponsored tag, teaser and arrow are hidden.
         */
        private fun showUiDependingOnAd() {
            val targetVisibility =
                if (mPlayer?.isPlayingAd == true) View.INVISIBLE else View.VISIBLE
            binding.videoActorSlider.visibility = targetVisibility
            binding.videoSponsoredTag.visibility = if (reel.isAd() && mPlayer?.isPlayingAd == false) View.VISIBLE else View.INVISIBLE
            binding.videoDescription.visibility = if (expanded) targetVisibility else View.GONE
            binding.videoTitle.visibility = targetVisibility
            binding.teaser.visibility = if (mPlayer?.isPlayingAd != false || reel.teasers.isEmpty() || teaserDismissed) View.GONE else View.VISIBLE
            binding.reelShareButton.visibility = targetVisibility
            binding.showVideoDescriptionButton.visibility = if (mPlayer?.isPlayingAd == false && !reel.videoDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Runs once a creator chip has paused the video to open a profile over the reel: the reel stays
 * resumed underneath, so its play button is shown for starting the video again on return.
 */
private suspend fun setVideoDataCoroutine(holder: ReelAdapter.VideoViewHolder) {
    // Only the play button remains, the same state the pause button's own handler leaves.
    holder.binding.pauseButton.visibility = View.GONE
    holder.binding.playButton.visibility = View.VISIBLE
}
