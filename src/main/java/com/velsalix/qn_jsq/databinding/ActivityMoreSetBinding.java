/*
 * Gives typed access to the views of the activity_more_set layout: seven TextViews under a
 * LinearLayout root, covering about, cache, update, version, exit and another entry. inflate
 * creates the view tree from the layout and calls bind. bind resolves each view by ID in order and
 * either returns a complete binding or throws naming the first missing ID. A caller never receives
 * a binding with an unset view field.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

/**
 * All references are fixed at construction, so updating text such as the cache size means writing
 * to the same TextView held here.
 */
public final class ActivityMoreSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutExit;

  @NonNull
  public final TextView settingAbout;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final TextView settingCacheText;

  @NonNull
  public final TextView settingUpdate;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView zhuxiao;

  private ActivityMoreSetBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutExit,
      @NonNull TextView settingAbout, @NonNull TextView settingCache,
      @NonNull TextView settingCacheText, @NonNull TextView settingUpdate,
      @NonNull TextView versionCode, @NonNull TextView zhuxiao) {
    this.rootView = rootView;
    this.aboutExit = aboutExit;
    this.settingAbout = settingAbout;
    this.settingCache = settingCache;
    this.settingCacheText = settingCacheText;
    this.settingUpdate = settingUpdate;
    this.versionCode = versionCode;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView call below is not guarded
    // for null.
    View root = inflater.inflate(R.layout.activity_more_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. For example, if setting_cache is absent, the break leaves id
    // equal to R.id.setting_cache, and about_exit and setting_about have already been found but
    // are discarded.
    missingId: {
      id = R.id.about_exit;
      TextView aboutExit = ViewBindings.findChildViewById(rootView, id);
      if (aboutExit == null) {
        break missingId;
      }

      id = R.id.setting_about;
      TextView settingAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      TextView settingCache = ViewBindings.findChildViewById(rootView, id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_cache_text;
      TextView settingCacheText = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheText == null) {
        break missingId;
      }

      id = R.id.setting_update;
      TextView settingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdate == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      TextView zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      // The cast requires the bound view to be the layout's LinearLayout root; a different root
      // class throws ClassCastException.
      return new ActivityMoreSetBinding((LinearLayout) rootView, aboutExit, settingAbout, settingCache, settingCacheText, settingUpdate, versionCode, zhuxiao);
    }
    // The resource name is looked up only on failure, so a successful bind costs no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
