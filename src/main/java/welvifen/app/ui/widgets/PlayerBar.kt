/*
 * A fragment for a compact now-playing bar that gets the RadioService from MainActivity through a
 * callback and only then wires itself up. Inside that callback it observes the service's LiveData
 * for song, casting state, player state, current media item and audio snippet, and writes each
 * into the shared binding views. Several observers write the same labels, so the most recent
 * emission wins. All observers use viewLifecycleOwner, so they stop when the view is destroyed.
 * Tapping the bar opens a full player chosen from the service's mediaType.
 */
package welvifen.app.ui.widgets

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import welvifen.app.databinding.PlayerBarFragmentBinding
import welvifen.app.models.EnergyMediaItemType
import welvifen.app.models.Podcast
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.players.BaseEnergyPlayer
import welvifen.app.ui.players.ChannelPlayer
import welvifen.app.ui.players.PodcastPlayer
import welvifen.app.ui.players.RadioService

class PlayerBar :Fragment(){
    /**
     * Assigned in onCreateView, so it is usable from onViewCreated on.
     */
    lateinit var binding : PlayerBarFragmentBinding
    /**
     * Set only inside the getRadioService callback, so reading it before that callback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var radioService : RadioService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerBarFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).getRadioService {
            radioService = it

            binding.imageView12.setOnClickListener {
                radioService.playPause()
            }

            radioService.songPlaying.observe(viewLifecycleOwner){ song->
                binding.playerBarSongName.text = song?.name ?: radioService.currentEnergyMediaItem.value?.name
                binding.playerBarSongSubtitle.text = song?.artist ?: radioService.currentEnergyMediaItem.value?.description
                binding.playerBarImage.setImageURI(song?.imageURL ?: radioService.currentEnergyMediaItem.value?.imageURL)
                // The channel label always comes from the media item, even when a song is known.
                binding.playerBarChannelName.text = radioService.currentEnergyMediaItem.value?.name
            }

            radioService.isChromecast.observe(viewLifecycleOwner){
                // Turning casting off changes nothing here; the labels stay until the next song or
                // item emission.
                if (it){
                    binding.playerBarSongName.text = radioService.currentEnergyMediaItem.value?.name
                    binding.playerBarSongSubtitle.text = radioService.currentEnergyMediaItem.value?.description
                    binding.playerBarImage.setImageURI(radioService.currentEnergyMediaItem.value?.imageURL)
                }
            }

            radioService.playerState.observe(viewLifecycleOwner){
                // A null isAudioSnippet counts as false. While a snippet is active, state changes
                // are ignored and the snippet's play icon stays.
                if (!(radioService.isAudioSnippet.value == true)){
                    binding.playerBarSongSubtitle.visibility = View.VISIBLE
                    // 3 = playing, 2 = paused, 6 = buffering
                    when(it){
                        3 ->{
                            binding.imageView12.setImageResource(welvifen.app.R.drawable.ic_pause_button)
                            // The channel label is shown only while a non-podcast item is playing.
                            if (radioService.currentEnergyMediaItem.value is Podcast){
                                binding.playerBarChannelName.visibility = View.GONE
                            }
                            else{
                                binding.playerBarChannelName.visibility = View.VISIBLE
                            }
                        }
                        2 ->{
                            binding.imageView12.setImageResource(welvifen.app.R.drawable.ic_play)
                            binding.playerBarChannelName.visibility = View.GONE
                        }
                        6 ->{
                            // Each buffering emission builds and starts a new spinner.
                            binding.imageView12.setImageDrawable(createCircularProgressDrawable())
                            binding.playerBarChannelName.visibility = View.GONE
                        }
                    }
                }
            }

            radioService.currentEnergyMediaItem.observe(viewLifecycleOwner){
                // When not casting, the songPlaying observer drives these labels instead.
                if (radioService.isChromecast.value == true){
                    binding.playerBarSongName.text = it?.name
                    binding.playerBarSongSubtitle.text = it?.description
                    binding.playerBarImage.setImageURI(it?.imageURL)
                    binding.playerBarChannelName.text = it?.name
                }
            }

            radioService.isAudioSnippet.observe(viewLifecycleOwner){
                // A false value restores nothing here; the subtitle reappears only on a later
                // playerState emission made while isAudioSnippet is not true.
                if (it){
                    binding.imageView12.setImageResource(welvifen.app.R.drawable.ic_play)
                    binding.playerBarChannelName.visibility = View.GONE
                    binding.playerBarSongSubtitle.visibility = View.GONE
                }

            }

            radioService.currentAudioSnippet.observe(viewLifecycleOwner){
                // A null snippet keeps whatever labels are already shown.
                if (it!=null){
                    binding.playerBarSongName.text = it.name
                    binding.playerBarSongSubtitle.text = it.artist
                    binding.playerBarImage.setImageURI(it.imageURL)
                }
            }

            binding.root.setOnClickListener {
                // STATION and CHANNEL both open ChannelPlayer and differ only by the boolean flag;
                // any other type gives null, so the tap does nothing.
                val player: BaseEnergyPlayer? = when(radioService.mediaType){
                    EnergyMediaItemType.STATION -> ChannelPlayer.newInstance( radioService.sliderPosition,true)
                    EnergyMediaItemType.CHANNEL -> ChannelPlayer.newInstance(radioService.sliderPosition,false)
                    EnergyMediaItemType.PODCAST -> PodcastPlayer.newInstance(radioService.sliderPosition)
                    else -> null
                }
                // The empty tag only goes with a null player, so it never reaches showPlayer.
                val tag = when(radioService.mediaType){
                    EnergyMediaItemType.STATION -> "ChannelPlayer"
                    EnergyMediaItemType.CHANNEL -> "ChannelPlayer"
                    EnergyMediaItemType.PODCAST -> "PodcastPlayer"
                    else -> ""
                }
                player?.let { (requireActivity() as MainActivity).showPlayer(it,tag)}
            }

        }
    }
    internal fun createCircularProgressDrawable() = CircularProgressDrawable(requireContext()).run {
        // Trim from 0 to 1 draws the full ring.
        setStartEndTrim(0F, 1F)
        setStyle(CircularProgressDrawable.LARGE)
        strokeWidth = 3f
        strokeCap = Paint.Cap.ROUND
        centerRadius = 18f
        // SRC_ATOP recolours the drawn stroke with almost_black while leaving transparent pixels
        // clear.
        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(
                requireContext(),
                welvifen.app.R.color.almost_black
            ), BlendModeCompat.SRC_ATOP
        )
        start()
        // The started drawable is returned from run, so callers get an already animating spinner.
        this
    }
}
