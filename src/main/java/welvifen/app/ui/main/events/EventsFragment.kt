/*
 * Shows the events list. It listens for load failures to offer a retry, fills the recycler or
 * shows an empty placeholder from the events LiveData, and starts a load once both are set up.
 */
package welvifen.app.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.databinding.EventsFragmentBinding
import welvifen.app.ui.Utils
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.widgets.ListItemEventAdapter

@AndroidEntryPoint
class EventsFragment: Hilt_EventsFragment() {

    private val viewModel: EventsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        val binding = EventsFragmentBinding.inflate(inflater, container, false)

        // Collection is tied to the view lifecycle and suspends while it is below CREATED; only
        // FailedToLoad is acted on.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.eventsEvent.collect { event ->
                when (event) {
                    is LoadingState.FailedToLoad -> {
                        // The retry callback calls loadEvents again, so each failure can start a
                        // fresh load.
                        Utils.showInternetError(this@EventsFragment) { viewModel.loadEvents() }
                    }
                    else -> {}
                }
            }
        }
        binding.eventToolbar.apply {
            toolbar.title = getString(R.string.events)
            imageViewAudioSnippet.visibility = View.GONE
            imageViewProfile.visibility = View.GONE
            imageViewConnect.visibility = View.GONE
        }
        viewModel.events.observe(viewLifecycleOwner, Observer {
            // An empty list only shows the placeholder and leaves the recycler as it was; a null
            // list changes nothing.
            if (it?.size == 0){
                binding.noEventsItem.root.visibility = View.VISIBLE
            }else if (it != null) {
                binding.recyclerEvent.apply {
                    // Each non-empty emission builds a new adapter over a copy of the list, plus a
                    // new layout manager.
                    adapter = ListItemEventAdapter(it.toList(), this@EventsFragment)
                    layoutManager = LinearLayoutManager(requireContext())
                }
            }
        })
        viewModel.loadEvents()
        AnalyticsHelper.setScreen(this)
        return binding.root
    }

}
