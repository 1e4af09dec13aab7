/*
 * Defines a GraphQL query that fetches a podcast collection, optionally filtered, with each item's
 * id, title, cover URL and RSS feed URL. Apollo writes the filter through the variables adapter,
 * sends the document text, and parses the JSON response into the nested Data classes with the
 * response adapter.
 */
package welvifen.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import welvifen.app.adapter.GetPodcastsRSSQuery_ResponseAdapter
import welvifen.app.adapter.GetPodcastsRSSQuery_VariablesAdapter
import welvifen.app.selections.GetPodcastsRSSQuerySelections
import welvifen.app.type.PodcastFilter

/**
 * Absent is distinct from Present(null), so leaving the filter unset and passing an explicit null
 * are separate states.
 */
data class GetPodcastsRSSQuery(
    val filter: Optional<PodcastFilter?> = Optional.Absent,
) : Query<GetPodcastsRSSQuery.Data> {
    data class Data(
        val podcastCollection: PodcastCollection?,
    ) : Query.Data

    data class PodcastCollection(
        val items: List<Item?>,
    )

    data class Item(
        val sys: Sys,
        val title: String?,
        val cover: Cover?,
        val rssFeedUrl: String?,
    )

    data class Sys(
        val id: String,
    )

    data class Cover(
        val url: String?,
    )

    companion object {
        const val OPERATION_ID: String = "f8d5779cf5b74763c8fbefdee57df081d528e60710667389bd3e60aa6ed45662"
        val OPERATION_DOCUMENT: String
            get() = "query getPodcastsRSS(\$filter: PodcastFilter) { podcastCollection: podcastCollection(where: \$filter) { items { sys { id } title cover { url } rssFeedUrl } } }"
        const val OPERATION_NAME: String = "getPodcastsRSS"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
        Unit = GetPodcastsRSSQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetPodcastsRSSQuery_ResponseAdapter.Data.obj()

    /**
     * The root is typed as the schema's Query type, and its selections mirror the fields named in
     * the document string.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = welvifen.app.type.Query.type,
    ).selections(GetPodcastsRSSQuerySelections.__root).build()
}
