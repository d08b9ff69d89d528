/*
 * Gives typed access to the activity_sudoku layout: its FrameLayout root, the LinearLayout found
 * by lay_ad, and four more found by lay_sudoku1 to lay_sudoku4. inflate creates the layout and
 * hands its root to bind. bind looks up the five IDs in order and constructs the binding only if
 * all exist; otherwise it throws with the first missing ID's resource name. Fields are final and
 * set once in the private constructor, so a binding keeps referring to the same views.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivitySudokuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layAd;

  @NonNull
  public final LinearLayout laySudoku1;

  @NonNull
  public final LinearLayout laySudoku2;

  @NonNull
  public final LinearLayout laySudoku3;

  @NonNull
  public final LinearLayout laySudoku4;

  private ActivitySudokuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layAd,
      @NonNull LinearLayout laySudoku1, @NonNull LinearLayout laySudoku2,
      @NonNull LinearLayout laySudoku3, @NonNull LinearLayout laySudoku4) {
    this.rootView = rootView;
    this.layAd = layAd;
    this.laySudoku1 = laySudoku1;
    this.laySudoku2 = laySudoku2;
    this.laySudoku3 = laySudoku3;
    this.laySudoku4 = laySudoku4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; with no parent, the root's own layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudokuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attaching happens separately so the method
    // can return the inflated root itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sudoku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudokuBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's ID. Control
    // never falls off the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.lay_ad;
      LinearLayout layAd = ViewBindings.findChildViewById(rootView, id);
      if (layAd == null) {
        break missingId;
      }

      id = R.id.lay_sudoku1;
      LinearLayout laySudoku1 = ViewBindings.findChildViewById(rootView, id);
      if (laySudoku1 == null) {
        break missingId;
      }

      id = R.id.lay_sudoku2;
      LinearLayout laySudoku2 = ViewBindings.findChildViewById(rootView, id);
      if (laySudoku2 == null) {
        break missingId;
      }

      id = R.id.lay_sudoku3;
      LinearLayout laySudoku3 = ViewBindings.findChildViewById(rootView, id);
      if (laySudoku3 == null) {
        break missingId;
      }

      id = R.id.lay_sudoku4;
      LinearLayout laySudoku4 = ViewBindings.findChildViewById(rootView, id);
      if (laySudoku4 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout, else ClassCastException is thrown.
      return new ActivitySudokuBinding((FrameLayout) rootView, layAd, laySudoku1, laySudoku2,
          laySudoku3, laySudoku4);
    }
    // For example, a layout lacking lay_sudoku3 but having lay_ad through lay_sudoku2 fails at the
    // fourth check, and the message names lay_sudoku3; lay_sudoku4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
