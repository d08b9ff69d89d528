/*
 * Gives typed access to the views of R.layout.layout_homefragment. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up twenty-nine child ids in a fixed
 * order and throws on the first one it cannot find. Only when every lookup succeeds does bind call
 * the private constructor, which stores the root and each child in final fields. Callers then show
 * getRoot and reach the buttons, layouts, scroll view and two text views through the fields;
 * nothing is looked up again after construction.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsalix.qn_jsq.widget.AutoFitTextView;

import com.velsalix.qn_jsq.R;

/**
 * Instances come only from bind, so holding one means all twenty-nine views were in the tree at
 * that moment; if views are later removed or replaced, these references are not refreshed.
 */
public final class LayoutHomefragmentBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is the object getRoot returns and is not
   * one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is one child view found by bind under its own id: twenty ImageButtons, three
   * MaterialButtons, a plain View, two LinearLayouts, a NestedScrollView and two AutoFitTextViews,
   * none of them null once construction finishes.
   */
  @NonNull
  public final ImageButton btnBaifen;

  @NonNull
  public final ImageButton btnBlack;

  @NonNull
  public final ImageButton btnCheng;

  @NonNull
  public final ImageButton btnChu;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final ImageButton btnDengyu;

  @NonNull
  public final ImageButton btnEight;

  @NonNull
  public final ImageButton btnFive;

  @NonNull
  public final ImageButton btnFour;

  @NonNull
  public final MaterialButton btnHis;

  @NonNull
  public final ImageButton btnJia;

  @NonNull
  public final ImageButton btnJian;

  @NonNull
  public final ImageButton btnNine;

  @NonNull
  public final ImageButton btnOne;

  @NonNull
  public final ImageButton btnOr;

  @NonNull
  public final ImageButton btnPoint;

  @NonNull
  public final ImageButton btnSeven;

  @NonNull
  public final ImageButton btnSix;

  @NonNull
  public final ImageButton btnThree;

  @NonNull
  public final ImageButton btnTwo;

  @NonNull
  public final MaterialButton btnVoice;

  @NonNull
  public final ImageButton btnZero;

  @NonNull
  public final View centreLine;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AutoFitTextView showInputTv;

  @NonNull
  public final AutoFitTextView showResultTv;

  /**
   * Private, so an instance can only be obtained through bind, which calls this only after every
   * lookup returned a view; the argument order must match the list bind passes.
   */
  private LayoutHomefragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBaifen, @NonNull ImageButton btnBlack, @NonNull ImageButton btnCheng,
      @NonNull ImageButton btnChu, @NonNull ImageButton btnClear, @NonNull MaterialButton btnCopy,
      @NonNull ImageButton btnDengyu, @NonNull ImageButton btnEight, @NonNull ImageButton btnFive,
      @NonNull ImageButton btnFour, @NonNull MaterialButton btnHis, @NonNull ImageButton btnJia,
      @NonNull ImageButton btnJian, @NonNull ImageButton btnNine, @NonNull ImageButton btnOne,
      @NonNull ImageButton btnOr, @NonNull ImageButton btnPoint, @NonNull ImageButton btnSeven,
      @NonNull ImageButton btnSix, @NonNull ImageButton btnThree, @NonNull ImageButton btnTwo,
      @NonNull MaterialButton btnVoice, @NonNull ImageButton btnZero, @NonNull View centreLine,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layTop,
      @NonNull NestedScrollView scrollView, @NonNull AutoFitTextView showInputTv,
      @NonNull AutoFitTextView showResultTv) {
    this.rootView = rootView;
    this.btnBaifen = btnBaifen;
    this.btnBlack = btnBlack;
    this.btnCheng = btnCheng;
    this.btnChu = btnChu;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnDengyu = btnDengyu;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnHis = btnHis;
    this.btnJia = btnJia;
    this.btnJian = btnJian;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnOr = btnOr;
    this.btnPoint = btnPoint;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnVoice = btnVoice;
    this.btnZero = btnZero;
    this.centreLine = centreLine;
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.scrollView = scrollView;
    this.showInputTv = showInputTv;
    this.showResultTv = showResultTv;
  }

  /**
   * Returns the top-level ConstraintLayout, the view a host adds to its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build layout params for the root from a container, so
   * the root element's layout attributes are ignored until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because the view is added with
   * parent.addView; with false, parent only supplies layout params.
   */
  @NonNull
  public static LayoutHomefragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.layout_homefragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the new view while still placing
      // it in parent.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and id is set before each one, so a failure names the first absent
   * view: if btnCopy and btnHis were both absent, only btnCopy is reported. A found view whose
   * class does not fit the declared type fails with ClassCastException instead of this message.
   */
  @NonNull
  public static LayoutHomefragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in "id".
    int id;
    missingId: {
      id = R.id.btnBaifen;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when the id is absent.
      ImageButton btnBaifen = ViewBindings.findChildViewById(rootView, id);
      if (btnBaifen == null) {
        break missingId;
      }

      id = R.id.btnBlack;
      ImageButton btnBlack = ViewBindings.findChildViewById(rootView, id);
      if (btnBlack == null) {
        break missingId;
      }

      id = R.id.btnCheng;
      ImageButton btnCheng = ViewBindings.findChildViewById(rootView, id);
      if (btnCheng == null) {
        break missingId;
      }

      id = R.id.btnChu;
      ImageButton btnChu = ViewBindings.findChildViewById(rootView, id);
      if (btnChu == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDengyu;
      ImageButton btnDengyu = ViewBindings.findChildViewById(rootView, id);
      if (btnDengyu == null) {
        break missingId;
      }

      id = R.id.btnEight;
      ImageButton btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      ImageButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      ImageButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnHis;
      MaterialButton btnHis = ViewBindings.findChildViewById(rootView, id);
      if (btnHis == null) {
        break missingId;
      }

      id = R.id.btnJia;
      ImageButton btnJia = ViewBindings.findChildViewById(rootView, id);
      if (btnJia == null) {
        break missingId;
      }

      id = R.id.btnJian;
      ImageButton btnJian = ViewBindings.findChildViewById(rootView, id);
      if (btnJian == null) {
        break missingId;
      }

      id = R.id.btnNine;
      ImageButton btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      ImageButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnOr;
      ImageButton btnOr = ViewBindings.findChildViewById(rootView, id);
      if (btnOr == null) {
        break missingId;
      }

      id = R.id.btnPoint;
      ImageButton btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      ImageButton btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      ImageButton btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      ImageButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ImageButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      MaterialButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.btnZero;
      ImageButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // centreLine is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.centreLine;
      View centreLine = ViewBindings.findChildViewById(rootView, id);
      if (centreLine == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Both text views must be AutoFitTextView instances; a plain TextView with the same id fails
      // the cast on assignment.
      id = R.id.showInputTv;
      AutoFitTextView showInputTv = ViewBindings.findChildViewById(rootView, id);
      if (showInputTv == null) {
        break missingId;
      }

      id = R.id.showResultTv;
      AutoFitTextView showResultTv = ViewBindings.findChildViewById(rootView, id);
      if (showResultTv == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new LayoutHomefragmentBinding((ConstraintLayout) rootView, btnBaifen, btnBlack,
          btnCheng, btnChu, btnClear, btnCopy, btnDengyu, btnEight, btnFive, btnFour, btnHis,
          btnJia, btnJian, btnNine, btnOne, btnOr, btnPoint, btnSeven, btnSix, btnThree, btnTwo,
          btnVoice, btnZero, centreLine, layBottom, layTop, scrollView, showInputTv, showResultTv);
    }
    // Reached only through a break, with id holding the absent view; getResourceName gives its
    // full name in package:type/entry form for the message, and throws itself if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so callers that catch binding errors must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
