/*
 * Gives typed access to the activity_set settings screen, whose root is a LinearLayout. It holds
 * two RelativeLayout rows, six TextViews, two Switch toggles and an ImageView. inflate builds the
 * tree and calls bind. bind searches eleven IDs in field order and builds the binding only when
 * every one resolves. Callers read the switches for vibrate and voice settings and fill the VIP
 * and ID text views.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

/**
 * Because the constructor is private, no instance has a missing view; a layout lacking any of the
 * eleven IDs makes bind throw instead.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layVip;

  @NonNull
  public final TextView settingMore;

  @NonNull
  public final TextView settingSkin;

  @NonNull
  public final TextView settingUtil;

  @NonNull
  public final RelativeLayout settingVip;

  /**
   * Uses the framework Switch class, so the layout element must be exactly that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchVibrate;

  @NonNull
  public final Switch switchVoice;

  @NonNull
  public final TextView textVip;

  @NonNull
  public final TextView useId;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipName;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layVip,
      @NonNull TextView settingMore, @NonNull TextView settingSkin, @NonNull TextView settingUtil,
      @NonNull RelativeLayout settingVip, @NonNull Switch switchVibrate,
      @NonNull Switch switchVoice, @NonNull TextView textVip, @NonNull TextView useId,
      @NonNull ImageView vipIcon, @NonNull TextView vipName) {
    this.rootView = rootView;
    this.layVip = layVip;
    this.settingMore = settingMore;
    this.settingSkin = settingSkin;
    this.settingUtil = settingUtil;
    this.settingVip = settingVip;
    this.switchVibrate = switchVibrate;
    this.switchVoice = switchVoice;
    this.textVip = textVip;
    this.useId = useId;
    this.vipIcon = vipIcon;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater does not attach the view; attaching only when attachToParent
    // is true and parent is non-null avoids a NullPointerException.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the first failing view. For
    // example, if switch_vibrate is absent, the views looked up before it are found, and the
    // lookups after it never run.
    missingId: {
      id = R.id.lay_vip;
      RelativeLayout layVip = ViewBindings.findChildViewById(rootView, id);
      if (layVip == null) {
        break missingId;
      }

      id = R.id.setting_more;
      TextView settingMore = ViewBindings.findChildViewById(rootView, id);
      if (settingMore == null) {
        break missingId;
      }

      id = R.id.setting_skin;
      TextView settingSkin = ViewBindings.findChildViewById(rootView, id);
      if (settingSkin == null) {
        break missingId;
      }

      id = R.id.setting_util;
      TextView settingUtil = ViewBindings.findChildViewById(rootView, id);
      if (settingUtil == null) {
        break missingId;
      }

      id = R.id.setting_vip;
      RelativeLayout settingVip = ViewBindings.findChildViewById(rootView, id);
      if (settingVip == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      // The generic lookup returns the type declared here, so a view with this ID that is not a
      // Switch throws ClassCastException at this line.
      Switch switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      id = R.id.text_vip;
      TextView textVip = ViewBindings.findChildViewById(rootView, id);
      if (textVip == null) {
        break missingId;
      }

      id = R.id.use_id;
      TextView useId = ViewBindings.findChildViewById(rootView, id);
      if (useId == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // All eleven views were found by this point; the root cast needs the top of the layout to be
      // a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, layVip, settingMore, settingSkin,
          settingUtil, settingVip, switchVibrate, switchVoice, textVip, useId, vipIcon, vipName);
    }
    // Reached only through a break, so id is a real R.id and getResourceName finds it. The result
    // reads like "com.velsalix.qn_jsq:id/use_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
