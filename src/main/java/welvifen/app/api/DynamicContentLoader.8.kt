package welvifen.app.api

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welvifen.app.R
import welvifen.app.databinding.ContentGridVideoBinding
import welvifen.app.databinding.ContentTeaserBinding
import welvifen.app.databinding.TitleWithRecyclerBinding
import welvifen.app.models.content.Content169Info
import welvifen.app.models.content.ContentMemeInfo
import welvifen.app.models.content.ContentPodcastsInfo
import welvifen.app.models.content.ContentSoundpiecePlaylistInfo
import welvifen.app.models.content.ContentTeaserInfo
import welvifen.app.models.content.ContentVideoInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.Utils
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.widgets.EnergyMediaItemListAppearance
import welvifen.app.ui.widgets.ListItem169Adapter
import welvifen.app.ui.widgets.ListItemMediaAdapter
import welvifen.app.ui.widgets.ListItemMemeAdapter
import welvifen.app.ui.widgets.ListItemReelPreviewAdapter
import welvifen.app.ui.widgets.ListItemSquareAdapter
import welvifen.app.ui.widgets.WrapContentDraweeView

/**
 * Builds feed sections from content models and appends each one to the given LinearLayout;
 * navigation and playback go through the given fragment and shared view model.
 */
class DynamicContentLoader(private val fragment: Fragment, private val sharedViewModel: SharedViewModel) {


    private fun addPodcastSlider(
        item: ContentPodcastsInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {
        // Returning before inflating means an empty list adds no section at all, not even a title.
        if (item.podcastsInfo.isEmpty()) {
            //No podcasts to display
            return
        }

        // attachToRoot = true appends the section to contentFeed, so sections appear in the order
        // these methods are called.
        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        binding.slider.setElements(
            ListItemSquareAdapter(
                item.podcastsInfo.toTypedArray(),
                null,
                onCoverClick = {
                    Utils.navigateToOnTop(
                        fragment,
                        ProfileFragment.newInstance(it.id)
                    )
                }
            )
        )

        binding.slider.setOrientation(RecyclerView.HORIZONTAL)
        binding.slider.setShadowVisibility(View.INVISIBLE)

        binding.title.text = item.title
        // hideTitle is nullable; only an explicit true hides the title, and the link is hidden
        // with it.
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        // When the link text is hidden, the main link is removed from the layout.
        if (!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        } else {
            binding.link.addLinkInfoToTextView(item.linkInfo)
            binding.alternativeLink.addLinkInfoToTextView(item.linkInfo)

            // Posting defers the check until the title has been laid out; before layout lineCount
            // is still 0, so the link would never move below the title.
            binding.title.post {
                // Title does not fit in one line: show the link below it instead
                if (binding.title.lineCount > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun addSoundpiecePlaylist(
        item: ContentSoundpiecePlaylistInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {
        if (item.episodes.isEmpty()) {
            //No podcast episodes to display
            return
        }

        // Episodes are shown in reverse of the order received. This var is also read by the
        // load-more and toggle lambdas, so they always page through the current order.
        var mediaItems = item.episodes.reversed()
        var numberElementsShown = 5

        // fullPlaylist gets the episodes in their received order, not the reversed display order.
        val adapter = ListItemMediaAdapter(
            mediaItems.take(numberElementsShown).toMutableList(),
            appearance = EnergyMediaItemListAppearance.AUDIOSNIPPET,
            fragment = fragment,
            shared = sharedViewModel,
            fullPlaylist = item.episodes
        )

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)
        binding.slider.setElements(adapter)
        binding.slider.setOrientation(RecyclerView.VERTICAL)
        binding.slider.setShadowVisibility(View.INVISIBLE)
        binding.link.visibility = View.GONE
        binding.title.text = item.title

        // The button shows only while episodes remain hidden. With 7 episodes, 5 are shown and the
        // button is visible; after one click 10 >= 7 hides it.
        if (numberElementsShown >= mediaItems.size)
            binding.loadMoreButton.visibility = View.GONE
        else
            binding.loadMoreButton.visibility = View.VISIBLE

        binding.loadMoreButton.setOnClickListener {

            // Old count is where the new rows start: with 5 shown, a click raises the count to 10
            // and rows are inserted from position 5.
            val initialNumberOfElements = numberElementsShown
            numberElementsShown += 5
            adapter.setMediaItems(mediaItems.take(numberElementsShown).toMutableList())

            if (numberElementsShown >= mediaItems.size)
                binding.loadMoreButton.visibility = View.GONE
            else
                binding.loadMoreButton.visibility = View.VISIBLE

            adapter.notifyItemRangeInserted(initialNumberOfElements, 5)
        }

        binding.toggleNewOld.setItems("Neuste", "Älteste")
        // Bound to viewLifecycleOwner so the observer is removed when the fragment's view is
        // destroyed.
        binding.toggleNewOld.selectedItem.observe(fragment.viewLifecycleOwner) {
            // Switching between newest and oldest first flips the order of the episodes
            mediaItems = mediaItems.reversed()
            adapter.setMediaItems(mediaItems.take(numberElementsShown).toMutableList())
        }
        binding.toggleNewOld.visibility = View.VISIBLE
    }

    private fun addTeaser(
        item: ContentTeaserInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {

        val binding = ContentTeaserBinding.inflate(layoutInflater, contentFeed, true)
        // A null imageUrl falls back to the item's fallback image.
        binding.imageBigCard.setImageURI(item.imageUrl ?: item.fallbackImage)
        binding.descriptionBigCard.text = item.description
        binding.titleBigCard.text = item.title
        binding.subtitleBigCard.text = item.overlineText
        binding.participateBtnBigCard.text = item.linkInfo.linkText

        binding.participateBtnBigCard.setOnClickListener {
            navigateByLinkInfo(item.linkInfo)
        }

    }


    private fun addMemeSlider(
        item: ContentMemeInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {
        if (item.memeItems.isEmpty()) {
            //No memes to display
            return
        }

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        binding.title.text = item.title
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if (!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        } else {
            binding.link.addLinkInfoToTextView(item.linkInfo)
            binding.alternativeLink.addLinkInfoToTextView(item.linkInfo)

            binding.title.post {
                // Title does not fit in one line: show the link below it instead
                if (binding.title.lineCount > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            }
        }

        binding.slider.setElements(
            ListItemMemeAdapter(
                item.memeItems,
                ListItemMargin(top = 8, resources = binding.slider.resources),
                fragment
            )
        )
        // Snapping makes the slider stop on a whole item after a fling.
        binding.slider.setSnapping()

    }

    private fun add169Slider(
        item: Content169Info,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        binding.title.text = item.title
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if (!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        } else {
            binding.link.addLinkInfoToTextView(item.linkInfo)
            binding.alternativeLink.addLinkInfoToTextView(item.linkInfo)

            binding.title.post {
                // Title does not fit in one line: show the link below it instead
                if (binding.title.lineCount > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            }
        }

        binding.slider.setElements(
            ListItem169Adapter(
                item.tileItems.toTypedArray(),
                ListItemMargin(top = 16, resources = binding.slider.resources),
                fragment
            )
        )
        binding.slider.setSnapping()

    }

    /**
     * The underline flag is ORed in so the view's existing paint flags are kept.
     */
    private fun TextView.addLinkInfoToTextView(linkInfo: PageLinkInfo) {
        text = linkInfo.linkText
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        setOnClickListener {
            navigateByLinkInfo(linkInfo)
        }
    }


    private fun addVideos(item: ContentVideoInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        if (item.reelItems.isEmpty()) {
            //No videoItems to display
            return
        }

        // displayStyle is matched case-insensitively; null or any value other than "grid" or
        // "carousel" adds nothing to the feed.
        if (item.displayStyle?.lowercase() == "grid")
            addVideosGrid(item,layoutInflater,contentFeed)
        else if(item.displayStyle?.lowercase() == "carousel")
            addVideosCarousel(item,layoutInflater,contentFeed)


    }

    private fun addVideosCarousel( item: ContentVideoInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        val binding = ContentGridVideoBinding.inflate(layoutInflater, contentFeed, true)
        binding.sliderTitle.text = item.title
        binding.carousel.resource = R.layout.content_slider
        // The carousel gets one page per reel item, so the listener's position is always a valid
        // index into reelItems.
        binding.carousel.setSize(item.reelItems.size)
        binding.carousel.autoPlay = false
        binding.carousel.hideIndicator(true)

        binding.carousel.setCarouselViewListener{ view, position ->
            view.findViewById<WrapContentDraweeView>(R.id.carousel_image_view_teaser).setImageURI("https://content.jwplatform.com/thumbs/${item.reelItems[position].videoJWId}-320.jpg")
            view.findViewById<TextView>(R.id.carousel_text_view_title).text = item.reelItems[position].videoTitle
            view.findViewById<TextView>(R.id.carousel_text_view_description).text = item.reelItems[position].videoDescription
            // The description view is removed when there is no text to show.
            if(item.reelItems[position].videoDescription.isNullOrEmpty()){
                view.findViewById<TextView>(R.id.carousel_text_view_description).visibility = View.GONE
            }

            view.findViewById<ConstraintLayout>(R.id.carousel_wrapper).setOnClickListener{
                // The reel screen receives the whole list plus the tapped position, so playback
                // opens at that clip and the rest stay reachable.
                Utils.navigateToOnTop(
                    fragment = fragment,
                    frag = ReelFragment(
                        clickedOn = position,
                        videoList = item.reelItems.toMutableList(),
                    ),
                    enter = R.anim.slide_in_bottom,
                    popExit = R.anim.slide_out_bottom
                )
            }
        }
        binding.carousel.show()

    }

    private fun addVideosGrid( item: ContentVideoInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        binding.title.text = item.title
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if (!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        } else {
            binding.link.addLinkInfoToTextView(item.linkInfo)
            binding.alternativeLink.addLinkInfoToTextView(item.linkInfo)

            binding.title.post {
                // Title does not fit in one line: show the link below it instead
                if (binding.title.lineCount > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            }
        }

        // Lays the reels out in two columns.
        binding.slider.layoutManager = GridLayoutManager(fragment.requireContext(), 2)

        binding.slider.overScrollMode = View.OVER_SCROLL_NEVER
        binding.slider.setShadowVisibility(View.INVISIBLE)

        binding.slider.setElements(
            ListItemReelPreviewAdapter(
                item.reelItems.toTypedArray(),
                fragment,
                itemOffset = 0,
                itemCount = item.reelItems.size
            )
        )

    }


}
