/*
 * Drives the app's launch path under Robolectric on a fixed small screen and checks what the user
 * ends up seeing. Each test builds SplashActivity, inspects its fragment manager for the consent
 * dialog, then calls followToMain, which polls until the splash has asked for MainActivity and
 * builds that activity from the captured intent. The first test taps the dialog's button and
 * checks the stored first-launch flag. The second test stores that flag up front and checks the
 * screen density. visibleTexts and savePicture only report what the finished main screen shows;
 * they assert nothing.
 */
package com.velsalix.qn_jsq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog.PrivacyDialog
import app.util.SpHelper
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start as a phone runs it: the Application, then the launcher (SplashActivity), the privacy
 * consent on first launch, then MainActivity with the calculator. Also the README's start command:
 * `mvn -B test -Dtest=StartTest` prints what the main screen shows and saves it as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    /**
     * setup() runs create, start and resume, so the splash's first-launch check and any dialog it
     * commits have already happened when this returns.
     */
    private fun launchSplash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Waits out the splash's timer thread and hands its MainActivity intent to a new activity. */
    private fun followToMain(splash: SplashActivity): MainActivity {
        // The splash starts MainActivity from a timer thread, so the intent may not exist yet and
        // null here is normal.
        var next = shadowOf(splash).nextStartedActivity
        // Ten seconds of wall-clock time bounds the wait; if the intent never comes, the loop ends
        // and the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Runs anything the timer thread posted to the main looper, because the startActivity
            // call may itself be posted there.
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        assertNotNull("the splash opens the main screen", next)
        // Compares class names because the intent is only recorded by the shadow; no activity is
        // created from it automatically.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Builds MainActivity with the splash's own intent, so any extras the splash added reach
        // it just as on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Null means no PrivacyDialog fragment is attached; the tests use that null to tell a first
     * launch from a later one.
     */
    private fun privacyDialog(activity: FragmentActivity): PrivacyDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().firstOrNull()

    @Test
    fun firstLaunchAsksConsentThenOpensMainScreen() {
        val splash = launchSplash()
        // Robolectric starts every test with empty preferences, so the first-launch flag is unset
        // here and the splash treats this as a first launch.
        val dialog = privacyDialog(splash)
        assertNotNull("first launch shows the privacy dialog", dialog)
        // After this click the test expects the flag stored as false; the default of true below
        // means a missing key would still read as a first launch.
        dialog!!.binding.doubleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SpHelper.get(splash, "USER_IS_FIRST_LOGIN", true) as Boolean)

        val main = followToMain(splash)
        val texts = visibleTexts(main.window.decorView)
        println("Main screen shows: $texts")
        // isShown is true only when the view and all its ancestors are visible, so a keypad hidden
        // under another layer fails this check.
        assertTrue("the calculator keypad shows", main.findViewById<View>(R.id.btnDengyu)?.isShown == true)
        // Written relative to the working directory, which is the module root when run by mvn, so
        // the file lands under target/.
        savePicture(main.window.decorView, File("target/main-screen.png"))
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-xxhdpi")
    fun laterLaunchGoesStraightOn() {
        // Writes the flag before the splash exists, so the splash reads it as a later launch.
        SpHelper.put(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "USER_IS_FIRST_LOGIN", false)
        val splash = launchSplash()
        assertNull("no consent dialog on a later launch", privacyDialog(splash))
        // In portrait the 360 dp design width fills the 1080 px screen.
        assertEquals(3f, followToMain(splash).resources.displayMetrics.density)
    }

    /**
     * Walks the tree depth first; a hidden parent stops the walk, so text inside a gone container
     * is never listed.
     */
    private fun visibleTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        // Blank texts such as empty labels are dropped so the printed list holds only readable
        // text.
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun savePicture(view: View, file: File) {
        try {
            // Bitmap.createBitmap throws on a zero width or height, which an unlaid-out decor view
            // would have; coercing to 1 keeps the call valid.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture of the main screen: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No picture on this machine (${e.javaClass.simpleName}); the texts above are what it shows")
        }
    }
}
