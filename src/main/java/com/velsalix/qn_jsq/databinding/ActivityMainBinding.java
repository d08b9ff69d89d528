/*
 * Gives typed access to the activity_main layout: a top RelativeLayout bar, a MagicIndicator, a
 * settings ImageView, two TextView buttons and a ViewPager, all under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind finds each view by ID in a fixed order and builds
 * the binding only once all six are present. Callers typically connect the indicator and the pager
 * after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velsalix.qn_jsq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Fields are final, public and set only through the private constructor called from bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView toGame;

  @NonNull
  public final TextView toTool;

  @NonNull
  public final ViewPager viewPage;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layTop,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageView set, @NonNull TextView toGame,
      @NonNull TextView toTool, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.magicIndicator = magicIndicator;
    this.set = set;
    this.toGame = toGame;
    this.toTool = toTool;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same result as
    // attaching during inflation, but it keeps the created root in hand to pass to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's ID, and the
    // code after the block throws.
    missingId: {
      id = R.id.lay_top;
      RelativeLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      // MagicIndicator is a third-party view class. Its layout element must have this ID and be of
      // this class, or the lookup yields null or the assignment throws ClassCastException.
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.to_game;
      TextView toGame = ViewBindings.findChildViewById(rootView, id);
      if (toGame == null) {
        break missingId;
      }

      id = R.id.to_tool;
      TextView toTool = ViewBindings.findChildViewById(rootView, id);
      if (toTool == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, layTop, magicIndicator, set, toGame,
          toTool, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
