/*
 * Describes, as a fixed field tree, what the podcast query reads: a podcastCollection narrowed by
 * the caller's filter variable. For each podcast it reads the id, title, cover image URL and RSS
 * feed URL. Apollo's normalized cache walks this tree to store the response and read it back. The
 * nested lists are private pieces, each used by the list declared after it, and only __root is
 * exposed.
 */
package welvifen.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import welvifen.app.type.Asset
import welvifen.app.type.GraphQLString
import welvifen.app.type.Podcast
import welvifen.app.type.PodcastCollection
import welvifen.app.type.Sys

object GetPodcastsRSSQuerySelections {
  /**
   * Object properties initialize top to bottom, so each inner list must be declared above the list
   * that uses it, or the reference would still be null when read.
   */
  private val sysSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type.notNull()
      ).build()
  )

  private val coverSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = GraphQLString.type
      ).build()
  )

  private val itemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "sys",
          type = Sys.type.notNull()
      )
      .selections(sysSelections)
      .build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "cover",
          type = Asset.type
      )
      .selections(coverSelections)
      .build(),
      CompiledField.Builder(
          name = "rssFeedUrl",
          type = GraphQLString.type
      ).build()
  )

  private val podcastCollectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "items",
          type = Podcast.type.list().notNull()
      )
      .selections(itemsSelections)
      .build()
  )

  /**
   * The alias equals the field name, so the response key stays podcastCollection; the where
   * argument takes the value of the filter variable when the query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "podcastCollection",
          type = PodcastCollection.type
      )
      .alias("podcastCollection")
      .arguments(listOf(
          CompiledArgument.Builder(
              name = "where",
              value = CompiledVariable("filter")
          ).build()
      ))
      .selections(podcastCollectionSelections)
      .build()
  )
}
