/*
 * Gives typed access to R.layout.layout_secondfragment: a FrameLayout root holding a LinearLayout
 * and three RecyclerViews. inflate creates the tree and hands it to bind. bind looks up the four
 * ids in order, throwing for the first one not found, and only then builds the holder through the
 * private constructor. Callers reach each list and the LinearLayout through public final fields.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class LayoutSecondfragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layAd;

  /**
   * Three separate RecyclerViews under the distinct ids recView, recView2 and recView3. Other
   * layouts here also use the id recView, and each binding searches only its own tree.
   */
  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final RecyclerView recView2;

  @NonNull
  public final RecyclerView recView3;

  private LayoutSecondfragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layAd, @NonNull RecyclerView recView, @NonNull RecyclerView recView2,
      @NonNull RecyclerView recView3) {
    this.rootView = rootView;
    this.layAd = layAd;
    this.recView = recView;
    this.recView2 = recView2;
    this.recView3 = recView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; with false, parent only supplies layout
   * params for the root.
   */
  @NonNull
  public static LayoutSecondfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_secondfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is layAd, recView, recView2, recView3; if recView2 and recView3 are both absent,
   * the message names recView2.
   */
  @NonNull
  public static LayoutSecondfragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.layAd;
      LinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.recView;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      id = R.id.recView2;
      RecyclerView recView2 = ViewBindings.findChildViewById(rootView, id);
      if (recView2 == null) {
        break missingId;
      }

      id = R.id.recView3;
      RecyclerView recView3 = ViewBindings.findChildViewById(rootView, id);
      if (recView3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutSecondfragmentBinding((FrameLayout) rootView, layAd, recView, recView2,
          recView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
