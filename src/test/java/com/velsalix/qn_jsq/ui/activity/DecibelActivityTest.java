/*
 * Runs DecibelActivity against MicShadow, a MediaRecorder shadow that returns a set amplitude and
 * counts live recorders. It checks the permission hint, the gauge and the cleanup on leaving. The
 * activity reads the recorder from a poller thread, so waitTicks sleeps in real time and drains
 * the main looper until the posted figures reach the gauge. Both static fields are reset before
 * every test because statics outlive the shadows.
 */
package com.velsalix.qn_jsq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;

import com.velsalix.qn_jsq.databinding.ActivityDecibelBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivityTest.MicShadow.class)
public class DecibelActivityTest {

    /** The microphone: the amplitude it hears, and how many recorders are running. */
    @Implements(MediaRecorder.class)
    public static class MicShadow extends ShadowMediaRecorder {
        /**
         * volatile because the test thread writes it while the poller thread reads it.
         */
        static volatile int amplitude;
        /**
         * Recorders started minus recorders stopped; 1 means exactly one is live.
         */
        static int running;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }

        @Override
        @Implementation
        protected void start() {
            super.start();
            running++;
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            running--;
        }
    }

    @Before
    public void reset() {
        MicShadow.amplitude = 0;
        MicShadow.running = 0;
    }

    private static ActivityController<DecibelActivity> open() {
        return Robolectric.buildActivity(DecibelActivity.class, ToolTile.tap("分贝仪")).setup();
    }

    /** The poller ticks every 100 ms off the main thread, then hands the figure to the UI thread. */
    private static void waitTicks() throws InterruptedException {
        // Four 150 ms rounds span 600 ms, several 100 ms ticks. The looper is drained after each
        // round so the newest figure lands.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void grantedMicrophoneDrivesTheGaugeWithOneRecorder() throws Exception {
        ActivityController<DecibelActivity> controller = open();
        DecibelActivity activity = controller.get();
        ActivityDecibelBinding bind = activity.getBaseBind();
        assertEquals(View.VISIBLE, bind.layHint.getVisibility());
        // The list is filled before any permission is given.
        assertEquals(7, bind.recView.getAdapter().getItemCount());

        bind.hint.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The permission dialog pauses the screen; the answer comes before it resumes.
        controller.pause();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        // Exactly one recorder runs after both the grant result and resume, so the two do not
        // start one each.
        assertEquals(1, MicShadow.running);
        assertEquals(View.GONE, bind.layHint.getVisibility());

        MicShadow.amplitude = 1000;
        waitTicks();
        // An amplitude of 1000 reads as 20·log10(1000) = 60 dB.
        assertEquals(60f, bind.decibel.getDecibel(), 0.01f);
        MicShadow.amplitude = 0;
        waitTicks();
        // Silence reads 0, not a negative or infinite level.
        assertEquals(0f, bind.decibel.getDecibel(), 0.01f);

        // Leaving stops the recorder and deletes its file.
        File file = new File(activity.getCacheDir(), "test.amr");
        // Created here, so its absence afterwards shows the activity deletes test.amr when it is
        // destroyed.
        file.createNewFile();
        controller.pause().stop().destroy();
        assertEquals(0, MicShadow.running);
        assertFalse(file.exists());
    }

    @Test
    public void refusedMicrophoneRecordsNothing() throws Exception {
        ActivityController<DecibelActivity> controller = open();
        DecibelActivity activity = controller.get();
        activity.getBaseBind().hint.performClick();
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        MicShadow.amplitude = 1000;
        waitTicks();
        // Once refused, no recorder starts even with sound present.
        assertEquals(0, MicShadow.running);
        assertEquals(View.VISIBLE, activity.getBaseBind().layHint.getVisibility());
        assertEquals(0f, activity.getBaseBind().decibel.getDecibel(), 0.01f);

        // Already granted on a later visit: recording starts on resume.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A pause and resume with the permission now held starts recording without another
        // request.
        controller.pause().resume();
        assertEquals(1, MicShadow.running);
        waitTicks();
        // amplitude is still 1000 from above, so the gauge reads 60 dB again.
        assertEquals(60f, activity.getBaseBind().decibel.getDecibel(), 0.01f);
    }
}
