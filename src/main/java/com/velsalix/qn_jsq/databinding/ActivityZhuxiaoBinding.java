/*
 * Binds the activity_zhuxiao layout, whose root is a LinearLayout holding a TextView commit, an
 * EditText edMark and two TextViews, info and num. inflate builds the layout and hands the root to
 * bind, which finds the four children by ID in a fixed order. bind returns a binding only when all
 * four are found, and otherwise throws with the resource name of the first one missing.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivityZhuxiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edMark;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView num;

  /**
   * Reached only from bind after all four lookups succeed, so the stored references are never
   * null.
   */
  private ActivityZhuxiaoBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText edMark, @NonNull TextView info, @NonNull TextView num) {
    this.rootView = rootView;
    this.commit = commit;
    this.edMark = edMark;
    this.info = info;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false gives the root layout params for parent while still returning the
    // root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_zhuxiao, parent, false);
    // A true attachToParent with a null parent fails in addView, so it needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuxiaoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path can report exactly which view was
    // not found.
    int id;
    missingId: {
      // Lookups stop at the first absent ID: if both ed_mark and num are missing, only ed_mark is
      // reported.
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ed_mark;
      // Resolved as an EditText, so the view with ID ed_mark in the layout must be an EditText or
      // a subclass.
      EditText edMark = ViewBindings.findChildViewById(rootView, id);
      if (edMark == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityZhuxiaoBinding((LinearLayout) rootView, commit, edMark, info, num);
    }
    // Reached only when a lookup broke out of the block; converts the int ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
