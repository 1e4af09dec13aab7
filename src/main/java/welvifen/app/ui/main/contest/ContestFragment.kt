/*
 * Shows a set of contest screens inside a bottom-sheet dialog that fills the screen, using one
 * Compose navigation graph. onCreateView copies the raffle from the arguments into the fragment's
 * ContestViewModel. It then builds a fresh NavHostController and gives that controller and the
 * same view model to every screen. A destination listener resets participation each time the
 * free-chance or scanner screen becomes current. onCreateDialog pins the sheet fully open, and its
 * key listener sends Back through the navigation back stack, which it reads from the navController
 * field.
 */
package welvifen.app.ui.main.contest

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.google.accompanist.navigation.animation.AnimatedComposeNavigator
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import welvifen.app.R
import welvifen.app.models.content.ContentRaffleData
import welvifen.app.ui.main.contest.screens.ContestFAQScreen
import welvifen.app.ui.main.contest.screens.ContestMainScreen
import welvifen.app.ui.main.contest.screens.FreeChanceScreen
import welvifen.app.ui.main.contest.screens.MyCodeScreen
import welvifen.app.ui.main.contest.screens.ScannerScreen

@OptIn(ExperimentalAnimationApi::class)
@AndroidEntryPoint
class ContestFragment(contentRaffleData: ContentRaffleData? = null) : Hilt_ContestFragment() {

    init {
        // Kept in the arguments, so the sheet that the system recreates shows the same raffle.
        arguments = Bundle().apply { putSerializable("contentRaffleData", contentRaffleData) }
    }

    /**
     * Read from the arguments on every access rather than cached. It needs a non-null raffle,
     * because the constructor's default of null makes this cast throw.
     */
    private val contentRaffleData: ContentRaffleData get() = requireArguments().getSerializable("contentRaffleData") as ContentRaffleData

    companion object {
        const val TAG = "ContestFragment"
    }

    /**
     * Scoped to this fragment, and the one instance is passed to all five screens, so state set on
     * one screen is seen by the others.
     */
    private val viewModel by viewModels<ContestViewModel>()
    /**
     * Assigned in onCreateView, so a new view gets a new controller whose back stack starts again
     * at the main screen.
     */
    private lateinit var navController: NavHostController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Set before the content is composed, so any screen reading the raffle from the view model
        // finds it.
        viewModel.contentRaffleData = contentRaffleData
        navController = NavHostController(requireContext()).apply {
            // AnimatedNavHost and the accompanist composable destinations need this navigator in
            // the provider, alongside the standard Compose and dialog navigators.
            navigatorProvider.addNavigator(AnimatedComposeNavigator())
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
        // Fires on every arrival at a destination, including a return through Back. Each visit to
        // either screen therefore starts from the state resetParticipation leaves.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.route == ContestScreen.FreeChanceScreen.route || destination.route == ContestScreen.ScannerScreen.route) {
                viewModel.resetParticipation()
            }
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree, so the screens
            // stay alive until that lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AnimatedNavHost(
                    navController,
                    startDestination = ContestScreen.MainScreen.route,
                    modifier = Modifier.fillMaxSize().background(Color(0xFF2A26E5)),
                    enterTransition = { fadeIn(tween(300, delayMillis = 400)) },
                    exitTransition = { fadeOut(tween(300)) }
                ) {
                    composable(ContestScreen.MainScreen.route) {
                        // The trailing lambda lets the main screen close the whole sheet.
                        ContestMainScreen(navController, viewModel) { dismiss() }
                    }
                    composable(ContestScreen.FAQScreen.route) {
                        ContestFAQScreen(navController, viewModel)
                    }
                    composable(ContestScreen.MyCodeScreen.route) {
                        MyCodeScreen(navController, viewModel)
                    }
                    composable(ContestScreen.FreeChanceScreen.route) {
                        FreeChanceScreen(viewModel, navController)
                    }

                    composable(ContestScreen.ScannerScreen.route) {
                        ScannerScreen(navController, viewModel)
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, when the sheet's container can be found. The cast expects
        // the super call to return a BottomSheetDialog.
        dialog.setOnShowListener { dialog ->
            val parentLayout =
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            val layoutParams = parentLayout.layoutParams
            // Full height, the expanded state, skipCollapsed and no dragging together keep the
            // sheet fully open, so a swipe cannot collapse or close it.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            parentLayout.layoutParams = layoutParams
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isDraggable = false
        }
        // Consumes only the ACTION_UP of Back, and only when a screen was actually popped. When
        // just the start screen is left, nothing is popped, the listener returns false and the
        // dialog handles Back itself by cancelling.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
                navController.previousBackStackEntry != null && navController.popBackStack()
        }
        return dialog
    }
}
