/*
 * Defines an Apollo GraphQL query that fetches the body blocks of one page matching an optional
 * filter, with an optional preview flag. Apollo writes the two variables through
 * serializeVariables, sends the document text or its id, and decodes the reply through adapter()
 * into the nested Data, PageCollection, Item, BodyCollection and Item1 classes. Each Item1 carries
 * its __typename plus one nullable field per spread fragment, so callers tell block kinds apart by
 * typename or by which fragment field is set.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetPageQuery_ResponseAdapter
import welvifen.app.adapter.GetPageQuery_VariablesAdapter
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.QrCodeAppRaffle
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TitleWithText
import welvifen.app.selections.GetPageQuerySelections
import welvifen.app.type.PageFilter

@Suppress(
  "ALTER_MODIFIER_IN_SUBCLASS_IS_DEPRECATED",
  "ALTER_MODIFIER_IN_SUBCLASS_IS_DEPRECATED_WARNING",
)
/**
 * Absent variables are left out of the request, while Optional.Present(null) sends an explicit
 * null, so the two are not interchangeable.
 */
data class GetPageQuery(
  val filter: Optional<PageFilter?> = Optional.Absent,
  val preview: Optional<Boolean?> = Optional.Absent,
) : Query<GetPageQuery.Data> {
  companion object {
    /**
     * Returned by id(); Apollo can send it in place of the full document, so it must stay paired
     * with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "a88df4d80a4835312b8f386aa4bc82dbedd3a8a85e0c53baf26b9431a8544a68"

    const val OPERATION_NAME: String = "getPage"

    // Minimized GraphQL document sent to the server
    val OPERATION_DOCUMENT: String
      get() = "query getPage(${'$'}filter: PageFilter, ${'$'}preview: Boolean) { pageCollection(where: ${'$'}filter, limit: 1) { items { bodyCollection(preview: ${'$'}preview) { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo ...qrCodeAppRaffle } } } } }  fragment linkTargetPage on LinkTargetPage { __typename ... on Page { sys { id } title slug } ... on Podcast { sys { id } } ... on Profile { sys { id } } ... on Format { sys { id } } ... on Category { sys { id } } ... on Show { sys { id } } ... on Station { slug } ... on Article { slug } }  fragment contentFeed on ContentFeed { title manualEntries entryTypeGroup linkText targetUrl hideTitle automaticEntries tagsToInclude tagsToExclude targetPage { __typename ...linkTargetPage } displayStyleMobile }  fragment titleWithText on TitleWithText { title text { json } theme position }  fragment linkInfo on Link { title targetUrl targetPage { __typename ...linkTargetPage } }  fragment teaser on Teaser { title overlineText appImage { url } image { url } description { json } link { __typename ...linkInfo } }  fragment soundpiecePlaylist on SoundpiecePlaylist { title soundpieces }  fragment slider on Slider { title sliderItemsCollection(limit: 8) { items { backgroundMobile { url } shortDescription title link { __typename ...linkInfo } } } }  fragment qrCodeAppRaffle on QrCodeAppRaffle { helpScreenBody { json } freeChanceDrawVideo { url } homeFreeChanceTitle loseStateText sharedBackgroundImage { url } homeFreeChanceText userCodeHelperText teaserTitle teaserText teaserOverline teaserImage { url } qrDrawVideo { url } sys { id } winStateText }"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which reads filter and preview from this instance.
    GetPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetPageQuery_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo the root selection tree under the name data on the Query type, which its
   * normalized cache uses to store and read results.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = welvifen.app.type.Query.type
  ).selections(GetPageQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val pageCollection: PageCollection?,
  ) : Query.Data

  /**
   * The document sets limit: 1, so items holds at most one page.
   */
  data class PageCollection(
    val items: List<Item?>,
  )

  data class Item(
    val bodyCollection: BodyCollection?,
  )

  data class BodyCollection(
    val items: List<Item1?>,
  )

  /**
   * Sliders inside a block are capped at 8 items by the document.
   */
  data class Item1(
    val __typename: String,
    val contentFeed: ContentFeed?,
    val titleWithText: TitleWithText?,
    val teaser: Teaser?,
    val soundpiecePlaylist: SoundpiecePlaylist?,
    val slider: Slider?,
    val linkInfo: LinkInfo?,
    val qrCodeAppRaffle: QrCodeAppRaffle?,
  )
}
