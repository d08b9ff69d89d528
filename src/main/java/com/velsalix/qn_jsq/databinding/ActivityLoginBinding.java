/*
 * Gives typed access to the login screen's views in the activity_login layout: two EditTexts,
 * three TextViews and a SmoothCheckBox under a LinearLayout root. inflate builds the tree and
 * calls bind, which looks up each view by ID and builds the binding only if all are found.
 * Otherwise it throws with the name of the first missing ID.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.SmoothCheckBox;

/**
 * Instances come only from bind or inflate, so every field holds a live view from a single
 * inflated tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginWx;

  @NonNull
  public final SmoothCheckBox xieyi;

  @NonNull
  public final TextView xieyiText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull TextView getCode, @NonNull TextView login,
      @NonNull TextView loginWx, @NonNull SmoothCheckBox xieyi, @NonNull TextView xieyiText) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.getCode = getCode;
    this.login = login;
    this.loginWx = loginWx;
    this.xieyi = xieyi;
    this.xieyiText = xieyiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; false defers attaching to the check below, where
    // a true flag with a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so a break sends the first missing one to the
    // error path after the block.
    missingId: {
      id = R.id.edCode;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_wx;
      TextView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.xieyi;
      // findChildViewById is generic and takes its type from this declaration. A view with this ID
      // that is not a SmoothCheckBox throws ClassCastException at this assignment instead of
      // returning null.
      SmoothCheckBox xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.xieyi_text;
      TextView xieyiText = ViewBindings.findChildViewById(rootView, id);
      if (xieyiText == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, edCode, edPhone, getCode, login,
          loginWx, xieyi, xieyiText);
    }
    // getResourceName gives "package:id/entry", for example "com.velsalix.qn_jsq:id/edCode" when
    // edCode is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
