/*
 * Runs a compass screen that shows heading, location, air pressure with derived altitude, and a
 * magnetic-field value. initView registers four sensor listeners, and onDestroy unregisters them.
 * Each display path throttles itself with a flag: a listener clears the flag, posts a delayed
 * Runnable, and that Runnable updates the views and sets the flag again. Heading comes from the
 * orientation sensor, or from the accelerometer and magnetic readings when no orientation sensor
 * exists. Location is requested once per onResume when permission and location services are both
 * available. Tapping the hint either asks for permission or opens system location settings.
 */
package com.velsalix.qn_jsq.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.util.AppUtils
import util.LogUtil
import util.PermissionUtil
import app.util.SpanBuilder
import app.util.ToastUtil
import com.velsalix.qn_jsq.R
import com.velsalix.qn_jsq.databinding.ActivityCompassBinding
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import kotlin.math.abs

/**
 * @Description: 指南针
 */
class CompassActivity : BaseActivity<ActivityCompassBinding>() {

    /**
     * Set once in initView, and null-checked before every register and unregister call.
     */
    private var mSensorManager: SensorManager? = null
    private var mSensorEventListener: SensorEventListener? = null
    /**
     * Created on first use in initLocation and reused on later calls; onDestroy only drops the
     * reference.
     */
    private var mLocationManager: TencentLocationManager? = null

    /**
     * If fine location is not granted, asks for it and calls initLocation on grant; a denial does
     * nothing. If it is already granted, this only opens the system location settings when
     * location services are off.
     */
    private fun getPermission() {

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            checkPermission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                object : PermissionUtil.PermissionCallback {
                    override fun onDenied(list: List<String>) {}

                    override fun onGranted() {
                        initLocation()
                    }
                }
            )
        } else {
            if (!AppUtils.isLocationEnabled(context)) {
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initLocation() {
        // Returns silently unless location services are on and permission is granted. Each call
        // asks for one fresh fix, delivered on the main looper so the listener can touch views
        // directly.
        if (AppUtils.isLocationEnabled(context)) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                if (mLocationManager == null) {
                    mLocationManager = TencentLocationManager.getInstance(context)
                }
                // A new listener is made on every call, and it serves only this single request.
                val listener: TencentLocationListener = object : TencentLocationListener {
                    override fun onLocationChanged(
                        location: TencentLocation?,
                        errorNo: Int,
                        reason: String?
                    ) {
                        if (location != null) {
                            baseBind.jingdu.text = getString(
                                R.string.jingdu,
                                location.longitude
                            )
                            baseBind.weidu.text =
                                getString(R.string.jingdu, location.latitude)
                            baseBind.address.text = location.address
                        } else {
                            // A null location only shows a toast; errorNo and reason are not read.
                            ToastUtil.show("定位失败")
                        }
                    }

                    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
                }

                val request = TencentLocationRequest.create()
                request.setIndoorLocationMode(true)
                mLocationManager?.requestSingleFreshLocation(
                    request,
                    listener,
                    Looper.getMainLooper()
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_compass
    }

    /**
     * When true, both heading paths skip their updates, so the dial and the angle text keep their
     * last value until the lock button clears this flag.
     */
    private var isLock: Boolean = false //是否锁定角度
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("指南针", R.color.white, true, true)

        //视图更新
        baseBind.hint.text = SpanBuilder.from("未开启定位权限，无法获取当前位置，请立即")
            .append("开启权限>")
            .setForegroundColor(Color.RED)
            .build()

        //获取SensorManager对象
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        //实现监听器
        mSensorEventListener = object : SensorEventListener {
            // canUpdateAngle lets only one heading update be pending at a time. Events that arrive
            // before the posted task runs are dropped, which caps the refresh rate.
            override fun onSensorChanged(sensorEvent: SensorEvent) {
                // The lock check comes before the gate, so events that arrive while locked never
                // clear canUpdateAngle.
                if (isLock) return
                if (canUpdateAngle) {
                    canUpdateAngle = false
                    baseBind.angle.postDelayed(AngleUpdateTask(this@CompassActivity, sensorEvent), 50)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, i: Int) {}
        }

        //注册方向感应监听
        if (mSensorManager != null) {
            // The same SENSOR_DELAY_GAME rate is used for all four sensors. The 50 ms and 200 ms
            // post delays then limit how often the views change.
            mSensorManager!!.registerListener(
                mSensorEventListener,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_GAME
            )
        }

        //注册气压感应监听
        if (mSensorManager != null) {
            // Pressure events feed the altitude and pressure texts through AltitudeUpdateTask.
            mSensorManager!!.registerListener(
                mPressureSensorEventListener,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_PRESSURE),
                SensorManager.SENSOR_DELAY_GAME
            )
        }

        //注册磁场感应监听
        if (mSensorManager != null) {
            mSensorManager!!.registerListener(
                mMagneticFieldEventListener,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
        }

        //注册加速度感应监听
        if (mSensorManager != null) {
            // The accelerometer only stores gravity. Until its first event gravity is empty, so
            // the magnetic-field and fallback-heading paths do nothing.
            mSensorManager!!.registerListener(
                mAccelerometerEventListener,
                mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME
            )
        }

        // onResume hides this hint once permission and location services are both available.
        baseBind.hint.setOnClickListener {
            getPermission()
        }

        baseBind.cha.setOnClickListener {
            baseBind.layHint.visibility = View.GONE
        }

        // The icon is chosen from the state before the toggle, so locking shows icon_lock and
        // unlocking shows icon.
        baseBind.lock.setOnClickListener {
            if (isLock) {
                baseBind.lock.setImageResource(R.drawable.icon)
            } else {
                baseBind.lock.setImageResource(R.drawable.icon_lock)
            }
            isLock = !isLock
        }
    }

    /**
     * Heading in degrees last pushed to the compass view; both AngleUpdateTask and
     * MagneticAngleUpdateTask write it.
     */
    var value = 0f
    private class AngleUpdateTask(
        private val activity: CompassActivity,
        private val sensorEvent: SensorEvent?
    ) : Runnable {
        /**
         * Resetting canUpdateAngle last reopens the gate for the next sensor event.
         */
        override fun run() {
            // values[0] of an orientation event is the azimuth in degrees, which goes straight to
            // the dial and the text.
            activity.value = sensorEvent!!.values[0]
            activity.baseBind.compass.angle = activity.value
            activity.setAngleText(activity.value)
            activity.canUpdateAngle = true
        }
    }

    /**
     * Unregisters the same four listeners that initView registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(mSensorEventListener)
            mSensorManager!!.unregisterListener(mPressureSensorEventListener)
            mSensorManager!!.unregisterListener(mAccelerometerEventListener)
            mSensorManager!!.unregisterListener(mMagneticFieldEventListener)
        }
        if (mLocationManager != null) {
            mLocationManager = null
        }
    }

    /**
     * true means no update is pending: canUpdateAngle for heading, canUpdatePressure for
     * pressure. canUpdateAngle is shared by both heading paths.
     */
    var canUpdateAngle = true
    var canUpdatePressure = true
    /**
     * Runs again each time the screen returns to the front, for example after the settings page or
     * a permission dialog. It can then hide the hint and request a new fix without another tap.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isLocationEnabled(context) && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            baseBind.layHint.visibility = View.GONE
            initLocation()
        }
    }

    // 压力转高度
    fun calculateAltitude(pressure: Float): Float {
        // Pressure is in hPa, and the result is in metres. 1013.25 gives 0, and 900 gives about
        // 989.
        val seaLevelPressure = 1013.25 // 海平面标准大气压
        // Pressures above 1013.25 hPa give a negative altitude, for example about -56 m at 1020
        // hPa.
        return (44330 * (1 - Math.pow(
            pressure / seaLevelPressure,
            1.0 / 5.255
        ))).toFloat()
    }

    private val mPressureSensorEventListener: SensorEventListener =
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Only one altitude update is pending at a time; readings that arrive in the 200
                // ms before it runs are dropped.
                if (canUpdatePressure) {
                    canUpdatePressure = false
                    baseBind.haiba.postDelayed(AltitudeUpdateTask(this@CompassActivity, event), 200)
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }

    private class AltitudeUpdateTask(
        private val activity: CompassActivity,
        private val event: SensorEvent?
    ) : Runnable {
        override fun run() {
            // Altitude and pressure both come from the same reading, values[0], taken as hPa.
            activity.baseBind.haiba.text = activity.getString(
                R.string.haiba,
                activity.calculateAltitude(event!!.values[0])
            )
            activity.baseBind.qiya.text = activity.getString(R.string.qiya, event.values[0])
            activity.canUpdatePressure = true
        }
    }

    /**
     * Maps a heading in degrees to one of eight direction labels and then appends the degrees,
     * formatted with R.string.jingdu.
     */
    fun setAngleText(angle: Float) {
        var text = ""
        when {
            // Adjacent ranges share their end points, and when takes the first match. So 15 gives
            // 北, 75 gives 东北 and 345 gives 北, while 100 gives 东.
            angle <= 15f || angle >= 345f -> {
                //正北
                text = "北"
            }

            angle in 15f..75f -> {
                //东北
                text = "东北"
            }

            angle in 75f..105f -> {
                //正东
                text = "东"
            }

            angle in 105f..165f -> {
                //东南
                text = "东南"
            }

            angle in 165f..195f -> {
                //正南
                text = "南"
            }

            angle in 195f..255f -> {
                //西南
                text = "西南"
            }

            angle in 255f..285f -> {
                //正西
                text = "西"
            }

            angle in 285f..345f -> {
                //西北
                text = "西北"
            }
        }
        baseBind.angle.text = text + getString(R.string.jingdu, angle)
    }

    private val mAccelerometerEventListener: SensorEventListener =
            object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    // This stores the latest gravity vector for the magnetic listener, which pairs
                    // it with geomagnetic in getRotationMatrix.
                    gravity = event.values
                }

                override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
                }
            }
    /**
     * 3×3 row-major matrix written by both the magnetic-field path and the fallback-heading path
     * within the same event.
     */
    private val rotationMatrix = FloatArray(9)
    private var gravity: FloatArray = floatArrayOf()
    private var geomagnetic: FloatArray = floatArrayOf()
    private val inclinationMatrix = FloatArray(9)
    /**
     * true means no magnetic-field text update is pending.
     */
    var canUpdateField = true
    private val mMagneticFieldEventListener = object : SensorEventListener {
        @SuppressLint("SetTextI18n", "StringFormatMatches")
        override fun onSensorChanged(event: SensorEvent) {
            geomagnetic = event.values
            // Computes the y component of I·R·geomagnetic and shows it at most once per 200 ms.
            // canUpdateField blocks new work until the posted update runs.
            if (canUpdateField) {
                if (gravity.size != 0) {
                    // getRotationMatrix returns false when no matrix can be computed, for example
                    // in free fall. The update is then skipped and canUpdateField stays true.
                    if (SensorManager.getRotationMatrix(
                            rotationMatrix,
                            inclinationMatrix,
                            gravity,
                            geomagnetic
                        )
                    ) {
                        canUpdateField = false
                        var magneticField = 0f
                        // Row 1 of I·R is I[3..5] times the columns of R, so each of the three
                        // terms is element j of that row multiplied by geomagnetic[j].
                        magneticField += (inclinationMatrix[3] * rotationMatrix[0]
                                + inclinationMatrix[4] * rotationMatrix[3]
                                + inclinationMatrix[5] * rotationMatrix[6]) * geomagnetic[0]
                        magneticField += (inclinationMatrix[3] * rotationMatrix[1]
                                + inclinationMatrix[4] * rotationMatrix[4]
                                + inclinationMatrix[5] * rotationMatrix[7]) * geomagnetic[1]
                        magneticField += (inclinationMatrix[3] * rotationMatrix[2]
                                + inclinationMatrix[4] * rotationMatrix[5]
                                + inclinationMatrix[5] * rotationMatrix[8]) * geomagnetic[2]
                        // The lambda captures this event's magneticField value, so later events
                        // cannot change what it shows.
                        baseBind.cichang.postDelayed({
                            baseBind.cichang.text = getString(
                                R.string.cichang,
                                magneticField
                            )
                            canUpdateField = true
                        }, 200)
                    }
                }
            }
            // This check is separate from the field gate above, so one event can start both a
            // field update and a heading update.
            if (canUpdateAngle && !isLock) {
                // Fallback heading, used only on devices without an orientation sensor. It shares
                // canUpdateAngle with AngleUpdateTask.
                if (mSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {
                    if (gravity.size != 0) {
                        if (SensorManager.getRotationMatrix(
                                rotationMatrix, null, gravity, geomagnetic
                            )
                        ) {
                            canUpdateAngle = false
                            val orientation = FloatArray(3)
                            SensorManager.getOrientation(rotationMatrix, orientation)
                            var azimuth =
                                Math.toDegrees(orientation[0].toDouble()) // 方向角度azimuth - 绕z轴旋转 (Yaw) (水平旋转)
                            // getOrientation gives the azimuth in radians from -π to π. After
                            // conversion, negative degrees are moved into 0 to 360; for example,
                            // -90 becomes 270.
                            if (azimuth < 0) {
                                azimuth = 360 - abs(azimuth)
                            }
                            LogUtil.log("测试", orientation[0].toString() + " " + azimuth)
                            baseBind.angle.postDelayed(MagneticAngleUpdateTask(this@CompassActivity,azimuth),50)
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }

    }

    /**
     * Works like AngleUpdateTask, but takes an azimuth already computed from the rotation matrix
     * instead of reading a sensor event.
     */
    private class MagneticAngleUpdateTask(
        private val activity:CompassActivity,
        private val azimuth:Double
    ):Runnable{
        override fun run() {
            activity.value = azimuth.toFloat()
            activity.baseBind.compass.angle = activity.value
            activity.setAngleText(activity.value)
            activity.canUpdateAngle = true
        }
    }
}
