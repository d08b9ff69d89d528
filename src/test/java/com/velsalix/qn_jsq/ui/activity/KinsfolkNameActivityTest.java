/*
 * Checks KinsfolkNameActivity's relation keypad, which builds a chain of relatives and asks the
 * bundled search.html page for its name, and checks the page's naming table on its own.
 * Robolectric's WebView runs no script, so Page evaluates search.html's script with Rhino, using
 * the activity's registered "android" interface as the bridge. Loading the recorded "javascript:"
 * URL then calls back into the activity as a real WebView would. Answers reach the result view
 * only after the main looper is drained.
 */
package com.velsalix.qn_jsq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.velsalix.qn_jsq.databinding.ActivityKinsfolkNameBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KinsfolkNameActivityTest {

    /** The WebView's part: search.html's script, run by Rhino with the given "android" bridge. */
    private static class Page {
        /**
         * One shared scope, so the functions the script defines in the constructor stay callable
         * from later run() calls.
         */
        final Scriptable scope;

        Page(Object bridge) throws Exception {
            String html;
            try (InputStream in = ApplicationProvider.getApplicationContext().getAssets().open("search.html")) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Takes the text between the first <script> tag (8 characters long) and the first
            // </script>, so the page's script must be a single inline block.
            String script = html.substring(html.indexOf("<script>") + 8, html.indexOf("</script>"));
            // Rhino ties a Context to the current thread. Each enter() is paired with exit() in
            // finally, so a failing script does not leave it attached.
            Context cx = Context.enter();
            try {
                scope = cx.initStandardObjects();
                // javaToJS wraps the bridge so the script's android.* calls reach the bridge's
                // public methods.
                ScriptableObject.putProperty(scope, "android", Context.javaToJS(bridge, scope));
                cx.evaluateString(scope, script, "search.html", 1, null);
            } finally {
                Context.exit();
            }
        }

        String run(String js) {
            Context cx = Context.enter();
            try {
                return Context.toString(cx.evaluateString(scope, js, "call", 1, null));
            } finally {
                Context.exit();
            }
        }

        /** Runs a "javascript:" URL as the WebView would: on its own thread. */
        void load(String url) throws InterruptedException {
            // Running on a separate thread makes the bridge callback arrive off the main thread,
            // as it would from a WebView.
            Thread thread = new Thread(() -> run(url.substring("javascript:".length())));
            thread.start();
            // join() waits for the script, so its callback has already happened when load returns.
            thread.join();
        }
    }

    @Test
    public void keypadChainGetsItsNameBothWays() throws Exception {
        KinsfolkNameActivity activity =
                Robolectric.buildActivity(KinsfolkNameActivity.class, ToolTile.tap("亲戚称呼")).setup().get();
        ActivityKinsfolkNameBinding bind = activity.getBaseBind();
        ShadowWebView web = shadowOf(bind.webView);
        // Back on the fresh screen keeps "我的".
        bind.btnBack.performClick();
        assertEquals("我的", bind.name.getText().toString());
        assertEquals("file:///android_asset/search.html", web.getLastLoadedUrl());
        Page page = new Page(web.getJavascriptInterface("android"));

        bind.btnFuqin.performClick();
        bind.btnMuqin.performClick();
        assertEquals("我的父亲的母亲", bind.name.getText().toString());
        bind.btnDengyu.performClick();
        // The equals key sends the chain without the 我的 prefix; false asks for the name in the
        // forward direction.
        assertEquals("javascript:searchJs('父亲的母亲',false)", web.getLastLoadedUrl());
        page.load(web.getLastLoadedUrl());
        // The answer reaches the view through the UI thread's queue.
        assertEquals("我", bind.result.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("奶奶", bind.result.getText().toString());

        bind.btnReverse.performClick();
        // Reverse asks about the same chain from the relative's side.
        assertEquals("TA称呼我", bind.name.getText().toString());
        page.load(web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("孙子/孙女", bind.result.getText().toString());

        bind.btnBack.performClick();
        // Back after reversing returns to the forward chain without dropping a relative.
        assertEquals("我的父亲的母亲", bind.name.getText().toString());
        // This Back drops 母亲, so the next keys extend the chain from 父亲.
        bind.btnBack.performClick();
        bind.btnQi.performClick();
        bind.btnMei.performClick();
        bind.btnDengyu.performClick();
        page.load(web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的父亲的妻子的妹妹", bind.name.getText().toString());
        assertEquals("姨妈", bind.result.getText().toString());

        // No name for it: the screen says so.
        bind.btnClear.performClick();
        // A chain that search.html has no name for shows the fallback text.
        for (int i = 0; i < 3; i++) bind.btnZi.performClick();
        bind.btnXiong.performClick();
        bind.btnNv.performClick();
        bind.btnDengyu.performClick();
        page.load(web.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("貌似他/她跟你不是很熟哦!", bind.result.getText().toString());
    }

    /**
     * Public, with a public method, so Rhino's reflection can call ship() from the script; it
     * records every string the page sends.
     */
    public static class Shipped {
        public final List<String> list = new ArrayList<>();

        public void ship(String s) {
            list.add(s);
        }
    }

    /** search.html alone: the names it gives for chains, forwards and reversed. */
    @Test
    public void searchHtmlNames() throws Exception {
        Shipped shipped = new Shipped();
        Page page = new Page(shipped);
        // Each case is a chain, a reverse flag and the expected name. Chains with several answers
        // give slash-separated options, the empty chain gives the speaker, and chains outside the
        // table give an empty string.
        String[][] cases = {
                {"父亲", "false", "爸爸"}, {"父亲", "true", "儿子/女儿"}, {"", "false", "自己"},
                {"父亲的父亲的父亲", "false", "曾祖父"}, {"母亲的哥哥", "false", "舅舅"},
                {"母亲的哥哥", "true", "外甥/外甥女"}, {"父亲的哥哥的儿子", "false", "堂哥/堂弟"},
                {"父亲的妹妹的女儿", "false", "表姐/表妹"}, {"父亲的儿子", "false", "哥哥/弟弟/自己"},
                {"哥哥的弟弟", "false", "哥哥/弟弟/自己"}, {"姐姐的姐姐", "false", "姐姐"},
                {"父亲的哥哥的弟弟", "false", "伯父/叔叔/爸爸"}, {"母亲的丈夫", "false", "爸爸"},
                {"丈夫的父亲", "false", "公公"}, {"丈夫的父亲", "true", "儿媳"},
                {"妻子的妹妹", "false", "小姨子"}, {"妻子的妹妹", "true", "姐夫"},
                {"哥哥的妻子", "true", "小叔子/小姑子"}, {"儿子的父亲", "false", "自己/老公"},
                {"女儿的丈夫", "false", "女婿"}, {"女儿的丈夫", "true", "岳父/岳母"},
                {"儿子的妻子的父亲", "false", "亲家公"}, {"儿子的儿子", "true", "爷爷/奶奶"},
                {"姐姐的儿子的儿子", "false", "外甥孙"}, {"丈夫的丈夫", "false", ""}, {"叔叔", "false", ""},
        };
        for (String[] c : cases) {
            assertEquals(c[0] + " " + c[1], c[2], page.run("search('" + c[0] + "'," + c[1] + ")"));
        }
        // searchJs passes its name to android.ship rather than returning it, and it does so
        // exactly once.
        page.run("searchJs('父亲的母亲',false)");
        assertEquals(List.of("奶奶"), shipped.list);
    }
}
