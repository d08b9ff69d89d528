/*
 * inflate always inflates without attaching, adds the root to the parent itself when asked, then
 * hands the root to bind. bind finds each of the five TextViews by id beneath the root and passes
 * them with the root to the private constructor, so a built instance always holds every view.
 * Fields are named after the layout ids, so xieyi is bound to R.id.xieyi.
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
 * Binds activity_about: the app name and version (info), the contact e-mail row, the privacy
 * policy and user agreement rows and the filing number row.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beian;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView xieyi;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView beian,
      @NonNull TextView email, @NonNull TextView info, @NonNull TextView policy,
      @NonNull TextView xieyi) {
    this.rootView = rootView;
    this.beian = beian;
    this.email = email;
    this.info = info;
    this.policy = policy;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still builds the root's LayoutParams from it; false leaves the adding to
    // the lines below, so the root is added once at most.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id always holds the id last tried, so after a break it names the view that was not found;
      // if only email were absent, the message would name email.
      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, beian, email, info, policy, xieyi);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // :id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
