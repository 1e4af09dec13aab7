/*
 * Retrofit GET of the stations path, suspending until the response is decoded into a Station
 * array.
 */
package welvifen.app.api

import welvifen.app.EnergyApp
import welvifen.app.models.Station
import retrofit2.http.GET

interface GetStationsService {

    @GET(EnergyApp.ENERGY_API_STATIONS)
    suspend fun getStations(): Array<Station>
}
