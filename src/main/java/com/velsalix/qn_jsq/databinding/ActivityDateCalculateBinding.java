/*
 * Binds the activity_date_calculate layout, rooted in a ConstraintLayout, to an object holding
 * three required TextViews. Both inflate overloads end in bind. bind finds commit, dateEnd and
 * dateStart in that order and either builds the binding or throws, naming the first one missing.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivityDateCalculateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view with the commit ID must be a TextView or subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  private ActivityDateCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commit, @NonNull TextView dateEnd, @NonNull TextView dateStart) {
    this.rootView = rootView;
    this.commit = commit;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
  }

  /**
   * Returns the ConstraintLayout cast in bind; the three fields are views found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_date_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateCalculateBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so the error path knows which ID was not found.
    int id;
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.dateEnd;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.dateStart;
      TextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ActivityDateCalculateBinding((ConstraintLayout) rootView, commit, dateEnd,
          dateStart);
    }
    // Turns the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
