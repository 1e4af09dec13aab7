/*
 * Retrofit GET of the random-categories path, decoded into a CategoryResponse array.
 */
package welvifen.app.api

import welvifen.app.EnergyApp
import retrofit2.http.GET

interface GetCategoriesService {

    @GET(EnergyApp.ENERGY_API_RANDOM_CATEGORIES)
    suspend fun getRandomCategories(): Array<CategoryResponse>
}
