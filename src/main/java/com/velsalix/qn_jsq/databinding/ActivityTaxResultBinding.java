/*
 * Maps the activity_tax_result layout onto ten fields under a NestedScrollView root: nine
 * TextViews and a RecyclerView. The static inflate overloads inflate the layout and delegate to
 * bind. bind resolves each ID in field order and stops at the first absent view, throwing with its
 * resource name; otherwise it passes all ten views to the private constructor. Because
 * construction happens only on full success, each public field is non-null for the binding's
 * lifetime.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivityTaxResultBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns that type without a cast by the caller.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView deductionAll;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  @NonNull
  public final TextView num4;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the non-null
   * arguments.
   */
  private ActivityTaxResultBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView deductionAll, @NonNull TextView num2, @NonNull TextView num3,
      @NonNull TextView num4, @NonNull TextView number, @NonNull RecyclerView recView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4) {
    this.rootView = rootView;
    this.deductionAll = deductionAll;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.number = number;
    this.recView = recView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root. When attachToParent
    // is true, the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tax_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxResultBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in sequence; the first null jumps past the return to the throw, so later IDs are
    // never looked up.
    missingId: {
      id = R.id.deduction_all;
      TextView deductionAll = ViewBindings.findChildViewById(rootView, id);
      if (deductionAll == null) {
        break missingId;
      }

      id = R.id.num_2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num_3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num_4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // rec_view is the sixth check, so a layout missing both rec_view and text1 reports rec_view.
      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Most arguments share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ActivityTaxResultBinding((NestedScrollView) rootView, deductionAll, num2, num3,
          num4, number, recView, text1, text2, text3, text4);
    }
    // For example, a missing num_3 leaves id at R.id.num_3, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
