/*
 * Holds direct references to the views of the activity_splash layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up seven child views by ID and builds the object only when all of them are
 * present; otherwise it throws with the name of the first missing ID. The root must be a
 * RelativeLayout, because bind casts it to that type. Once built, every field is final and
 * non-null, so callers can use the views without checks.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kaiping2;

  @NonNull
  public final LinearLayout layLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView name1;

  @NonNull
  public final FrameLayout relSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout kaiping2,
      @NonNull LinearLayout layLogo, @NonNull ImageView logo, @NonNull ImageView logo1,
      @NonNull TextView name, @NonNull TextView name1, @NonNull FrameLayout relSplash) {
    this.rootView = rootView;
    this.kaiping2 = kaiping2;
    this.layLogo = layLogo;
    this.logo = logo;
    this.logo1 = logo1;
    this.name = name;
    this.name1 = name1;
    this.relSplash = relSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the call returns the layout's own root rather than the parent. addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last ID tried when a lookup fails
    // and control leaves the block.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. The checks run in this order, so if several views
      // are absent only the first one is reported.
      id = R.id.kaiping_2;
      LinearLayout kaiping2 = ViewBindings.findChildViewById(rootView, id);
      if (kaiping2 == null) {
        break missingId;
      }

      id = R.id.lay_logo;
      LinearLayout layLogo = ViewBindings.findChildViewById(rootView, id);
      if (layLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo1;
      ImageView logo1 = ViewBindings.findChildViewById(rootView, id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.rel_splash;
      FrameLayout relSplash = ViewBindings.findChildViewById(rootView, id);
      if (relSplash == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, kaiping2, layLogo, logo, logo1,
          name, name1, relSplash);
    }
    // Turns the numeric ID into its full resource name for the message. For example, a missing
    // lay_logo leaves id at R.id.lay_logo, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
