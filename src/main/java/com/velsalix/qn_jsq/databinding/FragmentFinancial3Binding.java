/*
 * Maps the fragment_financial3 layout onto typed fields: twelve required child views and a
 * LinearLayout root. The inflate overloads create the tree from that layout, add it to a parent
 * only when attachToParent is set, and finish through bind. bind resolves every ID below the root
 * in a fixed order. A single missing view stops it with a NullPointerException carrying that
 * view's resource name. The resulting object only holds references; getRoot returns the root that
 * was passed to bind.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.OKeepDecimalEditText;

/**
 * Every field is final and non-null from construction on, because the only constructor call
 * happens after all twelve lookups succeed.
 */
public final class FragmentFinancial3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNum;

  @NonNull
  public final TextView capital;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edCount;

  @NonNull
  public final OKeepDecimalEditText edNum;

  @NonNull
  public final EditText edRate;

  @NonNull
  public final TextView interest;

  /**
   * Typed only as View, so any view class at the line ID satisfies the lookup, and only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View line;

  /**
   * An EditText, unlike the TextView fields around it, so the layout must place an editable view
   * at the period ID.
   */
  @NonNull
  public final EditText period;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private FragmentFinancial3Binding(@NonNull LinearLayout rootView, @NonNull TextView allNum,
      @NonNull TextView capital, @NonNull TextView commit, @NonNull EditText edCount,
      @NonNull OKeepDecimalEditText edNum, @NonNull EditText edRate, @NonNull TextView interest,
      @NonNull View line, @NonNull EditText period, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.allNum = allNum;
    this.capital = capital;
    this.commit = commit;
    this.edCount = edCount;
    this.edNum = edNum;
    this.edRate = edRate;
    this.interest = interest;
    this.line = line;
    this.period = period;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancial3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancial3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent still supplies layout params for the
    // root when it is non-null.
    View root = inflater.inflate(R.layout.fragment_financial3, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancial3Binding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and its ID is reported.
    int id;
    // Lookups follow alphabetical ID order; if capital and period are both missing, capital is
    // reported because it is checked second, before period is ever tried.
    missingId: {
      id = R.id.all_num;
      TextView allNum = ViewBindings.findChildViewById(rootView, id);
      if (allNum == null) {
        break missingId;
      }

      id = R.id.capital;
      TextView capital = ViewBindings.findChildViewById(rootView, id);
      if (capital == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ed_count;
      EditText edCount = ViewBindings.findChildViewById(rootView, id);
      if (edCount == null) {
        break missingId;
      }

      id = R.id.ed_num;
      OKeepDecimalEditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_rate;
      EditText edRate = ViewBindings.findChildViewById(rootView, id);
      if (edRate == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.line;
      // The generic lookup infers View here, so unlike the other steps no narrower type is
      // enforced at this assignment.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.period;
      EditText period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Only reached after all twelve views are found; ClassCastException follows if the root is
      // not a LinearLayout.
      return new FragmentFinancial3Binding((LinearLayout) rootView, allNum, capital, commit, edCount,
          edNum, edRate, interest, line, period, text1, text2, text3);
    }
    // id still equals the ID whose lookup returned null, because each step assigns id before
    // calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
