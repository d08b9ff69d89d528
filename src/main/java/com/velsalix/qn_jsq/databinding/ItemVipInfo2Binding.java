/*
 * Binds ImageView img and TextViews info and name under the RelativeLayout root of layout
 * item_vip_info2; it looks up the same child ids as ItemVipInfo1Binding and differs in its root
 * type and layout.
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

public final class ItemVipInfo2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  private ItemVipInfo2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView info, @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView only when asked keeps the parent's layout
    // params on the row while letting the caller choose whether to attach; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_vip_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipInfo2Binding bind(@NonNull View rootView) {
    int id;
    // For example, if img and info are found but name is not, id is R.id.name when the block is
    // left, and the message names name.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a RelativeLayout.
      return new ItemVipInfo2Binding((RelativeLayout) rootView, img, info, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
