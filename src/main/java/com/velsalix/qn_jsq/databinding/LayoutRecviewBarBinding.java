/*
 * Wraps R.layout.layout_recview_bar, whose root element is itself the RecyclerView, so binding
 * needs no child lookup. inflate creates the view and bind casts it; getRoot and recView then
 * refer to the same object.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velsalix.qn_jsq.R;

public final class LayoutRecviewBarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recView;

  private LayoutRecviewBarBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.recView = recView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecviewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls parent.addView, so parent must be non-null then.
   */
  @NonNull
  public static LayoutRecviewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recview_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecviewBarBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null argument fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so recView is rootView cast; a root of another type throws
    // ClassCastException.
    RecyclerView recView = (RecyclerView) rootView;

    return new LayoutRecviewBarBinding((RecyclerView) rootView, recView);
  }
}
