/*
 * Gives typed access to one inflated activity_bmi tree. inflate inflates without attaching,
 * optionally adds the root to the parent, then calls bind, which looks up age, commit, height,
 * radio and weight beneath the root and builds the binding only when all five are present.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

/**
 * Binds activity_bmi: the sex choice (radio, with sex1 and sex2), the age, height and weight
 * fields filled from the keypad dialog, and the commit button.
 */
public final class ActivityBmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView height;

  /**
   * Only the group is bound; its sex1 and sex2 buttons are not fields here, so a caller reads the
   * choice through radio's checked id.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final TextView weight;

  private ActivityBmiBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull TextView commit, @NonNull TextView height, @NonNull RadioGroup radio,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.age = age;
    this.commit = commit;
    this.height = height;
    this.radio = radio;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields LayoutParams for the root; false leaves the one add to the branch
    // below.
    View root = inflater.inflate(R.layout.activity_bmi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break reports exactly that one. With height and
      // weight both missing, the message names height, the first reached.
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.radio;
      // A view with id radio that is not a RadioGroup throws ClassCastException at this
      // assignment.
      RadioGroup radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBmiBinding((LinearLayout) rootView, age, commit, height, radio, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose to report a missing view; the name comes from
    // getResourceName in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
