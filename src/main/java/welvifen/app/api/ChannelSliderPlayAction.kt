/*
 * Function object that, given a RadioService, starts playing the channel at position in
 * channelInfo's channel list, passing the initial index along.
 */
package welvifen.app.api

import welvifen.app.models.content.ContentChannelsInfo
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.players.RadioService

class ChannelSliderPlayAction(
    private val channelInfo: ContentChannelsInfo,
    private val position       : Int,
    private val loader: DynamicContentLoader,
    private val initialIndex:Int
): (RadioService) -> Unit{
    override fun invoke(radioService: RadioService) {
        // requireContext throws if the loader's fragment is not attached when this runs.
        radioService.startPlayingMediaItem(
            channelInfo.channels[position],
            SharedPrefs(loader.fragment.requireContext()),
            initialIndex
        )
    }
}
