/*
 * Shows the watch tab as Compose UI inside a fragment. onCreateView first builds the Auth0 client
 * and SharedPrefs and only then sets WatchScreen as content, so every composable here can read
 * those fields during composition. WatchScreen collects the WatchViewModel flows and lays out a
 * two-column lazy grid: toolbar, filter row, page content and a loading footer. It asks the model
 * for more content when EndOfListCheck's result changes. The other composables draw parts of the
 * screen, and login runs tryToLogin, then the Auth0 web login, then updateLoginUI, which reads the
 * stored credentials and requests the user profile.
 */
package welvifen.app.ui.main.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import ch.iagentur.ringieradsdk.RingierAd
import coil.compose.AsyncImage
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import welvifen.app.AnalyticsHelper
import welvifen.app.R
import welvifen.app.di.ServerUrlNetworkingClient
import welvifen.app.models.ReelItem
import welvifen.app.models.Tag
import welvifen.app.models.pagecontent.MemeSliderData
import welvifen.app.models.pagecontent.RingierAdData
import welvifen.app.models.pagecontent.TeadsAdData
import welvifen.app.models.pagecontent.ToolbarData
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.Utils
import welvifen.app.ui.noRippleClickable
import welvifen.app.ui.main.reel.ReelFragment
import welvifen.app.ui.main.shared.NullableText
import welvifen.app.ui.theme.helvetica

@AndroidEntryPoint
class WatchFragment : Hilt_WatchFragment() {

    /**
     * Assigned in onCreateView each time the view is created. Reading it earlier, from login or
     * Toolbar, throws UninitializedPropertyAccessException.
     */
    internal lateinit var auth0: Auth0
    /**
     * Also assigned in onCreateView. Toolbar reads the stored user initials from it.
     */
    internal lateinit var sharedPrefs: SharedPrefs

    /**
     * Runs on every view creation and sets up in a fixed order: auth and preferences, analytics
     * screen, ad session, then the Compose host.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These assignments must come before setContent below, because Toolbar and the login
        // helpers read auth0 and sharedPrefs. A new Auth0 instance with the custom networking
        // client is built for each new view.
        auth0 = Auth0(requireContext())
        auth0.networkingClient = ServerUrlNetworkingClient()
        sharedPrefs = SharedPrefs(requireContext())
        AnalyticsHelper.setScreen(this)

        // A fresh random session id is made every time the fragment's view is recreated, so each
        // new view starts its own RingierAd session.
        val sessionId = UUID.randomUUID().toString()
        RingierAd.initView(sessionId)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the window detaches, so the Compose tree is released together with the view even if
            // the fragment instance lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WatchScreen()
            }
        }
    }

    /**
     * Entry point for signing in. On success the stored credentials are read and the profile is
     * fetched. On failure an alert is shown.
     */
    fun tryToLogin() {
        login { success ->
            if (success && isAdded) {
                // Both branches check isAdded because the result can arrive after the fragment has
                // detached, when requireContext and getString would throw IllegalStateException. A
                // result arriving after detach is simply dropped.
                updateLoginUI()
            } else if (isAdded) {
                // Every false result from LoginCallback shows the same login_error alert.
                Utils.showOkAlertDialog(
                    requireContext(),
                    getString(R.string.login_error)
                )
            }
        }
    }

    /**
     * Called only after a successful login. It is a two-step asynchronous chain: load the stored
     * credentials, then request the user profile with their access token.
     */
    private fun updateLoginUI() {
        // getCredentials is asynchronous. Per the Auth0 library, it may renew an expired access
        // token with the stored refresh token before calling onSuccess.
        val apiClient = AuthenticationAPIClient(auth0)
        CredentialsManager(apiClient, SharedPreferencesStorage(requireContext())).getCredentials(object : Callback<Credentials, CredentialsManagerException> {

            override fun onSuccess(credentials: Credentials) {
                // The access token authorizes the userinfo request. ProfileCallback receives the
                // fragment so it can act on the profile result.
                val accessToken = credentials.accessToken
                AuthenticationAPIClient(auth0)
                    .userInfo(accessToken)
                    .start(ProfileCallback(this@WatchFragment))
            }

            override fun onFailure(error: CredentialsManagerException) {
            }
        })
    }

    private fun login(callback: (Boolean) -> Unit) {
        // Starts the Auth0 hosted login in the browser, with audience and scheme taken from string
        // resources. offline_access in the scope asks the provider for a refresh token, which the
        // credentials manager can use later.
        WebAuthProvider.login(auth0)
            .withScope("openid email fields offline_access")
            .withAudience(getString(R.string.com_auth0_user_info))
            .withScheme(getString(R.string.com_auth0_scheme))
            .start(requireActivity(), LoginCallback(callback, this))
    }

    /**
     * Recomposes when any collected flow emits. Because loadedAll is read with by, a change to it
     * recomposes this whole function.
     */
    @Composable
    fun WatchScreen(
        model: WatchViewModel = hiltViewModel()
    ) {
        // availableFilterTags needs an explicit empty initial list, while the other three are
        // collected without one, which Compose allows only for StateFlow sources that carry a
        // current value.
        val availableFilterTags = model.availableFilterTags.collectAsState(emptyList())
        val pageContent = model.pageContent.collectAsState()
        val loadedAll by model.loadedAll.collectAsState()
        val page = model.page.collectAsState()
        // Remembered across recompositions and shared between the grid and EndOfListCheck, which
        // reads its scroll position to detect the end.
        val gridState = rememberLazyGridState()

        // Two fixed columns, with 16dp gaps in both directions and 16dp of padding only below the
        // last row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth(),
            state = gridState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            reverseLayout = false
        ) {

            // Item order is fixed: toolbar, filter row, page content, then the optional loader.
            // Each helper object is built first and then invoked with the item scope.
            item(span = {
                FullWidthSpan(this)
            }) {
                ToolbarItem(this@WatchFragment)(this)
            }

            // FILTER
            item(span = {
                FullWidthSpan(this)
            }) {
                FilterTagsItem(this@WatchFragment, model, availableFilterTags)(this)
            }

            // PAGE CONTENT
            itemsIndexed(pageContent.value, span = { i, item ->
                ItemSpanRule(this, i, item)
            }) { i, _ ->
                WatchScreenItemContent(pageContent.value, this@WatchFragment, model, pageContent, page)(this, i)
            }

            // FOOTER
            if (!loadedAll) {
                // The loader item exists only while loadedAll is false. Once the model reports
                // that everything is loaded, it is removed from the grid.
                item(span = {
                    FullWidthSpan(this)
                }) {
                    PageLoader()
                }
            }
        }

        // Check if the end of the lazy grid is reached
        val endOfListReached = remember {
            // derivedStateOf re-runs EndOfListCheck whenever the grid state it reads changes, but
            // it notifies readers only when the result differs. Scrolling therefore does not
            // recompose WatchScreen on every frame.
            derivedStateOf {
               EndOfListCheck(gridState)()
            }
        }

        // The effect runs on first composition and restarts each time the derived value changes,
        // cancelling any call still running. loadMoreAtEnd gets the State itself so it can read
        // the current value.
        LaunchedEffect(endOfListReached.value) {
            loadMoreAtEnd(model, endOfListReached)
        }
    }



    /**
     * AndroidView calls the factory only once, when the view is first created. Later
     * recompositions with a different index or TeadsAdData do not rebuild the ad view.
     */
    @Composable
    internal fun TeadsAdView(teadsAdData: TeadsAdData, index: Int, model: WatchViewModel) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            AndroidView(factory = TeadsAdViewFactory(model, index, teadsAdData), modifier = Modifier.fillMaxWidth())
        }
    }

    @Composable
    internal fun RingierAdView(ringierAdData: RingierAdData, index: Int, model: WatchViewModel) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // RingierAdContent receives the ConstraintLayout scope so it can place its children
            // with constraints.
            RingierAdContent(this, ringierAdData, index, model)
        }
    }

    @Composable
    internal fun MemeSlider(memeSliderData: MemeSliderData) {
        // An empty list emits nothing at all, not even the heading.
        if (memeSliderData.memes.isEmpty()) return

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.watch_memes),
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 0.dp,
                    bottom = 0.dp
                ),
                color = colorResource(R.color.pink),
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                fontFamily = helvetica
            )

            // The padding comes after horizontalScroll, so the 16dp side insets belong to the
            // scrolled content and move with it instead of staying fixed at the screen edges.
            Row(
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                memeSliderData.memes.forEach { meme ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Each card is 278dp wide with a 278dp square image. With 8dp gaps, three
                        // memes need 3×278 + 2×8 = 850dp of row content, plus 32dp of insets.
                        Box(
                            modifier = Modifier
                                .width(278.dp)
                        ) {
                            AsyncImage(
                                model = meme.image,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(278.dp),
                            )
                            // Ad memes get a label over the image's top-left corner. The first
                            // padding offsets it 4dp from the corner, and the second is the inner
                            // spacing inside the rounded background and border.
                            if (meme.isAd) {
                                NullableText(
                                    text = meme.adTitle,
                                    modifier = Modifier
                                        .padding(start = 4.dp, top = 4.dp)
                                        .background(
                                            colorResource(R.color.almost_black).copy(alpha = 0.8f),
                                            RoundedCornerShape(
                                                8.dp
                                            )
                                        )
                                        .border(
                                            width = 1.dp,
                                            color = colorResource(R.color.grey_1),
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                        .padding(vertical = 2.dp, horizontal = 12.dp)
                                        .shadow(2.dp, RoundedCornerShape(8.dp)),
                                    fontSize = 12.sp
                                )
                            }
                        }

                        // The moderators of each meme are wrapped in CreatorChipData. The fragment
                        // is passed so the chip can act from it.
                        CreatorChip(CreatorChipData(meme.moderators), fragment = this@WatchFragment)

                    }
                }
            }

        }
    }

    /**
     * A null item renders nothing. Otherwise the column is 163dp wide plus 10dp of padding on each
     * side, taking 183dp in total.
     */
    @Composable
    internal fun ReelPreview(item: ReelItem?, position: Int, allItem: List<ReelItem>, page: Int) {
        if (item == null) return

        Column(
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp)
                .width(163.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Box {
                // The thumbnail URL is built by formatting the REEL_THUMBNAIL_URL string resource
                // with the video id. Because clickable follows clip, the touch feedback stays
                // inside the rounded 8dp corners.
                AsyncImage(
                    model = stringResource(R.string.REEL_THUMBNAIL_URL, item.videoJWId ?: ""),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .height(218.dp)
                        .clickable {
                            // Opens the reel at this position and page with a new mutable copy of
                            // the list, so changes ReelFragment makes to its list do not alter
                            // allItem.
                            Utils.navigateToOnTop(
                                this@WatchFragment,
                                ReelFragment(position, allItem.toMutableList(), page),
                                R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom
                            )
                        },
                    contentScale = ContentScale.Crop
                )

                // Ad reels show their ad title in white over the thumbnail, 8dp in from the
                // top-left corner.
                if (item.isAd()) {
                    NullableText(
                        text = item.getAdTitle(),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp)
                            .background(
                                colorResource(R.color.almost_black).copy(alpha = 0.8f),
                                RoundedCornerShape(8.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.grey_1),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .padding(vertical = 2.dp, horizontal = 12.dp)
                            .shadow(2.dp, RoundedCornerShape(8.dp)),
                        color = Color.White,
                        fontSize = 12.sp
                    )
                }
            }
            // The title and creator chip sit below the thumbnail, 8dp apart as set by the column
            // arrangement.
            NullableText(
                text = item.videoTitle,
                color = colorResource(R.color.almost_black)
            )

            CreatorChip(CreatorChipData(item.moderators), fragment = this@WatchFragment)
        }
    }

    /**
     * Highlighting follows model.activeFilter: null highlights All, and a tag is highlighted when
     * its contentful_entity_id equals the active value. Example: if activeFilter holds tag X's id,
     * X's chip is grey_1 and All and every other chip are almost_black.
     */
    @Composable
    internal fun WatchFilter(tags: List<Tag>, model: WatchViewModel) {
        val activeFilter by model.activeFilter.collectAsState()

        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // noRippleClickable comes before the padding, so the tap area covers the whole padded
            // chip and not only the text.
            Text(
                text = stringResource(R.string.watch_filter_all),
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.grey_1),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .background(
                        if (activeFilter == null) {
                            colorResource(R.color.grey_1)
                        } else {
                            colorResource(R.color.almost_black)
                        },
                        RoundedCornerShape(6.dp)
                    )
                    .noRippleClickable {
                        ClearFilterAction(model)()
                    }
                    .padding(vertical = 7.dp, horizontal = 16.dp),
                color = Color.White,
                fontSize = 14.sp,
            )

            // Chips follow the order of tags. An empty list leaves only the All chip.
            tags.forEach { tag ->
                NullableText(
                    text = tag.title,
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.grey_1),
                            shape = RoundedCornerShape(6.dp)
                        )
                        .background(
                            if (activeFilter == tag.contentful_entity_id) {
                                colorResource(R.color.grey_1)
                            } else {
                                colorResource(R.color.almost_black)
                            },
                            RoundedCornerShape(6.dp)
                        )
                        .noRippleClickable {
                            // The whole Tag is handed to SelectFilterAction, while highlighting
                            // above compares only its entity id.
                            SelectFilterAction(model, tag)()
                        }
                        .padding(vertical = 7.dp, horizontal = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Needs auth0 and sharedPrefs to be set already, which onCreateView guarantees before
     * composition. takeIf reads the initials before running the credential check, and a new
     * CredentialsManager is built on every composition of Toolbar.
     */
    @Composable
    fun Toolbar(toolbarData: ToolbarData) {
        // Read when Toolbar composes and passed to the actions slot; null while signed out.
        val userInitials = sharedPrefs.getUserInitials().takeIf {
            CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(requireContext())).hasValidCredentials()
        }
        TopAppBar(
            title = {
                ToolbarTitle(toolbarData)()
            },
            backgroundColor = colorResource(R.color.almost_black),
            elevation = 0.dp,
            actions = {
                ToolbarActions(toolbarData, userInitials, this@WatchFragment)(this)
            }
        )
    }

    /**
     * A centered pink spinner 50dp below the content above it. WatchScreen uses it as the grid
     * footer while loadedAll is false.
     */
    @Composable
    fun PageLoader() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(top = 50.dp),
                color = colorResource(R.color.pink)
            )
        }
    }
}
