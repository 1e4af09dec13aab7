package welvifen.app.api

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import java.math.BigDecimal
import welvifen.app.fragment.ContentFeed
import welvifen.app.models.AutomaticContentFeedItemJson
import welvifen.app.models.ManualContentFeedItemJson
import welvifen.app.models.content.Content169Info
import welvifen.app.models.content.ContentAppTypeInfoType
import welvifen.app.models.content.ContentAppTypeItemInfo
import welvifen.app.models.content.ContentAppTypeListInfo
import welvifen.app.models.content.ContentCategoriesInfo
import welvifen.app.models.content.ContentChannelsInfo
import welvifen.app.models.content.ContentFeedItem
import welvifen.app.models.content.ContentFeedItemType
import welvifen.app.models.content.ContentMemeInfo
import welvifen.app.models.content.ContentModeratorsInfo
import welvifen.app.models.content.ContentPodcastsInfo
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentSliderInfo
import welvifen.app.models.content.ContentSoundpiecePlaylistInfo
import welvifen.app.models.content.ContentTeadsInfo
import welvifen.app.models.content.ContentTeaserInfo
import welvifen.app.models.content.ContentVideoInfo
import welvifen.app.models.content.TitleWithTextInfo
import welvifen.app.ui.main.SharedViewModel

class DynamicContentLoader (private val sharedViewModel: SharedViewModel) {

    // Turns a raw content feed entry into a typed feed item and records the ids that still have to be loaded.
    private fun createContentFeed(contentFeed: ContentFeed, loadableItems: LoadableItems): ContentFeedItem? {
        // Gson round-trips the untyped entries into typed arrays. A null list becomes an empty
        // array, so the later maps produce empty id lists instead of failing.
        val manualEntries = if (contentFeed.manualEntries !== null) Gson().fromJson( Gson().toJson(contentFeed.manualEntries), Array<ManualContentFeedItemJson>::class.java)  else arrayOf<ManualContentFeedItemJson>()
        val tagsToInclude = if (contentFeed.tagsToInclude !== null) Gson().fromJson( Gson().toJson(contentFeed.tagsToInclude), Array<AutomaticContentFeedItemJson>::class.java)  else arrayOf<AutomaticContentFeedItemJson>()
        val pageLinkInfo = PageLinkInfo(contentFeed)

        when (contentFeed.entryTypeGroup) {
            "Videos" -> {
                // Automatic feeds queue their tag ids and manual feeds queue their entry ids. The
                // info object still receives both lists, so either may be empty.
                if (contentFeed.automaticEntries == true) {
                    loadableItems.loadableVideoTags.addAll(tagsToInclude.map { it.contentfulEntityId })
                } else {
                    loadableItems.loadableVideos.addAll(manualEntries.map { it.entryId })
                }

                return ContentVideoInfo(
                    contentFeed.title, manualEntries.map {  it.entryId }, pageLinkInfo,
                    contentFeed.hideTitle, contentFeed.displayStyleMobile, contentFeed.automaticEntries,
                    tagsToInclude.map { it.contentfulEntityId })
            }

            "Podcasts" -> {
                // Podcasts only use manual entries. Tags are never read here, even when
                // automaticEntries is true.
                manualEntries.forEach {
                    loadableItems.loadablePodcasts.add(it.entryId)
                }

                return ContentPodcastsInfo(
                    contentFeed.title, manualEntries.map {  it.entryId }, pageLinkInfo, contentFeed.hideTitle
                )
            }

            "Memes" -> {
                if (contentFeed.automaticEntries == true) {
                    loadableItems.loadableMemeTags.addAll(tagsToInclude.map { it.contentfulEntityId })
                } else {
                    loadableItems.loadableMemes.addAll(manualEntries.map { it.entryId })
                }

                return ContentMemeInfo(
                    contentFeed.title, manualEntries.map {  it.entryId }, pageLinkInfo, contentFeed.hideTitle,
                    contentFeed.automaticEntries, tagsToInclude.map { it.contentfulEntityId })
            }

            "Creators" -> {
                // Moderators are taken from those already held by the shared view model and are
                // not queued for loading.
                val moderators = sharedViewModel.moderators
                val item = ContentModeratorsInfo(
                    contentFeed.title, manualEntries.map {  it.entryId }, contentFeed.displayStyleMobile, pageLinkInfo, contentFeed.hideTitle
                )

                // Resolved moderators follow the order of moderatorIds. An id with no loaded
                // moderator is skipped silently.
                item.moderatorIds.forEach { id ->
                    moderators.find {  it.id == id }?.let {
                        item.moderators.add(it)
                    }
                }

                return item
            }

            "Channels" -> {
                // This reads manualEntries directly as a list of string maps, bypassing the typed
                // conversion above.
                val ids = (contentFeed.manualEntries as ArrayList<LinkedHashMap<String, String>>).map {
                    (it["entryId"])
                }

                // The result keeps the order of getChannels(), not the order of the ids, and drops
                // ids with no matching channel.
                val channels = sharedViewModel.getChannels().filter { channel -> ids.find { it == channel.id } != null }

                return ContentChannelsInfo(
                    contentFeed.title, channels, pageLinkInfo, contentFeed.hideTitle
                )
            }

            "Kategorien" -> return ContentCategoriesInfo(
                contentFeed.title, manualEntries.map {  it.entryId }, contentFeed.displayStyleMobile, pageLinkInfo, contentFeed.hideTitle
            )

            "App Types" -> {
                val items = mutableListOf<ContentAppTypeItemInfo>()

                (contentFeed.manualEntries as ArrayList<LinkedHashMap<String, Any>>).forEach { item ->
                    val id = if (item["entryId"] is BigDecimal ) (item["entryId"] as BigDecimal).toPlainString() else item["entryId"].toString()

                    // Only video, meme, show and format ids are queued for loading. Channel and
                    // category ids are passed through as they are.
                    val type = when (item["type"]) {
                        "video" -> { loadableItems.loadableVideos.add(id); ContentAppTypeInfoType.VIDEO }
                        "meme" -> { loadableItems.loadableMemes.add(id); ContentAppTypeInfoType.MEME }
                        "show" -> { loadableItems.loadableShows.add(id); ContentAppTypeInfoType.SHOW }
                        "format" -> { loadableItems.loadableFormats.add(id); ContentAppTypeInfoType.FORMAT }
                        "channel" -> ContentAppTypeInfoType.CHANNEL
                        "category" -> ContentAppTypeInfoType.CATEGORY
                        else -> null
                    }

                    // Entries with an unrecognised type are dropped from the list.
                    if (type !== null) {
                        items.add(ContentAppTypeItemInfo(id, type))
                    }
                }

                return ContentAppTypeListInfo(
                    contentFeed.title, items, contentFeed.hideTitle
                )
            }

            "Shows, Formate & Profile" -> {
                // Any type other than "show", including null, is treated as a format.
                manualEntries.forEach { item ->
                    if (item.type == "show") {
                        loadableItems.loadableShows.add(item.entryId)
                    } else {
                        loadableItems.loadableFormats.add(item.entryId)
                    }
                }

                return Content169Info(
                    contentFeed.title, manualEntries.map {  it.entryId }, pageLinkInfo, contentFeed.hideTitle
                )
            }
        }

        // Entry type groups that are not handled above produce no feed item.
        return null
    }

    // Adds the matching view for each feed item to the content feed layout.
    fun createContentFeed(contentFeedItems: List<ContentFeedItem>, layoutInflater: LayoutInflater, contentFeed: LinearLayout, activity: FragmentActivity) {
        // Each cast relies on item.type matching the item's class. Types not listed here add no
        // view.
        contentFeedItems.forEach { item ->
            when (item.type) {
                ContentFeedItemType.TITLE_WITH_TEXT -> addTitleWithText(item as TitleWithTextInfo, layoutInflater, contentFeed)
                ContentFeedItemType.VIDEOS -> addVideos(item as ContentVideoInfo, layoutInflater, contentFeed)
                ContentFeedItemType.SLIDER_169 -> add169Slider(item as Content169Info, layoutInflater, contentFeed)
                ContentFeedItemType.MEMES -> addMemeSlider(item as ContentMemeInfo, layoutInflater, contentFeed)
                ContentFeedItemType.TEASER -> addTeaser(item as ContentTeaserInfo, layoutInflater, contentFeed)
                ContentFeedItemType.SOUNDPIECE_PLAYLIST -> addSoundpiecePlaylist(item as ContentSoundpiecePlaylistInfo, layoutInflater, contentFeed)
                ContentFeedItemType.PODCASTS -> addPodcastSlider(item as ContentPodcastsInfo, layoutInflater, contentFeed)
                ContentFeedItemType.MODERATORS -> addModeratorsSlider(item as ContentModeratorsInfo, layoutInflater, contentFeed)
                ContentFeedItemType.CHANNELS -> addChannelSlider(item as ContentChannelsInfo, layoutInflater, contentFeed)
                ContentFeedItemType.SLIDER -> addSlider(item as ContentSliderInfo, layoutInflater, contentFeed)
                ContentFeedItemType.APP_TYPE -> addAppTypeList(item as ContentAppTypeListInfo, layoutInflater, contentFeed)
                ContentFeedItemType.CATEGORIES -> addCategoriesSlider(item as ContentCategoriesInfo, layoutInflater, contentFeed)
                ContentFeedItemType.TEADS_AD -> addTeadsAd(item as ContentTeadsInfo, layoutInflater, contentFeed)
                ContentFeedItemType.RINGIER_AD -> addRingierAd(item as ContentRingierAdViewInfo, layoutInflater, contentFeed)
                // PageLinkInfo is itself a feed item, so a link can stand on its own in the feed.
                ContentFeedItemType.LINK -> addLink(item as PageLinkInfo, layoutInflater, contentFeed)
                // The raffle teaser takes the context and the activity instead of the inflater.
                ContentFeedItemType.QR_CODE_APP_RAFFLE -> addQRCodeAppRaffleTeaser(item as ContentRaffleData, layoutInflater.context, contentFeed, activity)
                else -> {}
            }
        }
    }
}
