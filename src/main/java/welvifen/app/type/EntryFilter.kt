/*
 * Filter input whose fields default to Absent, so unset ones are left out; OR and AND nest further
 * filters.
 */
package welvifen.app.type

import com.apollographql.apollo3.api.Optional

data class EntryFilter(
    val sys: Optional<SysFilter?> = Optional.Absent,
    val contentfulMetadata: Optional<ContentfulMetadataFilter?> = Optional.Absent,
    val OR: Optional<List<EntryFilter?>?> = Optional.Absent,
    val AND: Optional<List<EntryFilter?>?> = Optional.Absent
)
