/*
 * Wraps a layout whose root is a single TextView. inflate builds it from the toast_hor_view
 * resource and attaches it to a parent only on request, then bind checks the root and casts it.
 * The binding has no child fields, so getRoot is the only way to reach the view.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velsalix.qn_jsq.R;

public final class ToastHorViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ToastHorViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastHorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastHorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_hor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastHorViewBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is checked by hand here. A root that is
    // not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastHorViewBinding((TextView) rootView);
  }
}
