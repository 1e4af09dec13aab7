/*
 * Loads memes matching the item set's meme tags through the loader's REST repository, returning
 * its Resource unchanged.
 */
package welvifen.app.api

import welvifen.app.api.DynamicContentLoader.LoadableItems
import welvifen.app.models.Meme
import welvifen.app.utils.Resource

internal class MemesByTagJob(
    private val loader: DynamicContentLoader,
    private val items: LoadableItems
) {
    suspend fun load(): Resource<List<Meme>> {
        return loader.restRepository.loadMemesByTags(items.loadableMemeTags)
    }
}
