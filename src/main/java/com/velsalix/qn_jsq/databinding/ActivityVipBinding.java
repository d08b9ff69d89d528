/*
 * Holds direct references to the views of the activity_vip layout, whose root is a
 * NestedScrollView. Callers get an instance either from inflate, which builds the layout and hands
 * its root to bind, or by calling bind on a root they already have. bind looks up twenty-two child
 * views by ID and runs the private constructor only after all of them are found, so every public
 * field is non-null once an instance exists. getRoot returns the scroll view for use as the
 * screen's content.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.SmoothCheckBox;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which satisfies the ViewBinding contract of
   * returning the layout's root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SmoothCheckBox boxWx;

  @NonNull
  public final SmoothCheckBox boxZfb;

  @NonNull
  public final TextView commit;

  @NonNull
  public final MaterialButton commit1;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final RelativeLayout layInfo;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final RelativeLayout layVip;

  @NonNull
  public final RelativeLayout layWx;

  @NonNull
  public final RelativeLayout layZfb;

  @NonNull
  public final LinearLayout layZhifu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipName;

  /**
   * Only bind calls this, and only after every lookup has passed its null check, so none of these
   * arguments can be null here and the constructor stores them without checking.
   */
  private ActivityVipBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull SmoothCheckBox boxWx, @NonNull SmoothCheckBox boxZfb, @NonNull TextView commit,
      @NonNull MaterialButton commit1, @NonNull ImageView icon, @NonNull TextView info,
      @NonNull RelativeLayout layInfo, @NonNull RelativeLayout layTop,
      @NonNull RelativeLayout layVip, @NonNull RelativeLayout layWx,
      @NonNull RelativeLayout layZfb, @NonNull LinearLayout layZhifu, @NonNull TextView name,
      @NonNull TextView oldPrice, @NonNull TextView price, @NonNull RecyclerView recView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textPrice,
      @NonNull TextView titleText, @NonNull TextView vipName) {
    this.rootView = rootView;
    this.back = back;
    this.boxWx = boxWx;
    this.boxZfb = boxZfb;
    this.commit = commit;
    this.commit1 = commit1;
    this.icon = icon;
    this.info = info;
    this.layInfo = layInfo;
    this.layTop = layTop;
    this.layVip = layVip;
    this.layWx = layWx;
    this.layZfb = layZfb;
    this.layZhifu = layZhifu;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.recView = recView;
    this.text1 = text1;
    this.text2 = text2;
    this.textPrice = textPrice;
    this.titleText = titleText;
    this.vipName = vipName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-supplied layout
    // params; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the layout's own root rather than parent, which is what bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so if a lookup fails, the code after the
    // block knows which view was absent.
    int id;
    // Each failed lookup breaks out of this labelled block, and the block ends in a return, so
    // reaching the code after it always means a required view was missing.
    missingId: {
      id = R.id.back;
      // Lookups search the views under rootView in this fixed order, and the first missing one is
      // the one reported: if both box_wx and price are absent, the error names box_wx.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.box_wx;
      SmoothCheckBox boxWx = ViewBindings.findChildViewById(rootView, id);
      if (boxWx == null) {
        break missingId;
      }

      id = R.id.box_zfb;
      SmoothCheckBox boxZfb = ViewBindings.findChildViewById(rootView, id);
      if (boxZfb == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.commit1;
      MaterialButton commit1 = ViewBindings.findChildViewById(rootView, id);
      if (commit1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lay_info;
      RelativeLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_vip;
      RelativeLayout layVip = ViewBindings.findChildViewById(rootView, id);
      if (layVip == null) {
        break missingId;
      }

      id = R.id.lay_wx;
      RelativeLayout layWx = ViewBindings.findChildViewById(rootView, id);
      if (layWx == null) {
        break missingId;
      }

      id = R.id.lay_zfb;
      RelativeLayout layZfb = ViewBindings.findChildViewById(rootView, id);
      if (layZfb == null) {
        break missingId;
      }

      id = R.id.lay_zhifu;
      LinearLayout layZhifu = ViewBindings.findChildViewById(rootView, id);
      if (layZhifu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vip_name;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      // The cast runs only after all twenty-two lookups succeed, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivityVipBinding((NestedScrollView) rootView, back, boxWx, boxZfb, commit,
          commit1, icon, info, layInfo, layTop, layVip, layWx, layZfb, layZhifu, name, oldPrice,
          price, recView, text1, text2, textPrice, titleText, vipName);
    }
    // Converts the int ID into its resource name in package:type/entry form, so the message names
    // the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; dropping or renaming any of these IDs in activity_vip makes every
    // call to bind and inflate fail here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
