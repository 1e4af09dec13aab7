/*
 * Shows a profile screen (show, podcast, format, creator or category) with a header, a share
 * button, moderator chips, sibling tags and a content feed with ads. onCreateView reads the
 * arguments, builds a DynamicContentLoader and asks viewModel.loadProfile to fill loader.result.
 * The observer on that result fills the header according to the profile subtype. A coroutine then
 * mixes ad placeholders and an optional Teads item into the feed items, renders them through
 * loader.createContentFeed, wires scroll-based ad loading and fades out the loading overlay.
 * Tapping a sibling tag clears loader.result and loads another profile id, so the same observer
 * rebuilds the screen.
 */
package welvifen.app.ui.main.profile

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.iagentur.ringieradsdk.RingierAd
import com.apollographql.apollo3.ApolloClient
import com.google.gson.internal.LinkedTreeMap
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import welvifen.app.R
import welvifen.app.api.DynamicContentLoader
import welvifen.app.databinding.ProfileFragmentBinding
import welvifen.app.databinding.ProfileStationTagBinding
import welvifen.app.models.BaseProfile
import welvifen.app.models.CategoryProfile
import welvifen.app.models.CreatorProfile
import welvifen.app.models.FavorizableEntityType
import welvifen.app.models.FormatProfile
import welvifen.app.models.Moderator
import welvifen.app.models.PodcastProfile
import welvifen.app.models.ShowProfile
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentTeadsInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.repository.RestRepository
import welvifen.app.ui.Utils
import welvifen.app.ui.Utils.color
import welvifen.app.ui.Utils.drawable
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.widgets.CreatorChipView
import retrofit2.Retrofit

/**
 * Hilt injects the Apollo client, Retrofit instance and RestRepository before onCreateView runs,
 * and onCreateView hands all three to the DynamicContentLoader.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    companion object {
        const val TAG = "ProfileFragment"

        /**
         * The bundle keys written here must match the ones read back in onCreateView; a null
         * profileId means the profile is never loaded or observed.
         */
        fun newInstance(profileId: String?, fromReels: Boolean = false, radioWasPlaying: Boolean = false) =
            ProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("profileId", profileId)
                    putBoolean("fromReels", fromReels)
                    putBoolean("radioWasPlaying", radioWasPlaying)
                }
            }
    }

    private val sharedViewModel: SharedViewModel by activityViewModels()
    internal val viewModel: ProfileViewModel by viewModels()

    /**
     * Read once from sharedViewModel in onCreateView and only used to style the favourite icon.
     */
    private var isFavorite = false
    internal var profileId: String? = null
    private var fromReels = false
    private var radioWasPlaying = false
    /**
     * Holds the coroutine that builds the current feed, so a new profile result can cancel a feed
     * still being built.
     */
    private var feedJob: Job? = null
    /**
     * Created in onCreateView; its result LiveData carries the loaded profile and its resultEvent
     * flow carries loading failures.
     */
    internal lateinit var loader : DynamicContentLoader
    internal lateinit var binding: ProfileFragmentBinding
    /**
     * Assigned by the result observer before the share listener can run, and read when the share
     * URL is built.
     */
    internal lateinit var type: FavorizableEntityType
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var httpClient: Retrofit
    @Inject
    lateinit var restRepository: RestRepository

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ProfileFragmentBinding.inflate(inflater, container, false)

        // Each view creation registers a fresh random caller id with RingierAd; a sibling switch
        // does the same before loading.
        val callerId: String = UUID.randomUUID().toString()

        RingierAd.initView(callerId)

        // Missing arguments fall back to false and null, which disables the reels handling, radio
        // resume and profile loading.
        radioWasPlaying = arguments?.getBoolean("radioWasPlaying") ?: false
        fromReels = arguments?.getBoolean("fromReels") ?: false
        profileId = arguments?.getString("profileId")

        loader = DynamicContentLoader(this, sharedViewModel, httpClient, apolloClient, restRepository)
        // Only failures are acted on: the internet error offers a retry that reloads the same
        // profile id through the same loader.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            loader.resultEvent.collect {
                when (it) {
                    is LoadingState.FailedToLoad -> {
                        Utils.showInternetError(this@ProfileFragment) {
                            profileId?.let { profileId -> viewModel.loadProfile(profileId, loader) }
                        }
                    }
                    else -> {}
                }
            }
        }
        // Runs before any profile is loaded, so the icon reflects the stored favourite state for
        // this id.
        isFavorite = sharedViewModel.isFavorite(profileId)
        setFavoriteIcon()

        binding.loadingOverlay.visibility = View.VISIBLE

        // Pops this fragment first, then runs onBackPressed so a reels origin also moves the main
        // fragment down and hides the player bar.
        binding.fabProfileBack.root.setOnClickListener {
            parentFragmentManager.popBackStack()
            onBackPressed()
        }

        // If the loader already holds a result, the spinner is hidden at once; the observer still
        // renders that result.
        if (loader.result.value != null) {
            binding.loadingProgressSpinner.visibility = View.INVISIBLE
        }

        (requireActivity() as MainActivity).showPlayerBar()

        (requireActivity() as MainActivity).getRadioService {
            // Resumes playback only when the radio was playing before this screen opened and has
            // since stopped, so a running stream is not toggled off.
            if (radioWasPlaying && !it.isPlaying()) it.playPause()
        }

        binding.profileHeader.let { header ->
            profileId?.let {
                // Registered only when a profileId exists; every non-null emission rebuilds the
                // whole screen.
                loader.result.observe(viewLifecycleOwner) { content ->
                    if (content == null) return@observe

                    // Only BaseProfile results are rendered; any other content type is ignored
                    // here.
                    if (content is BaseProfile) {
                        binding.containerWithFadeImage.visibility = View.VISIBLE

                        // The containers are emptied first, because a sibling switch delivers a
                        // new result into the same views and the old feed, tags and chips would
                        // otherwise stay.
                        binding.profileContentFeed.removeAllViews()
                        header.roundedWideImageTags.removeAllViews()
                        binding.profileCreatorList.removeAllViews()
                        binding.backgroundImg.setImageURI(content.backgroundImage)
                        header.textViewTitle.text = content.title
                        header.textViewTitle.setTextColor(color(this@ProfileFragment, R.color.white))
                        header.imageViewIcon.visibility = View.GONE
                        header.textViewDescription.text = content.description

                        // Creator and category profiles show their image in the icon background;
                        // show, podcast and format profiles hide it and show the wide tag
                        // container instead.
                        when (content) {
                            is CreatorProfile, is CategoryProfile -> {
                                header.imageViewIconBackground.setImageURI(content.imageURL)
                                header.imageViewIconBackgroundWrapper.visibility = View.VISIBLE
                            }
                            is ShowProfile, is PodcastProfile, is FormatProfile -> {
                                header.imageViewIconBackground.visibility = View.GONE
                                header.roundWideTagContainer.visibility = View.VISIBLE
                            }
                        }

                        // Chooses which header image gets the profile image and adds sibling tags
                        // and moderator chips where the profile has them.
                        when (content) {
                            is ShowProfile -> {
                                header.roundedWideImageProfile.setImageURI(content.imageURL)
                                if (content.siblings.size > 0){
                                    createSiblingTags(content.siblings, content.shortName)
                                }
                                if (content.moderators.isNotEmpty()){ addModeratorList(content.moderators) }
                            }
                            is PodcastProfile -> {
                                header.roundSquareTagContainer.visibility = View.VISIBLE
                                header.roundedSquareImageProfile.setImageURI(content.imageURL)
                                if (content.moderators.isNotEmpty()){ addModeratorList(content.moderators) }
                            }
                            is FormatProfile -> {
                                header.roundedWideImageProfile.setImageURI(content.imageURL)
                                if (content.moderators.isNotEmpty()){ addModeratorList(content.moderators) }
                                if (content.siblings.size > 0){
                                    header.roundWideTagContainer.visibility = View.VISIBLE
                                    createSiblingTags(content.siblings, content.shortName)
                                }
                            }
                        }

                        // Maps the subtype to the entity type that the share URL needs.
                        when (content) {
                            is PodcastProfile -> type = FavorizableEntityType.PODCAST
                            is FormatProfile -> type = FavorizableEntityType.FORMAT
                            is ShowProfile -> type = FavorizableEntityType.SHOW
                            is CreatorProfile -> type = FavorizableEntityType.CREATOR
                            is CategoryProfile -> type = FavorizableEntityType.CATEGORY
                        }

                        binding.shareFavorite.let {
                            it.share.let { shareImg ->
                                shareImg.setColorFilter(color(this@ProfileFragment, R.color.grey_3))
                                // The shared text is the description, a newline and the URL built
                                // from the slug and type; the chooser uses the title as its
                                // heading.
                                shareImg.setOnClickListener {
                                    val share = Intent()
                                    share.action = Intent.ACTION_SEND
                                    share.putExtra(
                                        Intent.EXTRA_TEXT,
                                        "${content.description}\n${
                                            Utils.getShareUrl(
                                                content.slug,
                                                type
                                            )
                                        }"
                                    )
                                    share.putExtra(Intent.EXTRA_TITLE, content.title)
                                    share.type = "text/plain"

                                    startActivity(
                                        Intent.createChooser(
                                            share,
                                            content.title
                                        )
                                    )
                                }
                            }

                            // The favourite button is hidden on this screen, so the icon set
                            // earlier is not visible.
                            it.favorite.visibility = View.GONE
                            header.textViewDescription.setTextColor(color(this@ProfileFragment, R.color.grey_3))
                        }

                        // A mutable copy is needed because ad items are inserted between the
                        // profile's own feed items.
                        val mutableListContent = content.contentFeedItems.toMutableList()

                        //load ads and teads
                        run {
                            // Cancels a feed build started by an earlier result so two builds
                            // never write into the same container.
                            feedJob?.cancel()
                            feedJob = lifecycleScope.launch {
                                // A banner goes at the top. The loop then inserts a banner at
                                // index 5 and every third index after that while the growing list
                                // is longer than the index. For six feed items c0 to c5, the list
                                // becomes b1 c0 c1 c2 c3 b2 c4 c5, then b3 is appended at the end.
                                mutableListContent.add(0, ContentRingierAdViewInfo("banner1", true))
                                var index = 5
                                while (index < mutableListContent.size) {
                                    mutableListContent.add(index, ContentRingierAdViewInfo("banner2"))
                                    index += 3
                                }
                                mutableListContent.add(mutableListContent.size, ContentRingierAdViewInfo("banner3"))

                                // Suspends until RingierAd answers; a null id means no Teads item
                                // is added.
                                val id = async {  getTeadsId("Profiles", "index_ad_1") }.await()

                                // The Teads item goes at index 3, or at the end of a shorter list.
                                // In the six-item example it lands between c1 and c2; with no feed
                                // items the list b1 b3 gets it at index 2.
                                id?.let { mutableListContent.add(minOf(3, mutableListContent.size), ContentTeadsInfo(it)) }
                                // The feed views are created before the scroll listener and first
                                // ad load, since both need the ad items' bindings.
                                loader.createContentFeed(mutableListContent, layoutInflater, binding.profileContentFeed, requireActivity())

                                //set scroll listener to check ads visibility
                                binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                                    checkVisibilityInScrollView(
                                        binding.scrollView,
                                        mutableListContent.filterIsInstance<ContentRingierAdViewInfo>()
                                )
                                })

                                // load first ad
                                mutableListContent.filterIsInstance<ContentRingierAdViewInfo>()
                                    .firstOrNull()?.let { it.loadAd(requireContext(), "Profiles") }

                                // Fades the overlay out only once the feed has been built.
                                showContent()
                            }
                        }
                    }
                }
                // Starts loading; the result arrives through loader.result and is handled by the
                // observer above.
                viewModel.loadProfile(it, loader)
            }
        }
        return binding.root
    }

    //suspend method that returns the teads placement id and waits for it using the RingierAd interface
    internal suspend fun getTeadsId(category: String, placement: String): String? {
        // Bridges the callback API to a suspend call: an error resumes with null, otherwise the
        // value is read from the nested setting map of the config.
        return suspendCancellableCoroutine { continuation ->
            RingierAd.getPlacementConfig(category, placement) { it, e ->
                if (e != null) {
                    // Resume with null in case of an error
                    continuation.resume(null) {}
                } else {
                    // Resume with the teads ID value
                    val setting = it?.get("setting") as? LinkedTreeMap<String?, String?>
                    // This is null when there is no setting map or it has no teadsPlacementId entry.
                    continuation.resume(setting?.get("teadsPlacementId")) {}
                }
            }
        }
    }

    /**
     * Called on every scroll change. Each ad with a binding is checked against the scroll view's
     * visible area and loads once, the first time any part of it is visible; its visible flag
     * stops later loads.
     */
    internal fun checkVisibilityInScrollView(
        homeScroll: NestedScrollView, ads: List<ContentRingierAdViewInfo>
    ) {
        val scrollBounds = Rect()
        val scrollOffset = Point()
        ads.forEach {
            if (it.binding != null) {
                // getHitRect refills the bounds before each check, because getChildVisibleRect
                // overwrites them with the child's visible part.
                homeScroll.getHitRect(scrollBounds)
                val start = homeScroll.getChildVisibleRect(it.binding!!.root, scrollBounds, scrollOffset)
                if (start && !it.visible) {
                    println("LOAD AD ${it.placement}")
                    it.visible = true
                    it.loadAd(requireContext(), "Profiles")
                }
            }
        }
    }

    /**
     * Hands the current isFavorite to Utils.correctFavoriteBehaviour, together with the red and
     * grey tints and the filled and outline favourite drawables.
     */
    private fun setFavoriteIcon() {
        Utils.correctFavoriteBehaviour(binding.shareFavorite.favorite, isFavorite, color(this, R.color.medium_red), color(this, R.color.grey_3)
            , drawable(this, R.drawable.ic_favorite_filled), drawable(this, R.drawable.ic_favorite)
        )
    }

    /**
     * Only screens opened from reels need this; otherwise back handling is left to the
     * popBackStack call.
     */
    override fun onBackPressed() {
        if (fromReels) {
            (requireActivity() as MainActivity).moveDownMainFragment()
            (requireActivity() as MainActivity).hidePlayerBar()
        }
    }

    /**
     * Each key is the tag label and each value is the profile id to load; entries with a null or
     * empty key get no tag.
     */
    internal fun createSiblingTags(siblings: HashMap<String?, String?>, shortName: String?) {
        siblings.forEach {sibling ->
            if (!sibling.key.isNullOrEmpty()) {
                val siblingBinding = ProfileStationTagBinding.inflate(layoutInflater, binding.profileHeader.roundedWideImageTags, true)
                siblingBinding.tagText.text = sibling.key
                // The tag whose label equals the current profile's shortName gets the filled
                // background; the others get grey text.
                if (sibling.key == shortName) siblingBinding.tagText.background = drawable(this, R.drawable.profile_statin_tag_background_filled)
                else siblingBinding.tagText.setTextColor(color(this@ProfileFragment, R.color.grey_4))

                // The overlay and spinner are shown first so the old content is covered while the
                // sibling loads.
                siblingBinding.root.setOnClickListener {
                    requireActivity().runOnUiThread {
                        binding.loadingOverlay.visibility = View.VISIBLE
                        binding.loadingProgressSpinner.visibility = View.VISIBLE
                        hideContent()
                    }
                    // Setting the result to null makes the observer skip until the sibling's
                    // profile arrives.
                    loader.result.value = null
                    val callerId: String = UUID.randomUUID().toString()
                    RingierAd.initView(callerId)
                    // The value is assumed non-null here; the load runs through the same loader,
                    // so the observer rebuilds the screen for the sibling.
                    viewModel.loadProfile(sibling.value!!, loader)
                }
            }
        }
    }

    /**
     * Each moderator becomes a CreatorChipView centred horizontally, using the layout params built
     * by ListItemMargin, appended below any chips already there.
     */
    internal fun addModeratorList(items: List<Moderator>) {
        val moderatorTags = items.map { CreatorChipView(requireContext(), it, this@ProfileFragment) }
        moderatorTags.forEach {
            val profileHeader = it
            ListItemMargin(15, resources = resources).getLayoutParamsForLinearLayout().let { params ->
                params.gravity = Gravity.CENTER_HORIZONTAL
                profileHeader.layoutParams = params
                binding.profileCreatorList.addView(profileHeader)
            }
        }
    }

    /**
     * Fades the loading overlay in from transparent to opaque over 150 ms; fillAfter keeps it
     * opaque so the content stays covered.
     */
    private fun hideContent() {
        val fadeAnim = AlphaAnimation(0.0f, 1.0f)
        fadeAnim.interpolator = AccelerateInterpolator()
        fadeAnim.duration = 150
        fadeAnim.fillAfter = true
        binding.loadingOverlay.startAnimation(fadeAnim)
    }

    /**
     * The reverse fade: the overlay goes from opaque to transparent, and fillAfter keeps it
     * transparent after the animation ends.
     */
    internal fun showContent() {
        val fadeAnim = AlphaAnimation(1.0f, 0.0f)
        fadeAnim.interpolator = AccelerateInterpolator()
        fadeAnim.duration = 150
        fadeAnim.fillAfter = true
        binding.loadingOverlay.startAnimation(fadeAnim)
    }

}
