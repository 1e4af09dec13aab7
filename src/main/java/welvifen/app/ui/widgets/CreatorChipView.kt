/*
 * A LinearLayout chip that inflates CreatorChipBinding and shows one moderator's name and image.
 * After setToMultipleCreatorChip it shows a "multiple" label with a second icon instead. Tapping a
 * single chip runs the optional callback and then pushes that moderator's ProfileFragment on top
 * of the given fragment. Tapping a multiple chip runs the callback and opens
 * MultipleCreatorsPopup. The two click listeners share the isMultiple flag.
 */
package welvifen.app.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import welvifen.app.R
import welvifen.app.databinding.CreatorChipBinding
import welvifen.app.models.Moderator
import welvifen.app.ui.Utils
import welvifen.app.ui.main.profile.ProfileFragment

class CreatorChipView : LinearLayout {
    private val binding: CreatorChipBinding
    /**
     * Runs before navigation or before the popup opens on each tap; when null, nothing extra
     * happens.
     */
    private var onClickCallback: (() -> Unit)? = null
    private var isMultiple = false

    constructor(context: Context) : super(context) {
        binding = CreatorChipBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context, moderator: Moderator, f: Fragment) : super(context) {
        binding = CreatorChipBinding.inflate(LayoutInflater.from(this.context), this, true)
        binding.creatorName.text = moderator.name
        // With no URL the image view is left as the layout sets it.
        if (moderator.image_url != null) {
            binding.imageView.setImageURI(moderator.image_url)
        }
        this.setOnClickListener {
            // setToMultipleCreatorChip replaces this listener, and this flag also keeps it from
            // navigating to a single profile once the chip is switched.
            if (!isMultiple) {
                if(onClickCallback != null){
                    onClickCallback!!()
                }
                Utils.navigateToOnTop(f, ProfileFragment.newInstance(moderator.id))
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = CreatorChipBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    /**
     * A new name can change the chip's width, so it is both redrawn and remeasured.
     */
    fun setCreatorName(name: String?) {
        binding.creatorName.text = name
        invalidate()
        requestLayout()
    }

    fun setImageURL(url: String?) {
        binding.imageView.setImageURI(url)
    }

    fun setOnClickCallback(cb: (() -> Unit)?){
        onClickCallback = cb
    }

    fun setToMultipleCreatorChip(moderators: List<Moderator>, f: Fragment, popupTitle: String?) {
        binding.creatorName.text = f.getString(R.string.multiple)
        isMultiple = true
        // The second image replaces the single avatar while the chip stands for several creators.
        binding.imageView2.visibility = View.VISIBLE
        binding.imageView.visibility = View.GONE
        this.setOnClickListener{
            if(onClickCallback != null) { onClickCallback!!() }
            val dia = MultipleCreatorsPopup(moderators, f, popupTitle)
            dia.show(f.requireActivity().supportFragmentManager, "MultipleCreatorsPopup")
        }
    }

    /**
     * Tinting the root background changes only its colour and keeps the shape the layout gives it.
     */
    fun setColor(textColor: Int, backgroundColor: Int) {
        binding.creatorName.setTextColor(textColor)
        binding.root.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }
}
