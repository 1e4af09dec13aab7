package welvifen.app.watch

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.R
import welvifen.app.main.onTop
import welvifen.app.ui.main.MainActivity
import welvifen.app.ui.main.watch.WatchFragment
import welvifen.app.ui.players.RadioService
import welvifen.stub.server.StandInServer

/**
 * Shows the main activity's window as the window manager does for a shown activity: Robolectric leaves it GONE,
 * and the image views (Fresco) load nothing while their window is hidden.
 */
fun MainActivity.showWindow() = apply {
    window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(it, true) }
}

/** The Watch tab, once its first page shows. */
fun MainActivity.watch(compose: ComposeTestRule): WatchFragment {
    binding.bottomNagivation.selectedItemId = R.id.watch
    compose.shows("Morgenshow: Der Prank")
    return onTop()
}

fun ComposeTestRule.shows(text: String) = AppStart.waitFor { onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull() }

/** [count] more reels, older than the stand-in's own: "Reel 1" … */
fun StandInServer.addReels(count: Int) = (1..count).forEach { n ->
    entities += HashMap(entities.first { it["id"] == "1003" }).apply {
        putAll(mapOf("id" to "${3000 + n}", "jw_video_id" to "jwB$n", "title" to "Reel $n", "published_at" to "2024-04-%02d 12:00:00".format(30 - n), "tags" to emptyList<Any>()))
    }
}

/** Waits until the image loaders or players have fetched [paths] from the stand-in. */
fun StandInServer.fetched(vararg paths: String) {
    for (path in paths) AppStart.waitFor { requests.any { it.path == path }.takeIf { it } }
}

/** [root] and every view under it. */
fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Runs the main looper and its clock, which the player's thread schedules by, until the radio plays, or stops when [playing] is false. */
fun RadioService.waitPlaying(playing: Boolean = true) {
    val end = System.currentTimeMillis() + 60_000
    while (isPlaying() != playing) {
        check(System.currentTimeMillis() < end) { "the radio's playing stays ${!playing}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}
