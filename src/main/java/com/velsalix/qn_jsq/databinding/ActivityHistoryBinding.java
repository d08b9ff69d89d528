/*
 * Wraps the activity_history layout and exposes each of its required child views as a final field.
 * Callers get an instance from inflate, which inflates the layout and hands the root to bind, or
 * from bind on a view that is already inflated. bind looks up the views by id in a fixed order and
 * stops at the first one that is missing, throwing with that id's name.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final MaterialButton del;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout layAd;

  @NonNull
  public final ConstraintLayout layEdit;

  @NonNull
  public final FrameLayout layTitle;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull ImageView back, @NonNull MaterialButton copy, @NonNull MaterialButton del,
      @NonNull ImageView edit, @NonNull LinearLayout layAd, @NonNull ConstraintLayout layEdit,
      @NonNull FrameLayout layTitle, @NonNull RecyclerView recView, @NonNull TextView title) {
    this.rootView = rootView;
    this.all = all;
    this.back = back;
    this.copy = copy;
    this.del = del;
    this.edit = edit;
    this.layAd = layAd;
    this.layEdit = layEdit;
    this.layTitle = layTitle;
    this.recView = recView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The view is added before bind runs, so if
      // bind throws, the view stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block straight to the throw and skips the constructor. id
    // still holds the id that failed: if back is found but copy is absent, the message names copy,
    // and del through title are never looked up.
    missingId: {
      id = R.id.all_;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.del;
      MaterialButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layAd;
      LinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.layEdit;
      ConstraintLayout layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }

      id = R.id.layTitle;
      FrameLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so each field really is non-null as
      // annotated.
      return new ActivityHistoryBinding((LinearLayout) rootView, all, back, copy, del, edit, layAd,
          layEdit, layTitle, recView, title);
    }
    // getResourceName gives the id's full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
