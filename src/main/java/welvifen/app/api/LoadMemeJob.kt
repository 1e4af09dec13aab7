/*
 * Suspends while the loader's REST repository fetches the item's loadable memes, returning that
 * Resource unchanged.
 */
package welvifen.app.api

import welvifen.app.models.Meme
import welvifen.app.utils.Resource

suspend fun loadMemeJob(loader: DynamicContentLoader, item: DynamicContentLoader.LoadableItems): Resource<List<Meme>> {
    return loader.restRepository.loadMemesById(item.loadableMemes)
}
