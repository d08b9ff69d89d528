/*
 * Binds the calculator screen layout, R.layout.fragment_cal, to typed references for its buttons,
 * rows, text displays and containers. Either inflate overload inflates the layout and hands the
 * result to bind, and bind can also be called directly on a view that is already inflated. bind
 * looks up each id inside the root in a fixed order, stops at the first one it cannot find, and
 * otherwise passes every view to the private constructor. The finished object only holds final
 * references, so callers read the public fields directly and get the top-level view through
 * getRoot.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.AutoFitTextView;

/**
 * Instances only exist when bind has found every listed view, so each public field refers to a
 * live view in the same inflated tree as rootView. The binding stores references only and changes
 * nothing in the views.
 */
public final class FragmentCalBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. bind stores this same object in layoutRoot
   * as well, so the two fields always point to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageButton btn2nd;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final ImageButton btnCos;

  @NonNull
  public final ImageButton btnDegRad;

  @NonNull
  public final ImageButton btnE;

  @NonNull
  public final ImageButton btnFac;

  /**
   * btnHis, btnCopy and btnVoice are MaterialButton rather than ImageButton. If a layout change
   * swaps any of these types, the typed lookup in bind fails at runtime.
   */
  @NonNull
  public final MaterialButton btnHis;

  @NonNull
  public final ImageButton btnLeftP;

  @NonNull
  public final ImageButton btnLg;

  @NonNull
  public final ImageButton btnLn;

  @NonNull
  public final ImageButton btnOr;

  @NonNull
  public final ImageButton btnPadAc;

  @NonNull
  public final ImageButton btnPadDel;

  @NonNull
  public final ImageButton btnPadDiv;

  @NonNull
  public final ImageButton btnPadDot;

  @NonNull
  public final ImageButton btnPadEqual;

  @NonNull
  public final ImageButton btnPadMinus;

  @NonNull
  public final ImageButton btnPadMul;

  @NonNull
  public final ImageButton btnPadNumber0;

  @NonNull
  public final ImageButton btnPadNumber1;

  @NonNull
  public final ImageButton btnPadNumber2;

  @NonNull
  public final ImageButton btnPadNumber3;

  @NonNull
  public final ImageButton btnPadNumber4;

  @NonNull
  public final ImageButton btnPadNumber5;

  @NonNull
  public final ImageButton btnPadNumber6;

  @NonNull
  public final ImageButton btnPadNumber7;

  @NonNull
  public final ImageButton btnPadNumber8;

  @NonNull
  public final ImageButton btnPadNumber9;

  /**
   * The four keys from A to D are typed as Button, unlike the digit keys 0 to 9, which are
   * ImageButton. Code that treats all pad keys alike can only rely on their common View or Button
   * ancestry.
   */
  @NonNull
  public final Button btnPadNumberA;

  @NonNull
  public final Button btnPadNumberB;

  @NonNull
  public final Button btnPadNumberC;

  @NonNull
  public final Button btnPadNumberD;

  @NonNull
  public final ImageButton btnPadPercent;

  @NonNull
  public final ImageButton btnPadPlus;

  @NonNull
  public final ImageButton btnPi;

  @NonNull
  public final ImageButton btnPow;

  @NonNull
  public final ImageButton btnRightP;

  @NonNull
  public final ImageButton btnRpc;

  @NonNull
  public final ImageButton btnSin;

  @NonNull
  public final ImageButton btnSqrt;

  @NonNull
  public final ImageButton btnTan;

  @NonNull
  public final MaterialButton btnVoice;

  /**
   * Typed as plain View, so the lookup in bind accepts any kind of view with this id.
   */
  @NonNull
  public final View centreLine;

  /**
   * degChange is an ImageView and btnDegRad is an ImageButton. They are separate views with
   * separate ids.
   */
  @NonNull
  public final ImageView degChange;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * This field is the root itself, not a child found by id. It is the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow3;

  @NonNull
  public final LinearLayout layoutRow4;

  @NonNull
  public final LinearLayout layoutRow5;

  @NonNull
  public final LinearLayout layoutRow6;

  @NonNull
  public final LinearLayout layoutRow7;

  /**
   * The scrollable area whose content the layout defines. Its children are not exposed through
   * this field.
   */
  @NonNull
  public final NestedScrollView layoutTop;

  /**
   * Both main text fields use the project's AutoFitTextView class. The layout must declare them
   * with that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoFitTextView textMain;

  @NonNull
  public final AutoFitTextView textMainPreResult;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so bind is the only place that builds a binding. Because bind
   * checks each view for null before calling it, the NonNull annotations on these parameters hold
   * for every instance.
   */
  private FragmentCalBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageButton btn2nd, @NonNull MaterialButton btnCopy, @NonNull ImageButton btnCos,
      @NonNull ImageButton btnDegRad, @NonNull ImageButton btnE, @NonNull ImageButton btnFac,
      @NonNull MaterialButton btnHis, @NonNull ImageButton btnLeftP, @NonNull ImageButton btnLg,
      @NonNull ImageButton btnLn, @NonNull ImageButton btnOr, @NonNull ImageButton btnPadAc,
      @NonNull ImageButton btnPadDel, @NonNull ImageButton btnPadDiv,
      @NonNull ImageButton btnPadDot, @NonNull ImageButton btnPadEqual,
      @NonNull ImageButton btnPadMinus, @NonNull ImageButton btnPadMul,
      @NonNull ImageButton btnPadNumber0, @NonNull ImageButton btnPadNumber1,
      @NonNull ImageButton btnPadNumber2, @NonNull ImageButton btnPadNumber3,
      @NonNull ImageButton btnPadNumber4, @NonNull ImageButton btnPadNumber5,
      @NonNull ImageButton btnPadNumber6, @NonNull ImageButton btnPadNumber7,
      @NonNull ImageButton btnPadNumber8, @NonNull ImageButton btnPadNumber9,
      @NonNull Button btnPadNumberA, @NonNull Button btnPadNumberB, @NonNull Button btnPadNumberC,
      @NonNull Button btnPadNumberD, @NonNull ImageButton btnPadPercent,
      @NonNull ImageButton btnPadPlus, @NonNull ImageButton btnPi, @NonNull ImageButton btnPow,
      @NonNull ImageButton btnRightP, @NonNull ImageButton btnRpc, @NonNull ImageButton btnSin,
      @NonNull ImageButton btnSqrt, @NonNull ImageButton btnTan, @NonNull MaterialButton btnVoice,
      @NonNull View centreLine, @NonNull ImageView degChange, @NonNull LinearLayout layInput,
      @NonNull RelativeLayout layTitle, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutRow1,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutRow3,
      @NonNull LinearLayout layoutRow4, @NonNull LinearLayout layoutRow5,
      @NonNull LinearLayout layoutRow6, @NonNull LinearLayout layoutRow7,
      @NonNull NestedScrollView layoutTop, @NonNull AutoFitTextView textMain,
      @NonNull AutoFitTextView textMainPreResult, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.btn2nd = btn2nd;
    this.btnCopy = btnCopy;
    this.btnCos = btnCos;
    this.btnDegRad = btnDegRad;
    this.btnE = btnE;
    this.btnFac = btnFac;
    this.btnHis = btnHis;
    this.btnLeftP = btnLeftP;
    this.btnLg = btnLg;
    this.btnLn = btnLn;
    this.btnOr = btnOr;
    this.btnPadAc = btnPadAc;
    this.btnPadDel = btnPadDel;
    this.btnPadDiv = btnPadDiv;
    this.btnPadDot = btnPadDot;
    this.btnPadEqual = btnPadEqual;
    this.btnPadMinus = btnPadMinus;
    this.btnPadMul = btnPadMul;
    this.btnPadNumber0 = btnPadNumber0;
    this.btnPadNumber1 = btnPadNumber1;
    this.btnPadNumber2 = btnPadNumber2;
    this.btnPadNumber3 = btnPadNumber3;
    this.btnPadNumber4 = btnPadNumber4;
    this.btnPadNumber5 = btnPadNumber5;
    this.btnPadNumber6 = btnPadNumber6;
    this.btnPadNumber7 = btnPadNumber7;
    this.btnPadNumber8 = btnPadNumber8;
    this.btnPadNumber9 = btnPadNumber9;
    this.btnPadNumberA = btnPadNumberA;
    this.btnPadNumberB = btnPadNumberB;
    this.btnPadNumberC = btnPadNumberC;
    this.btnPadNumberD = btnPadNumberD;
    this.btnPadPercent = btnPadPercent;
    this.btnPadPlus = btnPadPlus;
    this.btnPi = btnPi;
    this.btnPow = btnPow;
    this.btnRightP = btnRightP;
    this.btnRpc = btnRpc;
    this.btnSin = btnSin;
    this.btnSqrt = btnSqrt;
    this.btnTan = btnTan;
    this.btnVoice = btnVoice;
    this.centreLine = centreLine;
    this.degChange = degChange;
    this.layInput = layInput;
    this.layTitle = layTitle;
    this.layoutBottom = layoutBottom;
    this.layoutRoot = layoutRoot;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutTop = layoutTop;
    this.textMain = textMain;
    this.textMainPreResult = textMainPreResult;
    this.title = title;
  }

  /**
   * This satisfies the ViewBinding contract with a LinearLayout return type. Callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout parameters from the XML are
   * therefore not applied to any container until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout parameters during inflation. If attachToParent is true, parent
   * must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FragmentCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated layout root rather than the parent.
    // bind then receives the view it expects, and attaching happens in a separate step only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_cal, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same end state as attaching during inflation,
      // while still keeping a reference to the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView contains every required id with a compatible view type. A missing id
   * raises a NullPointerException naming that id, and a wrong view type raises a
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public static FragmentCalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup that returns null breaks out of this labeled block. Control then falls through
    // to the error code after it, so the successful path ends only at the return inside the block.
    missingId: {
      // The id is written to the shared variable before each lookup. When a break occurs, that
      // variable still holds the id that failed, and the error message reports it. For example, if
      // btn_2nd is absent, id equals R.id.btn_2nd when control leaves the block.
      id = R.id.back;
      // findChildViewById is generic in its return type, so the target variable's declared type
      // decides the cast. A view that exists but has a different class throws rather than
      // returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Every lookup below repeats the same set-id, find, null-check pattern. Adding a view to the
      // binding means adding a step here, a field and a constructor parameter, all in matching
      // positions.
      id = R.id.btn_2nd;
      ImageButton btn2nd = ViewBindings.findChildViewById(rootView, id);
      if (btn2nd == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_cos;
      ImageButton btnCos = ViewBindings.findChildViewById(rootView, id);
      if (btnCos == null) {
        break missingId;
      }

      id = R.id.btn_deg_rad;
      ImageButton btnDegRad = ViewBindings.findChildViewById(rootView, id);
      if (btnDegRad == null) {
        break missingId;
      }

      id = R.id.btn_e;
      ImageButton btnE = ViewBindings.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btn_fac;
      ImageButton btnFac = ViewBindings.findChildViewById(rootView, id);
      if (btnFac == null) {
        break missingId;
      }

      id = R.id.btn_his;
      MaterialButton btnHis = ViewBindings.findChildViewById(rootView, id);
      if (btnHis == null) {
        break missingId;
      }

      id = R.id.btn_left_p;
      ImageButton btnLeftP = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftP == null) {
        break missingId;
      }

      id = R.id.btn_lg;
      ImageButton btnLg = ViewBindings.findChildViewById(rootView, id);
      if (btnLg == null) {
        break missingId;
      }

      id = R.id.btn_ln;
      ImageButton btnLn = ViewBindings.findChildViewById(rootView, id);
      if (btnLn == null) {
        break missingId;
      }

      id = R.id.btn_or;
      ImageButton btnOr = ViewBindings.findChildViewById(rootView, id);
      if (btnOr == null) {
        break missingId;
      }

      id = R.id.btn_pad_ac;
      ImageButton btnPadAc = ViewBindings.findChildViewById(rootView, id);
      if (btnPadAc == null) {
        break missingId;
      }

      id = R.id.btn_pad_del;
      ImageButton btnPadDel = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDel == null) {
        break missingId;
      }

      id = R.id.btn_pad_div;
      ImageButton btnPadDiv = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDiv == null) {
        break missingId;
      }

      id = R.id.btn_pad_dot;
      ImageButton btnPadDot = ViewBindings.findChildViewById(rootView, id);
      if (btnPadDot == null) {
        break missingId;
      }

      id = R.id.btn_pad_equal;
      ImageButton btnPadEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnPadEqual == null) {
        break missingId;
      }

      id = R.id.btn_pad_minus;
      ImageButton btnPadMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPadMinus == null) {
        break missingId;
      }

      id = R.id.btn_pad_mul;
      ImageButton btnPadMul = ViewBindings.findChildViewById(rootView, id);
      if (btnPadMul == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_0;
      ImageButton btnPadNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber0 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_1;
      ImageButton btnPadNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber1 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_2;
      ImageButton btnPadNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber2 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_3;
      ImageButton btnPadNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber3 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_4;
      ImageButton btnPadNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber4 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_5;
      ImageButton btnPadNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber5 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_6;
      ImageButton btnPadNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber6 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_7;
      ImageButton btnPadNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber7 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_8;
      ImageButton btnPadNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber8 == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_9;
      ImageButton btnPadNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumber9 == null) {
        break missingId;
      }

      // From here the lookups return Button. A layout that declares these keys as a different view
      // class fails at this assignment rather than later at use.
      id = R.id.btn_pad_number_A;
      Button btnPadNumberA = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberA == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_B;
      Button btnPadNumberB = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberB == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_C;
      Button btnPadNumberC = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberC == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_D;
      Button btnPadNumberD = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberD == null) {
        break missingId;
      }

      id = R.id.btn_pad_percent;
      ImageButton btnPadPercent = ViewBindings.findChildViewById(rootView, id);
      if (btnPadPercent == null) {
        break missingId;
      }

      id = R.id.btn_pad_plus;
      ImageButton btnPadPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPadPlus == null) {
        break missingId;
      }

      id = R.id.btn_pi;
      ImageButton btnPi = ViewBindings.findChildViewById(rootView, id);
      if (btnPi == null) {
        break missingId;
      }

      id = R.id.btn_pow;
      ImageButton btnPow = ViewBindings.findChildViewById(rootView, id);
      if (btnPow == null) {
        break missingId;
      }

      id = R.id.btn_right_p;
      ImageButton btnRightP = ViewBindings.findChildViewById(rootView, id);
      if (btnRightP == null) {
        break missingId;
      }

      id = R.id.btn_rpc;
      ImageButton btnRpc = ViewBindings.findChildViewById(rootView, id);
      if (btnRpc == null) {
        break missingId;
      }

      id = R.id.btn_sin;
      ImageButton btnSin = ViewBindings.findChildViewById(rootView, id);
      if (btnSin == null) {
        break missingId;
      }

      id = R.id.btn_sqrt;
      ImageButton btnSqrt = ViewBindings.findChildViewById(rootView, id);
      if (btnSqrt == null) {
        break missingId;
      }

      id = R.id.btn_tan;
      ImageButton btnTan = ViewBindings.findChildViewById(rootView, id);
      if (btnTan == null) {
        break missingId;
      }

      // The last MaterialButton lookup. Together with btnCopy and btnHis, it is the only view here
      // typed as a MaterialButton.
      id = R.id.btn_voice;
      MaterialButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      // Declared as View, so this step can fail only when the id is missing, never because of the
      // view's type.
      id = R.id.centre_line;
      View centreLine = ViewBindings.findChildViewById(rootView, id);
      if (centreLine == null) {
        break missingId;
      }

      id = R.id.deg_change;
      ImageView degChange = ViewBindings.findChildViewById(rootView, id);
      if (degChange == null) {
        break missingId;
      }

      id = R.id.lay_input;
      LinearLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.lay_title;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is taken from the method argument instead of being searched for by id, so no null
      // check is needed. The cast throws a ClassCastException when the layout's top element is not
      // a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The row containers are looked up after the root cast, so a missing row still reports its
      // own id, even though layoutRoot is already set.
      id = R.id.layout_row_1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row_2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layout_row_3;
      LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow3 == null) {
        break missingId;
      }

      id = R.id.layout_row_4;
      LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow4 == null) {
        break missingId;
      }

      id = R.id.layout_row_5;
      LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow5 == null) {
        break missingId;
      }

      id = R.id.layout_row_6;
      LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow6 == null) {
        break missingId;
      }

      id = R.id.layout_row_7;
      LinearLayout layoutRow7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow7 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      NestedScrollView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_main;
      AutoFitTextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      id = R.id.text_main_pre_result;
      AutoFitTextView textMainPreResult = ViewBindings.findChildViewById(rootView, id);
      if (textMainPreResult == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all the earlier checks passed.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time for the rootView field, and layoutRoot is
      // the same object. The argument order must match the constructor's parameter order exactly,
      // because many parameters share a type and a swap would still compile.
      return new FragmentCalBinding((LinearLayout) rootView, back, btn2nd, btnCopy, btnCos,
          btnDegRad, btnE, btnFac, btnHis, btnLeftP, btnLg, btnLn, btnOr, btnPadAc, btnPadDel,
          btnPadDiv, btnPadDot, btnPadEqual, btnPadMinus, btnPadMul, btnPadNumber0, btnPadNumber1,
          btnPadNumber2, btnPadNumber3, btnPadNumber4, btnPadNumber5, btnPadNumber6, btnPadNumber7,
          btnPadNumber8, btnPadNumber9, btnPadNumberA, btnPadNumberB, btnPadNumberC, btnPadNumberD,
          btnPadPercent, btnPadPlus, btnPi, btnPow, btnRightP, btnRpc, btnSin, btnSqrt, btnTan,
          btnVoice, centreLine, degChange, layInput, layTitle, layoutBottom, layoutRoot,
          layoutRow1, layoutRow2, layoutRow3, layoutRow4, layoutRow5, layoutRow6, layoutRow7,
          layoutTop, textMain, textMainPreResult, title);
    }
    // Only reached after a break. getResourceName turns the failing integer id into its full
    // resource name for the message, and throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals that a required view reference would be null. The message ends
    // with the resource name from the line above, which tells which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
