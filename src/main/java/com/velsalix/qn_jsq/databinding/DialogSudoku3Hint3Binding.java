/*
 * Wraps dialog_sudoku3_hint3 so its four text views are reachable as non-null typed fields. bind,
 * reached from both inflate overloads, performs the lookups and is the only place an instance is
 * built. Unlike the hint1 bindings there is no cancel field, so code shared across them can't
 * assume it.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

/**
 * Binds dialog_sudoku3_hint3, the level-cleared dialog: the time, commit and the ad offer (toAd).
 */
public final class DialogSudoku3Hint3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView time;

  /**
   * toAd is a TextView like commit, so either can take text and a click listener.
   */
  @NonNull
  public final TextView toAd;

  /**
   * Built only by bind once close, commit, time and toAd have all been found.
   */
  private DialogSudoku3Hint3Binding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView commit, @NonNull TextView time, @NonNull TextView toAd) {
    this.rootView = rootView;
    this.close = close;
    this.commit = commit;
    this.time = time;
    this.toAd = toAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSudoku3Hint3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached; the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSudoku3Hint3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root; the optional addView below
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_sudoku3_hint3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSudoku3Hint3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The layout id to_ad becomes the field toAd.
      id = R.id.to_ad;
      TextView toAd = ViewBindings.findChildViewById(rootView, id);
      if (toAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSudoku3Hint3Binding((LinearLayout) rootView, close, commit, time, toAd);
    }
    // For example, if only to_ad is missing, the first three lookups pass, id is R.id.to_ad at the
    // break, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
