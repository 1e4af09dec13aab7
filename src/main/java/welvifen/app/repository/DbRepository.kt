/*
 * A thin read layer over four database DAOs. Filter tags come back as a Flow, while moderators,
 * categories and channels are one-shot suspend lookups. Each method forwards to a single DAO with
 * no caching or mapping of its own; getChannels is the only one that changes the DAO result,
 * copying it into a List.
 */
package welvifen.app.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import welvifen.app.db.CarStreamChannelDao
import welvifen.app.db.CategoriesDao
import welvifen.app.db.ModeratorDao
import welvifen.app.db.WatchOverviewFilterDao
import welvifen.app.models.Channel
import welvifen.app.models.CreatorChipInfo
import welvifen.app.models.Moderator
import welvifen.app.models.Tag

class DbRepository @Inject constructor(
    private val filterTagDao: WatchOverviewFilterDao,
    private val moderatorDao: ModeratorDao,
    private val categoryDao: CategoriesDao,
    private val channelDao: CarStreamChannelDao,
) {

    fun getFilterTagsFlow(): Flow<List<Tag>> {
        return filterTagDao.getAllFlow()
    }

    suspend fun getModeratorsByIds(ids: List<String>): List<Moderator> {
        return moderatorDao.getByIds(ids)
    }

    suspend fun getCategoriesByIds(ids: List<String>): List<CreatorChipInfo> {
        return categoryDao.getByIds(ids)
    }

    suspend fun getChannels(): List<Channel> {
        // toList returns a new List whatever collection type the DAO hands back.
        return channelDao.getAll().toList()
    }
}
