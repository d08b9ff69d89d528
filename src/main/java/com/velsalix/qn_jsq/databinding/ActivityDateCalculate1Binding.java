/*
 * Binds the activity_date_calculate1 layout to an object exposing its LinearLayout root and five
 * required children: two TextViews, two LinearLayouts with IDs lay_start and lay_end, and a
 * RecyclerView. Inflation goes through inflate, which delegates to bind. bind checks the children
 * in the order dateEnd, dateStart, lay_end, lay_start, recView and throws on the first one
 * missing.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivityDateCalculate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateStart;

  @NonNull
  public final LinearLayout layEnd;

  @NonNull
  public final LinearLayout layStart;

  @NonNull
  public final RecyclerView recView;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private ActivityDateCalculate1Binding(@NonNull LinearLayout rootView, @NonNull TextView dateEnd,
      @NonNull TextView dateStart, @NonNull LinearLayout layEnd, @NonNull LinearLayout layStart,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.layEnd = layEnd;
    this.layStart = layStart;
    this.recView = recView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and attachToParent false, so the
   * result is a detached tree.
   */
  @NonNull
  public static ActivityDateCalculate1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateCalculate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes be resolved
    // from that parent while inflate still returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_date_calculate1, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateCalculate1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; the constructor call at its end runs only when
    // all five views were found.
    missingId: {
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

      id = R.id.lay_end;
      LinearLayout layEnd = ViewBindings.findChildViewById(rootView, id);
      if (layEnd == null) {
        break missingId;
      }

      id = R.id.lay_start;
      LinearLayout layStart = ViewBindings.findChildViewById(rootView, id);
      if (layStart == null) {
        break missingId;
      }

      // R.id.recView is the same constant the conversion layout uses, but this lookup only
      // searches beneath this rootView, so only this layout's view can match.
      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      return new ActivityDateCalculate1Binding((LinearLayout) rootView, dateEnd, dateStart, layEnd,
          layStart, recView);
    }
    // If, say, dateStart is absent, id was set to R.id.dateStart before its lookup, so the message
    // ends in id/dateStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
