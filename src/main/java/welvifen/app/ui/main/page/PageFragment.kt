/*
 * Loads and shows a page identified by its slug, with the title in the toolbar. Each onCreateView
 * builds a DynamicContentLoader from the injected clients, then asks PageViewModel.loadData to
 * fetch the page through it. Content reaches the fragment through the loader's result LiveData,
 * which rebuilds the feed and hides the overlay. Failures arrive on resultEvent and show an
 * internet error whose retry runs the same load again. Both listeners are attached before loadData
 * is called, so the first outcome is not missed.
 */
package welvifen.app.ui.main.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.ApolloClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import welvifen.app.api.DynamicContentLoader
import welvifen.app.databinding.PageFragmentBinding
import welvifen.app.repository.RestRepository
import welvifen.app.ui.Utils
import welvifen.app.ui.main.LoadingState
import welvifen.app.ui.main.SharedViewModel
import retrofit2.Retrofit

@AndroidEntryPoint
class PageFragment(title: String = "", slug: String = "") : Hilt_PageFragment() {

    init {
        // Kept in the arguments, so the fragment that the system recreates shows the same page.
        arguments = Bundle().apply {
            putString("title", title)
            putString("slug", slug)
        }
    }

    /**
     * Each access reads the value from the arguments bundle, and the !! throws if the key is
     * absent.
     */
    private val title: String get() = requireArguments().getString("title")!!
    internal val slug: String get() = requireArguments().getString("slug")!!

    @Inject
    lateinit var httpClient: Retrofit

    @Inject
    lateinit var restRepository: RestRepository

    @Inject
    lateinit var apolloClient: ApolloClient

    private lateinit var binding: PageFragmentBinding
    private val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * A new loader is built for each view, so its results are tied to that view's lifecycle.
     */
    internal lateinit var dynamicContentLoader: DynamicContentLoader
    internal val viewModel: PageViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PageFragmentBinding.inflate(inflater, container, false)
        dynamicContentLoader = DynamicContentLoader(
            this,
            sharedViewModel,
            httpClient,
            apolloClient,
            restRepository
        )

        // handle loading errors at the fragment level
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            dynamicContentLoader.resultEvent.collect {
                // Only FailedToLoad gets a response, and every other state is ignored here.
                when (it) {
                    is LoadingState.FailedToLoad -> {
                        Utils.showInternetError(this@PageFragment) {
                            // The retry passes the same loader and slug, so its result reaches the
                            // observer below.
                            viewModel.loadData(dynamicContentLoader, slug)
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        binding.loadingOverlay.visibility = View.VISIBLE

        binding.toolbarContainer.textViewPageTitle.text = title
        binding.toolbarContainer.imageViewBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The feed is cleared first, so each new result replaces the earlier content instead of
        // being added after it.
        dynamicContentLoader.result.observe(viewLifecycleOwner) { pageContent ->
            binding.pageContentFeed.removeAllViews()
            dynamicContentLoader.createContentFeed(
                pageContent.contentFeedItems,
                layoutInflater,
                binding.pageContentFeed,
                requireActivity()
            )
            // The overlay is hidden only when content arrives, so after a failure it stays visible
            // until a retry succeeds.
            binding.loadingOverlay.visibility = View.GONE
        }

        viewModel.loadData(dynamicContentLoader, slug)

        return binding.root
    }
}
