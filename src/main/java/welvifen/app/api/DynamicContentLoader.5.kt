package welvifen.app.api

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.prof.rssparser.Channel
import com.prof.rssparser.Parser
import welvifen.app.GetProfileQuery
import welvifen.app.models.DescriptionJson
import welvifen.app.models.DynamicContent
import welvifen.app.models.Moderator
import welvifen.app.models.Podcast
import welvifen.app.models.PodcastProfile
import welvifen.app.models.Seo
import welvifen.app.models.ShowProfile
import welvifen.app.models.content.ContentFeedItem
import welvifen.app.models.content.ContentSoundpiecePlaylistInfo

class DynamicContentLoader {

    private val result = MutableLiveData<DynamicContent>()

    private fun createShowContent(show: GetProfileQuery.OnShow, loadableItems: LoadableItems): ShowProfile {
        // The siblings map always includes this show under its own short name, added last so it
        // replaces a sibling entry with the same key.
        return ShowProfile(
            show.title,
            show.backgroundImageMobile?.url,
            show.cover?.url,
            show.bodyCollection?.items?.mapNotNull {
                // The first non-null block type wins for each item, and items matching no known
                // type are dropped.
                it?.titleWithText?.let(::createTitleWithTextInfo) ?: it?.contentFeed?.let { feed -> createContentFeed(feed, loadableItems) } ?: it?.soundpiecePlaylist?.let(::createSoundpiecePlaylistInfo) ?: it?.slider?.let(::createSliderInfo) ?: it?.linkInfo?.let(::createLinkInfo)
            } as List<ContentFeedItem>,
            show.description?.json.let {
                // The untyped description JSON is serialised and parsed again so that it can be
                // read as DescriptionJson.
                val background =
                    Gson().fromJson(Gson().toJson(it), DescriptionJson::class.java)
                extractTitleWithTextJson(background)
            },
            show.hostsCollection?.items?.mapNotNull {
                it?.let { host -> Moderator(host.sys.id, host.title, host.title, host.image?.url) }
            } ?: listOf(),
            show.siblingShortName,
            show.siblingsCollection?.items?.associate { Pair(it?.station?.siblingShortName, it?.sys?.id) }
                    ?.plus(Pair(show.siblingShortName, show.sys.id)) ?: mapOf((Pair(show.siblingShortName, show.sys.id))),
            Seo(show.seo?.seo?.title, show.seo?.seo?.description),
            show.slug
        )
    }

    suspend fun createPodcastContent(podcast: GetProfileQuery.OnPodcast, loadableItems: LoadableItems): PodcastProfile {
        val parser = Parser.Builder().build()
        var channel: Channel? = null
        try {
            // Any failure, including a null feed URL, is caught here and leaves channel null,
            // which gives an empty episode list and a null title, image and description.
            channel = parser.getChannel(podcast.rssFeedUrl!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val moderators = podcast.creatorsCollection?.items?.mapNotNull { it?.let { creator -> Moderator(creator.sys.id, creator.title, creator.title, creator.image?.url) } } ?: emptyList()
        // Articles without their own image fall back to the channel image
        val playlist = ContentSoundpiecePlaylistInfo("Alle Episoden", channel?.articles?.map {
            // A missing article title becomes an empty string.
            Podcast(it.title ?: "", it.pubDate, it.audio, moderators.toTypedArray(), it.description, it.guid, if (it.image == null && channel.image != null) channel.image!!.url else it.image, podcast.slug)
        } ?: emptyList())
        val content: MutableList<ContentFeedItem>? = podcast.bodyCollection?.items?.mapNotNullTo(mutableListOf()) {
            it?.titleWithText?.let(::createTitleWithTextInfo) ?: it?.contentFeed?.let { feed -> createContentFeed(feed, loadableItems) } ?: it?.soundpiecePlaylist?.let(::createSoundpiecePlaylistInfo) ?: it?.slider?.let(::createSliderInfo) ?: it?.linkInfo?.let(::createLinkInfo)
        }
        // The episode playlist is always the first content entry.
        content?.add(0, playlist)
        return PodcastProfile(channel?.title, podcast.backgroundImageMobile?.url, channel?.image?.url, content as List<ContentFeedItem>, channel?.description, moderators, Seo(podcast.seo?.seo?.title, podcast.seo?.seo?.description), podcast.slug)
    }

}
