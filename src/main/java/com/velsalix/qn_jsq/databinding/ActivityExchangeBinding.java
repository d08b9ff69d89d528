/*
 * Binds the activity_exchange layout to an object with its LinearLayout root and eight required
 * children: six TextViews, a FrameLayout with ID content_fragment and the app's ADLinearLayout
 * with ID lay_ad. The inflate overloads build the view tree and pass it to bind, which looks up
 * each child by ID in a fixed order. The constructor runs only after all eight lookups succeed.
 * The first failure ends the search and throws with that view's resource name.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.ADLinearLayout;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change1;

  @NonNull
  public final TextView change2;

  @NonNull
  public final TextView change3;

  /**
   * Typed as FrameLayout, so the layout's content_fragment element must be a FrameLayout or
   * subclass.
   */
  @NonNull
  public final FrameLayout contentFragment;

  /**
   * Typed only as TextView: any TextView subclass with ID ed_num satisfies the lookup in bind, but
   * callers see only TextView members through this field.
   */
  @NonNull
  public final TextView edNum;

  /**
   * Uses the app's ADLinearLayout type, so the view with ID lay_ad must be of that class.
   */
  @NonNull
  public final ADLinearLayout layAd;

  @NonNull
  public final TextView num2;

  @NonNull
  public final TextView num3;

  /**
   * Called only by bind, with views that have all been checked non-null.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView change1,
      @NonNull TextView change2, @NonNull TextView change3, @NonNull FrameLayout contentFragment,
      @NonNull TextView edNum, @NonNull ADLinearLayout layAd, @NonNull TextView num2,
      @NonNull TextView num3) {
    this.rootView = rootView;
    this.change1 = change1;
    this.change2 = change2;
    this.change3 = change3;
    this.contentFragment = contentFragment;
    this.edNum = edNum;
    this.layAd = layAd;
    this.num2 = num2;
    this.num3 = num3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's LinearLayout rather
    // than at parent.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // Attaching here requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched; whatever value it holds at a break is the one
    // reported.
    int id;
    // Lookups run change1, change2, change3, content_fragment, ed_num, lay_ad, num2, num3. If both
    // ed_num and num3 were missing, only ed_num would be reported, since the block exits at the
    // first failure.
    missingId: {
      id = R.id.change1;
      TextView change1 = ViewBindings.findChildViewById(rootView, id);
      if (change1 == null) {
        break missingId;
      }

      id = R.id.change2;
      TextView change2 = ViewBindings.findChildViewById(rootView, id);
      if (change2 == null) {
        break missingId;
      }

      id = R.id.change3;
      TextView change3 = ViewBindings.findChildViewById(rootView, id);
      if (change3 == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.ed_num;
      TextView edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      ADLinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      return new ActivityExchangeBinding((LinearLayout) rootView, change1, change2, change3,
          contentFragment, edNum, layAd, num2, num3);
    }
    // Resolves the numeric ID to its resource name, so the NullPointerException message states
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
