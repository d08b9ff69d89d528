/*
 * Binds the activity_uppercase layout, whose root is a LinearLayout, to five child views: a
 * FrameLayout, three TextViews and an ADLinearLayout. Inflation goes through bind, which checks
 * content_fragment, copy, ed_num, lay_ad and num_text in that order. It constructs the binding
 * only when all five are present; a missing one ends the checks and raises NullPointerException
 * naming it.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.ADLinearLayout;

public final class ActivityUppercaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final TextView copy;

  /**
   * Declared as TextView, so callers see this view only through TextView methods unless they cast
   * it.
   */
  @NonNull
  public final TextView edNum;

  /**
   * Typed as ADLinearLayout rather than LinearLayout, so a lay_ad view of another class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ADLinearLayout layAd;

  @NonNull
  public final TextView numText;

  private ActivityUppercaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFragment, @NonNull TextView copy, @NonNull TextView edNum,
      @NonNull ADLinearLayout layAd, @NonNull TextView numText) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.copy = copy;
    this.edNum = edNum;
    this.layAd = layAd;
    this.numText = numText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUppercaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUppercaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_uppercase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUppercaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.ed_num;
      TextView edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      // Uses the same lay_ad ID as the sudoku binding but expects a different view class; the type
      // here applies to this layout only.
      ADLinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the root cast requires a LinearLayout.
      return new ActivityUppercaseBinding((LinearLayout) rootView, contentFragment, copy, edNum,
          layAd, numText);
    }
    // For example, a layout lacking copy fails on the second check and names copy, even if
    // num_text is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
