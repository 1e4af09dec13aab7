package welvifen.app.ui

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import welvifen.app.R
import welvifen.app.models.FavorizableEntityType

object Utils {

    /**
     * Adds the fragment on top of the current one instead of replacing it, so the one underneath
     * stays alive. Returns the id of the back stack entry from commit().
     */
    fun Fragment.navigateToOnTop(
        f: Fragment,
        enterAnimation: Int = 0,
        exitAnimation: Int = 0,
        popEnterAnimation: Int = 0,
        popExitAnimation: Int = 0,
        tag: String? = null
    ): Int {
        return requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(tag)
            .setCustomAnimations(
                enterAnimation,
                exitAnimation,
                popEnterAnimation,
                popExitAnimation
            )
            .add(R.id.nav_host_fragment, f)
            .commit()
    }

    fun String.toUnderlined(): Spanned = Html.fromHtml("<u>$this</u>")

    fun createLink(text: String, url: String): Spanned = Html.fromHtml("<a href='$url'>$text</a>")

    fun Fragment.color(id: Int) : Int = resources.getColor(id, requireContext().theme)

    fun Fragment.getColorStateList(id: Int) : ColorStateList = resources.getColorStateList(id, requireContext().theme)

    fun Context.shortToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()


    fun Fragment.drawable(id: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, id, requireContext().theme)
    }

    /**
     * Converts using the screen density, e.g. 16dp at density 2.0 gives 32px.
     */
    fun Fragment.dpToPixel(dip: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            resources.displayMetrics
        )
    }

    private fun Context.showAlertDialog(
        text: String,
        positiveButtonText: String,
        onPositiveButtonClick: DialogInterface.OnClickListener
    ): AlertDialog {
        return AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(text)
            .setPositiveButton(positiveButtonText, onPositiveButtonClick)
            .create()
    }

    fun Context.showOkAlertDialog(
        text: String
    ) {
        // The text becomes the dialog title, and OK only dismisses it.
        showAlertDialog(
            text,
            "OK",
            { dialog, _ ->
                dialog?.dismiss()
            }
        ).show()
    }

    fun Fragment.showInternetError(
        tryAgainFnc: () -> Unit
    ) {
        try {
            requireContext().showTryAgainAlertDialog(
                getString(R.string.connection_error),
                getString(R.string.connection_error_button),
                { _, _ ->
                    tryAgainFnc()
                }
            ).let {
                // Not cancelable, so retrying is the only way to close the dialog.
                it.setCancelable(false)
                it.show()
            }
        } catch (_: Exception) {}

    }

    fun Context.showTryAgainAlertDialog(
        text: String,
        positiveButtonText: String,
        onPositiveButtonClick: DialogInterface.OnClickListener
    ): AlertDialog {
        return this.showAlertDialog(
            text,
            positiveButtonText,
            onPositiveButtonClick,
        )
    }

    fun ImageView.correctFavoriteBehaviour(
        isFavorite: Boolean,
        favoriteColor: Int,
        noFavoriteColor: Int,
        favoriteDrawable: Drawable?,
        noFavoriteDrawable: Drawable?
    ): ImageView {
        if (isFavorite) {
            this.setImageDrawable(favoriteDrawable)
            this.setColorFilter(favoriteColor)
        } else {
            this.setImageDrawable(noFavoriteDrawable)
            this.setColorFilter(noFavoriteColor)
        }
        // Returns the same view so calls can be chained.
        return this
    }

    fun getShareUrl(slug: String?, type: FavorizableEntityType): String? {
        return when (type) {
            FavorizableEntityType.PODCAST -> "https://www.energy.ch/podcasts/$slug"
            FavorizableEntityType.SHOW -> "https://www.energy.ch/shows/$slug"
            FavorizableEntityType.FORMAT -> "https://www.energy.ch/formate/$slug"
            FavorizableEntityType.CREATOR -> "https://www.energy.ch/profile/$slug"
            FavorizableEntityType.REEL -> "https://www.energy.ch/watch/videos/$slug"
            // Station slugs get an "energy-" prefix, unlike the other types.
            FavorizableEntityType.STATION -> "https://www.energy.ch/stations/energy-$slug"
            FavorizableEntityType.CATEGORY -> "https://www.energy.ch/kategorien/$slug"
            FavorizableEntityType.CHANNEL -> "https://www.energy.ch/channels/$slug"
            else -> null
        }
    }

    fun addImageResizePath(url: String?, size: Int, quality: Int): String? {
        var oldUrl = url ?: return null
        val resizePathSegment = "${size}x${size}-c-q${quality}/"
        val parsed = Uri.parse(oldUrl)
        // Throws if the URL has no path segment.
        val parsedPath = parsed.lastPathSegment!!
        // Every occurrence of the file name in the string is removed, not only the last one.
        oldUrl = oldUrl.replace(parsedPath, "")
        return "$oldUrl$resizePathSegment$parsedPath"
    }
}
