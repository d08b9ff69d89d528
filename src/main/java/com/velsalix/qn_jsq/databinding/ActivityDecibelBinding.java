/*
 * Binds the activity_decibel layout to an object with its RelativeLayout root and six required
 * children, including the app's DecibelView widget, a RecyclerView and a RelativeLayout with ID
 * lay_hint. Inflation funnels into bind, which resolves the children in declaration order. bind
 * constructs the binding only once every child is present; a missing child produces an exception
 * naming its ID instead of a partly built object.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.DecibelView;

public final class ActivityDecibelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bk;

  @NonNull
  public final ImageView cha;

  /**
   * Typed as the custom DecibelView, so the element with ID decibel must be that class for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final DecibelView decibel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RelativeLayout layHint;

  @NonNull
  public final RecyclerView recView;

  /**
   * Invoked only from bind, after all six lookups returned non-null views.
   */
  private ActivityDecibelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bk,
      @NonNull ImageView cha, @NonNull DecibelView decibel, @NonNull TextView hint,
      @NonNull RelativeLayout layHint, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.bk = bk;
    this.cha = cha;
    this.decibel = decibel;
    this.hint = hint;
    this.layHint = layHint;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, giving a detached view tree.
   */
  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is the layout's own
    // RelativeLayout, as the cast in bind expects.
    View root = inflater.inflate(R.layout.activity_decibel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecibelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all six failure checks: break jumps past the return to
    // the throw below.
    missingId: {
      id = R.id.bk;
      ImageView bk = ViewBindings.findChildViewById(rootView, id);
      if (bk == null) {
        break missingId;
      }

      id = R.id.cha;
      ImageView cha = ViewBindings.findChildViewById(rootView, id);
      if (cha == null) {
        break missingId;
      }

      id = R.id.decibel;
      DecibelView decibel = ViewBindings.findChildViewById(rootView, id);
      if (decibel == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.lay_hint;
      RelativeLayout layHint = ViewBindings.findChildViewById(rootView, id);
      if (layHint == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDecibelBinding((RelativeLayout) rootView, bk, cha, decibel, hint, layHint,
          recView);
    }
    // For example, a layout with no recView leaves id at R.id.recView, and getResourceName turns
    // it into a name ending in id/recView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
