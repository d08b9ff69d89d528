/*
 * Wraps dialog_sudoku1_introduction so its pager, index container and three text controls are
 * reachable as typed fields. Every instance is made by bind after each of the five ids has been
 * found; inflate only creates the view tree and optionally attaches it first. The class holds
 * references only, so paging, index updates and clicks all belong to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.velsalix.qn_jsq.R;

/**
 * Binds dialog_sudoku1_introduction: the pages of the rules (viewPage) with the page dots (layIndex),
 * the previous and next arrows and close.
 */
public final class DialogSudoku1IntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * Typed as LinearLayout so the caller can add or remove its children; nothing here fills it.
   */
  @NonNull
  public final LinearLayout layIndex;

  @NonNull
  public final TextView toLeft;

  @NonNull
  public final TextView toRight;

  /**
   * An androidx ViewPager2, which shows no pages until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Views arrive here already checked and cast by bind.
   */
  private DialogSudoku1IntroductionBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout layIndex, @NonNull TextView toLeft, @NonNull TextView toRight,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.close = close;
    this.layIndex = layIndex;
    this.toLeft = toLeft;
    this.toRight = toRight;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSudoku1IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is not attached and its layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSudoku1IntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sudoku1_introduction, parent, false);
    // Attaching comes after inflation, so the view passed to bind is the layout's own root, not
    // parent.
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSudoku1IntroductionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The layout id lay_index maps to the field layIndex; the lookup uses the R constant as
      // written.
      id = R.id.lay_index;
      LinearLayout layIndex = ViewBindings.findChildViewById(rootView, id);
      if (layIndex == null) {
        break missingId;
      }

      id = R.id.to_left;
      TextView toLeft = ViewBindings.findChildViewById(rootView, id);
      if (toLeft == null) {
        break missingId;
      }

      id = R.id.to_right;
      TextView toRight = ViewBindings.findChildViewById(rootView, id);
      if (toRight == null) {
        break missingId;
      }

      // This layout id is already viewPage, so the field keeps the same name.
      id = R.id.viewPage;
      // If the view under viewPage is not a ViewPager2, the generic cast fails here with
      // ClassCastException rather than the NullPointerException below.
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSudoku1IntroductionBinding((LinearLayout) rootView, close, layIndex, toLeft,
          toRight, viewPage);
    }
    // For example, a layout lacking to_right passes close, lay_index and to_left, breaks with id
    // equal to R.id.to_right, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
