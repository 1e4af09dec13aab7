package welvifen.app.api

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.listener.CarouselOnScrollListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import welvifen.app.databinding.ComponentLinkBinding
import welvifen.app.databinding.ComponentTeadsAdBinding
import welvifen.app.databinding.ContentCarouselBinding
import welvifen.app.databinding.ContentRingierAdViewBinding
import welvifen.app.databinding.TitleWithRecyclerBinding
import welvifen.app.models.content.ContentAppTypeListInfo
import welvifen.app.models.content.ContentCategoriesInfo
import welvifen.app.models.content.ContentChannelsInfo
import welvifen.app.models.content.ContentModeratorsInfo
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentSliderInfo
import welvifen.app.models.content.ContentTeadsInfo
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.ListItemButtonDarkAdapter
import welvifen.app.ui.widgets.ListItemCategoryAdapter
import welvifen.app.ui.widgets.ListItemModeratorAdapter
import welvifen.app.ui.widgets.ListItemSquareAdapter
import tv.teads.sdk.android.AdSettings

/**
 * Builds feed sections by inflating each one straight into the given LinearLayout. The order of
 * the add calls is the on-screen order. Sources with no entries add no section at all.
 */
class DynamicContentLoader(private val fragment: Fragment, private val sharedViewModel: SharedViewModel) {
    private fun addLinkInfoToTextView(linkTextView:TextView, linkInfo: PageLinkInfo) {
        // Links without a defined type are hidden and get no text or click handler.
        if (!linkInfo.isTypeDefined) {
            linkTextView.visibility = View.GONE
            return
        }

        val linkText = linkInfo.linkText
        linkTextView.setText(linkText)

        linkTextView.setOnClickListener { v: View? ->
            navigateByLinkInfo(linkInfo) }

        // Index 2 of compoundDrawables is the right-hand drawable. When one is set, every touch is
        // consumed and routed to performClick, so a tap on the icon navigates like a tap on the
        // text.
        if (linkTextView.compoundDrawables[2] != null) {
            linkTextView.setOnTouchListener{ v: View?, event: MotionEvent ->
                linkTextView.performClick()
                return@setOnTouchListener true }
        }
    }

    private fun convertIntroToHTML(intro: String) : String {
                val alt = intro.replace("&#39;", "\\").replace("&quot;", "'")
                // Wraps the fragment in a minimal HTML document for HTML rendering.
                return "<html><body>${alt}</body></html>"
    }

    private fun addQRCodeAppRaffleTeaser(item: ContentRaffleData, context: Context, contentFeed: LinearLayout, activity: FragmentActivity) {
        val composeView = ComposeView(context)

        // Dispose of the Composition when the view's LifecycleOwner
        // is destroyed
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        composeView.setContent {
            AppRaffleTeaserContent(item, activity)
        }

        // Appended last, so it appears after every section added before it.
        contentFeed.addView(composeView)
    }

    private fun addRingierAd(item: ContentRingierAdViewInfo, layoutInflator: LayoutInflater, contentFeed: LinearLayout){
        // The binding is kept on the item so the ad view can be reached after inflation.
        val binding = ContentRingierAdViewBinding.inflate(layoutInflator, contentFeed, true)
        item.binding = binding
    }

    private fun addTeadsAd(item: ContentTeadsInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        val binding = ComponentTeadsAdBinding.inflate(layoutInflater, contentFeed, true)

        binding.teadsAdView.setPid(item.teadsId.toInt())

        binding.teadsAdView.setListener(TeadsAdListener(binding))

        // The view is made visible before load, so it takes its space before any ad arrives.
        binding.teadsAdView.setVisibility(View.VISIBLE)

        val adSettings = AdSettings.Builder()
            .pageUrl("https://station.example/play")
            .build()
        binding.teadsAdView.load(adSettings)
    }

    private fun addLink(item: PageLinkInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        val binding = ComponentLinkBinding.inflate(layoutInflater, contentFeed,true)
        binding.linkText.text = item.linkText
        binding.root.setOnClickListener(){ navigateByLinkInfo(item) }
    }

    private fun addCategoriesSlider(item: ContentCategoriesInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(item.categoriesInfo.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed,true)

        // Category ids are resolved against the shared category list in id order. Ids with no
        // match are dropped silently.
        for(categoryId in item.categoryIds) {
            val categoryInfo = sharedViewModel.categories.find { it.id == categoryId }
            if(categoryInfo != null) {
                item.categoriesInfo.add(categoryInfo)
            }
        }
        val slider = binding.slider

        if(item.displayStyle?.lowercase() == "grid") {
            // Grid style uses two columns. Any other value, including null, gives the scrolling
            // slider.
            slider.setLayoutManager(GridLayoutManager(fragment.requireContext(), 2))
            slider.setOverscrollMode(View.OVER_SCROLL_NEVER)
        }
        else{
            slider.setShadowVisibility(4)

            slider.setNestedScrolling(false)
            slider.setOrientation(0)
        }
        slider.setElements(
            ListItemCategoryAdapter(
                item.categoriesInfo.toTypedArray(),
                fragment,
                if(item.displayStyle?.lowercase() == "grid") -1 else null)
        )

        // A null hideTitle counts as false. The title text is still set, so only its visibility
        // changes.
        if(item.hideTitle == true)
        {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        binding.title.text = item.title

        // The alternative link starts out unbound here and stays in its layout default.
        if(!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextView(binding.link, item.linkInfo)
            addLinkInfoToTextView(binding.alternativeLink, item.linkInfo)
            // lineCount is only valid after layout, so the check is posted to run once the title
            // has been measured. If the title wraps past one line, the inline link is swapped for
            // the alternative link. Both were already bound above, so the swap needs no further
            // setup.
            binding.title.post(Runnable {
                val lines = binding.title.lineCount
                if (lines > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun addAppTypeList(item: ContentAppTypeListInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        // An empty list adds no section, not even a header.
        if(item.items.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        val slider = binding.slider

        slider.setShadowVisibility(4)
        slider.setNestedScrolling(false)

        slider.setOrientation(1)

        slider.setElements(ListItemButtonDarkAdapter(item.items, fragment, sharedViewModel))

        if(item.hideTitle == true)
        {
            binding.title.visibility = View.GONE
        }

        binding.title.text = item.title
        // App type lists never show the header link.
        binding.link.visibility = View.GONE
    }

    private fun addSlider(info: ContentSliderInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(info.slides.isEmpty()) return

        val binding = ContentCarouselBinding.inflate(layoutInflater, contentFeed, true)

        binding.sliderTitle.text = info.title

        // The dots indicator is bound to a pager that only mirrors the carousel position
        binding.mockViewPager.adapter = MockViewPager(info.slides.size)
        binding.dotsIndicator.setViewPager2(binding.mockViewPager)

        binding.carousel.carouselListener = object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
                // Positions line up with info.slides because setData below builds the carousel
                // items from the same list in the same order.
                navigateByLinkInfo(info.slides[position].linkInfo)
            }
        }
        binding.carousel.onScrollListener = object : CarouselOnScrollListener {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
                position: Int,
                carouselItem: CarouselItem?
            ) {
                // Keeps the dots indicator on the slide the carousel scrolled to.
                binding.mockViewPager.currentItem = position
            }
        }

        binding.carousel.setData(info.slides.map { CarouselItem(it.imageURL, it.title) })
    }

    private fun addChannelSlider(item: ContentChannelsInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(item.channels.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        val slider = binding.slider
        val tiles = item.channels.map { SquareTileInfo(it.id, it.name, it.description, it.imageURL) }.toTypedArray()

        slider.setElements(ListItemSquareAdapter(tiles, fragment, { sti: SquareTileInfo ->
            val channelIndex = sharedViewModel.channels?.indexOfFirst { it.id == sti.id }
            val itemIndex = item.channels.indexOfFirst { it.id == sti.id }

            // A tile whose id is not in this section, or a null shared channel list, does nothing
            // on tap.
            if(itemIndex != -1 && channelIndex != null) {
                (fragment.requireActivity() as MainActivity).getRadioService { radioService ->
                    radioService.playChannel(item.channels[itemIndex], channelIndex)
                }
                // The player is shown right away, while playback starts only once the radio
                // service callback delivers the service.
                val player = ChannelPlayer.newInstance(channelIndex, false)
                (fragment.requireActivity() as MainActivity).showPlayer(player, "ChannelPlayer")
            }
        }))

        binding.slider.setOrientation(0)
        binding.slider.setShadowVisibility(4)

        binding.title.text = item.title

        if(item.hideTitle == true)
        {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if(!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextView(binding.link, item.linkInfo)
            addLinkInfoToTextView(binding.alternativeLink, item.linkInfo)
            // Same as the category slider: once the title is measured, a wrapped title moves the
            // link to the alternative position.
            binding.title.post(Runnable {
                val lines = binding.title.lineCount
                if (lines > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            })
        }
    }

    private fun addModeratorsSlider(item: ContentModeratorsInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(item.moderators.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        if(item.displayStyle?.lowercase() == "grid") {
            binding.slider.setLayoutManager(GridLayoutManager(fragment.requireContext(), 2))
            binding.slider.setOverscrollMode(View.OVER_SCROLL_NEVER)
            binding.slider.setShadowVisibility(4)
        }
        else {
            binding.slider.setOrientation(0)
            binding.slider.setShadowVisibility(4)
        }

        binding.slider.setElements(
            ListItemModeratorAdapter(
                item.moderators.toTypedArray(),
                ListItemMargin(top = 12, resources = fragment.resources),
                fragment,
                sharedViewModel,
                if(item.displayStyle?.lowercase() == "grid") -1 else null)
        )

        binding.title.text = item.title

        if(item.hideTitle == true)
        {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if(!item.linkInfo.isTextVisible) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextView(binding.link, item.linkInfo)
            addLinkInfoToTextView(binding.alternativeLink, item.linkInfo)
            // Same post-layout swap as the other sliders: a multi-line title hides the inline link
            // and shows the alternative one.
            binding.title.post(Runnable {
                val lines = binding.title.lineCount
                if (lines > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            })
        }
    }
}
