package welvifen.app.api

import android.view.View
import com.google.gson.Gson
import welvifen.app.GetProfileQuery
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.QrCodeAppRaffle
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TitleWithText
import welvifen.app.models.CategoryProfile
import welvifen.app.models.CreatorProfile
import welvifen.app.models.DescriptionJson
import welvifen.app.models.FormatProfile
import welvifen.app.models.Moderator
import welvifen.app.models.Seo
import welvifen.app.models.content.ContentCategoriesInfo
import welvifen.app.models.content.ContentFeedItem
import welvifen.app.models.content.ContentMemeInfo
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.models.content.ContentSlideInfo
import welvifen.app.models.content.ContentSliderInfo
import welvifen.app.models.content.ContentSoundpiecePlaylistInfo
import welvifen.app.models.content.ContentTeaserInfo
import welvifen.app.models.content.ContentVideoInfo
import welvifen.app.models.content.TitleWithTextInfo
import welvifen.app.models.content.TitleWithTextTheme
import welvifen.app.ui.parseContentfulJsonToString

// Turns Contentful and profile query results into content models and profile models.
class DynamicContentLoader {

    private fun createLinkInfo(it: LinkInfo): PageLinkInfo {
        return PageLinkInfo(it)
    }

    private fun createQrCodeRaffleInfo(it: QrCodeAppRaffle): ContentRaffleData {
        return ContentRaffleData(
            it.sys.id,
            htmlHelpScreen = parseContentfulJsonToString(it.helpScreenBody?.json),
            homeRaffleTopVideo = it.freeChanceDrawVideo?.url,
            homeFreeChanceTitle = it.homeFreeChanceTitle,
            loseStateText = it.loseStateText,
            winStateText = it.winStateText,
            qrCodeScreenBackgroundImg = it.sharedBackgroundImage?.url,
            userCodeScreenText = it.userCodeHelperText,
            userCodeBlockBottomVideo = it.qrDrawVideo?.url,
            teaserTitle = it.teaserTitle,
            teaserText = it.teaserText,
            teaserKicker = it.teaserOverline,
            teaserImageSrc = it.teaserImage?.url,
            homeFreeChanceText = it.homeFreeChanceText
        )
    }

    private fun createSliderInfo(it: Slider): ContentSliderInfo? {
        val slides: List<ContentSlideInfo>? = it.sliderItemsCollection?.items?.mapNotNull f@{
            if (it == null) return@f null
            ContentSlideInfo(
                it.title,
                it.shortDescription,
                it.backgroundMobile?.url,
                PageLinkInfo(it)
            )
        }
        // A slider with no non-null slides becomes null, so the caller's mapNotNull removes it
        // from the body.
        if (slides == null || slides.isEmpty()) return null
        return ContentSliderInfo(
            it.title,
            slides
        )
    }

    /**
     * The playlist starts with an empty item list, because this mapping does not read its entries.
     */
    private fun createSoundpiecePlaylistInfo(it: SoundpiecePlaylist): ContentSoundpiecePlaylistInfo {
        return ContentSoundpiecePlaylistInfo(
            it.title,
            emptyList()
        )
    }

    private fun createTeaserInfo(it: Teaser): ContentTeaserInfo {
        return ContentTeaserInfo(
            it.title,
            extractTitleWithTextJson(
                Gson().fromJson(
                    Gson().toJson(it.description?.json),
                    DescriptionJson::class.java
                )
            ),
            it.appImage?.url,
            it.image?.url,
            it.overlineText,
            link = PageLinkInfo(it)
        )
    }

    private fun createTitleWithTextInfo(it: TitleWithText): TitleWithTextInfo {
        // Theme and position match exact German labels. Any other value, including null, gives the
        // big theme and start alignment.
        return TitleWithTextInfo(
            it.title,
            if (it.theme == "Kleiner Titel") TitleWithTextTheme.SMALL else TitleWithTextTheme.BIG,
            if (it.position == "Zentriert") View.TEXT_ALIGNMENT_CENTER else View.TEXT_ALIGNMENT_TEXT_START,
            extractTitleWithTextJson(
                Gson().fromJson(
                    Gson().toJson(it.text?.json),
                    DescriptionJson::class.java
                )
            )
        )
    }

    private fun extractTitleWithTextJson(it: DescriptionJson?): String? {
        // Follows only the first child at each level until it reaches a "text" node, so later
        // siblings are ignored: a paragraph with children "Hi" and "there" yields "Hi". A null
        // node, or one without content, gives null.
        return if (it?.nodeType == "text") it.value else it?.content?.get(0)
            ?.let { contentValue -> extractTitleWithTextJson(it.content!!.get(0)) }
    }

    fun createProfileContent(it: GetProfileQuery.OnProfile, loadableItems: LoadableItems): CreatorProfile {
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node == null) null
            else {
                // The first non-null field in this order decides the node type. Nodes with none of
                // them are dropped by mapNotNull.
                if (node.titleWithText != null) {
                    createTitleWithTextInfo(node.titleWithText)
                } else if (node.contentFeed != null) {
                    createContentFeed(node.contentFeed!!, loadableItems)
                } else if (node.soundpiecePlaylist != null) {
                    createSoundpiecePlaylistInfo(
                        node.soundpiecePlaylist!!
                    )
                } else if (node.slider != null) {
                    createSliderInfo(node.slider!!)
                } else if (node.linkInfo != null) {
                    createLinkInfo(node.linkInfo!!)
                } else if (node.teaser != null) {
                    createTeaserInfo(node.teaser!!)
                } else null
            }
        }

        // Serializing the raw json with Gson and parsing it back gives a typed DescriptionJson
        // tree. A null json becomes the string "null", which parses back to null, so the
        // description is then null.
        val description = extractTitleWithTextJson(
            Gson().fromJson(
                Gson().toJson(it.description?.json),
                DescriptionJson::class.java
            )
        )
        return CreatorProfile(
            it.title,
            it.isCreator,
            it.backgroundMobile?.url,
            it.image?.url,
            body as List<ContentFeedItem>,
            description,
            Seo(it.seo?.seo?.title, it.seo?.seo?.description),
            it.slug
        )
    }

    private fun createCategoryContent(it: GetProfileQuery.OnCategory, loadableItems: LoadableItems): CategoryProfile {
        // Category bodies keep only content feeds and teasers; every other node is dropped.
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node?.contentFeed != null) createContentFeed(node.contentFeed!!, loadableItems)
            else if (node?.teaser != null) createTeaserInfo(node.teaser!!)
            else null
        }?.toMutableList()

        // The category's own id goes into loadableVideoTags here and is also the only entry in
        // profileTagIds of the video grid below.
        loadableItems.loadableVideoTags.add(it.sys.id)
        val allVideos = ContentVideoInfo(
            videoLink = PageLinkInfo(PageType.PAGE, "Alle Videos", "watch"),
            title = "Alle Videos zu ${it.title}",
            moreVideoTags = emptyList(),
            showLoadMoreButton = false,
            viewType = "grid",
            sortNewest = true,
            profileTagIds = listOf(it.sys.id)
        )

        // The same id is added to loadableMemeTags, matching profileTagIds of the meme block.
        loadableItems.loadableMemeTags.add(it.sys.id)
        val allMemes = ContentMemeInfo(
            memeLink = PageLinkInfo(PageType.PAGE, "Alle Memes", "watch"),
            title = "Alle Memes zu ${it.title}",
            moreMemeTags = emptyList(),
            showLoadMoreButton = false,
            sortNewest = true,
            profileTagIds = listOf(it.sys.id)

        )

        loadableItems.loadableRandomCategories = true
        val randomCategories = ContentCategoriesInfo(
            "Weitere Kategorien",
            emptyList(),
            "grid",
            moreCategoryLink = PageLinkInfo(PageType.NULL),
            showLoadMoreButton = false,
            shuffleButton = true,
        )

        // Inserting at index 0 puts the generated blocks first, in the order videos, memes,
        // categories, ahead of the authored body. When bodyCollection or its items are null, body
        // is null and these blocks are not added.
        body?.addAll(0, listOf(allVideos, allMemes, randomCategories))

        val description = extractTitleWithTextJson(
            Gson().fromJson(
                Gson().toJson(it.description?.json),
                DescriptionJson::class.java
            )
        )
        return CategoryProfile(
            it.title,
            it.backgroundMobile?.url,
            it.image?.url,
            body as List<ContentFeedItem>,
            description,
            Seo(it.seo?.seo?.title, it.seo?.seo?.description),
            it.slug
        )
    }

    private fun createFormatContent(it: GetProfileQuery.OnFormat, loadableItems: LoadableItems): FormatProfile {
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node == null) null
            else {
                // Unlike profiles, teaser nodes are not handled here and are dropped.
                if (node.titleWithText != null) {
                    createTitleWithTextInfo(node.titleWithText)
                } else if (node.contentFeed != null) {
                    createContentFeed(node.contentFeed!!, loadableItems)
                } else if (node.soundpiecePlaylist != null) {
                    createSoundpiecePlaylistInfo(
                        node.soundpiecePlaylist!!
                    )
                } else if (node.slider != null) {
                    createSliderInfo(node.slider!!)
                } else if (node.linkInfo != null) {
                    createLinkInfo(node.linkInfo!!)
                } else null
            }
        }

        val moderatorsList = mutableListOf<Moderator>()

        // Null creator entries are skipped. The title fills both name fields of Moderator, and the
        // list stays empty when there are no creators.
        if (it.creatorsCollection != null && !it.creatorsCollection!!.items.isNullOrEmpty()) {
            for (item in it.creatorsCollection!!.items!!) {
                item?.let {
                    moderatorsList.add(
                        Moderator(it.sys.id, it.title, it.title, it.image?.url)
                    )
                }
            }
        }

        val siblingsMap = HashMap<String?, String?>()

        it.siblingsCollection?.items?.let {
            for (sibling in it) {
                // A repeated short name keeps the last sibling's id. A null sibling or null name
                // is stored under a null key.
                siblingsMap[sibling?.siblingShortName] = sibling?.sys?.id
            }
        }
        // This format's own entry is written after its siblings, so it replaces any sibling with
        // the same short name, and the map always contains this format.
        siblingsMap[it.siblingShortName] = it.sys.id


        val description = extractTitleWithTextJson(
            Gson().fromJson(
                Gson().toJson(it.description?.json),
                DescriptionJson::class.java
            )
        )
        return FormatProfile(
            it.title,
            it.backgroundMobile?.url,
            it.image?.url,
            body as List<ContentFeedItem>,
            description,
            moderatorsList,
            it.siblingShortName,
            siblingsMap,
            Seo(it.seo?.seo?.title, it.seo?.seo?.description),
            it.slug
        )
    }
}
