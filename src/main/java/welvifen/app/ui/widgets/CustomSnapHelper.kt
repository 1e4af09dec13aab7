/*
 * A LinearSnapHelper that skips snapping while a LinearLayoutManager list shows its first or last
 * item completely. Other layout managers always get the normal snap.
 */
package welvifen.app.ui.widgets

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CustomSnapHelper : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager && !needToDoSnap(layoutManager)) {
            return null
        }

        return super.findSnapView(layoutManager)
    }

    /**
     * With 10 items, a first fully visible position of 0, or a last of 9, returns false.
     */
    private fun needToDoSnap(linearLayoutManager: LinearLayoutManager): Boolean {
        return (
                linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 0
                && linearLayoutManager.findLastCompletelyVisibleItemPosition() != linearLayoutManager.itemCount - 1
        )
    }
}
