/*
 * Binds the item_his_date layout, whose root is a FrameLayout, to a date TextView and a plain View
 * with id line. An inflate overload inflates the layout and hands the root to bind. Bind looks up
 * date, then line, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ItemHisDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so whatever view class carries the line id is accepted with no cast
   * failure.
   */
  @NonNull
  public final View line;

  private ItemHisDateBinding(@NonNull FrameLayout rootView, @NonNull TextView date,
      @NonNull View line) {
    this.rootView = rootView;
    this.date = date;
    this.line = line;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHisDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHisDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root comes back for bind; addView attaches it below
    // when asked.
    View root = inflater.inflate(R.layout.item_his_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHisDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.line;
      // Only a missing id fails here, since any View subclass fits the declared type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemHisDateBinding((FrameLayout) rootView, date, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
