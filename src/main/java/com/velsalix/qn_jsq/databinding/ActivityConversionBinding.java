/*
 * Binds the activity_conversion layout, whose root is a LinearLayout, to an object holding five
 * required child views, among them a RecyclerView and a LinearLayout with ID lay_input. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children one by one and
 * throws on the first one it cannot find, so a returned binding always has every field set.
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

public final class ActivityConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView danwei;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final TextView number;

  /**
   * Declared as RecyclerView, so the layout's recView element must be one; otherwise the typed
   * lookup in bind fails with a cast error rather than returning null.
   */
  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView symbol;

  /**
   * Reached only from bind, once all five lookups are non-null.
   */
  private ActivityConversionBinding(@NonNull LinearLayout rootView, @NonNull TextView danwei,
      @NonNull LinearLayout layInput, @NonNull TextView number, @NonNull RecyclerView recView,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.danwei = danwei;
    this.layInput = layInput;
    this.number = number;
    this.recView = recView;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the layout root, not the parent;
    // with true, inflate would return the parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.activity_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversionBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; on a failed lookup the break leaves it at that ID for the
    // error message.
    int id;
    missingId: {
      id = R.id.danwei;
      TextView danwei = ViewBindings.findChildViewById(rootView, id);
      if (danwei == null) {
        break missingId;
      }

      id = R.id.lay_input;
      LinearLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; a view of another type
      // throws ClassCastException here, even after all children were found.
      return new ActivityConversionBinding((LinearLayout) rootView, danwei, layInput, number,
          recView, symbol);
    }
    // Converts the failing numeric ID to its resource name, so the exception text shows which
    // view, for example id/recView, is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
