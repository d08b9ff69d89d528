/*
 * Wraps the banner item layout and exposes its image and title text as typed, non-null fields.
 * Both inflate overloads end in bind, the only place an instance is built, so every binding holds
 * views found under a single root. If a child is absent, bind throws a NullPointerException
 * instead of returning a binding with null fields.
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

public final class BannerItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerItemImage;

  @NonNull
  public final TextView bannerItemTitleText;

  private BannerItemViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerItemImage, @NonNull TextView bannerItemTitleText) {
    this.rootView = rootView;
    this.bannerItemImage = bannerItemImage;
    this.bannerItemTitleText = bannerItemTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return the parent
    // rather than the layout's own root, which bind then casts. The parent is still passed so the
    // root gets layout params suited to it.
    View root = inflater.inflate(R.layout.banner_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bannerItemImage;
      ImageView bannerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImage == null) {
        break missingId;
      }

      id = R.id.bannerItem_title_text;
      TextView bannerItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemTitleText == null) {
        break missingId;
      }

      return new BannerItemViewLayoutBinding((RelativeLayout) rootView, bannerItemImage,
          bannerItemTitleText);
    }
    // getResourceName gives package:type/entry, so a missing title yields a message ending in
    // id/bannerItem_title_text, the resource name rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
