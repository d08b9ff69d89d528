/*
 * Application subclass that publishes itself and its context through static fields and prepares
 * storage and utility helpers. In onCreate it caches the screen size, derives the AutoSize design
 * widths, installs an AutoSize listener and then starts third-party SDKs. The size and width
 * fields are written in onCreate and read by the adapt callback for each activity. initSdks is
 * gated by a stored first-login flag and by sdkInitialized, so it can be called again later and
 * completes the full setup once.
 */
package com.velsalix.qn_jsq.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.velsalix.qn_jsq.ui.activity.SplashActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.onAdaptListener;

import org.litepal.LitePal;

import app.base.AdHelper;

import app.device.DeviceInfo;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.SpHelper;
import app.util.ScreenUtils;

public class BaseApplication extends Application {
    /**
     * Both this and appContext are set in onCreate and are null before it runs.
     */
    public static BaseApplication instance;
    public static Context appContext;

    // AutoSize 适配参数
    public static int portraitDesignWidth = 360;
    /**
     * Computed in onCreate from the screen height; it is zero until then.
     */
    public static int landscapeDesignWidth;
    public static float density;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Set only after every step of the full initialization returns, so a throw in any step leaves
     * it false and a later call retries from the start.
     */
    public boolean sdkInitialized = false;

    /**
     * 初始化第三方 SDK。首次登录前只做预初始化，之后只完整初始化一次。
     */
    public void initSdks() {
        // While the stored flag is true, which is also its default when nothing is stored, each
        // call does only the pre-init and returns before the sdkInitialized check.
        if ((boolean) SpHelper.get(this, "USER_IS_FIRST_LOGIN", true)) {
            UMConfigure.preInit(appContext, "YOUR_UMENG_APP_KEY", "op");
            return;
        }
        if (sdkInitialized) return;

        // The ad helper is reset only when isAfterDays(1) holds and either the app version or the
        // date has changed.
        if (SplashActivity.Companion.isAfterDays(1)
                && (AppPrefs.isVersionChanged(this) || AppPrefs.isDateChanged(this))) {
            AdHelper.reset();
        }

        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "op", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);

        HashMap<String, Object> params = new HashMap<>();
        params.put("use_speedy_classloader", true);
        params.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(params);

        registerWechat();
        sdkInitialized = true;
    }

    /**
     * 根据全局 screenWidth/screenHeight 应用竖屏适配参数。
     * 由 AutoSize 的 onAdaptBefore 回调调用。
     */
    public static void applyPortraitAdapt() {
        AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
        AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
        AutoSizeConfig.getInstance().setDesignWidthInDp(portraitDesignWidth);
    }

    /**
     * 根据全局 screenWidth/screenHeight 应用横屏适配参数（width/height 互换）。
     * 由 AutoSize 的 onAdaptBefore 回调调用。
     */
    public static void applyLandscapeAdapt() {
        // Width and height are swapped, so a cached 1080 by 2400 becomes 2400 by 1080, and the
        // landscape design width is used.
        AutoSizeConfig.getInstance().setScreenWidth(screenHeight);
        AutoSizeConfig.getInstance().setScreenHeight(screenWidth);
        AutoSizeConfig.getInstance().setDesignWidthInDp(landscapeDesignWidth);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex here, before onCreate, lets classes from secondary dex files load on
        // devices without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance = this;
        density = ScreenUtils.getDensity(this);
        // SpHelper is initialized here, before initSdks reads the first-login flag through it.
        SpHelper.init(this);
        LitePal.initialize(this);
        AppUtils.init(this);

        // 缓存屏幕尺寸，供 AutoSize 回调使用
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        float screenWidthDp = DeviceInfo.INSTANCE.getScreenWidthDp(this);
        // 宽度 >= 600dp 时按屏幕宽度放大竖屏设计基准
        if (screenWidthDp >= 600) {
            // For example, a screen 1800 px wide at 600 dp or more gives max(600, 360) = 600;
            // narrower screens keep 360.
            portraitDesignWidth = Math.max(screenWidth / 3, 360);
        }
        // Always computed: a 2400 px tall screen gives max(600, 640) = 640, and a 2800 px tall one
        // gives 700.
        landscapeDesignWidth = Math.max(screenHeight / 4, 640);

        // 初始化 AutoSize，注册回调以支持横竖屏自动适配
        initAutoSize();
        initSdks();
    }

    public final void initAutoSize() {
        // The listener reads the static size and design-width fields on each adapt, so onCreate
        // must fill them before the first activity is adapted.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                // 实现 CancelAdapt 的 Activity 跳过适配
                if (activity instanceof CancelAdapt) return;
                // Explicit portrait, or any other request while the screen is in portrait
                // (unspecified included), gets portrait parameters; the rest landscape.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        || activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    applyPortraitAdapt();
                } else {
                    applyLandscapeAdapt();
                }
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {}
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Registers the app id with WeChat now and again each time the refresh broadcast arrives; the
     * receiver is registered on this application context.
     */
    public final void registerWechat() {
        final String appId = "YOUR_WECHAT_APP_ID";
        final IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
