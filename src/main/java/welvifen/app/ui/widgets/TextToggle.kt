/*
 * Builds a row of text labels from setItems, inflating one view per string, and shows one as
 * selected with white underlined text while the others turn grey. A click finds the tapped label's
 * index, stores it, notifies the callback and restyles all labels. The callback must be registered
 * before taps for them to be reported. setSelectedItem restyles without notifying.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import welvifen.app.R
import welvifen.app.databinding.TextToggleBinding
import welvifen.app.models.listitems.ListItemMargin

class TextToggle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Labels in insertion order; a label's list index is the position passed to the callback.
     * setItems appends without clearing, so each call adds more labels.
     */
    private val options = mutableListOf<TextView>()
    private var selectedItem: Int = 0
    private var cb: ((pos: Int) -> Unit)? = null

    private fun createText(text: String, margins: ListItemMargin) {
        TextToggleBinding.inflate(LayoutInflater.from(context)).apply {
         // A fresh id for each label lets the click handler match the tapped view back to its
         // index.
         root.id = View.generateViewId()
        root.text = text
        addView(root)
        options.add(root)
        root.layoutParams = margins.getLayoutParamsForLinearLayout()
        root.setOnClickListener {
            options.forEachIndexed { i, option ->
                if (option.id == root.id) {
                    selectedItem = i
                    cb?.invoke(i)
                    changeButtonAppearance()
                }
            }
        }
    }}

    private fun changeButtonAppearance() {
        options.forEachIndexed { i, view ->
            if (i == selectedItem) {
                view.setTextColor(resources.getColor(R.color.white, context.theme))
                view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                view.setTextColor(resources.getColor(R.color.grey_3, context.theme))
                // Clearing only the underline bit keeps any other paint flags on the text.
                view.paintFlags = view.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
        }
    }

    fun setButtonClickCallback(cb: (pos: Int) -> Unit) {
        this.cb = cb
    }

    /**
     * Does not invoke the callback; a pos with no matching label leaves every label grey.
     */
    fun setSelectedItem(pos: Int) {
        selectedItem = pos
        changeButtonAppearance()
    }

    fun setItems(items: List<String>, initialSelected: Int) {
        selectedItem = initialSelected
        items.forEachIndexed { i, s ->
            if (i == items.size - 1) createText(s, ListItemMargin(0, 0, 0, 0, resources))
            else createText(s, ListItemMargin(0, 24, 0, 0, resources))
        }
        changeButtonAppearance()
    }
}
