/*
 * A sealed set of contest participation failures, each an Exception whose user-facing text is
 * resolved from the context when it is constructed. Four subclasses read their text from
 * SharedPrefs and three from string resources. The base Exception is built without a message, so
 * callers must read the nullable errorMessage instead.
 */
package welvifen.app.repository

import android.content.Context

import welvifen.app.R
import welvifen.app.ui.SharedPrefs

sealed class ParticipationError(val errorMessage: String?) : Exception() {
    /**
     * Each SharedPrefs-backed subclass creates a new SharedPrefs from the given context on every
     * construction.
     */
    class AlreadyScanned(context: Context) : ParticipationError(
        SharedPrefs(context).qrCodeErrorAlreadyScanned
    )

    class FriendTokenNotValid(context: Context) : ParticipationError(
        SharedPrefs(context).qrCodeErrorInvalidToken
    )

    class MaxFriendQrCodeScans(context: Context) : ParticipationError(
        SharedPrefs(context).qrCodeErrorMaxFriendScans
    )

    class MaxQrCodeScans(context: Context) : ParticipationError(
        SharedPrefs(context).qrCodeErrorMaxScans
    )

    class NoQrCodeFound(context: Context) : ParticipationError(
        context.getString(R.string.contest_participation_error_import_error)
    )

    class SameSubError(context: Context) : ParticipationError(
        context.getString(R.string.contest_participation_error_same_sub)
    )

    class GeneralError(context: Context) : ParticipationError(
        context.getString(R.string.contest_participation_error_general)
    )
}
