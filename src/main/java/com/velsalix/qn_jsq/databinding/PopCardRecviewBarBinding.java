/*
 * Gives typed access to R.layout.pop_card_recview_bar, a CardView root with one RecyclerView
 * child. inflate creates the tree and bind finds the child, so an instance exists only when that
 * RecyclerView is present.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class PopCardRecviewBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recView;

  private PopCardRecviewBarBinding(@NonNull CardView rootView, @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.recView = recView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCardRecviewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so root is the CardView, then adds it to parent by hand when asked;
   * parent must not be null in that case.
   */
  @NonNull
  public static PopCardRecviewBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_card_recview_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCardRecviewBarBinding bind(@NonNull View rootView) {
    // With a single child to find, no labeled block is needed: a null result throws at once with
    // the full resource name of recView.
    int id = R.id.recView;
    RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
    if (recView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a CardView throws ClassCastException here.
    return new PopCardRecviewBarBinding((CardView) rootView, recView);
  }
}
