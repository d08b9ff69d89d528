/*
 * Holds the four text views of dialog_sudoku3_hint1 and its LinearLayout root as typed fields.
 * Inflating leads into bind, which stops at the first missing id, so any instance it returns has
 * all four set.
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
 * Binds dialog_sudoku3_hint1: a message (info) with cancel and commit; the caller sets both texts.
 */
public final class DialogSudoku3Hint1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Bound the same way as cancel and commit; listeners and text are all set outside this class.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView info;

  /**
   * Private; field values come only from bind's checked lookups.
   */
  private DialogSudoku3Hint1Binding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView close, @NonNull TextView commit, @NonNull TextView info) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.commit = commit;
    this.info = info;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSudoku3Hint1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSudoku3Hint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sudoku3_hint1, parent, false);
    // addView runs only after inflation, so the value passed to bind is always the layout's own
    // root.
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate here, as long as its root is a
   * LinearLayout containing all four ids.
   */
  @NonNull
  public static DialogSudoku3Hint1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.info;
      // The cast to TextView happens at this assignment; a different view type under info throws
      // ClassCastException.
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSudoku3Hint1Binding((LinearLayout) rootView, cancel, close, commit, info);
    }
    // For example, a tree lacking commit breaks out with id equal to R.id.commit, and the message
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
