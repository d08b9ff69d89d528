/*
 * Holds references to the activity_year_ring_result layout, whose root is a NestedScrollView
 * containing sixteen TextViews and one ADLinearLayout. inflate creates the layout and delegates to
 * bind, which resolves all seventeen IDs before building the object, so a binding exists only when
 * every view was found. Code that fills the screen reads the public fields directly and uses
 * getRoot as the content view.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.ADLinearLayout;

public final class ActivityYearRingResultBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns the scroll view as the layout's root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView birthday1;

  @NonNull
  public final TextView birthday2;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView dayNum;

  @NonNull
  public final TextView hour;

  /**
   * The one field that is not a TextView; bind requires the lay_ad ID to resolve to an
   * ADLinearLayout.
   */
  @NonNull
  public final ADLinearLayout layAd;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView shengxiao;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView xingzuo;

  @NonNull
  public final TextView xusui;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView zhousui;

  /**
   * Private, so bind is the only caller, and it passes only views that have already passed a null
   * check.
   */
  private ActivityYearRingResultBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView birthday1, @NonNull TextView birthday2, @NonNull TextView day,
      @NonNull TextView dayNum, @NonNull TextView hour, @NonNull ADLinearLayout layAd,
      @NonNull TextView minute, @NonNull TextView month, @NonNull TextView shengxiao,
      @NonNull TextView startDate, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView week, @NonNull TextView xingzuo, @NonNull TextView xusui,
      @NonNull TextView year, @NonNull TextView zhousui) {
    this.rootView = rootView;
    this.birthday1 = birthday1;
    this.birthday2 = birthday2;
    this.day = day;
    this.dayNum = dayNum;
    this.hour = hour;
    this.layAd = layAd;
    this.minute = minute;
    this.month = month;
    this.shengxiao = shengxiao;
    this.startDate = startDate;
    this.text1 = text1;
    this.text2 = text2;
    this.week = week;
    this.xingzuo = xingzuo;
    this.xusui = xusui;
    this.year = year;
    this.zhousui = zhousui;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYearRingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-supplied layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearRingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; false keeps the returned view
    // as the layout's root, which bind needs, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_year_ring_result, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearRingResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it always names the view currently being sought, which the
    // error path after the block depends on.
    int id;
    // Any failed lookup breaks out of this labelled block; since the block ends in a return,
    // falling out of it always means a view was missing.
    missingId: {
      id = R.id.birthday1;
      // Lookups run in this order and stop at the first missing ID: with both day and week absent,
      // the error names day.
      TextView birthday1 = ViewBindings.findChildViewById(rootView, id);
      if (birthday1 == null) {
        break missingId;
      }

      id = R.id.birthday2;
      TextView birthday2 = ViewBindings.findChildViewById(rootView, id);
      if (birthday2 == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_num;
      TextView dayNum = ViewBindings.findChildViewById(rootView, id);
      if (dayNum == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      ADLinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.shengxiao;
      TextView shengxiao = ViewBindings.findChildViewById(rootView, id);
      if (shengxiao == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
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

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.xingzuo;
      TextView xingzuo = ViewBindings.findChildViewById(rootView, id);
      if (xingzuo == null) {
        break missingId;
      }

      id = R.id.xusui;
      TextView xusui = ViewBindings.findChildViewById(rootView, id);
      if (xusui == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.zhousui;
      TextView zhousui = ViewBindings.findChildViewById(rootView, id);
      if (zhousui == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all seventeen lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not the missing-view message.
      return new ActivityYearRingResultBinding((NestedScrollView) rootView, birthday1, birthday2,
          day, dayNum, hour, layAd, minute, month, shengxiao, startDate, text1, text2, week,
          xingzuo, xusui, year, zhousui);
    }
    // Turns the int ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Removing or renaming any of these IDs in the layout makes bind and both inflate overloads
    // throw here at runtime instead of returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
