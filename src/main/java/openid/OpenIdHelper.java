/*
 * Finds the current Application by reflection on ActivityThread, then uses it to initialise
 * OpenIdSdk, and reads an ID from that SDK. After the first successful lookup the reflected Method
 * is kept in a static field. A reflection failure is logged and makes init return false without
 * calling the SDK.
 */
package openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {
    private static final String TAG = "OpenIdHelper";

    public static Method currentAppMethod = null;

    public static final boolean initWithCurrentApplication() {
        Context context = null;
        try {
            if (currentAppMethod == null) {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                currentAppMethod = activityThreadClass.getMethod("currentApplication");
                currentAppMethod.setAccessible(true);
            }
            context = (Context) currentAppMethod.invoke(null);
        } catch (Exception e) {
            Log.e(TAG, "ActivityThread:currentApplication --> " + e.toString());
        }

        if (context == null) {
            return false;
        }
        return OpenIdSdk.getInstance().init(context, false);
    }

    public static String getOpenId(Context context) {
        OpenIdSdk sdk = OpenIdSdk.getInstance();
        // Uses the application context and the SDK's own idType field.
        return sdk.getId(context.getApplicationContext(), sdk.idType);
    }
}
