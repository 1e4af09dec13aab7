/*
 * Describes a GraphQL query that looks up a single entry matching an optional EntryFilter, along
 * with the typed Kotlin model its response is parsed into. The Query overrides give Apollo the
 * document text, name, id, root selection tree and adapters. serializeVariables writes the filter
 * out, and adapter() turns the response JSON into Data. The response flows Data to EntryCollection
 * to items, where each Item holds __typename plus one nullable field per inline fragment branch:
 * Profile, Format, Show, Podcast and Category. Nested types with the same shape get numbered
 * suffixes, such as Sys1 or Seo2, so that each branch keeps its own class.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetProfileQuery_ResponseAdapter
import welvifen.app.adapter.GetProfileQuery_VariablesAdapter
import welvifen.app.fragment.ContentFeed
import welvifen.app.fragment.LinkInfo
import welvifen.app.fragment.Slider
import welvifen.app.fragment.SoundpiecePlaylist
import welvifen.app.fragment.Teaser
import welvifen.app.fragment.TitleWithText
import welvifen.app.selections.GetProfileQuerySelections
import welvifen.app.type.EntryFilter

/**
 * Being a data class, two queries with equal filter values compare equal. The default
 * Optional.Absent lets a caller leave $filter unset, which Apollo keeps distinct from
 * Optional.Present(null).
 */
data class GetProfileQuery(
    val filter: Optional<EntryFilter?> = Optional.Absent
) : Query<GetProfileQuery.Data> {
    /**
     * Hands Apollo the fixed OPERATION_ID constant as this operation's identifier.
     */
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field named "data" of the schema's Query type, carrying the selection tree
     * from GetProfileQuerySelections.__root; that tree has to describe the same fields the
     * document asks for.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = welvifen.app.type.Query.type
    ).selections(GetProfileQuerySelections.__root)
        .build()

    /**
     * obj() wraps the Data response adapter so it reads a JSON object, which yields the Data,
     * EntryCollection and Item tree declared below.
     */
    override fun adapter(): Adapter<Data> = GetProfileQuery_ResponseAdapter.Data.obj()

    /**
     * Passes this query to the variables adapter so it can read filter; customScalarAdapters is
     * forwarded for any custom scalars inside EntryFilter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String =
            "179abc5d22aa8a8dcae3577b7631a17223e47026f5eb5ad7d8813991c55ec7e0"

        /**
         * The query asks entryCollection for limit: 1, so items holds at most one entry, or none
         * when nothing matches the filter. Every fragment used by the query is declared after it
         * in the same string. Category bodies spread only contentFeed and teaser, and slider items
         * are capped at 8. Any edit here must be mirrored in the selections, the response adapter
         * and the classes below.
         */
        val OPERATION_DOCUMENT: String =
            "query getProfile(\$filter: EntryFilter) { entryCollection(where: \$filter, limit: 1) { items { __typename ... on Profile { sys { id } title slug isCreator description { json } image { url } backgroundMobile { url } seo { __typename ...seo } bodyCollection { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo } } } ... on Format { sys { id } description { json } slug title image { url } backgroundMobile { url } creatorsCollection { items { image { url } title sys { id } } } seo { __typename ...seo } siblingShortName siblingsCollection { items { sys { id } siblingShortName } } bodyCollection { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo } } } ... on Show { sys { id } description { json } slug title station { title } cover { url } backgroundImageMobile { url } seo { __typename ...seo } hostsCollection { items { image { url } title sys { id } } } siblingShortName siblingsCollection { items { sys { id } station { siblingShortName } } } bodyCollection { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo } } } ... on Podcast { sys { id } title backgroundImageMobile { url } seo { __typename ...seo } slug bodyCollection { items { __typename ...contentFeed ...titleWithText ...teaser ...soundpiecePlaylist ...slider ...linkInfo } } rssFeedUrl creatorsCollection { items { title image { url } sys { id } } } } ... on Category { sys { id } title slug image { url } seo { __typename ...seo } backgroundMobile { url } description { json } bodyCollection { items { __typename ...contentFeed ...teaser } } } } } }  fragment seo on Seo { title description }  fragment linkTargetPage on LinkTargetPage { __typename ... on Page { sys { id } title slug } ... on Podcast { sys { id } } ... on Profile { sys { id } } ... on Format { sys { id } } ... on Category { sys { id } } ... on Show { sys { id } } ... on Station { slug } ... on Article { slug } }  fragment contentFeed on ContentFeed { title manualEntries entryTypeGroup linkText targetUrl hideTitle automaticEntries tagsToInclude tagsToExclude targetPage { __typename ...linkTargetPage } displayStyleMobile }  fragment titleWithText on TitleWithText { title text { json } theme position }  fragment linkInfo on Link { title targetUrl targetPage { __typename ...linkTargetPage } }  fragment teaser on Teaser { title overlineText appImage { url } image { url } description { json } link { __typename ...linkInfo } }  fragment soundpiecePlaylist on SoundpiecePlaylist { title soundpieces }  fragment slider on Slider { title sliderItemsCollection(limit: 8) { items { backgroundMobile { url } shortDescription title link { __typename ...linkInfo } } } }"

        /**
         * Matches the operation name "getProfile" written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "getProfile"
    }

    /**
     * entryCollection is nullable, so a null value in the response reaches callers as null rather
     * than as an empty list.
     */
    data class Data(
        val entryCollection: EntryCollection?
    ) : Query.Data

    /**
     * Both the list and each element may be null-free or null independently; because of limit: 1,
     * callers normally read only the first element.
     */
    data class EntryCollection(
        val items: List<Item?>
    )

    /**
     * __typename names the concrete entry type, and the onX field whose fragment condition matches
     * it is filled. For example, a Show entry gives a non-null onShow, while the other four are
     * null for that type.
     */
    data class Item(
        val __typename: String,
        val onProfile: OnProfile?,
        val onFormat: OnFormat?,
        val onShow: OnShow?,
        val onPodcast: OnPodcast?,
        val onCategory: OnCategory?
    )

    /**
     * sys is non-null, so every matched Profile carries an id; every other field may come back
     * null.
     */
    data class OnProfile(
        val sys: Sys,
        val title: String?,
        val slug: String?,
        val isCreator: Boolean?,
        val description: Description?,
        val image: Image?,
        val backgroundMobile: BackgroundMobile?,
        val seo: Seo?,
        val bodyCollection: BodyCollection?
    )

    /**
     * Format adds creatorsCollection and siblingsCollection; here each sibling carries its
     * siblingShortName directly.
     */
    data class OnFormat(
        val sys: Sys1,
        val description: Description1?,
        val slug: String?,
        val title: String?,
        val image: Image1?,
        val backgroundMobile: BackgroundMobile1?,
        val creatorsCollection: CreatorsCollection?,
        val seo: Seo1?,
        val siblingShortName: String?,
        val siblingsCollection: SiblingsCollection?,
        val bodyCollection: BodyCollection1?
    )

    /**
     * Show uses cover and backgroundImageMobile instead of image and backgroundMobile, and a
     * sibling's short name is reached through Item6.station rather than directly on the item.
     */
    data class OnShow(
        val sys: Sys4,
        val description: Description2?,
        val slug: String?,
        val title: String?,
        val station: Station?,
        val cover: Cover?,
        val backgroundImageMobile: BackgroundImageMobile?,
        val seo: Seo2?,
        val hostsCollection: HostsCollection?,
        val siblingShortName: String?,
        val siblingsCollection: SiblingsCollection1?,
        val bodyCollection: BodyCollection2?
    )

    /**
     * Podcast selects no description, but it does add rssFeedUrl and its own creators list.
     */
    data class OnPodcast(
        val sys: Sys7,
        val title: String?,
        val backgroundImageMobile: BackgroundImageMobile1?,
        val seo: Seo3?,
        val slug: String?,
        val bodyCollection: BodyCollection3?,
        val rssFeedUrl: String?,
        val creatorsCollection: CreatorsCollection1?
    )

    /**
     * Category's bodyCollection uses Item10, which carries only the contentFeed and teaser
     * spreads.
     */
    data class OnCategory(
        val sys: Sys9,
        val title: String?,
        val slug: String?,
        val image: Image5?,
        val seo: Seo4?,
        val backgroundMobile: BackgroundMobile2?,
        val description: Description3?,
        val bodyCollection: BodyCollection4?
    )

    data class Sys(
        val id: String
    )

    /**
     * json is typed Any because rich-text content arrives as an untyped JSON value; callers have
     * to inspect or cast it themselves.
     */
    data class Description(
        val json: Any
    )

    data class Image(
        val url: String?
    )

    data class BackgroundMobile(
        val url: String?
    )

    /**
     * Holds the seo fragment next to __typename; the same pair is repeated as Seo1 through Seo4
     * for the other branches.
     */
    data class Seo(
        val __typename: String,
        val seo: welvifen.app.fragment.Seo
    )

    /**
     * The list is non-null, while each element is nullable, so consumers must skip null items.
     */
    data class BodyCollection(
        val items: List<Item1?>
    )

    /**
     * Each field maps to one fragment spread in the body and is non-null only when the item's type
     * matches that fragment's type condition; linkInfo, for instance, is set for items of type
     * Link.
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

    data class Sys1(
        val id: String
    )

    data class Description1(
        val json: Any
    )

    data class Image1(
        val url: String?
    )

    data class BackgroundMobile1(
        val url: String?
    )

    /**
     * The creators of a Format, each with an image, title and non-null id.
     */
    data class CreatorsCollection(
        val items: List<Item2?>
    )

    data class Item2(
        val image: Image2?,
        val title: String?,
        val sys: Sys2
    )

    data class Image2(
        val url: String?
    )

    data class Sys2(
        val id: String
    )

    data class Seo1(
        val __typename: String,
        val seo: welvifen.app.fragment.Seo
    )

    /**
     * Sibling entries of a Format, each reduced to its id and siblingShortName.
     */
    data class SiblingsCollection(
        val items: List<Item3?>
    )

    data class Item3(
        val sys: Sys3,
        val siblingShortName: String?
    )

    data class Sys3(
        val id: String
    )

    data class BodyCollection1(
        val items: List<Item4?>
    )

    data class Item4(
        val __typename: String,
        val contentFeed: ContentFeed?,
        val titleWithText: TitleWithText?,
        val teaser: Teaser?,
        val soundpiecePlaylist: SoundpiecePlaylist?,
        val slider: Slider?,
        val linkInfo: LinkInfo?
    )

    data class Sys4(
        val id: String
    )

    data class Description2(
        val json: Any
    )

    data class Station(
        val title: String?
    )

    data class Cover(
        val url: String?
    )

    data class BackgroundImageMobile(
        val url: String?
    )

    data class Seo2(
        val __typename: String,
        val seo: welvifen.app.fragment.Seo
    )

    /**
     * The hosts of a Show, structured like a Format's creators.
     */
    data class HostsCollection(
        val items: List<Item5?>
    )

    data class Item5(
        val image: Image3?,
        val title: String?,
        val sys: Sys5
    )

    data class Image3(
        val url: String?
    )

    data class Sys5(
        val id: String
    )

    /**
     * Sibling entries of a Show; unlike SiblingsCollection, the short name sits one level down
     * inside station.
     */
    data class SiblingsCollection1(
        val items: List<Item6?>
    )

    data class Item6(
        val sys: Sys6,
        val station: Station1?
    )

    data class Sys6(
        val id: String
    )

    /**
     * Holds only siblingShortName, because the Show siblings selection asks station for nothing
     * else.
     */
    data class Station1(
        val siblingShortName: String?
    )

    data class BodyCollection2(
        val items: List<Item7?>
    )

    /**
     * Same shape as Item1 and Item4, kept as a separate class for the Show branch.
     */
    data class Item7(
        val __typename: String,
        val contentFeed: ContentFeed?,
        val titleWithText: TitleWithText?,
        val teaser: Teaser?,
        val soundpiecePlaylist: SoundpiecePlaylist?,
        val slider: Slider?,
        val linkInfo: LinkInfo?
    )

    data class Sys7(
        val id: String
    )

    data class BackgroundImageMobile1(
        val url: String?
    )

    data class Seo3(
        val __typename: String,
        val seo: welvifen.app.fragment.Seo
    )

    data class BodyCollection3(
        val items: List<Item8?>
    )

    data class Item8(
        val __typename: String,
        val contentFeed: ContentFeed?,
        val titleWithText: TitleWithText?,
        val teaser: Teaser?,
        val soundpiecePlaylist: SoundpiecePlaylist?,
        val slider: Slider?,
        val linkInfo: LinkInfo?
    )

    /**
     * The creators of a Podcast. The document selects title before image here, which is why Item9
     * lists its fields in a different order than Item2.
     */
    data class CreatorsCollection1(
        val items: List<Item9?>
    )

    data class Item9(
        val title: String?,
        val image: Image4?,
        val sys: Sys8
    )

    data class Image4(
        val url: String?
    )

    data class Sys8(
        val id: String
    )

    data class Sys9(
        val id: String
    )

    data class Image5(
        val url: String?
    )

    data class Seo4(
        val __typename: String,
        val seo: welvifen.app.fragment.Seo
    )

    data class BackgroundMobile2(
        val url: String?
    )

    data class Description3(
        val json: Any
    )

    /**
     * The body list of a Category, whose elements are Item10.
     */
    data class BodyCollection4(
        val items: List<Item10?>
    )

    /**
     * Only two fragment fields exist here, because the Category body selection spreads contentFeed
     * and teaser alone; any other item type leaves both null.
     */
    data class Item10(
        val __typename: String,
        val contentFeed: ContentFeed?,
        val teaser: Teaser?
    )
}
