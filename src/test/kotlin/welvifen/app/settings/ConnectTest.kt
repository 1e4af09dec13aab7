/*
 * Exercises the connect sheet opened from the home toolbar: its station rows, the social buttons
 * and the popup of per-station pages, a station's contact sheet and the feedback form. `sheet`
 * finds a `DialogFragment` by tag once its dialog shows, and `opens` clicks a view and checks the
 * intent recorded by Robolectric's shadow of the activity. Both tests recreate the activity
 * midway, so sheets restored by the fragment manager must keep their content. The second test
 * drives the form's validation and reads the sent mail from the server held by the `StandIn` rule.
 */
package welvifen.app.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import welvifen.app.AppStart
import welvifen.app.AppStart.texts
import welvifen.app.AppStart.waitFor
import welvifen.app.HostRunner
import welvifen.app.R
import welvifen.app.StandIn
import welvifen.app.ui.main.MainActivity

@RunWith(HostRunner::class)
class ConnectTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    /**
     * Returns the content view only while the dialog is showing, because the lambda yields null
     * for a fragment that is added but not yet shown.
     */
    private fun sheet(main: MainActivity, tag: String): View =
        waitFor { (main.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.view }

    /** The connect sheet, from the home screen's toolbar. */
    private fun connect(main: MainActivity): View {
        waitFor { main.findViewById<View>(R.id.imageViewConnect) }.performClick()
        return sheet(main, "ConnectFragment")
    }

    /**
     * `nextStartedActivity` hands out each recorded intent once, so every call must follow exactly
     * one click that starts an activity; a click that starts nothing leaves `intent` null and the
     * test fails there.
     */
    private fun opens(main: MainActivity, view: View, action: String, data: String) {
        view.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(action, intent.action)
        assertEquals(data, intent.dataString)
    }

    /**
     * Direct children in layout order, index 0 to `childCount - 1`; an empty group gives an empty
     * list.
     */
    private fun ViewGroup.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun connectListsStationsWithTheirContactsAndOpensSocialPages() {
        val main = AppStart.main()
        val connect = connect(main)
        val stations = connect.findViewById<ViewGroup>(R.id.stationInformationList)
        // The rows must list the five stations in order A to E, read from each row's title view.
        assertEquals((listOf("A", "B", "C", "D", "E")).map { "Example Radio $it" },
            stations.children().map { it.findViewById<android.widget.TextView>(R.id.listItemButtonDarkTitle).text.toString() })

        // The map's entry order sets the click order, and each click's intent is taken before the
        // next click, so no intent is matched to the wrong button.
        mapOf(
            R.id.socialInsta to "https://www.instagram.com/example_radio/",
            R.id.socialTiktok to "https://www.tiktok.com/@example_radio?",
            R.id.socialYoutube to "https://www.youtube.com/c/ExampleRadio",
            R.id.socialLinkedIn to "https://ch.linkedin.com/company/example-radio"
        ).forEach { (button, url) -> opens(main, connect.findViewById(button), Intent.ACTION_VIEW, url) }
        // This button opens a popup with one button per page rather than an intent; index 3, the
        // fourth button, must open station D's page, so the buttons follow station order.
        connect.findViewById<View>(R.id.socialFacebook).performClick()
        val pages = sheet(main, "FacebookPopup").findViewById<ViewGroup>(R.id.facebookPopupButtonWrapper).children()
        assertEquals(5, pages.size)
        opens(main, pages[3], Intent.ACTION_VIEW, "https://www.facebook.com/example.radio.d")

        // Index 1 is the second row, station B; its sheet shows four buttons with one text each,
        // flattened into a single list by `texts`.
        stations.children()[1].findViewById<View>(R.id.listItemDarkButton).performClick()
        val details = sheet(main, "ConnectInformationFragment")
        assertEquals("Example Radio B", details.findViewById<android.widget.TextView>(R.id.connectInformationStationName).text.toString())
        val buttons = details.findViewById<ViewGroup>(R.id.connectInformationPopupButtonWrapper).children()
        assertEquals(listOf("Whatsapp +41 79 000 00 02", "Studio 0848 000 002", "Generell +41 31 000 00 02", "Facebook"), buttons.flatMap { texts(it) })
        opens(main, buttons[0], Intent.ACTION_VIEW, "https://api.whatsapp.com/send?phone=+41 79 000 00 02")
        // The messaging contact opens as a view URL, while the studio and general numbers use
        // `ACTION_DIAL` with a `tel:` URI that keeps the number's spaces.
        opens(main, buttons[1], Intent.ACTION_DIAL, "tel:0848 000 002")
        opens(main, buttons[2], Intent.ACTION_DIAL, "tel:+41 31 000 00 02")
        opens(main, buttons[3], Intent.ACTION_VIEW, "https://www.facebook.com/example.radio.b/")

        details.findViewById<View>(R.id.feedbackButton).performClick()
        sheet(main, "FeedbackPopup")
        // Opening feedback must remove the station sheet; the lambda yields true once the tag is
        // gone and null while it remains.
        waitFor { main.supportFragmentManager.findFragmentByTag("ConnectInformationFragment").let { if (it == null) true else null } }

        // the device turns: the sheets that the system recreates show the same stations
        val turned = AppStart.controller.recreate().get()
        // The page popup was never dismissed, so after recreation it is restored with the same
        // five buttons, and the feedback popup shows again.
        assertEquals(5, sheet(turned, "FacebookPopup").findViewById<ViewGroup>(R.id.facebookPopupButtonWrapper).childCount)
        sheet(turned, "FeedbackPopup")
    }

    @Test
    fun feedbackChecksItsFieldsAndSendsTheMailToTheStandIn() {
        // `var`, because the activity is replaced by the recreated one further down.
        var main = AppStart.main()
        val connect = connect(main)
        // The first row is station A; the station name written into the mail later proves the
        // restored sheet kept it.
        connect.findViewById<ViewGroup>(R.id.stationInformationList).getChildAt(0).findViewById<View>(R.id.listItemDarkButton).performClick()
        sheet(main, "ConnectInformationFragment")
        // the device turns: the station sheet that the system recreates writes for the same station
        main = AppStart.controller.recreate().get()
        sheet(main, "ConnectInformationFragment").findViewById<View>(R.id.feedbackButton).performClick()
        val popup = sheet(main, "FeedbackPopup")
        val email = popup.findViewById<EditText>(R.id.editTextTextEmailAddress)
        val message = popup.findViewById<EditText>(R.id.editTextTextMultiLine)
        val send = popup.findViewById<View>(R.id.feedbackButton)
        val spinner = popup.findViewById<Spinner>(R.id.sectionSpinner)
        assertEquals(8, spinner.adapter.count)

        // Sending empty fields sets an error on both. After that, an address with no domain suffix
        // is rejected as invalid and the server receives no mail.
        send.performClick()
        assertEquals(main.getString(R.string.feedback_error_no_email), email.error)
        assertEquals(main.getString(R.string.feedback_error_message), message.error)
        email.setText("hans.muster@example")
        message.setText("Tolle Sendung!\nWeiter so.")
        send.performClick()
        assertEquals(main.getString(R.string.feedback_error_invalid_email), email.error)
        assertEquals(0, server.feedback.size)

        email.setText("hans.muster@example.com")
        // The section is found by its label, not a fixed index, so reordering the spinner does not
        // break the test.
        val music = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == "Musik" }
        spinner.setSelection(music)
        send.performClick()
        val mail = waitFor { server.feedback.firstOrNull() }
        assertEquals("Feedback Energy Android App - Musik(NRJ02)", mail["subject"])
        assertEquals("hans.muster@example.com", mail["from_email"])
        val text = mail["text"] as String
        // The message's newline reaches the mail as a literal backslash-n pair (written `\\n` in
        // Kotlin), and the section and station are appended the same way. Only the part up to the
        // app name label is compared.
        assertEquals("Tolle Sendung!\\nWeiter so.\\nSubject : Musik(NRJ02)\\nRadio Station : Example Radio A\\nApp Name : ", text.substringBefore("App Name : ") + "App Name : ")
        // The HTML body is the same text with each literal `\n` turned into `<br>`.
        assertEquals(text.replace("\\n", "<br>"), mail["html"])
        // A successful send closes the popup.
        waitFor { main.supportFragmentManager.findFragmentByTag("FeedbackPopup").let { if (it == null) true else null } }
        assertNull(main.supportFragmentManager.findFragmentByTag("FeedbackPopup"))
    }
}
