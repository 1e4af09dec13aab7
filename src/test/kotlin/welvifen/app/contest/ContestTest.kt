package welvifen.app.contest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import welvifen.app.AppStart
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.StandIn
import welvifen.app.ui.main.MainActivity

/** The QR raffle, opened by a raffle link: its main screen in each state, FAQ, my code, the free chance, the scanner. */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContestTest {
    companion object {
        /**
         * The deep link that AppStart.main turns into MainActivity's intent.
         */
        const val RAFFLE = "https://www.station.example/raffle/raffle-summer"
        const val USER = "auth0|user-1"
        const val FRIEND = "auth0|user-2"
        /**
         * The page the raffle opens in a browser from "Meine Tickets" after a win.
         */
        const val TICKETS = "https://www.station.example/account/tickets"
    }

    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    @get:Rule val compose = createEmptyComposeRule()

    /** Waits for [text] on screen, letting the screens' timers run 100 ms on each look. */
    private fun shown(text: String, substring: Boolean = false) {
        // There are 400 looks, each moving the Compose clock by 100 ms and sleeping 25 ms. That
        // gives a text up to 40 s of screen time and at least 10 s of real time.
        repeat(400) {
            // fetchSemanticsNodes returns an empty list on no match instead of failing, so it can
            // be polled.
            if (compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(25)
        }
        throw AssertionError("not shown: $text")
    }

    private fun tap(text: String) {
        shown(text)
        // onNodeWithText needs exactly one matching node, so the click fails if the text is shown
        // twice.
        compose.onNodeWithText(text).performClick()
    }

    /** The raffle as the signed-in user opens it. */
    private fun raffle(): MainActivity {
        // Credentials are saved before the start, so the raffle opens as it does for a returning
        // user who is signed in.
        AppStart.signedIn(server, USER)
        return AppStart.main(RAFFLE)
    }

    private fun code(sub: String) = server.rest.qrCodeToken(501, sub) + " | " + sub

    @Test
    fun raffleLinkAsksToLogInThenShowsTheRaffleAndItsFaq() {
        // No credentials are saved here, so the raffle asks for a login first.
        AppStart.main(RAFFLE)
        shown("ANMELDEN")
        shown("Melde dich an, um mitzumachen.")
        tap("Zum Login")
        // After the browser redirect brings the login back, the raffle loads as signed in.
        AppStart.throughBrowser(server)
        listOf("DEINE GRATIS-CHANCE", "Einmal pro Tag mitmachen.", "Gratis-Chance nutzen", "Mein Code", "Code scannen",
            "Scanne den Code eines Freundes.", "Scannen").forEach { shown(it) }
        tap("So funktioniert's")
        shown("SO FUNKTIONIERT'S")
        shown("Scanne Codes von Freunden für mehr Chancen.", substring = true)

        // the device turns: the sheet that the system recreates shows the raffle
        AppStart.controller.recreate()
        // recreate() rebuilds MainActivity, and the raffle sheet has to come back with its
        // content.
        shown("Gratis-Chance nutzen")
    }

    @Test
    fun mainScreenShowsMissingProfileDataThenFinishedThenErrorWithRetry() {
        @Suppress("UNCHECKED_CAST") val fields = server.users.first { it["sub"] == USER }["fields"] as MutableMap<String, Any?>
        @Suppress("UNCHECKED_CAST") val address = fields["energyAddress"] as MutableMap<String, Any?>
        val phone = fields.remove("mobileNumber")
        val city = address.remove("city")
        val main = raffle()
        shown("PROFIL UNVOLLSTÄNDIG")
        shown("Telefonnummer")
        shown("Ort")
        tap("Profil ergänzen")
        // The profile button leaves the app for an external page, which shows up as a VIEW intent.
        assertEquals("https://profile.onelog.ch/energy", AppStart.started { it.action == Intent.ACTION_VIEW }.dataString)

        // back in the app the profile is complete, and the raffle has ended meanwhile
        fields["mobileNumber"] = phone
        address["city"] = city
        val raffle = server.raffles.single()
        // An end date in the past makes the raffle finished.
        raffle["end_date"] = "2024-06-30 23:59:59"
        // Pause and resume stand for the user coming back. The screen only shows the end if it
        // reloads on resume.
        AppStart.controller.pause().resume()
        shown("Die Verlosung ist vorbei.")

        // opened again while the server doesn't know the raffle: an error until a retry finds it running
        (main.supportFragmentManager.findFragmentByTag("ContestFragment") as DialogFragment).dismiss()
        server.raffles.clear()
        AppStart.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(RAFFLE)))
        shown("Erneut versuchen")
        // The same map, now ending far in the future, is added back so that the retry finds the
        // raffle running.
        raffle["end_date"] = "2099-12-31 23:59:59"
        server.raffles += raffle
        tap("Erneut versuchen")
        shown("Gratis-Chance nutzen")
    }

    @Test
    fun myCodeShowsTheUsersQrCodeAndSharesItAsAPng() {
        val main = raffle()
        tap("Mein Code")
        shown("Hey Hans, das ist dein Code")
        shown("Gültig bis " + LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("d. MMMM yyyy")))
        shown("Teile deinen Code.")
        // The code screen sets the window to full brightness, which is 1f.
        assertEquals(1f, main.window.attributes.screenBrightness)

        compose.onNodeWithText("Code teilen").performScrollTo().performClick()
        // Sharing goes through a chooser, and the actual send intent is its EXTRA_INTENT.
        val send = AppStart.started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val png = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("welvifen.app.fileprovider", png.authority)
        // the provider's "images" path is the cache's images folder; the code is drawn in the raffle's pink
        val image = ImageIO.read(File(main.cacheDir, png.path!!))
        assertEquals(1000, image.width)
        // Pixels in the raffle colour become black and all others white, so ZXing can read the
        // code from the picture.
        val modules = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
            .map { if (it == 0xFFF855F3.toInt()) 0xFF000000.toInt() else -1 }.toIntArray()
        // Decoding has to give USER's code exactly as code() builds it.
        assertEquals(code(USER), QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, modules)))).text)
    }

    @Test
    fun freeChanceDrawsAWinAndOpensMyTickets() {
        raffle()
        tap("Gratis-Chance nutzen")
        shown("Viel Glück!")
        waitFor { server.requests.firstOrNull { it.path == "/media/draw.wav" } }
        // A tap on the root that holds "Viel Glück!" moves the draw on to its result.
        compose.onNode(isRoot() and hasAnyDescendant(hasText("Viel Glück!"))).performClick()
        shown("Gewonnen!")
        assertTrue(server.rest.participations.single().let { it.sub == USER && it.friend == null && it.won })
        tap("Meine Tickets")
        assertEquals(TICKETS, AppStart.started { it.action == Intent.ACTION_VIEW }.dataString)
        tap("Zurück")
        // After going back, a countdown to the next chance is shown.
        shown("Nächste Chance in")
    }

    @Test
    fun freeChanceWithNoPrizesLeftShowsALossWithoutTickets() {
        server.raffles.single()["prizes_left"] = 0
        raffle()
        tap("Gratis-Chance nutzen")
        shown("Viel Glück!")
        compose.onNode(isRoot() and hasAnyDescendant(hasText("Viel Glück!"))).performClick()
        shown("Leider nicht gewonnen.")
        shown("NICHT GEWONNEN")
        // A loss offers no link to the tickets.
        assertTrue(compose.onAllNodes(hasText("Meine Tickets")).fetchSemanticsNodes().isEmpty())
    }

    /** An image file holding [content] as a QR code, or no code for null. */
    private fun image(content: String?): File {
        // A 300×300 ARGB bitmap; eraseColor(-1) fills it with opaque white.
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        // QR modules are set black pixel by pixel; with null content the image stays blank.
        content?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }?.let { bits ->
            for (x in 0 until 300) for (y in 0 until 300) if (bits[x, y]) bitmap.setPixel(x, y, 0xFF000000.toInt())
        }
        // The PNG is written to the app's cache, and the picker's file URI points to it.
        return File.createTempFile("picked", ".png", AppStart.app.cacheDir).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The user imports [file] in the scanner: the picker answers with it. */
    private fun pick(main: MainActivity, file: File) {
        tap("Bild importieren")
        // The import starts an activity for a result, and the test answers it with the file's URI
        // as if the user had chosen it.
        val request = waitFor { shadowOf(main).nextStartedActivityForResult }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun scannerAsksForTheCameraAndParticipatesWithAFriendsCodeFromAPickedImage() {
        val main = raffle()
        tap("Scannen")
        // Once the scanner is shown it asks for the camera; waitUntil polls for up to 10 s.
        compose.waitUntil(10_000) { shadowOf(main).lastRequestedPermission != null }
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Denying the permission brings up the explanation with a button to the app's settings.
        main.onRequestPermissionsResult(request.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        shown("Zum Scannen braucht die App Zugriff auf die Kamera.")
        tap("Zugriff erlauben")
        assertEquals("package:welvifen.app", AppStart.started { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }.dataString)

        // Without a camera, a picked image of FRIEND's code makes a participation that records
        // both USER and FRIEND.
        pick(main, image(code(FRIEND)))
        shown("Gewonnen!")
        assertTrue(server.rest.participations.single().let { it.sub == USER && it.friend == FRIEND && it.won })
        tap("Meine Tickets")
        assertEquals(TICKETS, AppStart.started { it.action == Intent.ACTION_VIEW }.dataString)
    }

    /** A chance that [sub] takes with [friend]'s code, straight at the stand-in. */
    private fun participate(sub: String, friend: String) {
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
        val call = URL("${server.baseUrl}/v1/app/raffles/participate/501/${enc(friend)}?onelog_sub=${enc(sub)}&token=${enc(server.rest.qrCodeToken(501, friend))}")
            .openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        // Any status other than 200 fails the test.
        assertEquals(200, call.responseCode)
    }

    @Test
    fun scannerShowsEachParticipationErrorInItsSnackbar() {
        // With no prizes left, a valid scan ends in a loss, and the later scans build on the state
        // that leaves behind.
        server.raffles.single()["prizes_left"] = 0
        val main = raffle()
        tap("Scannen")
        fun scan(content: String?, message: String) {
            pick(main, image(content))
            shown(message)
        }
        // The scans run in order, each starting from the state the one before left: a blank image,
        // text without " | ", USER's own code, a wrong token, and then a first valid scan.
        scan(null, "Im Bild wurde kein gültiger QR-Code gefunden.")
        scan("no separator", "Ungültiger Code.")
        scan(code(USER), "Du kannst deinen eigenen Code nicht scannen.")
        scan("0000 | $FRIEND", "Ungültiger Code.")
        scan(code(FRIEND), "Leider nicht gewonnen.")
        // After the loss, "Nochmal versuchen" goes back to the scanner.
        tap("Nochmal versuchen")
        // A second scan of the same friend's code is refused.
        scan(code(FRIEND), "Diesen Code hast du schon gescannt.")
        (1..3).forEach { participate("auth0|other-$it", "auth0|friend-c") }
        // Three other users have already used friend-c's code, so one more scan of it is refused
        // as too many.
        scan(code("auth0|friend-c"), "Dieser Code wurde zu oft gescannt.")
        // These two direct participations are added to USER's scan of FRIEND, after which USER's
        // next scan is refused.
        participate(USER, "auth0|friend-a")
        participate(USER, "auth0|friend-b")
        scan(code("auth0|friend-d"), "Du hast alle Scans gebraucht.")
        // An ended raffle gives the generic error message.
        server.raffles.single()["end_date"] = "2024-06-30 23:59:59"
        scan(code("auth0|friend-e"), "Etwas ist schiefgelaufen. Bitte versuche es erneut.")
    }
}
