/*
 * Defines the getCardTeasers GraphQL query, which reads the items of cardTeaserCollection matched
 * by an optional filter, along with the typed result classes. The Apollo runtime sends the text
 * from document(), id() and name() and writes the filter through serializeVariables. It parses the
 * JSON response with adapter() into Data, then CardTeaserCollection, then Item, then OnCardTeaser.
 * rootField() describes the same field tree starting at the Query root.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import welvifen.app.adapter.GetCardTeasersQuery_ResponseAdapter
import welvifen.app.adapter.GetCardTeasersQuery_VariablesAdapter
import welvifen.app.fragment.LinkInfo
import welvifen.app.selections.GetCardTeasersQuerySelections
import welvifen.app.type.CardTeaserFilter

/**
 * Optional.Absent and Optional.Present(null) are distinct values, so an omitted filter and an
 * explicit null filter stay distinguishable.
 */
data class GetCardTeasersQuery(
  val `filter`: Optional<CardTeaserFilter?> = Optional.Absent,
) : Query<GetCardTeasersQuery.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes this instance's variables, currently only filter, as JSON.
    GetCardTeasersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  public override fun adapter(): Adapter<Data> = GetCardTeasersQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = welvifen.app.type.Query.type
      )
        .selections(GetCardTeasersQuerySelections.__root)
        .build()

  public data class Data(
    public val cardTeaserCollection: CardTeaserCollection?,
  ) : Query.Data

  public data class CardTeaserCollection(
    public val items: List<Item?>,
  )

  public data class Item(
    public val __typename: String,
    public val onCardTeaser: OnCardTeaser,
  )

  public data class OnCardTeaser(
    public val sys: Sys,
    public val appTitle: String?,
    public val overlineText: String?,
    public val image: Image?,
    public val appDescription: String?,
    public val link: Link?,
  )

  public data class Sys(
    public val id: String,
  )

  public data class Image(
    public val url: String?,
  )

  /**
   * linkInfo holds the fields of the linkInfo fragment: title, targetUrl and targetPage.
   */
  public data class Link(
    public val __typename: String,
    public val linkInfo: LinkInfo,
  )

  public companion object {
    /**
     * The fragments linkTargetPage and linkInfo are appended because the query spreads linkInfo,
     * which in turn spreads linkTargetPage. Any field change here needs matching changes in the
     * data classes and the selections.
     */
    public val OPERATION_DOCUMENT: String =
        "query getCardTeasers(\$filter: CardTeaserFilter) { cardTeaserCollection(where: \$filter) { items { __typename ... on CardTeaser { sys { id } appTitle overlineText image { url } appDescription link { __typename ...linkInfo } } } } }  fragment linkTargetPage on LinkTargetPage { __typename ... on Page { sys { id } title slug } ... on Podcast { sys { id } } ... on Profile { sys { id } } ... on Format { sys { id } } ... on Category { sys { id } } ... on Show { sys { id } } ... on Station { slug } ... on Article { slug } }  fragment linkInfo on Link { title targetUrl targetPage { __typename ...linkTargetPage } }"

    public const val OPERATION_ID: String =
        "467d5462b6ffdbf71263190394a06dc6cb745323355e605587a3d5d5ef078a7e"

    public const val OPERATION_NAME: String = "getCardTeasers"
  }
}
