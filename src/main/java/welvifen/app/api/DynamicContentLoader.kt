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

class DynamicContentLoader(
  private val f: Fragment,
  private val sharedViewModel: SharedViewModel,
  private val httpClient: Retrofit,
  private val apolloClient: ApolloClient,
  private val restRepository: RestRepository
) {

  val result = MutableLiveData<DynamicContent>()

  /**
   * Uses the default rendezvous capacity, so each send suspends until a collector takes the event,
   * and with receiveAsFlow each event goes to only one collector.
   */
  private val resultEventChannel = Channel<LoadingState<DynamicContent>>()
  val resultEvent = resultEventChannel.receiveAsFlow()

  fun generateStationContent(scope: CoroutineScope, p: GetStationsQuery.Item) {

    // The same instance goes to every create call and then to getFurtherInfos.
    val loadableItems = LoadableItems()

    // Each entry maps by the first non-null field in this order, and entries matching none are
    // dropped.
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
        items = items as List<ContentFeedItem>
      ),
      loadableItems = loadableItems
    )
  }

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
        items = items ?: listOf()
      ),
      loadableItems = loadableItems
    )
  }

  suspend fun generateProfile(scope: CoroutineScope, p: GetProfileQuery.Item) {

    val loadableItems = LoadableItems()

    val profile = with(p) {
      // Only the first non-null variant is built, in this order.
      when {
        onProfile != null -> createProfileContent(p.onProfile, loadableItems)
        onShow != null -> createShowContent(p.onShow, loadableItems)
        onCategory != null -> createCategoryContent(p.onCategory, loadableItems)
        onPodcast != null -> createPodcastContent(p.onPodcast, loadableItems)
        onFormat != null -> createFormatContent(p.onFormat, loadableItems)
        else -> CreatorProfile(
          contentFeedItems = listOf(),
          seo = Seo(description = null, seoImage = null),
          templateHandle = ""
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
   * Suspends until a collector of resultEvent receives it.
   */
  suspend fun sendFailedToLoadEvent() {
    resultEventChannel.send(LoadingState.FailedToLoad())
  }
}
