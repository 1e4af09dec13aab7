/*
 * Describes a GraphQL query that fetches a single station, narrowed by an optional StationFilter,
 * together with the typed content blocks in its body. Apollo calls id, document and name to
 * identify and send the operation, and serializeVariables to write the filter. It then calls
 * adapter to parse the JSON response into the nested Data classes. The generated adapter and
 * selections objects do the actual reading and writing, and this class only points to them.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetStationsQuery_ResponseAdapter
import welvifen.app.adapter.GetStationsQuery_VariablesAdapter
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TitleWithText
import welvifen.app.selections.GetStationsQuerySelections
import welvifen.app.type.StationFilter

/**
 * Optional.Absent leaves the filter variable out of the request, unlike Optional.Present(null),
 * which sends an explicit null.
 */
data class GetStationsQuery(
  val filter: Optional<StationFilter?> = Optional.Absent
) : Query<GetStationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetStationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated field adapter so it reads and writes the whole JSON object that
   * holds the response data.
   */
  override fun adapter(): Adapter<Data> = GetStationsQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the same selection tree as the document, rooted at the schema's Query type, for use
   * by the normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = welvifen.app.type.Query.type
    ).selections(GetStationsQuerySelections.__root).build()

  data class Data(
    val stationCollection: StationCollection?
  ) : Query.Data

  /**
   * The document asks for limit: 1, so this list holds at most one station, and any entry may be
   * null.
   */
  data class StationCollection(
    val items: List<Item?>
  )

  data class Item(
    val bmId: String?,
    val bodyCollection: BodyCollection?
  )

  data class BodyCollection(
    val items: List<Item1?>
  )

  /**
   * __typename names the concrete block type. Each fragment field is filled only when that type
   * matches the fragment's type condition. For example, a Slider block sets slider and leaves the
   * others null.
   */
  data class Item1(
    val __typename: String,
    val contentFeed: ContentFeed?,
    val titleWithText: TitleWithText?,
    val teaser: Teaser?,
    val soundpiecePlaylist: SoundpiecePlaylist?,
    val slider: Slider?,
    val linkInfo: LinkInfo?
  )

  companion object {
    /**
     * Returned by id() as the operation's identifier, which servers that support persisted queries
     * can accept in place of the document text.
     */
    const val OPERATION_ID: String =
        "e0d208f345a42cb955923bf61a150b33b6c1a639888d74fe42a5adb88b4d9917"

    const val OPERATION_NAME: String = "getStations"

    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not read $filter as a string template.
     * The fragment definitions after the query back the spreads in its selection. Slider items are
     * capped at 8 per slider.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getStations(${'$'}filter: StationFilter) { stationCollection(where: ${'$'}filter, limit: 1) { items { bmId bodyCollection { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo } } } } }  fragment linkTargetPage on LinkTargetPage { __typename ... on Page { sys { id } title slug } ... on Podcast { sys { id } } ... on Profile { sys { id } } ... on Format { sys { id } } ... on Category { sys { id } } ... on Show { sys { id } } ... on Station { slug } ... on Article { slug } }  fragment contentFeed on ContentFeed { title manualEntries entryTypeGroup linkText targetUrl hideTitle automaticEntries tagsToInclude tagsToExclude targetPage { __typename ...linkTargetPage } displayStyleMobile }  fragment titleWithText on TitleWithText { title text { json } theme position }  fragment linkInfo on Link { title targetUrl targetPage { __typename ...linkTargetPage } }  fragment teaser on Teaser { title overlineText appImage { url } image { url } description { json } link { __typename ...linkInfo } }  fragment soundpiecePlaylist on SoundpiecePlaylist { title soundpieces }  fragment slider on Slider { title sliderItemsCollection(limit: 8) { items { backgroundMobile { url } shortDescription title link { __typename ...linkInfo } } } }"
  }
}
