/*
 * Loads reels for the item set's video ids through the loader's REST repository, returning its
 * Resource unchanged.
 */
package welvifen.app.api

import welvifen.app.api.DynamicContentLoader.LoadableItems
import welvifen.app.models.ReelItem
import welvifen.app.utils.Resource

internal class ReelsByIdJob(
    private val loader: DynamicContentLoader,
    private val items: LoadableItems
) {
    suspend fun load(): Resource<List<ReelItem>> {
        return loader.restRepository.loadReelsById(items.loadableVideos)
    }
}
