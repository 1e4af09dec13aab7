package welvifen.app.ui.main.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import welvifen.app.databinding.ChannelFavoritesFragmentBinding
import welvifen.app.models.EnergyMediaItem
import welvifen.app.ui.main.SharedViewModel

/**
 * sharedViewModel is scoped to the activity, so favorite changes made here reach other screens of
 * the same activity.
 */
@AndroidEntryPoint
class ChannelFavoritesFragment(private val items: Array<EnergyMediaItem>? = null, private val favorites: List<EnergyMediaItem>? = null): Hilt_ChannelFavoritesFragment() {
    private var binding: ChannelFavoritesFragmentBinding? = null
    private val sharedViewModel: SharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChannelFavoritesFragmentBinding.inflate(inflater, container, false)
        binding!!.toolbarContainer.textViewPageTitle.text = "Favoriten verwalten"
        binding!!.toolbarContainer.imageViewBack.setOnClickListener {
            // Back pops this screen off the parent's back stack rather than leaving the activity.
            parentFragmentManager.popBackStack()
        }
        // A copy is passed, so taps in the adapter never change the favorites list held by this
        // fragment. The fragment that the system recreates has neither list, and takes both from
        // sharedViewModel, as ChannelFragment does.
        binding!!.channelFavoritesList.adapter = ChannelFavoritesAdapter(items ?: arrayOf(*sharedViewModel.channels),
            (favorites ?: sharedViewModel.favoriteChannels.value.orEmpty()).toMutableList(), this, sharedViewModel)
        binding!!.channelFavoritesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        return binding!!.root
    }

}
