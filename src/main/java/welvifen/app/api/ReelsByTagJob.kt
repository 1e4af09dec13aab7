/*
 * Loads reels for the item set's video tags through the loader's REST repository, returning its
 * Resource unchanged.
 */
package welvifen.app.api

import welvifen.app.api.DynamicContentLoader.LoadableItems
import welvifen.app.models.ReelItem
import welvifen.app.utils.Resource

internal class ReelsByTagJob(
    private val loader: DynamicContentLoader,
    private val items: LoadableItems
) {
    suspend fun load(): Resource<List<ReelItem>> {
        return loader.restRepository.loadReelsByTag(items.loadableVideoTags)
    }
}
