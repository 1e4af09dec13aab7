package welvifen.app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.DynamicContent
import welvifen.app.models.Meme
import welvifen.app.models.ReelItem
import welvifen.app.models.content.Content169Info
import welvifen.app.models.content.ContentAppTypeInfoType
import welvifen.app.models.content.ContentAppTypeListInfo
import welvifen.app.models.content.ContentCategoriesInfo
import welvifen.app.models.content.ContentMemeInfo
import welvifen.app.models.content.ContentPodcastsInfo
import welvifen.app.models.content.ContentVideoInfo
import welvifen.app.models.listitems.ListItem169
import welvifen.app.models.listitems.SquareTileInfo
import welvifen.app.ui.main.SharedViewModel
import welvifen.app.utils.Resource

class DynamicContentLoader(private val sharedViewModel: SharedViewModel) {

    // Starts a coroutine that runs the per-type loaders in parallel, then links the loaded reels,
    // shows, formats, memes, podcasts and categories to the content feed items and publishes the result.
    private fun getFurtherInfos(scope: CoroutineScope, dynamicContent: DynamicContent, loadableItems: LoadableItems) {
        scope.launch{
            val deferreds = listOf(
                async {loadVideosJob(loadableItems)},
                async {loadShowsJob(loadableItems)},
                async {loadFormatsJob(loadableItems)},
                async {loadMemeJob(loadableItems)},
                async {loadPodcastsJob(loadableItems)},
                async {loadVideosByTagJob(loadableItems)},
                async {loadMemesByTagJob(loadableItems)},
                async {loadCategoryRandomJob(loadableItems)},
            )
            // awaitAll fails as soon as any loader throws, so this coroutine ends without
            // publishing.
            val results = deferreds.awaitAll()

            // Indexes follow the order of the deferreds list, so reordering the async calls means
            // renumbering these lines. Resource results use hard casts and throw on a mismatch.
            // The other results use safe casts and become null instead.
            val videos: Resource<List<ReelItem>?> = (results[0] as Resource<List<ReelItem>?>)
            val shows: List<ListItem169>? = results[1] as? List<ListItem169>
            val formats: List<ListItem169>? = results[2] as? List<ListItem169>
            val memes: Resource<List<Meme>?> = results[3] as Resource<List<Meme>?>
            val podcasts: List<SquareTileInfo>? = results[4] as? List<SquareTileInfo>
            val videosFromTag: Resource<List<ReelItem>?> = results[5] as Resource<List<ReelItem>?>
            val memesFromTag: Resource<List<Meme>?> = results[6] as Resource<List<Meme>?>
            val randomCategoriesInfo: List<CreatorChipInfo>? = results[7] as? List<CreatorChipInfo>

            // Nothing is linked or published unless all eight loads returned data, so one missing
            // result leaves the previous value in place.
            if(videos.data != null && shows != null && formats != null && memes.data != null && podcasts != null && videosFromTag.data != null && memesFromTag.data != null && randomCategoriesInfo != null){
                val videoList = videos.data!!
                val memeList = memes.data!!

                // The id-loaded reels come first, so firstOrNull lookups prefer them over a
                // tag-loaded reel with the same id.
                val videosTotal = videoList + videosFromTag.data!!
                val memesTotal = memeList + memesFromTag.data!!

                val moderators = sharedViewModel.moderators
                val categories = sharedViewModel.categories

                val videosContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.VIDEO)
                val channelsContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.CHANNEL)
                val categoryContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.CATEGORY)
                val formatContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.FORMAT)
                val memeContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.MEME)
                val showContent = getAppTypeContentFeedItemsByType(dynamicContent, ContentAppTypeInfoType.SHOW)
                val channels = sharedViewModel.channels

                //CATEGORY Content
                categoryContent.forEach { contentCategories ->
                    categories?.filter { it.id == contentCategories.id }?.forEach {
                        // If several categories share an id, the last one's name and image win.
                        contentCategories.title = it.name
                        contentCategories.imageUrl = it.image_url
                    }
                }


                //Channel Content
                channelsContent.forEach { channelContent ->
                    channels?.filter { it.id == channelContent.id }?.forEach {
                        channelContent.imageUrl = it.imageURL
                        channelContent.title = it.name
                    }
                }


                //VIDEO CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentVideoInfo) {
                        // Tiles follow the order of videoIds, and ids with no loaded reel are
                        // skipped.
                        contentFeedItem.videoIds.forEach{ videoId ->
                            videosTotal.firstOrNull{ it.id == videoId }?.let { contentFeedItem.reelItems.add(it) }
                        }

                        // Every reel carrying the tag is appended. A reel matching two tags, or
                        // both an id and a tag, is added more than once.
                        contentFeedItem.videoTags.forEach { tagId ->
                            contentFeedItem.reelItems.addAll(
                                videosTotal.filter { it.tags?.any {
                                    it.contentful_entity_id == tagId
                                } == true }
                            )
                        }
                    }
                }

                videosTotal.forEach { reel ->
                    videosContent.forEach { contentVideo ->
                        if (reel.id == contentVideo.id) {
                            // Builds the thumbnail from the reel's videoJWId with a fixed 320 size
                            // suffix.
                            contentVideo.imageUrl = "https://content.jwplatform.com/thumbs/${reel.videoJWId}-320.jpg"
                            contentVideo.title = reel.videoTitle
                            contentVideo.reelItem = reel
                        }
                    }
                }


                //Show Content
                shows.forEach { show ->
                    showContent.forEach { contentShow ->
                        if (contentShow.id == show.id) {
                            contentShow.imageUrl = show.imageURL
                            contentShow.title = show.title
                        }
                    }
                }


                //16:9 Content
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is Content169Info) {
                        contentFeedItem.tileIds.forEach{ tileId ->
                            formats.firstOrNull{ it.id == tileId }?.let { contentFeedItem.tileItems.add(it) }
                            // Formats are checked before shows. An id present in both lists adds
                            // two tiles, in that order.
                            shows.firstOrNull{ it.id == tileId }?.let { contentFeedItem.tileItems.add(it) }


                        }
                    }
                }

                formats.forEach { format ->
                    formatContent.forEach { contentFormat ->
                        if (contentFormat.id == format.id) {
                            contentFormat.imageUrl = format.imageURL
                            contentFormat.title = format.title
                        }
                    }
                }


                //MEME CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentMemeInfo) {
                        // Same rules as the video items: id order kept, unknown ids skipped, tag
                        // matches appended once per tag.
                        contentFeedItem.memeIds.forEach{ memeId ->
                            memesTotal.firstOrNull{ it.id == memeId }?.let { contentFeedItem.memeItems.add(it) }
                        }

                        contentFeedItem.memeTags.forEach { tagId ->
                            contentFeedItem.memeItems.addAll(
                                memesTotal.filter { it.tags?.any { it.contentful_entity_id == tagId } == true }
                            )
                        }
                    }
                }

                memesTotal.forEach { meme ->
                    memeContent.forEach { contentMeme ->
                        if (meme.id == contentMeme.id) {
                            contentMeme.imageUrl = meme.image
                            contentMeme.title = meme.title
                        }
                    }
                }

                //PODCAST CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentPodcastsInfo) {
                        contentFeedItem.podcastIds.forEach{ podcastIds ->
                            podcasts.firstOrNull{ it.id == podcastIds }?.let { contentFeedItem.podcastsInfo.add(it) }
                        }
                    }
                }

                //FEATURED CATEGORY IDS
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentCategoriesInfo && contentFeedItem.fromRandom) {
                        // Random sections take the whole random list, and their categoryIds are
                        // not consulted.
                        contentFeedItem.categoriesInfo.addAll(randomCategoriesInfo)
                    } else if(contentFeedItem is ContentCategoriesInfo) {
                        contentFeedItem.categoryIds.forEach{ categoryIds ->
                            categories?.firstOrNull{ it.id == categoryIds }?.let { contentFeedItem.categoriesInfo.add(it) }
                        }
                    }
                }


                //RECOMMENDED CONTENT
                dynamicContent.contentFeedItems.forEach { contentFeedItem ->
                    if(contentFeedItem is ContentAppTypeListInfo){
                        // This must run after all the linking above, since items left without an
                        // image or title are dropped here. MEME and SOUNDPIECE items are always
                        // removed, even when fully filled.
                        contentFeedItem.items = contentFeedItem.items.filter {
                            it.imageUrl != null && it.title != null && it.type != ContentAppTypeInfoType.MEME && it.type != ContentAppTypeInfoType.SOUNDPIECE
                        }
                    }
                }


                // Publishes the same dynamicContent instance that was mutated in place above.
                getResult().value = dynamicContent
            }
        }
    }

    /**
     * Returns the very item objects held in each ContentAppTypeListInfo.items, matching the type
     * across all list sections. The title and image assignments below therefore land in
     * dynamicContent itself.
     */
    private fun getAppTypeContentFeedItemsByType(dynamicContent: DynamicContent, typeInfoType: ContentAppTypeInfoType) = dynamicContent.contentFeedItems.mapNotNull { (
                                                                                                                                                                              it as? ContentAppTypeListInfo )?.items?.filter {
        it.type == typeInfoType
    } }.flatten()
}
