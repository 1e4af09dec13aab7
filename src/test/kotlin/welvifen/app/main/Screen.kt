package welvifen.app.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import welvifen.app.AppStart
import welvifen.app.ui.main.MainActivity

/** The screen on top of the main activity's content, once it is [T]. */
inline fun <reified T : Fragment> MainActivity.onTop(): T =
    AppStart.waitFor { supportFragmentManager.fragments.lastOrNull() as? T }

/** Taps the shown text [text] under [root], once it shows: the nearest view around it that takes taps. */
fun tap(root: View, text: String) {
    fun find(v: View): TextView? = if (!v.isShown) null else if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val view = AppStart.waitFor { find(root) }
    fun tappable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tappable(g.getChildAt(it)) } }
    generateSequence<View>(view) { it.parent as? View }.firstNotNullOf { tappable(it) }.performClick()
}
