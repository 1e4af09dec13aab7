package welvifen.app.api

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.ad.core.utils.common.extension.addUriParameter
import welvifen.app.R
import welvifen.app.databinding.TitleWithTextBinding
import welvifen.app.models.content.TitleWithTextInfo
import welvifen.app.models.content.TitleWithTextTheme
import welvifen.app.ui.Utils
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.page.PageFragment
import welvifen.app.ui.main.profile.ProfileFragment

class DynamicContentLoader(private val fragment: Fragment) {

    inner class LoadableItems {

        var loadableRandomCategories = false
        val loadableVideos: MutableList<String> = mutableListOf()
        val loadableShows: MutableList<String> = mutableListOf()
        val loadableFormats: MutableList<String> = mutableListOf()
        val loadableMemes: MutableList<String> = mutableListOf()
        val loadablePodcasts: MutableList<String> = mutableListOf()
        val loadableVideoTags: MutableList<String> = mutableListOf()
        val loadableMemeTags: MutableList<String> = mutableListOf()

    }

    private fun navigateToPage(slug: String?, title: String?) {
        // A null slug is ignored, even for known tabs.
        if (slug == null) return

        when (slug) {
            "app-home" -> {
                // requireActivity throws if the fragment is detached, and the cast fails if the
                // host is not MainActivity.
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.home)
            }
            "on-air" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.on_air)
            }
            "watch" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.watch)
            }
            "channels" -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                mainActivity.setBottomNavSelectedItemId(R.id.channel)
            }
            else -> {
                // An unknown slug without a title does nothing.
                if (title != null) {
                    Utils.navigateToOnTop(fragment, PageFragment(title, slug))
                }
            }
        }
    }

    private fun addTitleWithText(
        item: TitleWithTextInfo,
        layoutInflater: LayoutInflater,
        contentFeed: LinearLayout,
    ) {
        // Attaches directly to contentFeed, so each call appends one more entry.
        val binding = TitleWithTextBinding.inflate(layoutInflater, contentFeed, true)

        if (item.theme == TitleWithTextTheme.BIG) {
            // INVISIBLE rather than GONE, so the hidden title still takes up its space.
            binding.titleWithTextTitleSmall.visibility = View.INVISIBLE
        } else {
            binding.titleWithTextTitleBig.visibility = View.INVISIBLE
        }

        // Relies on the visibility set just above, so it must run after it; every theme other than
        // BIG ends up in the small title.
        val textView = if (binding.titleWithTextTitleBig.visibility == View.INVISIBLE) {
            binding.titleWithTextTitleSmall
        } else {
            binding.titleWithTextTitleBig
        }
        textView.textAlignment = item.position
        textView.text = item.title

        binding.titleWithTextContent.textAlignment = item.position
        binding.titleWithTextContent.text = item.text
    }

    internal fun navigateByLinkInfo(linkInfo: PageLinkInfo) {
        // In-app targets win over targetUrl; the URL is only tried when targetPageType is NULL.
        if (linkInfo.targetPageType != PageType.NULL) {
            when(linkInfo.targetPageType) {
                PageType.STATION -> {
                    val mainActivity = fragment.requireActivity() as MainActivity
                    // Selects the on-air tab and also passes the station slug.
                    mainActivity.setBottomNavSelectedItemId(R.id.on_air, linkInfo.targetSlug)
                }
                PageType.PAGE -> navigateToPage(linkInfo.targetSlug, linkInfo.targetTitle)
                PageType.PROFILE -> Utils.navigateToOnTop(fragment, ProfileFragment.newInstance(linkInfo.targetId))
                else -> {}
            }
        } else if (!linkInfo.targetUrl.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Links are opened as https://www.…; other schemes are not opened
            val url = if (linkInfo.targetUrl?.startsWith("https://www.") == true) {
                linkInfo.targetUrl
            } else if (linkInfo.targetUrl?.startsWith("https://") == true) {
                "https://www." + linkInfo.targetUrl?.removePrefix("https://")
            } else if (linkInfo.targetUrl?.startsWith("http://") == true) {
                "https://www." + linkInfo.targetUrl?.removePrefix("http://")
            } else {
                null
            }
            // A null url (any scheme but http or https) means nothing is opened.
            if (url != null) {
                intent.data = Uri.parse(url).addUriParameter("os", "android")
                fragment.startActivity(intent)
            }
        }
    }

}
