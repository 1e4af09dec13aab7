/*
 * Runs Apollo GraphQL queries and turns the responses into app models wrapped in Resource.
 * loadCardTeasers fetches teasers for the given reels' teaser ids and writes them back onto those
 * same reel objects, so its result only signals success or failure. loadRaffle builds a single
 * ContentRaffleData from one raffle query.
 */
package welvifen.app.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException

import javax.inject.Inject

import welvifen.app.GetCardTeasersQuery
import welvifen.app.QrCodeRaffleQuery
import welvifen.app.api.PageLinkInfo
import welvifen.app.models.ReelItem
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.models.graphql.CardTeaser
import welvifen.app.type.CardTeaserFilter
import welvifen.app.type.SysFilter
import welvifen.app.ui.parseContentfulJsonToString
import welvifen.app.utils.Resource

class GraphQLRepository @Inject constructor(private val apolloClient: ApolloClient) {

    /**
     * When reels is null, the id filter is sent as a present null list and no reel is updated
     * afterwards. Only ApolloException is caught here; any other exception propagates to the
     * caller.
     */
    suspend fun loadCardTeasers(reels: List<ReelItem>?): Resource<Unit> {
        return try {
            val response = apolloClient.query(
                GetCardTeasersQuery(
                    Optional.Present(CardTeaserFilter(sys = Optional.Present(SysFilter(id_in = Optional.Present(reels?.map { it.teaserId }?.filterNotNull())))))
                )
            ).execute()
            // Every item yields a teaser, even when its card teaser part is missing
            val cardTeasers = response.data?.cardTeaserCollection?.items?.map { it?.onCardTeaser }?.map { teaser ->
                CardTeaser(
                    teaser?.sys?.id,
                    teaser?.appTitle,
                    teaser?.overlineText,
                    teaser?.image?.url,
                    teaser?.appDescription,
                    PageLinkInfo(teaser)
                )
            } ?: emptyList()
            // Each reel gets every teaser whose id equals its teaserId, and any teasers it held
            // before are replaced. A reel with no match gets an empty list, and a reel with a null
            // teaserId matches teasers whose id is null.
            reels?.forEach { reel ->
                reel.teasers = cardTeasers.filter { it.id == reel.teaserId }.toMutableList()
            }
            Resource.Success(Unit)
        } catch (ex: ApolloException) {
            Resource.Error(ex)
        }
    }

    /**
     * A response without raffle data becomes an Error wrapping a bare Exception. The four nulls
     * leave constructor fields unset that this query does not supply.
     */
    suspend fun loadRaffle(raffleId: String): Resource<ContentRaffleData> {
        return try {
            apolloClient.query(
                QrCodeRaffleQuery(raffleId)
            ).execute().data?.qrCodeAppRaffle?.let { data ->
                Resource.Success(
                    ContentRaffleData(
                        data.sys.id,
                        parseContentfulJsonToString(data.helpScreenBody?.json),
                        data.freeChanceDrawVideo?.url,
                        data.homeFreeChanceTitle,
                        data.loseStateText,
                        data.winStateText,
                        data.sharedBackgroundImage?.url,
                        data.userCodeHelperText,
                        data.qrDrawVideo?.url,
                        null, null, null, null, data.homeFreeChanceText
                    )
                )
            } ?: Resource.Error(Exception())
        } catch (e: Exception) {
            // Unlike loadCardTeasers, this catches every Exception, not only Apollo ones.
            Resource.Error(e)
        }
    }
}
