/*
 * Drives the real navigation under Robolectric. It builds MainActivity, clicks its to_tool view,
 * builds ToolActivity from the intent that click recorded, then finds the text matching the tile
 * name and clicks its row. Robolectric records each startActivity call without launching it, so
 * callers get the intent and build the next screen themselves.
 */
package com.velsalix.qn_jsq.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.util.SpHelper;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.ui.MainActivity;

import org.robolectric.Robolectric;

/** The user's way to a tool: MainActivity's tool button opens ToolActivity, and a tile there opens the tool. */
final class ToolTile {
    private ToolTile() {
    }

    /** Taps the tile with this name and returns the intent the app starts for it. */
    static Intent tap(String name) {
        // Stored before MainActivity is built, so its setup reads false under this key.
        SpHelper.putBoolean("USER_IS_FIRST_LOGIN", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.to_tool).performClick();
        ToolActivity tools = Robolectric.buildActivity(ToolActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View label = find(tools.getWindow().getDecorView(), name);
        assertNotNull(name, label);
        View item = label;
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The loop above climbs from the label to the view directly inside the RecyclerView, which
        // is the row itself, and this clicks that row.
        item.performClick();
        Intent started = shadowOf(tools).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown CharSequence character by character. The search is
        // depth-first, so the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
