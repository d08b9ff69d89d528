/*
 * Binds the fragment_news_sub_banner_layout layout to its banner pager and dot row. An inflate
 * overload creates the view tree and passes its root to bind. Bind looks up banner_dot_ll and then
 * banner_view_pager, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velsalix.qn_jsq.R;

public final class FragmentNewsSubBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bannerDotLl;

  @NonNull
  public final ViewPager bannerViewPager;

  private FragmentNewsSubBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bannerDotLl, @NonNull ViewPager bannerViewPager) {
    this.rootView = rootView;
    this.bannerDotLl = bannerDotLl;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsSubBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsSubBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_news_sub_banner_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsSubBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_dot_ll;
      LinearLayout bannerDotLl = ViewBindings.findChildViewById(rootView, id);
      if (bannerDotLl == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      // The view with this id must be an androidx ViewPager; another pager class would throw
      // ClassCastException at this assignment.
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentNewsSubBannerLayoutBinding((RelativeLayout) rootView, bannerDotLl,
          bannerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
