/*
 * Binds the activity_kinsfolk_name layout: a LinearLayout root holding two image buttons, twelve
 * material buttons, an ADLinearLayout, two text views and a ProgressWebView, all of them required.
 * inflate builds the views and passes the root to bind. bind looks up each view by id in
 * declaration order, then either hands all eighteen to the private constructor or throws naming
 * the first id it could not find. The fields are final and set once, so a binding always points at
 * the views it was built from.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.ADLinearLayout;
import com.velsalix.qn_jsq.widget.ProgressWebView;

public final class ActivityKinsfolkNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final MaterialButton btnDengyu;

  @NonNull
  public final MaterialButton btnDi;

  @NonNull
  public final MaterialButton btnFu;

  @NonNull
  public final MaterialButton btnFuqin;

  @NonNull
  public final MaterialButton btnJie;

  @NonNull
  public final MaterialButton btnMei;

  @NonNull
  public final MaterialButton btnMuqin;

  @NonNull
  public final MaterialButton btnNv;

  @NonNull
  public final MaterialButton btnQi;

  @NonNull
  public final MaterialButton btnReverse;

  @NonNull
  public final MaterialButton btnXiong;

  @NonNull
  public final MaterialButton btnZi;

  /**
   * findChildViewById returns whatever view carries lay_ad, and assigning it here casts it. If the
   * layout puts some other class under that id, bind throws ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ADLinearLayout layAd;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView result;

  /**
   * The same cast rule applies: the view with id webView must be a ProgressWebView.
   */
  @NonNull
  public final ProgressWebView webView;

  /**
   * Private, so every instance comes from bind, after all eighteen views have been found.
   */
  private ActivityKinsfolkNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnClear,
      @NonNull MaterialButton btnDengyu, @NonNull MaterialButton btnDi,
      @NonNull MaterialButton btnFu, @NonNull MaterialButton btnFuqin,
      @NonNull MaterialButton btnJie, @NonNull MaterialButton btnMei,
      @NonNull MaterialButton btnMuqin, @NonNull MaterialButton btnNv, @NonNull MaterialButton btnQi,
      @NonNull MaterialButton btnReverse, @NonNull MaterialButton btnXiong,
      @NonNull MaterialButton btnZi, @NonNull ADLinearLayout layAd, @NonNull TextView name,
      @NonNull TextView result, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnDengyu = btnDengyu;
    this.btnDi = btnDi;
    this.btnFu = btnFu;
    this.btnFuqin = btnFuqin;
    this.btnJie = btnJie;
    this.btnMei = btnMei;
    this.btnMuqin = btnMuqin;
    this.btnNv = btnNv;
    this.btnQi = btnQi;
    this.btnReverse = btnReverse;
    this.btnXiong = btnXiong;
    this.btnZi = btnZi;
    this.layAd = layAd;
    this.name = name;
    this.result = result;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKinsfolkNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKinsfolkNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while the
    // returned view is still the layout's own root, which bind needs. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_kinsfolk_name, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent. The view is attached before bind runs, so a bind
      // failure leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKinsfolkNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the code after this block. The fetch-then-check
    // pairs run top to bottom, so if both btn_di and btn_zi are absent, id holds btn_di when the
    // break happens and only btn_di is reported.
    missingId: {
      // The field names are fixed while the id names come from the layout. Renaming an id in the
      // layout means changing the matching R.id reference here as well.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_dengyu;
      MaterialButton btnDengyu = ViewBindings.findChildViewById(rootView, id);
      if (btnDengyu == null) {
        break missingId;
      }

      id = R.id.btn_di;
      MaterialButton btnDi = ViewBindings.findChildViewById(rootView, id);
      if (btnDi == null) {
        break missingId;
      }

      id = R.id.btn_fu;
      MaterialButton btnFu = ViewBindings.findChildViewById(rootView, id);
      if (btnFu == null) {
        break missingId;
      }

      id = R.id.btn_fuqin;
      MaterialButton btnFuqin = ViewBindings.findChildViewById(rootView, id);
      if (btnFuqin == null) {
        break missingId;
      }

      id = R.id.btn_jie;
      MaterialButton btnJie = ViewBindings.findChildViewById(rootView, id);
      if (btnJie == null) {
        break missingId;
      }

      id = R.id.btn_mei;
      MaterialButton btnMei = ViewBindings.findChildViewById(rootView, id);
      if (btnMei == null) {
        break missingId;
      }

      id = R.id.btn_muqin;
      MaterialButton btnMuqin = ViewBindings.findChildViewById(rootView, id);
      if (btnMuqin == null) {
        break missingId;
      }

      id = R.id.btn_nv;
      MaterialButton btnNv = ViewBindings.findChildViewById(rootView, id);
      if (btnNv == null) {
        break missingId;
      }

      id = R.id.btn_qi;
      MaterialButton btnQi = ViewBindings.findChildViewById(rootView, id);
      if (btnQi == null) {
        break missingId;
      }

      id = R.id.btn_reverse;
      MaterialButton btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btn_xiong;
      MaterialButton btnXiong = ViewBindings.findChildViewById(rootView, id);
      if (btnXiong == null) {
        break missingId;
      }

      id = R.id.btn_zi;
      MaterialButton btnZi = ViewBindings.findChildViewById(rootView, id);
      if (btnZi == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      ADLinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eighteen views were found.
      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Twelve of them share the
      // MaterialButton type, so a swap would still compile and silently bind the wrong buttons.
      return new ActivityKinsfolkNameBinding((LinearLayout) rootView, btnBack, btnClear, btnDengyu,
          btnDi, btnFu, btnFuqin, btnJie, btnMei, btnMuqin, btnNv, btnQi, btnReverse, btnXiong,
          btnZi, layAd, name, result, webView);
    }
    // Turns the stored numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
