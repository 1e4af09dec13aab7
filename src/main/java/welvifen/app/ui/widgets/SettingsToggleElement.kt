/*
 * Wraps a switch layout and copies each checked change into the public isChecked LiveData for
 * observers.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import welvifen.app.databinding.SettingWithToggleItemBinding

class SettingsToggleElement(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Has no initial value, so it reads null until the switch first changes.
     */
    val isChecked = MutableLiveData<Boolean>()
    val binding: SettingWithToggleItemBinding = SettingWithToggleItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.switchSetting.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked.value = isChecked
        }
    }

    /**
     * The switch's listener runs only when the state actually changes, and that listener is what
     * updates isChecked.
     */
    fun setToggleCheck(checked: Boolean) {
        binding.switchSetting.isChecked = checked
    }
}
