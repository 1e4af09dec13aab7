/*
 * Fetches memes, reels and raffle data through RestDataSource and turns each outcome into a
 * Resource.Success or Resource.Error instead of letting it throw. Meme and reel loaders keep only
 * displayable items, then attach moderators and, for reels, categories looked up in DbRepository
 * from each item's "profile" and "category" tags. Reel loaders also run
 * GraphQLRepository.loadCardTeasers on the list and fail the whole load if that call reports an
 * error. Raffle participation reads the JSON error body of a failed HTTP call and maps known
 * server messages to ParticipationError values built with the application context.
 */
package welvifen.app.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import org.json.JSONObject
import welvifen.app.datasource.RestDataSource
import welvifen.app.models.Meme
import welvifen.app.models.RaffleData
import welvifen.app.models.RaffleParticipationResponse
import welvifen.app.models.RaffleParticipationResponseData
import welvifen.app.models.ReelItem
import welvifen.app.models.UserRaffleData
import welvifen.app.utils.Resource
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Constructed by Hilt; the context is used only to build ParticipationError values in the two
 * participation methods.
 */
class RestRepository @Inject constructor(
    private val restDataSource: RestDataSource,
    private val dbRepository: DbRepository,
    private val graphQLRepository: GraphQLRepository,
    @ApplicationContext private val context: Context
) {
    // load memes, optionally filtered by a single tag
    suspend fun loadMemes(tag: String?): Resource<List<Meme>> {
        return try {
            // A null tag asks for every meme; a non-null tag goes to the tag endpoint unchanged.
            val response = if (tag == null) {
                restDataSource.getMemes()
            } else {
                restDataSource.getMemesByTag(tag)
            }
            // Memes that are not meant for the watch experience or have no image are dropped
            // before any database lookup, so they never reach the caller.
            val memes = response.data.filter { meme -> meme.appearInWatchExperience && meme.image != null }
            // Each remaining meme costs one DbRepository query; its moderators list is replaced,
            // not merged, with the profiles whose ids appear in its "profile" tags.
            memes.forEach { meme->
                val moderatorIds = meme.tags.filter { it.contentful_type_id == "profile"}.map { mod -> mod.contentful_entity_id }
                meme.moderators = dbRepository.getModeratorsByIds(moderatorIds).toMutableList()
            }
            Resource.Success(memes)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    /**
     * Same filtering and moderator lookup as loadMemes, but several tags are sent in one request
     * as a comma-separated string.
     */
    suspend fun loadMemesByTags(tags: List<String>): Resource<List<Meme>> {
        return try {
            // Joins the list by stripping the brackets and spaces from List.toString, so ["news",
            // "sport"] becomes "[news, sport]" and then "news,sport"; spaces inside a tag are
            // removed too, and an empty list gives an empty string.
            val tagsString = tags.toString().replace(" ", "").replace("[", "").replace("]", "")
            val response = restDataSource.getMemesByTag(tagsString)
            val memes = response.data.filter { meme -> meme.appearInWatchExperience && meme.image != null }
            memes.forEach { meme ->
                val moderatorIds = meme.tags.filter { tag -> tag.contentful_type_id == "profile" }
                    .map { profile -> profile.contentful_entity_id }
                meme.moderators = dbRepository.getModeratorsByIds(moderatorIds).toMutableList()
            }
            Resource.Success(memes)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    suspend fun loadMemesById(memeIds: List<String>): Resource<List<Meme>> {
        return try {
            // Same comma-joining as loadMemesByTags, applied to meme ids.
            val stringMemeIds = memeIds.toString().replace(" ", "").replace("[", "").replace("]", "")
            val response = restDataSource.getMemesById(stringMemeIds)
            val memes = response.data.filter { meme -> meme.appearInWatchExperience && meme.image != null }
            memes.forEach { meme ->
                val moderatorIds = meme.tags.filter { tag -> tag.contentful_type_id == "profile" }.map { tag -> tag.contentful_entity_id }
                meme.moderators = dbRepository.getModeratorsByIds(moderatorIds).toMutableList()
            }
            Resource.Success(memes)
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    // reels
    suspend fun loadReelsById(ids: List<String>): Resource<List<ReelItem>> {
        return try {
            val idsAsString =
                ids.toString().replace(" ", "").replace("[", "").replace("]", "")
            val response = restDataSource.getReelsById(idsAsString)
            // A missing data field is reported as an Error whose exception carries no message.
            val reels = response.data ?: return Resource.Error(Exception())
            // The fill step changes the reel objects in place, so returning reels afterwards
            // returns the enriched items; its result only decides success or failure.
            val result = fillReelsWithAdditionalInformation(reels)
            // The when is the last expression of the try block, so its value is what this method
            // returns; an Error from the fill step is replaced by a new exception without its
            // cause.
            when (result) {
                is Resource.Success -> {
                    return Resource.Success(reels)
                }
                is Resource.Error -> {
                    return Resource.Error(Exception())
                }
                else -> Resource.Success(reels)
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    /**
     * Works like loadReelsById, with the joined tags sent to the tag endpoint.
     */
    suspend fun loadReelsByTag(videoTags: List<String>): Resource<List<ReelItem>> {
        return try {
            val idsAsString =videoTags.toString().replace(" ", "").replace("[", "").replace("]", "")
            val response = restDataSource.getReelsByTag(idsAsString)
            val reels = response.data ?: return Resource.Error(Exception())
            val result = fillReelsWithAdditionalInformation(reels)
            when (result) {
                is Resource.Success -> {
                    return Resource.Success(reels)
                }
                is Resource.Error -> {
                    return Resource.Error(Exception())
                }
                else -> Resource.Success(reels)
            }
        } catch (e: Exception) {
            Resource.Error(e)
        }
    }

    /**
     * Sets moderators and categories on each reel from its tags, then asks GraphQLRepository for
     * card teasers for the whole list. Exceptions are not caught here and reach the caller's try
     * block.
     */
    private suspend fun fillReelsWithAdditionalInformation(reels: List<ReelItem>): Resource<List<ReelItem>>{
        for (reel in reels) {
            // Reels without tags keep their current moderators and categories, but are still
            // passed to loadCardTeasers below.
            val tags = reel.tags ?: continue
            val moderatorIds = tags.filter { it.contentful_type_id == "profile"}.map { mod -> mod.contentful_entity_id }
            reel.moderators = dbRepository.getModeratorsByIds(moderatorIds).toMutableList()
            val categoryIds = tags.filter { it.contentful_type_id == "category"}.map { mod -> mod.contentful_entity_id }
            reel.categories = dbRepository.getCategoriesByIds(categoryIds).toMutableList()
        }
        // Only whether the GraphQL result is an Error is checked; its data is never read here.
        val graphQlResult = graphQLRepository.loadCardTeasers(reels)
        if (graphQlResult is Resource.Error) {
            return Resource.Error(Exception())
        }
        return Resource.Success(reels)
    }

    /**
     * Loads one page of reels, optionally restricted to a tag, and returns only the visible ones,
     * enriched the same way as in fillReelsWithAdditionalInformation.
     */
    suspend fun loadReelsByPage(page: Int, tag: String?): Resource<List<ReelItem>> {
        return try {
            val response = if (tag == null) {
                restDataSource.getReelsByPage(page)
            } else {
                restDataSource.getReelsByPageAndTag(page, tag)
            }
            val reels = response.data ?: return Resource.Error(Exception())
            // The page number is stamped before filtering, so hidden reels from the response also
            // carry it.
            reels.forEach { reel->
                reel.reelPage = page
            }

            // Only reels with isVisible set are enriched and returned; the tag lookups and teaser
            // loading below work on this list alone.
            val filteredReels = reels.filter {
                    reel -> reel.isVisible
            }

            for (reel in filteredReels) {
                val tags = reel.tags ?: continue
                val moderatorIds = tags.filter { it.contentful_type_id == "profile"}.map { mod -> mod.contentful_entity_id }
                reel.moderators = dbRepository.getModeratorsByIds(moderatorIds).toMutableList()
                val categoryIds = tags.filter { it.contentful_type_id == "category"}.map { mod -> mod.contentful_entity_id }
                reel.categories = dbRepository.getCategoriesByIds(categoryIds).toMutableList()
            }
            // add card-teaser data from graphQL to the reels
            val graphQlResult = graphQLRepository.loadCardTeasers(filteredReels)
            if (graphQlResult is Resource.Error) {
                return Resource.Error(Exception())
            }
            Resource.Success(filteredReels)
        } catch (e: Exception) {
            // The exception is printed to standard output and also returned inside the Error.
            println(e)
            Resource.Error(e)
        }
    }

    suspend fun getUserRaffle(priceId: Int, oneLogSub: String): Resource<UserRaffleData> {
        return try {
            val response = restDataSource.getUserRaffle(priceId, oneLogSub)
            // A response without data becomes an Error rather than a Success holding null.
            val userRaffle = response.data
                ?: return Resource.Error(Exception())
            Resource.Success(userRaffle)
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    suspend fun getRaffleData(entityId: String): Resource<RaffleData> {
        return try {
            val response = restDataSource.getRaffleById(entityId)
            // Only the first raffle in the response is used; a null or empty list gives an Error.
            val raffle = response.data?.firstOrNull()
                ?: return Resource.Error(Exception())
            Resource.Success(raffle)
        } catch (e: Exception) {
            println(e)
            Resource.Error(e)
        }
    }

    /**
     * Enters the user in the raffle for priceId. On success the server response is passed through
     * as it is.
     */
    suspend fun participateInRaffle(priceId: Int, oneLogSub: String) : Resource<RaffleParticipationResponse> {
        return try {
            val response = restDataSource.participateInRaffle(priceId, oneLogSub)
            Resource.Success(response)
        }catch (e: HttpException) {
            try {
                // With no error body the text falls back to "{}", which has no "data" object, so
                // getJSONObject throws and the inner catch returns that exception as the Error.
                val errorCode = e.response()?.errorBody()?.string() ?: "{}"
                val json = JSONObject(errorCode)
                // The server message is compared by exact, case-sensitive string match; any
                // message not listed falls to GeneralError.
                val error = json.getJSONObject("data").getString("message")
                val resource =
                    when (error) {
                        "User already participated" -> {
                            Resource.Error(ParticipationError.AlreadyScanned(context))
                        }
                        "User already won max amount of times" -> {
                            // The server rejects this user, but the result is reported as a
                            // success with status 2, so callers take their normal result path.
                            val response = RaffleParticipationResponse(
                                status = "success",
                                data = RaffleParticipationResponseData(
                                    status = 2
                                )
                            )
                            Resource.Success(response)
                        }
                        else -> {
                            Resource.Error(ParticipationError.GeneralError(context))
                        }
                    }
                // The mapped Resource is the value of the inner try and therefore of the outer
                // catch.
                resource
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }

    /**
     * Overload for taking part through a friend's QR code; it sends both subs and the QR token to
     * the friend-participation endpoint.
     */
    suspend fun participateInRaffle(priceId: Int, ownOneLogSub: String, friendOneLogSub: String, qrToken: String) : Resource<RaffleParticipationResponse> {
        return try {
            val response = restDataSource.participateInRaffleWithFriend(priceId, friendOneLogSub, ownOneLogSub, qrToken)
            Resource.Success(response)
        }catch (e: HttpException) {
            try {
                val errorCode = e.response()?.errorBody()?.string() ?: "{}"
                val json = JSONObject(errorCode)
                val error = json.getJSONObject("data").getString("message")
                // Every listed message except the max-wins case is wrapped in one Resource.Error
                // around the chosen ParticipationError.
                Resource.Error(when (error) {
                    "Can not use same sub" -> {
                        ParticipationError.SameSubError(context)
                    }
                    "Already scanned" -> {
                        ParticipationError.AlreadyScanned(context)
                    }
                    "Friends participation token is not valid" -> {
                        ParticipationError.FriendTokenNotValid(context)
                    }
                    "Max friends participations limit reached" -> {
                        ParticipationError.MaxQrCodeScans(context)
                    }
                    "Max QR code scans limit reached" -> {
                        ParticipationError.MaxFriendQrCodeScans(context)
                    }
                    "User already won max amount of times" -> {
                        val response = RaffleParticipationResponse(
                            status = "success",
                            data = RaffleParticipationResponseData(
                                status = 2
                            )
                        )
                        // This return leaves the whole method with a Success carrying status 2
                        // before the surrounding Resource.Error call can wrap anything.
                        return Resource.Success(response)
                    }
                    else -> {
                        ParticipationError.GeneralError(context)
                    }
                })
            } catch (e: Exception) {
                // Any failure while reading or parsing the error body becomes GeneralError here,
                // while the single-user overload returns the raw parsing exception.
                Resource.Error(ParticipationError.GeneralError(context))
            }
        }
    }
}
