/*
 * The switches are static fields that other classes read and write. Their values last only for the
 * process and return to these defaults on each launch. Only the user is persisted: getUser decodes
 * the JSON that saveUser stored, and saveUser also posts the user to the EventBus, or an empty
 * user when cleared.
 */
package config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velsalix.qn_jsq.common.bean.UserBean;

import app.util.SpHelper;
import event.EventBus;

/**
 * App-wide ad and account switches, the agreement pages, and the signed-in user, who is kept as
 * JSON in the preferences. Ad switches are 1 for on and stay off until the splash turns them on.
 */
public class AdConfig {

    /** Ads may show in this run; set by SplashActivity, 0 for VIP users. */
    public static int showAd = 0;
    public static int adEnabled = 0;
    public static boolean splashFlag = false;
    /** 0 once the user is VIP, 1 again after logout. */
    public static int adFlag = 1;
    /** Shows the VIP row, skins and account buttons; they then follow the login state. */
    public static int vipFlag = 1;
    /** 1 once the account was deleted. */
    public static int status = 0;
    public static boolean killOnExit = false;

    public static final String TTAD_NEWXINXI_CODE1 = "feed_ad";
    public static String rewardCodeId = "reward_ad";
    public static String splashCodeId = "splash_ad";

    public static String userAgreementUrl = "https://agreement.example/user.html";
    public static String privacyPolicyUrl = "https://agreement.example/privacy.html";

    private static final String USER_KEY = "USER_INFO";

    /** The saved user, or null when none is saved. */
    public static UserBean.DataBean getUser() {
        // An empty string means no user, which is exactly what saveUser(null) writes.
        String json = SpHelper.getString(USER_KEY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The JSON is parsed with a fresh Gson on every read; nothing is cached.
        return new Gson().fromJson(json, UserBean.DataBean.class);
    }

    /** Saves the user; null removes the saved one. The screens hear of it as a user event. */
    public static void saveUser(UserBean.DataBean user) {
        SpHelper.putString(USER_KEY, user == null ? "" : new Gson().toJson(user));
        // On logout, observers get an empty DataBean rather than null, because post takes a
        // non-null event. They must tell the two cases apart by its fields.
        EventBus.getInstance().post(user == null ? new UserBean.DataBean() : user);
    }
}
