/*
 * Builds the app's dynamic pages in two phases. First, generateStationContent,
 * generateAppHomeContent or generateProfile turn a GraphQL page, station or profile result into
 * content feed items, and the create builders record every id and tag still to be fetched in a
 * fresh LoadableItems. getFurtherInfos then loads those in parallel over Apollo, Retrofit and the
 * job classes, fills the items in place and posts the finished DynamicContent to result; loader
 * failures go out as FailedToLoad on resultEvent instead. Later, createContentFeed(list, inflater,
 * layout, activity) inflates one view per item into a LinearLayout, and link, slide and
 * teaser-button clicks go through navigateByLinkInfo.
 */
package welvifen.app.api

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import welvifen.app.GetPageQuery
import welvifen.app.GetProfileQuery
import welvifen.app.GetStationsQuery
import welvifen.app.models.CreatorProfile
import welvifen.app.models.DynamicContent
import welvifen.app.models.Seo
import welvifen.app.models.StationOnAirContent
import welvifen.app.models.content.ContentFeedItem
import welvifen.app.repository.RestRepository
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.SharedViewModel
import retrofit2.Retrofit
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.Meme
import welvifen.app.models.ReelItem
import welvifen.app.models.content.Content169Info
import welvifen.app.models.content.ContentAppTypeInfoType
import welvifen.app.models.content.ContentAppTypeListInfo
import welvifen.app.models.content.ContentCategoriesInfo
import welvifen.app.models.content.ContentMemeInfo
import welvifen.app.models.content.ContentPodcastsInfo
import welvifen.app.models.content.ContentVideoInfo
import welvifen.app.models.listitems.ListItem169
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.utils.Resource
import android.util.Log
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import welvifen.app.GetFormatCollectionQuery
import welvifen.app.GetPodcastsRSSQuery
import welvifen.app.GetShowCollectionQuery
import welvifen.app.models.DescriptionJson
import welvifen.app.type.FormatFilter
import welvifen.app.type.PodcastFilter
import welvifen.app.type.ShowFilter
import welvifen.app.type.SysFilter
import android.view.View
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.QrCodeAppRaffle
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TitleWithText
import welvifen.app.models.CategoryProfile
import welvifen.app.models.FormatProfile
import welvifen.app.models.Moderator
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.models.content.ContentSlideInfo
import welvifen.app.models.content.ContentSliderInfo
import welvifen.app.models.content.ContentSoundpiecePlaylistInfo
import welvifen.app.models.content.ContentTeaserInfo
import welvifen.app.models.content.TitleWithTextInfo
import welvifen.app.models.pagecontent.TitleWithTextTheme
import welvifen.app.ui.parseContentfulJsonToString
import com.prof.rssparser.Channel as RssChannel
import com.prof.rssparser.Parser
import welvifen.app.models.Podcast
import welvifen.app.models.PodcastProfile
import welvifen.app.models.ShowProfile
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import java.math.BigDecimal
import welvifen.app.models.AutomaticContentFeedItemJson
import welvifen.app.models.ManualContentFeedItemJson
import welvifen.app.models.content.ContentAppTypeItemInfo
import welvifen.app.models.content.ContentChannelsInfo
import welvifen.app.models.content.ContentFeedItemType
import welvifen.app.models.content.ContentModeratorsInfo
import welvifen.app.models.content.ContentRingierAdViewInfo
import welvifen.app.models.content.ContentTeadsInfo
import android.content.Context
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import welvifen.app.models.listitems.ListItemMargin
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.widgets.ListItemButtonDarkAdapter
import welvifen.app.ui.widgets.ListItemCategoryAdapter
import welvifen.app.ui.widgets.ListItemModeratorAdapter
import welvifen.app.ui.widgets.ListItemSquareAdapter
import tv.teads.sdk.android.AdSettings
import android.graphics.Paint
import androidx.constraintlayout.widget.ConstraintLayout
import welvifen.app.R
import welvifen.app.databinding.ContentGridVideoBinding
import welvifen.app.databinding.ContentTeaserBinding
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.widgets.EnergyMediaItemListAppearance
import welvifen.app.ui.widgets.ListItem169Adapter
import welvifen.app.ui.widgets.ListItemMediaAdapter
import welvifen.app.ui.widgets.ListItemMemeAdapter
import welvifen.app.ui.widgets.ListItemReelPreviewAdapter
import welvifen.app.ui.widgets.WrapContentDraweeView
import android.content.Intent
import android.net.Uri
import com.ad.core.utils.common.extension.addUriParameter
import welvifen.app.databinding.TitleWithTextBinding
import welvifen.app.ui.main.page.PageFragment

/**
 * fragment supplies the context, resources, activity and view lifecycle that rendering and
 * navigation need. sharedViewModel holds the already-loaded moderators, channels and categories
 * that feed items are matched against by id. httpClient backs the REST call for random categories
 * and apolloClient the GraphQL collection queries; the reel and meme jobs are also handed this
 * loader itself.
 */
class DynamicContentLoader(
  internal val fragment: Fragment,
  private val sharedViewModel: SharedViewModel,
  private val httpClient: Retrofit,
  private val apolloClient: ApolloClient,
  internal val restRepository: RestRepository
) {

  /**
   * Receives the filled DynamicContent only when every loader in getFurtherInfos returned data;
   * after a failure it keeps its previous value. It is set through value, which LiveData allows
   * only on the main thread, so the scope passed to the generate methods has to dispatch there.
   */
  val result = MutableLiveData<DynamicContent>()

  /**
   * Created without capacity, so each send suspends until a collector of resultEvent takes it, and
   * receiveAsFlow hands each event to just one collector.
   */
  private val resultEventChannel = Channel<LoadingState<DynamicContent>>()
  val resultEvent = resultEventChannel.receiveAsFlow()

  /**
   * Each body entry goes to the first builder, in the order of the when, whose field is non-null.
   * Entries with no known field are dropped, as are entries whose builder returns null, such as a
   * slider without slides or a feed of unknown group. A missing body gives an empty list. The
   * method returns at once, because the loading runs in the coroutine that getFurtherInfos
   * launches.
   */
  fun generateStationContent(scope: CoroutineScope, p: GetStationsQuery.Item) {

    val loadableItems = LoadableItems()

    val items = p.bodyCollection?.items?.mapNotNull { entry ->
      when {
        entry?.titleWithText != null -> createTitleWithTextInfo(entry.titleWithText)
        entry?.contentFeed != null -> createContentFeed(entry.contentFeed, loadableItems)
        entry?.soundpiecePlaylist != null -> createSoundpiecePlaylistInfo(entry.soundpiecePlaylist)
        entry?.slider != null -> createSliderInfo(entry.slider)
        entry?.linkInfo != null -> createLinkInfo(entry.linkInfo)
        else -> null
      }
    }

    getFurtherInfos(
      scope = scope,
      dynamicContent = StationOnAirContent(
        contentFeedItems = items ?: listOf()
      ),
      loadableItems = loadableItems
    )
  }

  /**
   * Same flow as generateStationContent, except that the page body can also hold teasers and
   * QR-code raffle entries.
   */
  fun generateAppHomeContent(scope: CoroutineScope, p: GetPageQuery.Item) {

    val loadableItems = LoadableItems()

    val items = p.bodyCollection?.items?.mapNotNull { entry ->
      when {
        entry?.titleWithText != null -> createTitleWithTextInfo(entry.titleWithText)
        entry?.contentFeed != null -> createContentFeed(entry.contentFeed, loadableItems)
        entry?.soundpiecePlaylist != null -> createSoundpiecePlaylistInfo(entry.soundpiecePlaylist)
        entry?.teaser != null -> createTeaserInfo(entry.teaser)
        entry?.slider != null -> createSliderInfo(entry.slider)
        entry?.linkInfo != null -> createLinkInfo(entry.linkInfo)
        entry?.qrCodeAppRaffle != null -> createQrCodeRaffleInfo(entry.qrCodeAppRaffle)
        else -> null
      }
    }

    getFurtherInfos(
      scope = scope,
      dynamicContent = StationOnAirContent(
        contentFeedItems = items ?: listOf()
      ),
      loadableItems = loadableItems
    )
  }

  /**
   * Suspends because a podcast profile first waits for its RSS feed. The profile kinds are tried
   * in the order shown. A result that matches none of them becomes an empty CreatorProfile, which
   * still runs through getFurtherInfos and is posted once all loaders succeed.
   */
  suspend fun generateProfile(scope: CoroutineScope, p: GetProfileQuery.Item) {

    val loadableItems = LoadableItems()

    val profile = with(p) {
      when {
        onProfile != null -> createProfileContent(onProfile, loadableItems)
        onShow != null -> createShowContent(onShow, loadableItems)
        onCategory != null -> createCategoryContent(onCategory, loadableItems)
        onPodcast != null -> createPodcastContent(onPodcast, loadableItems)
        onFormat != null -> createFormatContent(onFormat, loadableItems)
        else -> CreatorProfile(
          contentFeedItems = listOf(),
          seo = Seo(title = null, description = null),
          slug = ""
        )
      }
    }

    getFurtherInfos(
      scope = scope,
      dynamicContent = profile,
      loadableItems = loadableItems
    )
  }

  /**
   * Suspends until resultEvent is collected. Several loaders can fail during one load, so a single
   * page can send more than one FailedToLoad.
   */
  suspend fun sendFailedToLoadEvent() {
    resultEventChannel.send(LoadingState.FailedToLoad())
  }


    // Starts a coroutine that runs the per-type loaders in parallel, then links the loaded reels,
    // shows, formats, memes, podcasts and categories to the content feed items and publishes the result.
    private fun getFurtherInfos(scope: CoroutineScope, dynamicContent: DynamicContent, loadableItems: LoadableItems) {
        scope.launch{
            // The position of each deferred in this list is the index the casts below read, so a
            // new loader needs matching indexes there. All eight start concurrently in scope, each
            // even when its id list is empty.
            val deferreds = listOf(
                async {ReelsByIdJob(this@DynamicContentLoader, loadableItems).load()},
                async {loadShows(loadableItems.loadableShows)},
                async {loadFormats(loadableItems.loadableFormats)},
                async {loadMemeJob(this@DynamicContentLoader, loadableItems)},
                async {loadPodcasts(loadableItems.loadablePodcasts)},
                async {ReelsByTagJob(this@DynamicContentLoader, loadableItems).load()},
                async {MemesByTagJob(this@DynamicContentLoader, loadableItems).load()},
                async {loadRandomCategories(loadableItems.loadableRandomCategories)},
            )
            // The loaders in this file catch their expected errors and return null, which only
            // blocks the publish below. An exception that escapes any deferred makes awaitAll
            // throw, cancels the other loaders and ends this coroutine.
            val results = deferreds.awaitAll()

            // The Resource results are cast with as, which throws if a job returns anything else.
            // The plain lists use as?, so a null from a failed loader simply stays null here.
            val videos: Resource<List<ReelItem>?> = (results[0] as Resource<List<ReelItem>?>)
            val shows: List<ListItem169>? = results[1] as? List<ListItem169>
            val formats: List<ListItem169>? = results[2] as? List<ListItem169>
            val memes: Resource<List<Meme>?> = results[3] as Resource<List<Meme>?>
            val podcasts: List<SquareTileInfo>? = results[4] as? List<SquareTileInfo>
            val videosFromTag: Resource<List<ReelItem>?> = results[5] as Resource<List<ReelItem>?>
            val memesFromTag: Resource<List<Meme>?> = results[6] as Resource<List<Meme>?>
            val randomCategoriesInfo: List<CreatorChipInfo>? = results[7] as? List<CreatorChipInfo>

            // Publishing is all or nothing. If any loader returned null, result is left untouched
            // and the page depends on the FailedToLoad events already sent. loadRandomCategories
            // returns an empty list when it is not needed, so it does not block this check.
            if(videos.data != null && shows != null && formats != null && memes.data != null && podcasts != null && videosFromTag.data != null && memesFromTag.data != null && randomCategoriesInfo != null){
                val videoList = videos.data!!
                val memeList = memes.data!!

                // The id-loaded reels come first, so a tag-loaded reel with the same id is dropped
                // and each reel and meme is kept once.
                val videosTotal = (videoList + videosFromTag.data!!).distinctBy { it.id }
                val memesTotal = (memeList + memesFromTag.data!!).distinctBy { it.id }

                val moderators = sharedViewModel.moderators
                val categories = sharedViewModel.categories

                // The lists returned here hold the same item objects as the ContentAppTypeListInfo
                // sections, not copies, so the title and imageUrl set on them below change the
                // feed in place.
                val videosContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.VIDEO)
                val channelsContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.CHANNEL)
                val categoryContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.CATEGORY)
                val formatContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.FORMAT)
                val memeContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.MEME)
                val showContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.SHOW)
                val channels = sharedViewModel.channels

                //CATEGORY Content
                categoryContent.forEach { contentCategories ->
                    categories?.filter { it.id == contentCategories.id }?.forEach {
                        // Each app-type category item takes its name and image from the view
                        // model's category with the same id. With no match, or a null categories
                        // list, the item keeps what it was built with, and the filter at the end
                        // drops it unless both fields are set.
                        contentCategories.title = it.name
                        contentCategories.imageUrl = it.image_url
                    }
                }


                //Channel Content
                channelsContent.forEach { channelContent ->
                    channels?.filter { it.id == channelContent.id }?.forEach {
                        // Channel items in the app-type lists are filled the same way from the
                        // view model's channels.
                        channelContent.imageUrl = it.imageURL
                        channelContent.title = it.name
                    }
                }


                //VIDEO CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentVideoInfo) {
                        // Manual ids are resolved in their listed order, and ids with no loaded
                        // reel are skipped. For example, videoIds [a, b, c] with only a and c
                        // loaded gives reelItems [a, c].
                        contentFeedItem.videoIds.forEach{ videoId ->
                            videosTotal.firstOrNull{ it.id == videoId }?.let { contentFeedItem.reelItems.add(it) }
                        }

                        // Every reel carrying the tag is appended, unless the section already
                        // holds it by id or by another tag.
                        contentFeedItem.videoTags.forEach { tagId ->
                            contentFeedItem.reelItems.addAll(
                                videosTotal.filter { it.tags?.any {
                                    it.contentful_entity_id == tagId
                                } == true } - contentFeedItem.reelItems
                            )
                        }
                    }
                }

                // Each app-type video item whose id matches a loaded reel gets a thumbnail URL
                // built from the reel's videoJWId, the reel's title, and the reel itself for
                // playback. Every pair of reel and item is compared.
                videosTotal.forEach { reel ->
                    videosContent.forEach { contentVideo ->
                        if (reel.id == contentVideo.id) {
                            contentVideo.imageUrl = "https://content.jwplatform.com/thumbs/${reel.videoJWId}-320.jpg"
                            contentVideo.title = reel.videoTitle
                            contentVideo.reelItem = reel
                        }
                    }
                }


                //Show Content
                shows.forEach { show ->
                    showContent.forEach { contentShow ->
                        if (contentShow.id == show.id) {
                            // Show items in the app-type lists take their image and title from the
                            // loaded show with the same id.
                            contentShow.imageUrl = show.imageURL
                            contentShow.title = show.title
                        }
                    }
                }


                //16:9 Content
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is Content169Info) {
                        // Each tile id is looked up in formats first and then in shows, so the
                        // tiles keep the editor's order. An id found in both lists adds two tiles,
                        // and an id found in neither adds none.
                        contentFeedItem.tileIds.forEach{ tileId ->
                            formats.firstOrNull{ it.id == tileId }?.let { contentFeedItem.tileItems.add(it) }
                            shows.firstOrNull{ it.id == tileId }?.let { contentFeedItem.tileItems.add(it) }


                        }
                    }
                }

                // Format items in the app-type lists are filled from the loaded formats, in the
                // same way as the shows above.
                formats.forEach { format ->
                    formatContent.forEach { contentFormat ->
                        if (contentFormat.id == format.id) {
                            contentFormat.imageUrl = format.imageURL
                            contentFormat.title = format.title
                        }
                    }
                }


                //MEME CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentMemeInfo) {
                        // Same rules as the video items: id order kept, unknown ids skipped, tag
                        // matches appended unless already held.
                        contentFeedItem.memeIds.forEach{ memeId ->
                            memesTotal.firstOrNull{ it.id == memeId }?.let { contentFeedItem.memeItems.add(it) }
                        }

                        contentFeedItem.memeTags.forEach { tagId ->
                            contentFeedItem.memeItems.addAll(
                                memesTotal.filter { it.tags?.any { it.contentful_entity_id == tagId } == true } - contentFeedItem.memeItems
                            )
                        }
                    }
                }

                // App-type meme items take their image and title from the meme with the same id.
                memesTotal.forEach { meme ->
                    memeContent.forEach { contentMeme ->
                        if (meme.id == contentMeme.id) {
                            contentMeme.imageUrl = meme.image
                            contentMeme.title = meme.title
                        }
                    }
                }

                //PODCAST CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentPodcastsInfo) {
                        // Podcast tiles follow the order of podcastIds, and ids that the podcast
                        // query did not return are skipped.
                        contentFeedItem.podcastIds.forEach{ podcastIds ->
                            podcasts.firstOrNull{ it.id == podcastIds }?.let { contentFeedItem.podcastsInfo.add(it) }
                        }
                    }
                }

                //FEATURED CATEGORY IDS
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentCategoriesInfo && contentFeedItem.fromRandom) {
                        // A section marked fromRandom, which createCategoryContent adds, receives
                        // the whole random list. Every other categories section resolves its ids
                        // in order against the view model's categories. Unknown ids are skipped,
                        // and a null categories list resolves none of them.
                        contentFeedItem.categoriesInfo.addAll(randomCategoriesInfo)
                    } else if(contentFeedItem is ContentCategoriesInfo) {
                        contentFeedItem.categoryIds.forEach{ categoryIds ->
                            categories?.firstOrNull{ it.id == categoryIds }?.let { contentFeedItem.categoriesInfo.add(it) }
                        }
                    }
                }


                //RECOMMENDED CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentAppTypeListInfo){
                        // Only items with both an image and a title stay, so entries the loops
                        // above could not fill are dropped unless they were built with both. MEME
                        // and SOUNDPIECE items are always removed. A list emptied here makes
                        // addAppTypeList skip the section.
                        contentFeedItem.items = contentFeedItem.items.filter {
                            it.imageUrl != null && it.title != null && it.type != ContentAppTypeInfoType.MEME && it.type != ContentAppTypeInfoType.SOUNDPIECE
                        }
                    }
                }


                // Assigning value notifies the observers at once, with every item now filled in.
                result.value = dynamicContent
            }
        }
    }

    /**
     * Gathers, across the whole feed, the items of every app-type section that have the given
     * type. Sections of other kinds map to null and are skipped, and the lists of the remaining
     * sections are flattened into one.
     */
    private fun getAppTypeContentFeedItemsByType(dynamicContent: DynamicContent, typeInfoType: ContentAppTypeInfoType) = dynamicContent.contentFeedItems.mapNotNull { (
                                                                                                                                                                              it as? ContentAppTypeListInfo )?.items?.filter {
        it.type == typeInfoType
    } }.flatten()

    /**
     * The flag is only set by createCategoryContent. When it is false, the empty list counts as
     * success in the all-or-nothing check, and no request is made.
     */
    private suspend fun loadRandomCategories(loadRandom: Boolean): List<CreatorChipInfo>? {
        if(!loadRandom) return emptyList()
        val service = httpClient.create(GetCategoriesService::class.java)
        var res: Array<CategoryResponse>?
        try {
            res = service.getRandomCategories()
        } catch (e: Exception) {
            Log.e("Reels", e.printStackTrace().toString())
            Log.e("Request", "https://api.radio-app.example/v1/app/flexibleentities?types=video")
            sendFailedToLoadEvent()
            return null
        }
        // The response is reduced to its contentful_entity_id values. The result keeps the view
        // model's categories whose id is among them, in the view model's order rather than the
        // response's. A null categories list in the view model also yields null, which stops the
        // publish without a failure event.
        val randomCategories = res?.map { it.contentful_entity_id }
        return sharedViewModel.categories?.filter { randomCategories?.contains(it.id) == true }
    }

    /**
     * Fetches every format whose sys id is in formatIds through one collection query. A response
     * without data is turned into an ApolloException, so it takes the same path as a transport
     * error: FailedToLoad is sent and null is returned.
     */
    private suspend fun loadFormats(formatIds: List<String>): List<ListItem169>? {
        try {
            val sysFilter = SysFilter(
                id_in = Optional.present(formatIds)
            )
            val formatFilter = FormatFilter(
                sys = Optional.present(sysFilter)
            )
            val response = apolloClient.query(
                GetFormatCollectionQuery(
                    filter = Optional.present(formatFilter)
                )
            ).execute()

            val data = response.data ?: throw ApolloException("NULL RESULT")
            // Because map is inline, the return null inside it leaves loadFormats itself. One
            // format without an image makes the whole list null and blocks the page without a
            // failure event. The description is the value of the first child of the first
            // top-level rich-text node. Any exception while reading it, such as an empty content
            // array, sends FailedToLoad and returns null for the whole list. A null collection
            // also returns null.
            return data.formatCollection?.items?.map {
                ListItem169(
                    imageURL = it?.image?.url ?: return null,
                    description = try {
                        Gson().fromJson(
                            Gson().toJson(it.description?.json),
                            DescriptionJson::class.java
                        ).content?.get(0)?.content?.get(0)?.value
                    } catch (e: Exception) {
                        sendFailedToLoadEvent()
                        return null
                    },
                    title = it.title,
                    id = it.sys.id
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }

    /**
     * Fetches the podcasts by id for the podcast tiles, leaving the description slot of
     * SquareTileInfo null. Only ApolloException is caught, so a null item or id, which the !!
     * turns into a NullPointerException, escapes to awaitAll instead of sending FailedToLoad.
     */
    private suspend fun loadPodcasts(podcastIds: List<String>): List<SquareTileInfo>? {
        try {
            val sysFilter = SysFilter(
                id_in = Optional.present(podcastIds)
            )
            val podcastFilter = PodcastFilter(
                sys = Optional.present(sysFilter)
            )
            val response = apolloClient.query(
                GetPodcastsRSSQuery(
                    filter = Optional.present(podcastFilter)
                )
            ).execute()

            val data = response.data ?: throw ApolloException("NULL RESULT")
            return data.podcastCollection?.items?.map {
                SquareTileInfo(
                    id = it?.sys?.id!!,
                    title = it.title,
                    null,
                    imageUrl = it.cover?.url
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }

    /**
     * Works the same way as loadFormats but for shows. The tile image comes from the cover, and
     * one show without a cover makes the whole list null.
     */
    private suspend fun loadShows(showIds: List<String>): List<ListItem169>? {
        try {
            val sysFilter = SysFilter(
                id_in = Optional.present(showIds)
            )
            val showFilter = ShowFilter(
                sys = Optional.present(sysFilter)
            )
            val response = apolloClient.query(
                GetShowCollectionQuery(
                    filter = Optional.present(showFilter)
                )
            ).execute()

            val data = response.data ?: throw ApolloException("NULL RESULT")
            return data.showCollection?.items?.map {
                ListItem169(
                    imageURL = it?.cover?.url ?: return null,
                    description = try {
                        Gson().fromJson(
                            Gson().toJson(it.description?.json),
                            DescriptionJson::class.java
                        ).content?.get(0)?.content?.get(0)?.value
                    } catch (e: Exception) {
                        sendFailedToLoadEvent()
                        return null
                    },
                    title = it.title,
                    id = it.sys.id
                )
            }
        } catch (e: ApolloException) {
            println(e)
            sendFailedToLoadEvent()
            return null
        }
    }

    // Turns Contentful and profile query results into content models and profile models.

    private fun createLinkInfo(it: LinkInfo): PageLinkInfo {
        return PageLinkInfo(it)
    }

    /**
     * Copies the raffle fields one to one. Each asset is reduced to its url, and the rich-text
     * help screen body becomes a string through parseContentfulJsonToString. The entry's sys id is
     * passed first.
     */
    private fun createQrCodeRaffleInfo(it: QrCodeAppRaffle): ContentRaffleData {
        return ContentRaffleData(
            it.sys.id,
            helpScreenBody = parseContentfulJsonToString(it.helpScreenBody?.json),
            freeChanceDrawVideo = it.freeChanceDrawVideo?.url,
            homeFreeChanceTitle = it.homeFreeChanceTitle,
            loseStateText = it.loseStateText,
            winStateText = it.winStateText,
            shareBackgroundImage = it.sharedBackgroundImage?.url,
            userCodeHelperText = it.userCodeHelperText,
            qrDrawVideo = it.qrDrawVideo?.url,
            teaserTitle = it.teaserTitle,
            teaserText = it.teaserText,
            teaserOverline = it.teaserOverline,
            teaserImage = it.teaserImage?.url,
            homeFreeChanceText = it.homeFreeChanceText
        )
    }

    private fun createSliderInfo(it: Slider): ContentSliderInfo? {
        // Null slider items are skipped. Every slide carries its own PageLinkInfo, which addSlider
        // uses when that slide is tapped.
        val slides: List<ContentSlideInfo>? = it.sliderItemsCollection?.items?.mapNotNull f@{
            if (it == null) return@f null
            ContentSlideInfo(
                it.title,
                it.shortDescription,
                it.backgroundMobile?.url,
                PageLinkInfo(it)
            )
        }
        // No slides means no slider. In the when and if chains the entry is then dropped. The
        // elvis chains in createShowContent and createPodcastContent instead go on to try the
        // entry's linkInfo.
        if (slides == null || slides.isEmpty()) return null
        return ContentSliderInfo(
            it.title,
            slides
        )
    }

    /**
     * Only the title is taken, and the episode list is empty; addSoundpiecePlaylist renders
     * nothing for a playlist with no episodes.
     */
    private fun createSoundpiecePlaylistInfo(it: SoundpiecePlaylist): ContentSoundpiecePlaylistInfo {
        return ContentSoundpiecePlaylistInfo(
            it.title,
            emptyList()
        )
    }

    /**
     * The untyped rich-text JSON is round-tripped through Gson into a DescriptionJson, and only
     * its first text value is kept. image and appImage are both passed as they are, with no choice
     * between them made here.
     */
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
            linkInfo = PageLinkInfo(it)
        )
    }

    /**
     * Exact string matches choose the style. Any theme other than "Kleiner Titel", null included,
     * becomes BIG. Any position other than "Zentriert" aligns to the text start. The alignment is
     * stored as a View text-alignment constant, which addTitleWithText applies directly.
     */
    private fun createTitleWithTextInfo(it: TitleWithText): TitleWithTextInfo {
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

    /**
     * Walks down the first child of each node until it reaches a node of type text, and returns
     * that node's value. Example: document → [paragraph → [text "Hi", text " there"], paragraph]
     * gives "Hi", and later siblings are ignored. Null input, or a non-text node without content,
     * gives null. An empty content list throws IndexOutOfBoundsException, which the builders
     * calling this do not catch.
     */
    private fun extractTitleWithTextJson(it: DescriptionJson?): String? {
        return if (it?.nodeType == "text") it.value else it?.content?.get(0)
            ?.let { contentValue -> extractTitleWithTextJson(it.content!!.get(0)) }
    }

    /**
     * Body entries are tried in the order shown, with teasers last, and entries matching none are
     * dropped. The cast below needs a body, so a missing bodyCollection or items list makes it
     * throw.
     */
    fun createProfileContent(it: GetProfileQuery.OnProfile, loadableItems: LoadableItems): CreatorProfile {
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node == null) null
            else {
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

        val description = extractTitleWithTextJson(
            Gson().fromJson(
                Gson().toJson(it.description?.json),
                DescriptionJson::class.java
            )
        )
        // The arguments are positional and follow the CreatorProfile constructor order. The
        // description was reduced above to its first text value, like the other rich-text fields.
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

    /**
     * Category pages keep only the feed and teaser entries of their body, then get three generated
     * sections in front. The category's own sys id is queued as both a video tag and a meme tag,
     * so the tag loaders receive it. The matching step in getFurtherInfos then fills these
     * sections with every reel and meme carrying that tag.
     */
    private fun createCategoryContent(it: GetProfileQuery.OnCategory, loadableItems: LoadableItems): CategoryProfile {
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node?.contentFeed != null) createContentFeed(node.contentFeed!!, loadableItems)
            else if (node?.teaser != null) createTeaserInfo(node.teaser!!)
            else null
        }?.toMutableList()

        loadableItems.loadableVideoTags.add(it.sys.id)
        val allVideos = ContentVideoInfo(
            linkInfo = PageLinkInfo(PageType.PAGE, "Alle Videos", "watch"),
            title = "Alle Videos zu ${it.title}",
            displayStyle = "grid",
            videoTags = listOf(it.sys.id)
        )

        loadableItems.loadableMemeTags.add(it.sys.id)
        val allMemes = ContentMemeInfo(
            linkInfo = PageLinkInfo(PageType.PAGE, "Alle Memes", "watch"),
            title = "Alle Memes zu ${it.title}",
            memeTags = listOf(it.sys.id)

        )

        // Setting the flag makes loadRandomCategories fetch. The section is marked fromRandom, so
        // getFurtherInfos fills it from that fetch instead of from categoryIds.
        loadableItems.loadableRandomCategories = true
        val randomCategories = ContentCategoriesInfo(
            "Weitere Kategorien",
            emptyList(),
            "grid",
            linkInfo = PageLinkInfo(PageType.NULL),
            hideTitle = false,
            fromRandom = true,
        )

        // Inserting at index 0 in this order puts the generated sections above the editorial ones:
        // videos, then memes, then random categories. With no body the insert is skipped and the
        // cast below throws.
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

    /**
     * Format pages accept the same body entries as creator profiles, except teasers.
     */
    private fun createFormatContent(it: GetProfileQuery.OnFormat, loadableItems: LoadableItems): FormatProfile {
        val body = it.bodyCollection?.items?.mapNotNull f@{ node ->
            return@f if (node == null) null
            else {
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

        // Each non-null creator becomes a Moderator whose second and third fields both hold the
        // creator's title.
        val moderatorsList = mutableListOf<Moderator>()

        if (it.creatorsCollection != null && !it.creatorsCollection!!.items.isNullOrEmpty()) {
            for (item in it.creatorsCollection!!.items!!) {
                item?.let {
                    moderatorsList.add(
                        Moderator(it.sys.id, it.title, it.title, it.image?.url)
                    )
                }
            }
        }

        // Maps each sibling's short name to its entry id. A null sibling adds a null key with a
        // null value.
        val siblingsMap = HashMap<String?, String?>()

        it.siblingsCollection?.items?.let {
            for (sibling in it) {
                siblingsMap[sibling?.siblingShortName] = sibling?.sys?.id
            }
        }
        // The format itself is added last, so its own id replaces a sibling that shares its short
        // name.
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


    /**
     * For each body entry, the elvis chain takes the first builder that returns non-null. A slider
     * without slides therefore falls through to the entry's linkInfo, and an entry with none of
     * these fields is dropped. Sibling keys come from each sibling's station short name, unlike
     * formats, which use the sibling's own short name. associate keeps the last entry for a
     * repeated key, and the show's own pair is added with plus after that, so it always wins. With
     * no siblings, the map holds only that pair.
     */
    private fun createShowContent(show: GetProfileQuery.OnShow, loadableItems: LoadableItems): ShowProfile {
        return ShowProfile(
            show.title,
            show.backgroundImageMobile?.url,
            show.cover?.url,
            show.bodyCollection?.items?.mapNotNull {
                it?.titleWithText?.let(::createTitleWithTextInfo) ?: it?.contentFeed?.let { feed -> createContentFeed(feed, loadableItems) } ?: it?.soundpiecePlaylist?.let(::createSoundpiecePlaylistInfo) ?: it?.slider?.let(::createSliderInfo) ?: it?.linkInfo?.let(::createLinkInfo)
            } as List<ContentFeedItem>,
            show.description?.json.let {
                val background =
                    Gson().fromJson(Gson().toJson(it), DescriptionJson::class.java)
                extractTitleWithTextJson(background)
            },
            show.hostsCollection?.items?.mapNotNull {
                it?.let { host -> Moderator(host.sys.id, host.title, host.title, host.image?.url) }
            } ?: listOf(),
            show.siblingShortName,
            HashMap(show.siblingsCollection?.items?.associate { Pair(it?.station?.siblingShortName, it?.sys?.id) }
                    ?.plus(Pair(show.siblingShortName, show.sys.id)) ?: mapOf((Pair(show.siblingShortName, show.sys.id)))),
            Seo(show.seo?.seo?.title, show.seo?.seo?.description),
            show.slug
        )
    }

    /**
     * Any failure to read the feed, including a null rssFeedUrl caught through the !!, leaves
     * channel null. The profile then has no title, image or description, and an empty playlist.
     * Title, image and description come from the feed, not from the GraphQL entry. Every episode
     * gets the same moderator array and the podcast slug, and a missing episode title becomes an
     * empty string.
     */
    suspend fun createPodcastContent(podcast: GetProfileQuery.OnPodcast, loadableItems: LoadableItems): PodcastProfile {
        val parser = Parser.Builder().build()
        var channel: RssChannel? = null
        try {
            channel = parser.getChannel(podcast.rssFeedUrl!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val moderators = podcast.creatorsCollection?.items?.mapNotNull { it?.let { creator -> Moderator(creator.sys.id, creator.title, creator.title, creator.image?.url) } } ?: emptyList()
        // Articles without their own image fall back to the channel image
        val playlist = ContentSoundpiecePlaylistInfo("Alle Episoden", channel?.articles?.map {
            Podcast(it.title ?: "", it.pubDate, it.audio, moderators.toTypedArray(), it.description, it.guid, if (it.image == null && channel.image != null) channel.image!!.url else it.image, podcast.slug)
        } ?: emptyList())
        val content: MutableList<ContentFeedItem>? = podcast.bodyCollection?.items?.mapNotNullTo(mutableListOf()) {
            it?.titleWithText?.let(::createTitleWithTextInfo) ?: it?.contentFeed?.let { feed -> createContentFeed(feed, loadableItems) } ?: it?.soundpiecePlaylist?.let(::createSoundpiecePlaylistInfo) ?: it?.slider?.let(::createSliderInfo) ?: it?.linkInfo?.let(::createLinkInfo)
        }
        // The full episode playlist goes to index 0, above the body. A null body skips this, and
        // the cast below then throws.
        content?.add(0, playlist)
        return PodcastProfile(channel?.title, podcast.backgroundImageMobile?.url, channel?.image?.url, content as List<ContentFeedItem>, channel?.description, moderators, Seo(podcast.seo?.seo?.title, podcast.seo?.seo?.description), podcast.slug)
    }


    // Turns a raw content feed entry into a typed feed item and records the ids that still have to be loaded.
    private fun createContentFeed(contentFeed: ContentFeed, loadableItems: LoadableItems): ContentFeedItem? {
        // The untyped JSON of manualEntries and tagsToInclude is round-tripped through Gson into
        // typed arrays. A null field gives an empty array, so the branches below can map over
        // both.
        val manualEntries = if (contentFeed.manualEntries !== null) Gson().fromJson( Gson().toJson(contentFeed.manualEntries), Array<ManualContentFeedItemJson>::class.java)  else arrayOf<ManualContentFeedItemJson>()
        val tagsToInclude = if (contentFeed.tagsToInclude !== null) Gson().fromJson( Gson().toJson(contentFeed.tagsToInclude), Array<AutomaticContentFeedItemJson>::class.java)  else arrayOf<AutomaticContentFeedItemJson>()
        val pageLinkInfo = PageLinkInfo(contentFeed)

        // Branches on the editor's group name using exact string matches. An unknown group reaches
        // the final return null, and the callers drop the entry.
        when (contentFeed.entryTypeGroup) {
            "Videos" -> {
                // Automatic feeds queue their tags and manual feeds queue their ids. The item
                // keeps both lists either way, and getFurtherInfos matches reels against both.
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
                // Podcast ids are fetched by loadPodcasts and turned into tiles in
                // getFurtherInfos.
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
                // Creators need no later load. Their ids are resolved at once against the view
                // model's moderators, in listed order, and unknown ids are skipped.
                val moderators = sharedViewModel.moderators
                val item = ContentModeratorsInfo(
                    contentFeed.title, manualEntries.map {  it.entryId }, contentFeed.displayStyleMobile, pageLinkInfo, contentFeed.hideTitle
                )

                item.moderatorIds.forEach { id ->
                    moderators.find {  it.id == id }?.let {
                        item.moderators.add(it)
                    }
                }

                return item
            }

            "Channels" -> {
                // Reads entryId straight from the raw list of maps, so this group needs
                // manualEntries in that shape. The kept channels follow the view model's order,
                // not the editor's: ids [b, a] against channels [a, b, c] give [a, b].
                val ids = (contentFeed.manualEntries as ArrayList<LinkedHashMap<String, String>>).map {
                    (it["entryId"])
                }

                val channels = sharedViewModel.channels.filter { channel -> ids.find { it == channel.id } != null }

                return ContentChannelsInfo(
                    contentFeed.title, channels, pageLinkInfo, contentFeed.hideTitle
                )
            }

            "Kategorien" -> return ContentCategoriesInfo(
                contentFeed.title, manualEntries.map {  it.entryId }, contentFeed.displayStyleMobile, pageLinkInfo, contentFeed.hideTitle
            )

            "App Types" -> {
                // Entries are read from the raw list of maps. A numeric entryId is written with
                // toPlainString so it keeps plain digits; for example, a BigDecimal of 1E+3
                // becomes "1000". Any other value goes through toString.
                val items = mutableListOf<ContentAppTypeItemInfo>()

                (contentFeed.manualEntries as ArrayList<LinkedHashMap<String, Any>>).forEach { item ->
                    val id = if (item["entryId"] is BigDecimal ) (item["entryId"] as BigDecimal).toPlainString() else item["entryId"].toString()

                    // Video, meme, show and format ids are queued for their loaders, while channel
                    // and category items are filled from the view model later. Any other type, or
                    // a missing one, skips the entry.
                    val type = when (item["type"]) {
                        "video" -> { loadableItems.loadableVideos.add(id); ContentAppTypeInfoType.VIDEO }
                        "meme" -> { loadableItems.loadableMemes.add(id); ContentAppTypeInfoType.MEME }
                        "show" -> { loadableItems.loadableShows.add(id); ContentAppTypeInfoType.SHOW }
                        "format" -> { loadableItems.loadableFormats.add(id); ContentAppTypeInfoType.FORMAT }
                        "channel" -> ContentAppTypeInfoType.CHANNEL
                        "category" -> ContentAppTypeInfoType.CATEGORY
                        else -> null
                    }

                    if (type !== null) {
                        items.add(ContentAppTypeItemInfo(id, type))
                    }
                }

                return ContentAppTypeListInfo(
                    contentFeed.title, items, contentFeed.hideTitle
                )
            }

            "Shows, Formate & Profile" -> {
                // Only the type "show" goes to the show loader; every other type is queued as a
                // format. Content169Info keeps the ids in editor order, and getFurtherInfos looks
                // each one up in both lists.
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

        return null
    }

    // Adds the matching view for each feed item to the content feed layout.
    fun createContentFeed(contentFeedItems: List<ContentFeedItem>, layoutInflater: LayoutInflater, contentFeed: LinearLayout, activity: FragmentActivity) {
        // Views are appended to contentFeed in list order. Each branch casts to the class that
        // matches the item's type, and types without a branch add nothing. Run this on the
        // published result: the sliders read the lists that getFurtherInfos filled and skip empty
        // ones.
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
                ContentFeedItemType.LINK -> addLink(item as PageLinkInfo, layoutInflater, contentFeed)
                ContentFeedItemType.QR_CODE_APP_RAFFLE -> addQRCodeAppRaffleTeaser(item as ContentRaffleData, layoutInflater.context, contentFeed, activity)
                else -> {}
            }
        }
    }

    /**
     * An undefined link type hides the view. Otherwise the text is set and a click navigates to
     * the link.
     */
    private fun addLinkInfoToTextViewOrHide(linkTextView:TextView, linkInfo: PageLinkInfo) {
        if (!linkInfo.isTypeDefined) {
            linkTextView.visibility = View.GONE
            return
        }

        val linkText = linkInfo.linkText
        linkTextView.setText(linkText)

        linkTextView.setOnClickListener { v: View? ->
            navigateByLinkInfo(linkInfo) }

        // Index 2 of compoundDrawables is the right-hand drawable. When one is present, the touch
        // listener consumes every event and calls performClick on ACTION_UP, so a tap anywhere on
        // the text or the drawable navigates.
        if (linkTextView.compoundDrawables[2] != null) {
            linkTextView.setOnTouchListener{ v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_UP) linkTextView.performClick()
                return@setOnTouchListener true }
        }
    }

    private fun convertIntroToHTML(intro: String) : String {
                val alt = intro.replace("&#39;", "\\").replace("&quot;", "'")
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

        // The compose view is appended like the inflated views, so it keeps its place in the feed
        // order.
        contentFeed.addView(composeView)
    }

    private fun addRingierAd(item: ContentRingierAdViewInfo, layoutInflator: LayoutInflater, contentFeed: LinearLayout){
        // Inflated straight into the feed. The binding is stored on the item, and nothing else is
        // configured here.
        val binding = ContentRingierAdViewBinding.inflate(layoutInflator, contentFeed, true)
        item.binding = binding
    }

    private fun addTeadsAd(item: ContentTeadsInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        val binding = ComponentTeadsAdBinding.inflate(layoutInflater, contentFeed, true)

        // teadsId is converted with toInt, so a non-numeric id throws NumberFormatException.
        binding.teadsAdView.setPid(item.teadsId.toInt())

        binding.teadsAdView.setListener(TeadsAdListener(binding))

        binding.teadsAdView.setVisibility(View.VISIBLE)

        // Every ad request reports the same fixed page URL.
        val adSettings = AdSettings.Builder()
            .pageUrl("https://station.example/play")
            .build()
        binding.teadsAdView.load(adSettings)
    }

    private fun addLink(item: PageLinkInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        val binding = ComponentLinkBinding.inflate(layoutInflater, contentFeed,true)
        binding.linkText.text = item.linkText
        // The whole inflated row is clickable, not only its text.
        binding.root.setOnClickListener(){ navigateByLinkInfo(item) }
    }

    private fun addCategoriesSlider(item: ContentCategoriesInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        // Nothing is inflated when getFurtherInfos resolved no category for this section.
        if(item.categoriesInfo.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed,true)

        val slider = binding.slider

        // Grid style uses two columns without overscroll. Any other style gives a horizontal list:
        // 0 is the value of RecyclerView.HORIZONTAL that other sliders pass, and 4 equals
        // View.INVISIBLE.
        if(item.displayStyle?.lowercase() == "grid") {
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

        if(item.hideTitle == true)
        {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        binding.title.text = item.title

        if(!item.linkInfo.isTextVisible()) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextViewOrHide(binding.link, item.linkInfo)
            addLinkInfoToTextViewOrHide(binding.alternativeLink, item.linkInfo)
            // post runs after the title has been laid out, because lineCount is only known then. A
            // title that wraps swaps the link beside it for the alternative link below it.
            binding.title.post(Runnable {
                val lines = binding.title.lineCount
                if (lines > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            })
        }
    }

    /**
     * The items arrive already filtered by getFurtherInfos. The list is vertical (1 equals
     * RecyclerView.VERTICAL), the link is always hidden, and the adapter is also given the view
     * model.
     */
    private fun addAppTypeList(item: ContentAppTypeListInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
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
        binding.link.visibility = View.GONE
    }

    private fun addSlider(info: ContentSliderInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(info.slides.isEmpty()) return

        val binding = ContentCarouselBinding.inflate(layoutInflater, contentFeed, true)

        binding.sliderTitle.text = info.title

        // The dots indicator is bound to a pager that only mirrors the carousel position
        binding.mockViewPager.adapter = MockViewPager(info.slides.size)
        binding.dotsIndicator.setViewPager2(binding.mockViewPager)

        // A tap opens the link of the tapped slide.
        binding.carousel.carouselListener = object : CarouselListener {
            override fun onClick(position: Int, carouselItem: CarouselItem) {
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
                // Moves the mock pager so the dots follow the carousel's position.
                binding.mockViewPager.currentItem = position
            }
        }

        binding.carousel.setData(info.slides.map { CarouselItem(it.imageURL, it.title) })
    }

    private fun addChannelSlider(item: ContentChannelsInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout) {
        if(item.channels.isEmpty()) return

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        val slider = binding.slider
        // Channels are shown as square tiles, with the channel's description in the tile's
        // description slot.
        val tiles = item.channels.map { SquareTileInfo(it.id, it.name, it.description, it.imageURL) }.toTypedArray()

        // A tap looks up the channel's index both in this section and in the view model's full
        // channel list. The play action receives the section, the local index, this loader and the
        // global index, and is passed to the main activity before the ChannelPlayer for the global
        // index is shown. A tile whose id is not in this section, or a null channel list, does
        // nothing.
        slider.setElements(ListItemSquareAdapter(tiles, fragment, { sti: SquareTileInfo ->
            val channelIndex = sharedViewModel.channels?.indexOfFirst { it.id == sti.id }
            val itemIndex = item.channels.indexOfFirst { it.id == sti.id }

            if(itemIndex != -1 && channelIndex != null) {
                (fragment.requireActivity() as MainActivity).getRadioService(
                    ChannelSliderPlayAction(item, itemIndex, this, channelIndex)
                )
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

        if(!item.linkInfo.isTextVisible()) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextViewOrHide(binding.link, item.linkInfo)
            addLinkInfoToTextViewOrHide(binding.alternativeLink, item.linkInfo)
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

        // Grid style uses two columns without overscroll, and any other style a horizontal list.
        // The adapter gets a top margin of 12 through ListItemMargin.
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

        if(!item.linkInfo.isTextVisible()) {
            binding.link.visibility = View.GONE
        }
        else {
            addLinkInfoToTextViewOrHide(binding.link, item.linkInfo)
            addLinkInfoToTextViewOrHide(binding.alternativeLink, item.linkInfo)
            binding.title.post(Runnable {
                val lines = binding.title.lineCount
                if (lines > 1) {
                    binding.link.visibility = View.GONE
                    binding.alternativeLink.visibility = View.VISIBLE
                }
            })
        }
    }



    private fun addPodcastSlider(
        item: ContentPodcastsInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {
        if (item.podcastsInfo.isEmpty()) {
            //No podcasts to display
            return
        }

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        // A tile tap opens ProfileFragment on top for the tapped podcast id.
        binding.slider.setElements(
            ListItemSquareAdapter(
                item.podcastsInfo.toTypedArray(),
                null,
                onTileClick = {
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
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if (!item.linkInfo.isTextVisible()) {
            binding.link.visibility = View.GONE
        } else {
            // This uses the underlining extension, which, unlike addLinkInfoToTextViewOrHide, does
            // not hide the view when the link type is undefined.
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

        // Episodes start in reverse of the order received, until the toggle's observer sets the
        // order it shows. This var is also read by the load-more lambda, so it always pages
        // through the current order.
        var mediaItems = item.episodes.reversed()
        // Episodes are paged five at a time.
        var numberElementsShown = 5

        // allMediaItems, the podcast playlist, gets the episodes in their received order; the toggle below sets it to
        // each order it shows.
        val adapter = ListItemMediaAdapter(
            mediaItems.take(numberElementsShown).toMutableList(),
            appearance = EnergyMediaItemListAppearance.AUDIOSNIPPET,
            f = fragment,
            sharedViewModel = sharedViewModel,
            allMediaItems = item.episodes
        )

        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)
        binding.slider.setElements(adapter)
        binding.slider.setOrientation(RecyclerView.VERTICAL)
        binding.slider.setShadowVisibility(View.INVISIBLE)
        binding.link.visibility = View.GONE
        binding.title.text = item.title

        // With five or fewer episodes, the load-more button is never shown.
        if (numberElementsShown >= mediaItems.size)
            binding.loadMoreButton.visibility = View.GONE
        else
            binding.loadMoreButton.visibility = View.VISIBLE

        binding.loadMoreButton.setOnClickListener {

            // Example with 12 episodes: the first click raises the count to 10 and inserts
            // positions 5 to 9. The second click raises it to 15, inserts min(15, 12) − 10 = 2
            // rows starting at 10, and hides the button.
            val initialNumberOfElements = numberElementsShown
            numberElementsShown += 5
            adapter.mediaItems = mediaItems.take(numberElementsShown).toMutableList()

            if (numberElementsShown >= mediaItems.size)
                binding.loadMoreButton.visibility = View.GONE
            else
                binding.loadMoreButton.visibility = View.VISIBLE

            adapter.notifyItemRangeInserted(initialNumberOfElements, minOf(numberElementsShown, mediaItems.size) - initialNumberOfElements)
        }

        binding.toggleNewOld.setItems("Neuste", "Älteste")
        binding.toggleNewOld.selectedItem.observe(fragment.viewLifecycleOwner) { selected ->
            // "Neuste" (0) shows the episodes newest first, in their received order; "Älteste" oldest first
            mediaItems = if (selected == 0) item.episodes else item.episodes.reversed()
            // The number of episodes shown is kept across a toggle, and the full list handed to
            // the adapter follows the newly chosen order.
            adapter.mediaItems = mediaItems.take(numberElementsShown).toMutableList()
            adapter.allMediaItems = mediaItems
            adapter.notifyDataSetChanged()
        }
        binding.toggleNewOld.visibility = View.VISIBLE
    }

    private fun addTeaser(
        item: ContentTeaserInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {

        val binding = ContentTeaserBinding.inflate(layoutInflater, contentFeed, true)
        // imageUrl is used when set, and fallbackImage only when it is null.
        binding.imageBigCard.setImageURI(item.imageUrl ?: item.fallbackImage)
        binding.descriptionBigCard.text = item.description
        binding.titleBigCard.text = item.title
        binding.subtitleBigCard.text = item.overlineText
        // The button shows the link text and opens that same link.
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

        if (!item.linkInfo.isTextVisible()) {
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
        // Only the meme and 16:9 sliders have snapping enabled.
        binding.slider.setSnapping()

    }

    private fun add169Slider(
        item: Content169Info,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout
    ) {

        // Unlike the other sliders, there is no empty check here: a section whose tile ids all
        // failed to match is still inflated with its title.
        val binding = TitleWithRecyclerBinding.inflate(layoutInflater, contentFeed, true)

        binding.title.text = item.title
        if (item.hideTitle == true) {
            binding.link.visibility = View.GONE
            binding.title.visibility = View.GONE
        }

        if (!item.linkInfo.isTextVisible()) {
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
     * Sets the link text, underlines it and navigates on click. It neither checks the link type
     * nor hides the view.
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

        // The style comparison ignores case. Any other style, or none, adds nothing for this
        // section.
        if (item.displayStyle?.lowercase() == "grid")
            addVideosGrid(item,layoutInflater,contentFeed)
        else if(item.displayStyle?.lowercase() == "carousel")
            addVideosCarousel(item,layoutInflater,contentFeed)


    }

    private fun addVideosCarousel( item: ContentVideoInfo, layoutInflater: LayoutInflater, contentFeed: LinearLayout){
        // Each page uses the content_slider layout and is bound by position in the listener.
        // Autoplay and the built-in indicator are off, and show() is called last, after the size
        // and listener are set.
        val binding = ContentGridVideoBinding.inflate(layoutInflater, contentFeed, true)
        binding.sliderTitle.text = item.title
        binding.carousel.resource = R.layout.content_slider
        binding.carousel.setSize(item.reelItems.size)
        binding.carousel.autoPlay = false
        binding.carousel.hideIndicator(true)

        // The thumbnail URL follows the same videoJWId pattern that getFurtherInfos uses.
        binding.carousel.setCarouselViewListener{ view, position ->
            view.findViewById<WrapContentDraweeView>(R.id.carousel_image_view_teaser).setImageURI("https://content.jwplatform.com/thumbs/${item.reelItems[position].videoJWId}-320.jpg")
            view.findViewById<TextView>(R.id.carousel_text_view_title).text = item.reelItems[position].videoTitle
            view.findViewById<TextView>(R.id.carousel_text_view_description).text = item.reelItems[position].videoDescription
            // Only a missing or empty description hides its text view.
            if(item.reelItems[position].videoDescription.isNullOrEmpty()){
                view.findViewById<TextView>(R.id.carousel_text_view_description).visibility = View.GONE
            }

            // A tap opens ReelFragment on a copy of the section's reels, starting at the tapped
            // position, with slide-in and slide-out animations from the bottom.
            view.findViewById<ConstraintLayout>(R.id.carousel_wrapper).setOnClickListener{
                Utils.navigateToOnTop(
                    fragment = fragment,
                    frag = ReelFragment(
                        initialPosition = position,
                        items = item.reelItems.toMutableList(),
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

        if (!item.linkInfo.isTextVisible()) {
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

        // Reels fill a two-column grid, and the adapter is given the full range from 0 to the
        // number of reels.
        binding.slider.setLayoutManager(GridLayoutManager(fragment.requireContext(), 2))

        binding.slider.overScrollMode = View.OVER_SCROLL_NEVER
        binding.slider.setShadowVisibility(View.INVISIBLE)

        binding.slider.setElements(
            ListItemReelPreviewAdapter(
                item.reelItems.toTypedArray(),
                fragment,
                from = 0,
                to = item.reelItems.size
            )
        )

    }



    /**
     * Collects, for one generate call, what the create builders found still missing. The id lists,
     * the tag lists and the random flag are written during parsing, then handed to the loaders in
     * getFurtherInfos. The same id can be added twice when it appears in several feeds. Each
     * generate call makes its own instance, so separate page loads do not share one.
     */
    inner class LoadableItems {

        var loadableRandomCategories = false
        val loadableVideos: MutableList<String> = mutableListOf()
        val loadableShows: MutableList<String> = mutableListOf()
        val loadableFormats: MutableList<String> = mutableListOf()
        val loadableMemes: MutableList<String> = mutableListOf()
        val loadablePodcasts: MutableList<String> = mutableListOf()
        val loadableVideoTags: MutableList<String> = mutableListOf()
        val loadableMemeTags: MutableList<String> = mutableListOf()

    }

    /**
     * A null slug does nothing.
     */
    private fun navigateToPage(slug: String?, title: String?) {
        if (slug == null) return

        // The four main-tab slugs switch the bottom navigation instead of pushing a page. Any
        // other slug opens a PageFragment on top, but only when a title is known.
        when (slug) {
            "app-home" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.home)
            }
            "on-air" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.on_air)
            }
            "watch" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.watch)
            }
            "channels" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.channel)
            }
            else -> {
                if (title != null) {
                    Utils.navigateToOnTop(fragment, PageFragment(title, slug))
                }
            }
        }
    }

    private fun addTitleWithText(
        item: TitleWithTextInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout,
    ) {
        val binding = TitleWithTextBinding.inflate(layoutInflater, contentFeed, true)

        // Both title styles exist in the layout. The unused one is made INVISIBLE, and the title
        // text goes to whichever one is still visible.
        if (item.theme == TitleWithTextTheme.BIG) {
            binding.titleWithTextTitleSmall.visibility = View.INVISIBLE
        } else {
            binding.titleWithTextTitleBig.visibility = View.INVISIBLE
        }

        val textView = if (binding.titleWithTextTitleBig.visibility == View.INVISIBLE) {
            binding.titleWithTextTitleSmall
        } else {
            binding.titleWithTextTitleBig
        }
        textView.textAlignment = item.position
        textView.text = item.title

        // The body text uses the same alignment as the title.
        binding.titleWithTextContent.textAlignment = item.position
        binding.titleWithTextContent.text = item.text
    }

    /**
     * Internal targets take precedence: when the type is not NULL, the link is handled inside the
     * app and its URL is ignored. Stations switch to the on-air tab with their slug, pages go
     * through navigateToPage and profiles open by id. Other types do nothing, and a NULL type
     * without a URL does nothing either.
     */
    internal fun navigateByLinkInfo(linkInfo: PageLinkInfo) {
        if (linkInfo.targetPageType != PageType.NULL) {
            when(linkInfo.targetPageType) {
                PageType.STATION -> {
                    val mainActivity = fragment.requireActivity() as MainActivity
                    mainActivity.setBottomNavSelectedItemId(R.id.on_air, linkInfo.targetSlug)
                }
                PageType.PAGE -> navigateToPage(linkInfo.targetSlug, linkInfo.targetTitle)
                PageType.PROFILE -> Utils.navigateToOnTop(fragment, ProfileFragment.newInstance(linkInfo.targetId))
                else -> {}
            }
        } else if (!linkInfo.targetUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Links are opened as https://www.…; other schemes are not opened
            val url = if (linkInfo.targetUrl?.startsWith("https://www.") == true) {
                linkInfo.targetUrl
            } else if (linkInfo.targetUrl?.startsWith("https://") == true) {
                "https://www." + linkInfo.targetUrl?.removePrefix("https://")
            } else if (linkInfo.targetUrl?.startsWith("http://") == true) {
                "https://www." + linkInfo.targetUrl?.removePrefix("http://")
            } else {
                null
            }
            if (url != null) {
                // The os=android parameter is added through addUriParameter before the view intent
                // is started from the fragment.
                intent.data = Uri.parse(url).addUriParameter("os", "android")
                fragment.startActivity(intent)
            }
        }
    }

}
