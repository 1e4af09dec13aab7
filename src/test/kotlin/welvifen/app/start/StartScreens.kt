package welvifen.app.start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import welvifen.app.AppStart.app
import welvifen.app.AppStart.texts
import welvifen.app.HostRunner
import welvifen.app.StandIn
import welvifen.app.ui.SharedPrefs
import welvifen.app.ui.players.RadioService

/**
 * The README's start command: starts the server stand-in, then, as Android would, the application and the launcher
 * activity (or the activity that the deep link in start.link opens), lets the main looper run and follows each
 * activity the app starts. Each screen reached leaves a PNG and its visible texts in start.dir.
 * start.onboarded=true starts as a returning user, whose onboarding is complete.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreens {
    private val dir = File(System.getProperty("start.dir", "target/start")).absoluteFile

    @get:Rule val standIn = StandIn()

    @Test
    fun start() {
        dir.mkdirs()
        dir.listFiles { f -> f.name.matches(Regex("\\d\\d-.*\\.(png|txt)")) }!!.forEach { it.delete() }
        SharedPrefs(app).isOnboardingComplete = System.getProperty("start.onboarded") == "true"
        // as Android does, a bound service is created and its binder handed to the caller
        val radio = Robolectric.setupService(RadioService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RadioService::class.java), radio.onBind(null))
        val link = System.getProperty("start.link").orEmpty()
        var intent: Intent? = if (link.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName).let { view ->
            view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        }
        var screen = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            val next = runLooper()
            save(activity, ++screen)
            intent = next?.takeIf { it.component?.packageName == app.packageName }
        }
    }

    /** Runs the main looper until the app starts another activity or shows a dialog, at most start.seconds. */
    private fun runLooper(): Intent? {
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "10").toInt()
        while (System.currentTimeMillis() < end && ShadowDialog.getLatestDialog()?.isShowing != true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The activity's window with the dialog it shows on top, as a PNG, and the texts shown, one a line. */
    private fun save(activity: Activity, n: Int) {
        val name = "%02d-%s".format(n, activity.javaClass.simpleName)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val texts = texts(root).toMutableList()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let {
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
            texts += texts(it)
        }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("$name: ${File(dir, "$name.png")}\n${texts.joinToString("\n")}")
    }
}

/** `main` of the README's start command: runs StartScreens outside surefire. */
fun main() {
    val result = JUnitCore.runClasses(StartScreens::class.java)
    result.failures.forEach { println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
