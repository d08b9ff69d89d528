/*
 * Binds the login dialog layout: a close image, two text views labelled loginPhone and loginWx, a
 * SmoothCheckBox called xieyi and its companion xieyiText. bind looks the five children up in
 * order and casts the root to RelativeLayout. Both inflate overloads delegate to it, so no
 * instance exists with an unresolved child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.SmoothCheckBox;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView loginPhone;

  @NonNull
  public final TextView loginWx;

  /**
   * The field's type is the widget SmoothCheckBox, so the lookup below is typed to it through
   * findChildViewById's generic return.
   */
  @NonNull
  public final SmoothCheckBox xieyi;

  @NonNull
  public final TextView xieyiText;

  private DialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull TextView loginPhone, @NonNull TextView loginWx, @NonNull SmoothCheckBox xieyi,
      @NonNull TextView xieyiText) {
    this.rootView = rootView;
    this.close = close;
    this.loginPhone = loginPhone;
    this.loginWx = loginWx;
    this.xieyi = xieyi;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the RelativeLayout root rather than the parent.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.login_phone;
      TextView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.login_wx;
      TextView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.xieyi;
      // findChildViewById's result is cast unchecked to SmoothCheckBox. A view with this id of a
      // different class would fail with ClassCastException rather than a missing-view error.
      SmoothCheckBox xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.xieyi_text;
      TextView xieyiText = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, since several of them
      // share the TextView type and the compiler cannot catch a swap.
      return new DialogLoginBinding((RelativeLayout) rootView, close, loginPhone, loginWx, xieyi,
          xieyiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
