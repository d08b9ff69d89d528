/*
 * Wraps the views of the dialog_seltime layout so callers reach its three wheels and three text
 * views through typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which is the only place an instance is built, so every field has passed its null check before
 * the object exists.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.wx.wheelview.widget.WheelView;

/**
 * Binds dialog_seltime: a title (text) between cancel and commit over three WheelViews side by
 * side (year, month, day).
 */
public final class DialogSeltimeBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot(); bind casts whatever view it was
   * given to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView text;

  /**
   * The three wheels are stored separately and nothing here links them, so the caller decides how
   * each is filled.
   */
  @NonNull
  public final WheelView wheel1;

  @NonNull
  public final WheelView wheel2;

  @NonNull
  public final WheelView wheel3;

  /**
   * Private, so bind is the only way in and each argument has already passed its null check.
   */
  private DialogSeltimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull TextView text, @NonNull WheelView wheel1,
      @NonNull WheelView wheel2, @NonNull WheelView wheel3) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.text = text;
    this.wheel1 = wheel1;
    this.wheel2 = wheel2;
    this.wheel3 = wheel3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and without a parent
   * LayoutInflater builds no LayoutParams from the root's layout_ attributes.
   */
  @NonNull
  public static DialogSeltimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeltimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent; parent is still used to build the root's LayoutParams, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.dialog_seltime, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeltimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id still holding
    // the key that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view under this id is not a WheelView, this
      // assignment throws ClassCastException instead of yielding null.
      id = R.id.wheel1;
      WheelView wheel1 = ViewBindings.findChildViewById(rootView, id);
      if (wheel1 == null) {
        break missingId;
      }

      id = R.id.wheel2;
      WheelView wheel2 = ViewBindings.findChildViewById(rootView, id);
      if (wheel2 == null) {
        break missingId;
      }

      id = R.id.wheel3;
      WheelView wheel3 = ViewBindings.findChildViewById(rootView, id);
      if (wheel3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogSeltimeBinding((RelativeLayout) rootView, cancel, commit, text, wheel1,
          wheel2, wheel3);
    }
    // For example, a layout without wheel2 breaks out with id equal to R.id.wheel2, and
    // getResourceName turns it into its full name, of the form package:id/wheel2, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so no caller ever receives a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
