/*
 * Turns the link data of several query results (plain link info, content feeds, slider items, card
 * teasers and teaser fragments) into one serializable feed item that says where a tap should lead.
 * Each secondary constructor starts from an empty link of type NULL and then checks the target's
 * possible kinds in a fixed order, filling id, slug, title or URL for the kind it finds. Pages
 * keep id, slug and title; category, format, podcast, profile and show targets become PROFILE with
 * only an id; stations keep a slug; articles become an external URL. The two visibility helpers
 * read these fields afterwards.
 */
package welvifen.app.api

import java.io.Serializable
import welvifen.app.GetCardTeasersQuery
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.Slider
import welvifen.app.fragment.Teaser
import welvifen.app.models.content.ContentFeedItem
import welvifen.app.models.content.ContentFeedItemType

/**
 * The primary constructor only seeds the mutable fields; every secondary constructor passes
 * PageType.NULL and leaves the rest at their null defaults before overwriting them.
 */
class PageLinkInfo(targetPageType: PageType, linkText: String? = null, targetSlug: String? = null, targetId: String? = null, targetTitle: String? = null, targetUrl: String? = null) : ContentFeedItem(), Serializable {

    /**
     * Fixed, so every instance reports itself to the feed as a link item, whatever target it
     * resolves to.
     */
    override val type: ContentFeedItemType = ContentFeedItemType.LINK

    /**
     * NULL means no in-app destination was resolved, which leaves targetUrl as the only way to
     * follow the link.
     */
    var targetPageType: PageType = targetPageType
    /**
     * Copied from the source first; an article target replaces it with an address built from a
     * fixed article prefix plus the article slug.
     */
    var targetUrl: String? = targetUrl
    var linkText: String? = linkText
    /**
     * targetId, targetSlug and targetTitle are filled only for the target kinds that carry them;
     * the constructors reset the others to null.
     */
    var targetId: String? = targetId
    var targetSlug: String? = targetSlug
    var targetTitle: String? = targetTitle

    /**
     * The URL and title are copied before the target is inspected, so they survive every branch
     * except an article target, which replaces the URL.
     */
    constructor(linkInfo: LinkInfo):this(PageType.NULL) {
        targetUrl = linkInfo.targetUrl
        linkText = linkInfo.title

        // Branch order decides the type when several target kinds are non-null: page beats the
        // profile group, which beats station, which beats article.
        when {
            linkInfo.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = linkInfo.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = linkInfo.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = linkInfo.targetPage?.linkTargetPage?.onPage?.title
            }
            // Category, format, podcast, profile and show targets are all treated as PROFILE
            // targets that need only an id.
            linkInfo.targetPage?.linkTargetPage?.onCategory != null ||
            linkInfo.targetPage?.linkTargetPage?.onFormat != null ||
            linkInfo.targetPage?.linkTargetPage?.onPodcast != null ||
            linkInfo.targetPage?.linkTargetPage?.onProfile != null ||
            linkInfo.targetPage?.linkTargetPage?.onShow != null -> {
                // Takes the id from the first non-null kind in the same order as the outer test;
                // for example onCategory null, onFormat null and onPodcast with sys id "p1" gives
                // targetId "p1". The else branch only completes the expression.
                targetId = when {
                    (linkInfo.targetPage?.linkTargetPage?.onCategory !=  null) -> {
                        linkInfo.targetPage?.linkTargetPage?.onCategory?.sys?.id
                    }
                    (linkInfo.targetPage?.linkTargetPage?.onFormat != null) -> {
                        linkInfo.targetPage?.linkTargetPage?.onFormat?.sys?.id
                    }
                    (linkInfo.targetPage?.linkTargetPage?.onPodcast != null) -> {
                        linkInfo.targetPage?.linkTargetPage?.onPodcast?.sys?.id
                    }
                    (linkInfo.targetPage?.linkTargetPage?.onProfile != null) -> {
                        linkInfo.targetPage?.linkTargetPage?.onProfile?.sys?.id
                    }
                    (linkInfo.targetPage?.linkTargetPage?.onShow != null) -> {
                        linkInfo.targetPage?.linkTargetPage?.onShow?.sys?.id
                    }
                    else -> null
                }
                // Slug and title are cleared, so a profile-type link is identified by its id
                // alone.
                targetPageType = PageType.PROFILE
                targetSlug = null
                targetTitle = null
            }
            // Station links are addressed by slug; id and title stay null.
            linkInfo.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = linkInfo.targetPage?.linkTargetPage?.onStation?.slug
                targetId = null
                targetTitle = null
            }
            // Articles leave the app's page types: the type stays NULL and only the built URL can
            // be used to follow the link.
            linkInfo.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + linkInfo.targetPage?.linkTargetPage?.onArticle?.slug
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
            else -> {
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
        }
    }

    /**
     * Resolves a target the same way as the LinkInfo constructor, except that the text comes from
     * the feed's linkText field rather than a title.
     */
    constructor(contentFeed: ContentFeed):this(PageType.NULL) {
        targetUrl = contentFeed.targetUrl
        linkText = contentFeed.linkText

        // Same branch order as the LinkInfo constructor, so a feed and a plain link pointing at
        // the same target end up with equal target fields.
        when {
            contentFeed.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = contentFeed.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = contentFeed.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = contentFeed.targetPage?.linkTargetPage?.onPage?.title
            }
            contentFeed.targetPage?.linkTargetPage?.onCategory != null ||
            contentFeed.targetPage?.linkTargetPage?.onFormat != null ||
            contentFeed.targetPage?.linkTargetPage?.onPodcast != null ||
            contentFeed.targetPage?.linkTargetPage?.onProfile != null ||
            contentFeed.targetPage?.linkTargetPage?.onShow != null -> {
                // First non-null kind wins, in the same order as the outer condition.
                targetId = when {
                    (contentFeed.targetPage?.linkTargetPage?.onCategory !=  null) -> { contentFeed.targetPage?.linkTargetPage?.onCategory?.sys?.id }
                    (contentFeed.targetPage?.linkTargetPage?.onFormat != null) -> { contentFeed.targetPage?.linkTargetPage?.onFormat?.sys?.id }
                    (contentFeed.targetPage?.linkTargetPage?.onPodcast != null) -> { contentFeed.targetPage?.linkTargetPage?.onPodcast?.sys?.id }
                    (contentFeed.targetPage?.linkTargetPage?.onProfile != null) -> { contentFeed.targetPage?.linkTargetPage?.onProfile?.sys?.id }
                    (contentFeed.targetPage?.linkTargetPage?.onShow != null) -> { contentFeed.targetPage?.linkTargetPage?.onShow?.sys?.id }
                    else -> null
                }
                targetPageType = PageType.PROFILE
                targetSlug = null
                targetTitle = null
            }
            // Reached only when neither a page nor a profile-group kind is present.
            contentFeed.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = contentFeed.targetPage?.linkTargetPage?.onStation?.slug
                targetId = null
                targetTitle = null
            }
            contentFeed.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + contentFeed.targetPage?.linkTargetPage?.onArticle?.slug
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
            else -> {
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
        }
    }

    /**
     * Accepts a nullable slider item; a null item or a missing link leaves URL and text null and
     * falls through to the last branch, giving type NULL.
     */
    constructor(slider: Slider.Item?):this(PageType.NULL) {
        targetUrl = slider?.link?.linkInfo?.targetUrl
        linkText = slider?.link?.linkInfo?.title

        when {
            // Once the null-safe test succeeds, slider is smart-cast to non-null, which is why the
            // branch bodies can call slider.link without a safe call.
            slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = slider.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = slider.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = slider.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.title
            }
            slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory != null ||
                    slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null ||
                    slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null ||
                    slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null ||
                    slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null -> {
                // Same first-match order as above; the id of the first non-null kind is used.
                targetId = when {
                    (slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory !=  null) -> { slider.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory?.sys?.id }
                    (slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null) -> { slider.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat?.sys?.id }
                    (slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null) -> { slider.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast?.sys?.id }
                    (slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null) -> { slider.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile?.sys?.id }
                    (slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null) -> { slider.link?.linkInfo?.targetPage?.linkTargetPage?.onShow?.sys?.id }
                    else -> null
                }
                targetPageType = PageType.PROFILE
                targetSlug = null
                targetTitle = null
            }
            slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = slider.link?.linkInfo?.targetPage?.linkTargetPage?.onStation?.slug
                targetId = null
                targetTitle = null
            }
            // As in the other constructors, an article target overwrites the URL copied from the
            // slider link.
            slider?.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + slider.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle?.slug
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
            else -> {
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
        }
    }

    /**
     * Resolves a card teaser query item through its onCardTeaser part; a null item or a null
     * onCardTeaser leaves URL and text null and gives type NULL.
     */
    constructor(teaser: GetCardTeasersQuery.Item?):this(PageType.NULL) {
        targetUrl = teaser?.onCardTeaser?.link?.linkInfo?.targetUrl
        linkText = teaser?.onCardTeaser?.link?.linkInfo?.title

        when {
            // The smart cast on teaser after this test lets the bodies drop the first safe call.
            teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.title
            }
            teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory != null ||
                    teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null ||
                    teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null ||
                    teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null ||
                    teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null -> {
                targetId = when {
                    (teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory !=  null) -> { teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory?.sys?.id }
                    (teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null) -> { teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat?.sys?.id }
                    (teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null) -> { teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast?.sys?.id }
                    (teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null) -> { teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile?.sys?.id }
                    (teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null) -> { teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow?.sys?.id }
                    else -> null
                }
                targetPageType = PageType.PROFILE
                targetSlug = null
                targetTitle = null
            }
            teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onStation?.slug
                targetId = null
                targetTitle = null
            }
            teaser?.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + teaser.onCardTeaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle?.slug
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
            else -> {
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
        }
    }

    /**
     * Takes a non-null Teaser fragment, so only the link and its inner fields need null checks.
     */
    constructor(teaser: Teaser):this(PageType.NULL) {
        targetUrl = teaser.link?.linkInfo?.targetUrl
        linkText = teaser.link?.linkInfo?.title

        when {
            teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.title
            }
            // Any of these five kinds makes the link a PROFILE target identified only by id.
            teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory != null ||
                    teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null ||
                    teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null ||
                    teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null ||
                    teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null -> {
                targetId = when {
                    (teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory !=  null) -> { teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory?.sys?.id }
                    (teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null) -> { teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat?.sys?.id }
                    (teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null) -> { teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast?.sys?.id }
                    (teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null) -> { teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile?.sys?.id }
                    (teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null) -> { teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onShow?.sys?.id }
                    else -> null
                }
                targetPageType = PageType.PROFILE
                targetSlug = null
                targetTitle = null
            }
            teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onStation?.slug
                targetId = null
                targetTitle = null
            }
            teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle?.slug
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
            else -> {
                targetId = null
                targetPageType = PageType.NULL
                targetSlug = null
                targetTitle = null
            }
        }
    }

    /**
     * Unlike the other constructors, this one runs separate steps in sequence, so a later step can
     * change what an earlier one set instead of one branch deciding everything.
     */
    constructor(teaser: GetCardTeasersQuery.OnCardTeaser?):this(PageType.NULL) {
        targetUrl = teaser?.link?.linkInfo?.targetUrl
        linkText = teaser?.link?.linkInfo?.title

        // The first matching page, category, format, podcast, profile or show target supplies the id;
        // a page target ends the lookup
        when {
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPage != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.sys?.id
                targetPageType = PageType.PAGE
                targetSlug = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.slug
                targetTitle = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPage?.title
                // Returning here skips the station and article steps, so a page target keeps type
                // PAGE and its copied URL.
                return
            }
            // These branches set only the id; the type is derived from it in the next step.
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onCategory?.sys?.id
            }
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onFormat?.sys?.id
            }
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onPodcast?.sys?.id
            }
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onProfile?.sys?.id
            }
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onShow != null -> {
                targetId = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onShow?.sys?.id
            }
        }

        when {
            // PROFILE is inferred from a found id alone; with no id the type stays NULL from the
            // primary constructor.
            targetId != null -> {
                targetPageType = PageType.PROFILE
            }
        }

        when {
            // Runs even after an id was found, so a station kind switches the type to STATION
            // while keeping any id already set; with only a station whose slug is "s" the result
            // is type STATION, slug "s", id null.
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onStation != null -> {
                targetPageType = PageType.STATION
                targetSlug = teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onStation?.slug
            }
        }

        when {
            // Only the URL is replaced here; the type, id and slug set by earlier steps stay as
            // they are, whereas the other constructors reset them for articles.
            teaser?.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle != null -> {
                targetUrl = "https://www.station.example/artikel/" + teaser.link?.linkInfo?.targetPage?.linkTargetPage?.onArticle?.slug
            }
        }

    }

    /**
     * True when the link leads to a page inside the app.
     */
    val isTypeDefined: Boolean
        get() = targetPageType != PageType.NULL

    /**
     * The second operand reduces to targetUrl != null, so text shows for any resolved type, or for
     * type NULL only when a URL exists; for example type NULL with URL null gives false.
     */
    fun isTextVisible(): Boolean {
        return (targetPageType != PageType.NULL || targetPageType == PageType.NULL && targetUrl != null)
    }

}
