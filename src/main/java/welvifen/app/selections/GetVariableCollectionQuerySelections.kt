/*
 * Describes the query for text snippets: a variableCollection narrowed to a fixed list of slugs,
 * returning each entry's slug and the rich-text json of its text. Apollo's normalized cache walks
 * __root and its nested lists to store and read the result.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.GraphQLString
import welvifen.app.type.JSON
import welvifen.app.type.Variable
import welvifen.app.type.VariableCollection
import welvifen.app.type.VariableText

object GetVariableCollectionQuerySelections {
  private val textSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "json",
          type = JSON.type.notNull()
      ).build()
  )

  /**
   * Both slug and text are nullable, so an item may lack either one; the json inside text is
   * non-null.
   */
  private val itemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "slug",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "text",
          type = VariableText.type
      )
      .selections(textSelections)
      .build()
  )

  /**
   * items is non-null, but its entries may be null.
   */
  private val variableCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = Variable.type.list().notNull()
      )
      .selections(itemsSelections)
      .build()
  )

  /**
   * The where value is a literal map holding a slug_in list, not a variable, so every call fetches
   * the same set of slugs. A new snippet is only fetched once its slug is added to this list. No
   * limit argument is given.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "variableCollection",
          type = VariableCollection.type
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "where",
              value = mapOf<String, Any?>("slug_in" to listOf<String>("app-contenfeed-cta-listen", "app-contenfeed-cta-go-to", "app-contenfeed-cta-watch", "app-home-title", "app-live-bar-title-text", "app-live-bar-moderatoren-cta", "qr-code-account-not-logged-in-title", "qr-code-account-not-authenticated-text", "qr-code-not-authenticated-cta", "qr-code-incomplete-profile-title", "qr-code-incomplete-profile-text", "qr-code-incomplete-profile-cta", "qr-code-loading-title", "qr-code-home-countdown-text", "qr-code-last-free-chance-used-before-end-date", "qr-code-home-qr-scan-title", "qr-code-home-qr-scan-text", "qr-code-home-participate-cta", "qr-code-home-scan-cta", "qr-code-home-your-code-cta", "qr-code-free-chance-screen-text", "qr-code-winning-state-title", "qr-code-losing-state-title", "qr-code-win-state-primary-cta", "qr-code-result-state-secondary-cta", "qr-code-lose-state-primary-button", "qr-code-help-screen-title", "qr-code-scan-error-already-scanned", "qr-code-scan-error-invalid-qr-code", "qr-code-scan-error-max-tries-reached", "qr-code-scan-error-max-usage-reached", "qr-code-error-no-raffle", "qr-code-share-code-image-text"))
          ).build()
      ))
      .selections(variableCollectionSelections)
      .build()
  )
}
