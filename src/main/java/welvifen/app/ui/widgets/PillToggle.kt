/*
 * A two-option toggle: tapping the left or right label stores 0 or 1 in LiveData and restyles both
 * labels, so the chosen one gets dark text and the active pill background. Observers read
 * selectedItem, while setSelected and setItems let callers set the value and the label texts from
 * outside.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import welvifen.app.R
import welvifen.app.databinding.PillToggleBinding

class PillToggle(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: PillToggleBinding = PillToggleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 0, so init styles the left item as active; the value is written synchronously
     * through .value, so these writes must run on the main thread.
     */
    private val _selectedItem = MutableLiveData<Int>(0)
    val selectedItem: LiveData<Int> get() = _selectedItem

    init {
        changeButtonAppearance()
        binding.leftItem.setOnClickListener {
            _selectedItem.value = 0
            changeButtonAppearance()
        }
        binding.rightItem.setOnClickListener {
            _selectedItem.value = 1
            changeButtonAppearance()
        }
    }

    private fun changeButtonAppearance() {
        // Any value other than 0, such as 1 or 5 passed to setSelected, makes the right item the
        // active one.
        val active: TextView = if (selectedItem.value == 0) binding.leftItem else binding.rightItem
        val inactive: TextView = if (selectedItem.value == 0) binding.rightItem else binding.leftItem

        active.setTextColor(resources.getColor(R.color.almost_black_lighter, context.theme))
        inactive.setTextColor(resources.getColor(R.color.grey_2, context.theme))
        active.background = ContextCompat.getDrawable(context, R.drawable.pill_toggle_active_background)
        // Resource id 0 clears the background, removing the pill from whichever item just became
        // inactive.
        inactive.setBackgroundResource(0)
    }

    fun setSelected(selected: Int) {
        _selectedItem.value = selected
        changeButtonAppearance()
    }

    fun setItems(leftText: String, rightText: String) {
        binding.leftItem.text = leftText
        binding.rightItem.text = rightText
    }
}
