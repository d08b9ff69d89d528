/*
 * Wraps the activity_compass layout in an object whose final fields hold the root RelativeLayout
 * and its thirteen required child views. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child by ID in a fixed order and calls the private constructor only
 * once all thirteen are found. If any lookup comes back null, bind stops there and throws, so a
 * caller never receives a partly filled binding.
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
import com.velsalix.qn_jsq.widget.ADLinearLayout;
import com.velsalix.qn_jsq.widget.CompassView;

public final class ActivityCompassBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, as ViewBinding requires; it is a
   * RelativeLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView angle;

  @NonNull
  public final ImageView cha;

  @NonNull
  public final TextView cichang;

  /**
   * Typed as the app's CompassView widget, so the element with ID compass must be that class or a
   * subclass, or the cast implied by the generic lookup in bind fails.
   */
  @NonNull
  public final CompassView compass;

  @NonNull
  public final TextView haiba;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView jingdu;

  @NonNull
  public final ADLinearLayout layAd;

  @NonNull
  public final RelativeLayout layHint;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView qiya;

  @NonNull
  public final TextView weidu;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null
   * for the whole life of the binding.
   */
  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView angle, @NonNull ImageView cha, @NonNull TextView cichang,
      @NonNull CompassView compass, @NonNull TextView haiba, @NonNull TextView hint,
      @NonNull TextView jingdu, @NonNull ADLinearLayout layAd, @NonNull RelativeLayout layHint,
      @NonNull ImageView lock, @NonNull TextView qiya, @NonNull TextView weidu) {
    this.rootView = rootView;
    this.address = address;
    this.angle = angle;
    this.cha = cha;
    this.cichang = cichang;
    this.compass = compass;
    this.haiba = haiba;
    this.hint = hint;
    this.jingdu = jingdu;
    this.layAd = layAd;
    this.layHint = layHint;
    this.lock = lock;
    this.qiya = qiya;
    this.weidu = weidu;
  }

  /**
   * Returns the view that was passed to bind, cast to RelativeLayout; every public field is a view
   * found beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a standalone tree: no parent is supplied, so the inflated root gets no layout params
   * from a parent and nothing is attached.
   */
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it; attachToRoot stays false so
    // that inflate returns the layout's own root rather than the parent, which is the view bind
    // must cast and search.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    // Attaching happens here instead; parent is dereferenced directly, so it must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the ID that was missing.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error path
    // below. Because the lookups run in a fixed order, the first absent view in that order is the
    // one reported: if address is found but angle is not, id equals R.id.angle at the break.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.angle;
      TextView angle = ViewBindings.findChildViewById(rootView, id);
      if (angle == null) {
        break missingId;
      }

      id = R.id.cha;
      ImageView cha = ViewBindings.findChildViewById(rootView, id);
      if (cha == null) {
        break missingId;
      }

      id = R.id.cichang;
      TextView cichang = ViewBindings.findChildViewById(rootView, id);
      if (cichang == null) {
        break missingId;
      }

      id = R.id.compass;
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.haiba;
      TextView haiba = ViewBindings.findChildViewById(rootView, id);
      if (haiba == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.jingdu;
      TextView jingdu = ViewBindings.findChildViewById(rootView, id);
      if (jingdu == null) {
        break missingId;
      }

      id = R.id.lay_ad;
      ADLinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.lay_hint;
      RelativeLayout layHint = ViewBindings.findChildViewById(rootView, id);
      if (layHint == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.qiya;
      TextView qiya = ViewBindings.findChildViewById(rootView, id);
      if (qiya == null) {
        break missingId;
      }

      id = R.id.weidu;
      TextView weidu = ViewBindings.findChildViewById(rootView, id);
      if (weidu == null) {
        break missingId;
      }

      return new ActivityCompassBinding((RelativeLayout) rootView, address, angle, cha, cichang,
          compass, haiba, hint, jingdu, layAd, layHint, lock, qiya, weidu);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view, for instance with a name ending in id/angle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
