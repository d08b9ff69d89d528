/*
 * Builds a typed handle on one inflated activity_binary tree. inflate inflates without attaching,
 * adds the root to the parent itself when asked, and always finishes in bind; bind checks all
 * twenty-three views in field order and only then calls the private constructor, so a returned
 * binding never holds a null view. Fields, constructor parameters and lookups all run in
 * alphabetical order of id, which puts btnBack, btnC and btnClear between btnB and btnD rather
 * than beside the digits.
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

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.R;

/**
 * Binds activity_binary: the source and target radix names with their numbers, and the keypad
 * (0-9, A-F, point, backspace, clear). The keys are MaterialButtons: their text is the digit typed.
 */
public final class ActivityBinaryBinding implements ViewBinding {
  /**
   * Private; callers get the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each key field is bound to the id of the same name, so renaming an id in the layout renames
   * the field.
   */
  @NonNull
  public final MaterialButton btn0;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final MaterialButton btn5;

  @NonNull
  public final MaterialButton btn6;

  @NonNull
  public final MaterialButton btn7;

  @NonNull
  public final MaterialButton btn8;

  @NonNull
  public final MaterialButton btn9;

  @NonNull
  public final MaterialButton btnA;

  @NonNull
  public final MaterialButton btnB;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnC;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnD;

  @NonNull
  public final MaterialButton btnE;

  @NonNull
  public final MaterialButton btnF;

  @NonNull
  public final MaterialButton btnPoint;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  /**
   * All nineteen key parameters share the type MaterialButton, so swapping two in this list or in
   * bind's call still compiles yet binds keys to the wrong fields; the order must match bind's.
   */
  private ActivityBinaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btn0,
      @NonNull MaterialButton btn1, @NonNull MaterialButton btn2, @NonNull MaterialButton btn3,
      @NonNull MaterialButton btn4, @NonNull MaterialButton btn5, @NonNull MaterialButton btn6,
      @NonNull MaterialButton btn7, @NonNull MaterialButton btn8, @NonNull MaterialButton btn9,
      @NonNull MaterialButton btnA, @NonNull MaterialButton btnB, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnC, @NonNull MaterialButton btnClear, @NonNull MaterialButton btnD,
      @NonNull MaterialButton btnE, @NonNull MaterialButton btnF, @NonNull MaterialButton btnPoint,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView num1,
      @NonNull TextView num2) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnBack = btnBack;
    this.btnC = btnC;
    this.btnClear = btnClear;
    this.btnD = btnD;
    this.btnE = btnE;
    this.btnF = btnF;
    this.btnPoint = btnPoint;
    this.name1 = name1;
    this.name2 = name2;
    this.num1 = num1;
    this.num2 = num2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into LayoutParams, so a
    // caller adding it later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent still gives the root LayoutParams from it; false keeps the
    // inflater from adding it, so the addView below is the only add.
    View root = inflater.inflate(R.layout.activity_binary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labelled block is left by break on the first missing view; falling out of it means
    // failure, and reaching the return means success.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If
      // btnBack were absent, btn0 to btnB would be found first and the message would name btnBack.
      id = R.id.btn0;
      // findChildViewById searches below the root, not the root itself; a view with this id but of
      // another type throws ClassCastException at this assignment.
      MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      MaterialButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      MaterialButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      MaterialButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      MaterialButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      MaterialButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // The hex keys btnA and btnB are required like the digits; a layout without them fails here.
      id = R.id.btnA;
      MaterialButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnB;
      MaterialButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnC;
      MaterialButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnD;
      MaterialButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btnE;
      MaterialButton btnE = ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btnF;
      MaterialButton btnF = ViewBindings.findChildViewById(rootView, id);
      if (btnF == null) {
        break missingId;
      }

      // btnPoint is the last key checked; the four TextViews follow.
      id = R.id.btnPoint;
      MaterialButton btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      // Each of these may be any TextView subclass, since only the TextView type is checked.
      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      // num2 is the last lookup; passing it means all twenty-three views exist.
      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBinaryBinding((LinearLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5,
          btn6, btn7, btn8, btn9, btnA, btnB, btnBack, btnC, btnClear, btnD, btnE, btnF, btnPoint, name1, name2, num1, num2);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // :id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown deliberately here to signal a layout missing a view, not
    // from dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
