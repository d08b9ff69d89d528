/*
 * Drives CompassActivity through Robolectric's shadow sensor manager and checks the dial, heading
 * text, pressure and altitude, the lock button and the location hint, then calls the altitude and
 * direction helpers directly. sensors() registers the three sensors before each activity is built.
 * send() then hands readings to the listeners the activity registered, and idle() runs the UI work
 * those readings post. The location step grants the permission between pause and resume, as a real
 * dialog would.
 */
package com.velsalix.qn_jsq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velsalix.qn_jsq.databinding.ActivityCompassBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private final Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);

    /** A phone without an orientation sensor: the heading comes from the accelerometer and magnetometer. */
    private ShadowSensorManager sensors() {
        Context app = ApplicationProvider.getApplicationContext();
        ShadowSensorManager shadow = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        shadow.addSensor(accelerometer);
        shadow.addSensor(magnetic);
        shadow.addSensor(pressure);
        return shadow;
    }

    private static void send(ShadowSensorManager shadow, Sensor sensor, float... values) {
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    /**
     * Moves the paused main looper's clock forward by ms and runs whatever becomes due, so posted
     * or delayed screen updates happen before the asserts.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void sensorsTurnTheDialAndShowPressureAltitudeAndLocationHint() {
        ShadowSensorManager shadow = sensors();
        Context app = ApplicationProvider.getApplicationContext();
        ActivityController<CompassActivity> controller =
                Robolectric.buildActivity(CompassActivity.class, ToolTile.tap("指南针")).setup();
        CompassActivity activity = controller.get();
        ActivityCompassBinding bind = activity.getBaseBind();

        // Lying flat, the magnetic north to the phone's left: its top points east.
        send(shadow, accelerometer, 0f, 0f, 9.81f);
        // Gravity lies along +z and the field is (-20, 0, -40), so east = field × gravity = (0,
        // 196.2, 0), which points along the phone's top (+y). The azimuth is then atan2(1, 0) =
        // 90°.
        send(shadow, magnetic, -20f, 0f, -40f);
        idle(250);
        assertEquals(90f, bind.compass.getAngle(), 0.01f);
        assertEquals("东90.00°", bind.angle.getText().toString());
        assertTrue(bind.cichang.getText().toString().endsWith("μT"));

        send(shadow, pressure, 900f);
        idle(250);
        assertEquals("900.0hPa", bind.qiya.getText().toString());
        // These figures fit 44330·(1 − (p/1013.25)^(1/5.255)): 900 hPa gives 988.6 m, and 1013.25
        // hPa gives 0 m.
        assertEquals("988.6米", bind.haiba.getText().toString());

        // Locked, the dial stays where it is.
        bind.lock.performClick();
        // With the same math, east would now point along +x and the heading would fall to north,
        // so the unchanged text shows the lock held the dial.
        send(shadow, magnetic, 0f, 20f, -40f);
        idle(250);
        assertEquals("东90.00°", bind.angle.getText().toString());
        bind.lock.performClick();
        // After unlocking, a field of (20, 0, -40) puts east along -y, which gives -90°. That is
        // shown as 270°, in the 西 sector.
        send(shadow, magnetic, 20f, 0f, -40f);
        idle(250);
        assertEquals("西270.00°", bind.angle.getText().toString());

        // Without the location permission the hint asks for it.
        assertEquals(View.VISIBLE, bind.layHint.getVisibility());
        // Robolectric records the permission request instead of showing a dialog, so the asked-for
        // permission can be read back.
        bind.hint.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granted with location on: the screen goes on although the location SDK gives no fix here.
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The order is pause, grant, result, resume: the dialog covers the screen while the user
        // answers, and the answer comes before the screen returns.
        controller.pause();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        idle(1000);
        assertEquals(View.GONE, bind.layHint.getVisibility());
        send(shadow, pressure, 1013.25f);
        idle(250);
        // Pressure still drives altitude after the location step, and the 1013.25 hPa reference
        // pressure gives a height of 0.
        assertEquals("0.0米", bind.haiba.getText().toString());
    }

    @Test
    public void altitudeAndDirectionRules() {
        sensors();
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        assertEquals(0f, activity.calculateAltitude(1013.25f), 0.01f);
        assertEquals(988.6f, activity.calculateAltitude(900f), 0.1f);
        assertEquals(3012.6f, activity.calculateAltitude(700f), 0.1f);

        // Each pair is a heading and the sector word its text must start with. 15 and 345 still
        // read as north, while 16 already reads as north-east, which pins down where the sectors
        // meet.
        String[][] cases = {{"15", "北"}, {"16", "东北"}, {"105", "东"}, {"180", "南"}, {"200", "西南"},
                {"270", "西"}, {"300", "西北"}, {"345", "北"}};
        for (String[] c : cases) {
            activity.setAngleText(Float.parseFloat(c[0]));
            // The text starts with the sector word, then the heading as typed (such as "东105"),
            // then its decimals; the heading is used as the failure message.
            assertTrue(c[0], activity.getBaseBind().angle.getText().toString().startsWith(c[1] + c[0]));
        }
    }
}
