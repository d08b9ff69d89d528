/*
 * Binds the item_his layout to a part TextView, a sel ImageView and the root LinearLayout. An
 * inflate overload creates the views and calls bind. Bind takes the root itself as itemView, then
 * requires part and sel in that order. It throws a NullPointerException naming whichever of those
 * two is missing first.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ItemHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; both are set from the one view passed to bind.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView part;

  @NonNull
  public final ImageView sel;

  private ItemHisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemView,
      @NonNull TextView part, @NonNull ImageView sel) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.part = part;
    this.sel = sel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the item view.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.part;
      TextView part = ViewBindings.findChildViewById(rootView, id);
      if (part == null) {
        break missingId;
      }

      id = R.id.sel;
      ImageView sel = ViewBindings.findChildViewById(rootView, id);
      if (sel == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as itemView, so getRoot and itemView return the
      // same view.
      return new ItemHisBinding((LinearLayout) rootView, itemView, part, sel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
