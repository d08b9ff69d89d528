/*
 * Exposes the six child views of dialog_sudoku1_hint2 through typed fields, one of them a
 * LinearLayout rather than a text view. inflate builds the view tree and hands its root to bind,
 * which looks each id up in turn and either returns a complete binding or throws naming the first
 * missing id.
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
 * Binds dialog_sudoku1_hint2, the level-cleared dialog: the score (num) and time, the next-level
 * button (commit, holding its label commitText) and the way back (toBack).
 */
public final class DialogSudoku1Hint2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Unlike in the hint1 bindings, commit here is a LinearLayout, so it has no setText; text goes
   * to the separate commitText view.
   */
  @NonNull
  public final LinearLayout commit;

  @NonNull
  public final TextView commitText;

  /**
   * num and time are plain TextViews; their values and format come from the caller.
   */
  @NonNull
  public final TextView num;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toBack;

  /**
   * Argument order matches the lookup order in bind; swapping num and time here would still
   * compile since both are TextView, and the views would land in the wrong fields.
   */
  private DialogSudoku1Hint2Binding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout commit, @NonNull TextView commitText, @NonNull TextView num,
      @NonNull TextView time, @NonNull TextView toBack) {
    this.rootView = rootView;
    this.close = close;
    this.commit = commit;
    this.commitText = commitText;
    this.num = num;
    this.time = time;
    this.toBack = toBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSudoku1Hint2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSudoku1Hint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_sudoku1_hint2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSudoku1Hint2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.commit;
      // The generic lookup is cast to LinearLayout here; if the id marks another view type, this
      // line throws ClassCastException.
      LinearLayout commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // The layout id commit_text keeps its underscore in the R constant, while the field is named
      // commitText.
      id = R.id.commit_text;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_back;
      TextView toBack = ViewBindings.findChildViewById(rootView, id);
      if (toBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSudoku1Hint2Binding((LinearLayout) rootView, close, commit, commitText, num,
          time, toBack);
    }
    // For example, if to_back is absent, all five earlier lookups pass, id is R.id.to_back at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
