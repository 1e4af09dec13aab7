/*
 * Collects stateless UI helpers for fragments: stacking a fragment on the back stack, HTML spans,
 * themed colours and drawables, dp conversion, alert dialogs, favourite icon styling, and share
 * and resized-image URLs. Every alert goes through the private Context extension, so each dialog
 * has the same style and one positive button. Fragment-based helpers call requireContext or
 * requireActivity, so the fragment must be attached when they run.
 */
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

    fun navigateToOnTop(
        fragment: Fragment,
        frag: Fragment,
        enter: Int = 0,
        exit: Int = 0,
        popEnter: Int = 0,
        popExit: Int = 0,
        tag: String? = null
    ): Int {
        // Adds frag on top of the nav_host_fragment container instead of replacing what is there,
        // so the view below stays alive and a back press pops only this fragment.
        // setCustomAnimations has to come before add, because animations apply only to operations
        // added after it. The returned Int is the id that commit gives the back stack entry.
        return fragment.requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack(tag)
            .setCustomAnimations(
                enter,
                exit,
                popEnter,
                popExit
            )
            .add(R.id.nav_host_fragment, frag)
            .commit()
    }

    fun toUnderlined(text: String): Spanned = Html.fromHtml("<u>$text</u>")

    fun createLink(text: String, url: String): Spanned = Html.fromHtml("<a href='$url'>$text</a>")

    fun color(fragment: Fragment, id: Int) : Int = fragment.resources.getColor(id, fragment.requireContext().theme)

    fun getColorStateList(fragment: Fragment, id: Int) : ColorStateList = fragment.resources.getColorStateList(id, fragment.requireContext().theme)

    fun shortToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()


    fun drawable(fragment: Fragment, id: Int): Drawable? {
        return ResourcesCompat.getDrawable(fragment.resources, id, fragment.requireContext().theme)
    }

    fun dpToPixel(fragment: Fragment, dip: Float): Float {
        // Scales by the display density: 16f dp on a screen with density 2.0 gives 32f pixels.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dip,
            fragment.resources.displayMetrics
        )
    }

    private fun Context.showAlertDialog(
        text: String,
        positiveButtonText: String,
        onPositiveButtonClick: DialogInterface.OnClickListener
    ): AlertDialog {
        // Sets only a title and one positive button, and returns the dialog without showing it, so
        // callers choose when to show it and can change it first.
        return AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setTitle(text)
            .setPositiveButton(positiveButtonText, onPositiveButtonClick)
            .create()
    }

    fun showOkAlertDialog(
        context: Context,
        text: String
    ) {
        context.showAlertDialog(
            text,
            "OK",
            { dialog, _ ->
                dialog?.dismiss()
            }
        ).show()
    }

    fun showInternetError(
        fragment: Fragment,
        tryAgainFnc: () -> Unit
    ) {
        // Any exception is swallowed, such as requireContext throwing IllegalStateException on a
        // detached fragment, and then no dialog appears.
        try {
            showTryAgainAlertDialog(
                fragment.requireContext(),
                fragment.getString(R.string.connection_error),
                fragment.getString(R.string.connection_error_button),
                { _, _ ->
                    tryAgainFnc()
                }
            ).let {
                // The dialog is not cancelable, so the user can close it only with the retry
                // button, which runs tryAgainFnc.
                it.setCancelable(false)
                it.show()
            }
        } catch (_: Exception) {}

    }

    fun showTryAgainAlertDialog(
        context: Context,
        text: String,
        positiveButtonText: String,
        onPositiveButtonClick: DialogInterface.OnClickListener
    ): AlertDialog {
        return context.showAlertDialog(
            text,
            positiveButtonText,
            onPositiveButtonClick,
        )
    }

    fun correctFavoriteBehaviour(
        imageView: ImageView,
        isFavorite: Boolean,
        favoriteColor: Int,
        noFavoriteColor: Int,
        favoriteDrawable: Drawable?,
        noFavoriteDrawable: Drawable?
    ): ImageView {
        // Sets both the drawable and the tint in each branch, so a reused ImageView does not keep
        // the other state's look. The same view is returned for chaining.
        if (isFavorite) {
            imageView.setImageDrawable(favoriteDrawable)
            imageView.setColorFilter(favoriteColor)
        } else {
            imageView.setImageDrawable(noFavoriteDrawable)
            imageView.setColorFilter(noFavoriteColor)
        }
        return imageView
    }

    fun getShareUrl(slug: String?, type: FavorizableEntityType): String? {
        // Each shareable type maps to its own path prefix with the slug appended, and STATION also
        // puts a fixed prefix before the slug. Types without a branch give null.
        return when (type) {
            FavorizableEntityType.PODCAST -> "https://www.energy.ch/podcasts/$slug"
            FavorizableEntityType.SHOW -> "https://www.energy.ch/shows/$slug"
            FavorizableEntityType.FORMAT -> "https://www.energy.ch/formate/$slug"
            FavorizableEntityType.CREATOR -> "https://www.energy.ch/profile/$slug"
            FavorizableEntityType.REEL -> "https://www.energy.ch/watch/videos/$slug"
            FavorizableEntityType.STATION -> "https://www.energy.ch/stations/energy-$slug"
            FavorizableEntityType.CATEGORY -> "https://www.energy.ch/kategorien/$slug"
            FavorizableEntityType.CHANNEL -> "https://www.energy.ch/channels/$slug"
            else -> null
        }
    }

    fun addImageResizePath(url: String?, size: Int, quality: Int): String? {
        // A null url gives null. Otherwise the size and quality segment goes just before the last
        // path segment: a url ending in /img/a.jpg with size 200 and quality 80 becomes one ending
        // in /img/200x200-c-q80/a.jpg.
        var oldUrl = url ?: return null
        val resizePathSegment = "${size}x${size}-c-q${quality}/"
        val parsed = Uri.parse(oldUrl)
        val parsedPath = parsed.lastPathSegment!!
        oldUrl = oldUrl.replace(parsedPath, "")
        return "$oldUrl$resizePathSegment$parsedPath"
    }
}
