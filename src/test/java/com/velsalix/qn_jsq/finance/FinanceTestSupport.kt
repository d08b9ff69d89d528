/*
 * Shared helpers that let the finance tests reach screens by tapping, the way a user does, and
 * then read results back. fromTool chains start, a click and next: it stores the flag that skips
 * the first-launch path, opens MainActivity, taps the tool button, builds ToolActivity from the
 * recorded intent, taps a tile by its label and builds the target screen. Every start and click
 * ends by idling the main looper, so posted work has run before the caller looks at views.
 */
package com.velsalix.qn_jsq.finance

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.SpHelper
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.ui.MainActivity
import com.velsalix.qn_jsq.ui.activity.ToolActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Reaching the screens as a user does: MainActivity → 工具 → a tile of the tool grid. */
object FinanceTestSupport {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T {
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return a
    }

    /** Opens the named tool tile and returns the screen it starts. */
    fun <T : Activity> fromTool(name: String, cls: Class<T>): T {
        // Stores the first-launch flag as false so the launch is treated as a later one.
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false)
        val main = start(MainActivity::class.java)
        main.findViewById<View>(R.id.to_tool).performClick()
        // next also checks the class, so a tap that opened the wrong screen fails here instead of
        // at a later lookup.
        val tool = start(ToolActivity::class.java, next(main, ToolActivity::class.java))
        click(tool.window.decorView, name)
        return start(cls, next(tool, cls))
    }

    /**
     * check throws IllegalStateException when nothing was started or the component differs; the
     * message shows what actually was started.
     */
    fun next(from: Activity, cls: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == cls.name) { "expected ${cls.name}, got $intent" }
        return intent
    }

    /** Clicks the list row (or the view itself) that shows [text]. */
    fun click(root: View, text: String) {
        // Finds the first TextView in depth-first order whose text matches exactly; first() throws
        // NoSuchElementException when none matches.
        var v: View = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs from the label to the nearest clickable ancestor, but stops at a RecyclerView's
        // direct child, which is the row whose listener the adapter set, or at the root.
        while (v.parent !is RecyclerView && v.parent is View && !v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Pre-order list of the view and all its descendants, so a parent always comes before its
     * children.
     */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun type(a: Activity, id: Int, s: String) {
        a.findViewById<EditText>(id).setText(s)
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /**
     * Null when no toast was shown or its view is not a TextView.
     */
    fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    fun dialogs(a: FragmentActivity) = a.supportFragmentManager.fragments
}
