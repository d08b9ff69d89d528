/*
 * Binds the views of the fragment_loan2 layout to typed, final fields so callers can reach them
 * without looking them up by id. Either inflate overload builds the view tree and hands its root
 * to bind, which looks up all 28 child ids in a fixed order and stops at the first one it cannot
 * find. When every lookup succeeds, the private constructor stores the root and the children. A
 * missing id ends in a NullPointerException that names that id, so a caller never receives a
 * binding with a null field.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

/**
 * Instances come only from bind through the private constructor, so every public field refers to
 * the view that had its id in the tree bind was given.
 */
public final class FragmentLoan2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edAll;

  @NonNull
  public final EditText edAllGong;

  @NonNull
  public final EditText edJdian;

  @NonNull
  public final EditText edLpr;

  @NonNull
  public final RelativeLayout layDate;

  @NonNull
  public final RelativeLayout layGong;

  @NonNull
  public final RelativeLayout layLoanRate1;

  @NonNull
  public final RelativeLayout layLoanRate2;

  @NonNull
  public final RelativeLayout layLprRate;

  @NonNull
  public final RelativeLayout layMethod;

  @NonNull
  public final RelativeLayout layRate;

  /**
   * Unlike the other lay fields, this one is typed LinearLayout. The local variable's type in bind
   * fixes the cast, so the view with id lay_rate_lpr must be a LinearLayout, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layRateLpr;

  @NonNull
  public final RelativeLayout layYear;

  @NonNull
  public final TextView loanRate1;

  @NonNull
  public final TextView loanRate2;

  @NonNull
  public final TextView loanRateLpr;

  @NonNull
  public final TextView lpr;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final TextView payMethod;

  @NonNull
  public final TextView payYears;

  @NonNull
  public final TextView rateSel;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioButton rbtn3;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText1;

  /**
   * Stores the arguments without checking them; bind has already rejected every null before it
   * calls this.
   */
  private FragmentLoan2Binding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText edAll, @NonNull EditText edAllGong, @NonNull EditText edJdian,
      @NonNull EditText edLpr, @NonNull RelativeLayout layDate, @NonNull RelativeLayout layGong,
      @NonNull RelativeLayout layLoanRate1, @NonNull RelativeLayout layLoanRate2,
      @NonNull RelativeLayout layLprRate, @NonNull RelativeLayout layMethod,
      @NonNull RelativeLayout layRate, @NonNull LinearLayout layRateLpr,
      @NonNull RelativeLayout layYear, @NonNull TextView loanRate1, @NonNull TextView loanRate2,
      @NonNull TextView loanRateLpr, @NonNull TextView lpr, @NonNull TextView payDate,
      @NonNull TextView payMethod, @NonNull TextView payYears, @NonNull TextView rateSel,
      @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2, @NonNull RadioButton rbtn3,
      @NonNull RadioGroup rgroup, @NonNull TextView titleText, @NonNull TextView titleText1) {
    this.rootView = rootView;
    this.commit = commit;
    this.edAll = edAll;
    this.edAllGong = edAllGong;
    this.edJdian = edJdian;
    this.edLpr = edLpr;
    this.layDate = layDate;
    this.layGong = layGong;
    this.layLoanRate1 = layLoanRate1;
    this.layLoanRate2 = layLoanRate2;
    this.layLprRate = layLprRate;
    this.layMethod = layMethod;
    this.layRate = layRate;
    this.layRateLpr = layRateLpr;
    this.layYear = layYear;
    this.loanRate1 = loanRate1;
    this.loanRate2 = loanRate2;
    this.loanRateLpr = loanRateLpr;
    this.lpr = lpr;
    this.payDate = payDate;
    this.payMethod = payMethod;
    this.payYears = payYears;
    this.rateSel = rateSel;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rbtn3 = rbtn3;
    this.rgroup = rgroup;
    this.titleText = titleText;
    this.titleText1 = titleText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoan2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build the root's layout params from, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. With it set to true, inflate would return the parent instead of the layout's
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_loan2, parent, false);
    // Attaching happens here instead. A null parent with attachToParent set to true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoan2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. For example, if rbtn2 is
    // missing, the first 23 lookups succeed, id holds rbtn2's id, and rbtn3, rgroup, title_text
    // and title_text1 are never looked up.
    missingId: {
      id = R.id.commit;
      // findChildViewById returns null when no view in the tree has the id. The declared type of
      // the variable sets the cast, so a view of another class throws ClassCastException instead
      // of a null.
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ed_all;
      EditText edAll = ViewBindings.findChildViewById(rootView, id);
      if (edAll == null) {
        break missingId;
      }

      id = R.id.ed_all_gong;
      EditText edAllGong = ViewBindings.findChildViewById(rootView, id);
      if (edAllGong == null) {
        break missingId;
      }

      id = R.id.ed_jdian;
      EditText edJdian = ViewBindings.findChildViewById(rootView, id);
      if (edJdian == null) {
        break missingId;
      }

      id = R.id.ed_lpr;
      EditText edLpr = ViewBindings.findChildViewById(rootView, id);
      if (edLpr == null) {
        break missingId;
      }

      id = R.id.lay_date;
      RelativeLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.lay_gong;
      RelativeLayout layGong = ViewBindings.findChildViewById(rootView, id);
      if (layGong == null) {
        break missingId;
      }

      id = R.id.lay_loan_rate1;
      RelativeLayout layLoanRate1 = ViewBindings.findChildViewById(rootView, id);
      if (layLoanRate1 == null) {
        break missingId;
      }

      id = R.id.lay_loan_rate2;
      RelativeLayout layLoanRate2 = ViewBindings.findChildViewById(rootView, id);
      if (layLoanRate2 == null) {
        break missingId;
      }

      id = R.id.lay_lpr_rate;
      RelativeLayout layLprRate = ViewBindings.findChildViewById(rootView, id);
      if (layLprRate == null) {
        break missingId;
      }

      id = R.id.lay_method;
      RelativeLayout layMethod = ViewBindings.findChildViewById(rootView, id);
      if (layMethod == null) {
        break missingId;
      }

      id = R.id.lay_rate;
      RelativeLayout layRate = ViewBindings.findChildViewById(rootView, id);
      if (layRate == null) {
        break missingId;
      }

      id = R.id.lay_rate_lpr;
      LinearLayout layRateLpr = ViewBindings.findChildViewById(rootView, id);
      if (layRateLpr == null) {
        break missingId;
      }

      id = R.id.lay_year;
      RelativeLayout layYear = ViewBindings.findChildViewById(rootView, id);
      if (layYear == null) {
        break missingId;
      }

      id = R.id.loan_rate1;
      TextView loanRate1 = ViewBindings.findChildViewById(rootView, id);
      if (loanRate1 == null) {
        break missingId;
      }

      id = R.id.loan_rate2;
      TextView loanRate2 = ViewBindings.findChildViewById(rootView, id);
      if (loanRate2 == null) {
        break missingId;
      }

      id = R.id.loan_rate_lpr;
      TextView loanRateLpr = ViewBindings.findChildViewById(rootView, id);
      if (loanRateLpr == null) {
        break missingId;
      }

      id = R.id.lpr;
      TextView lpr = ViewBindings.findChildViewById(rootView, id);
      if (lpr == null) {
        break missingId;
      }

      id = R.id.pay_date;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.pay_method;
      TextView payMethod = ViewBindings.findChildViewById(rootView, id);
      if (payMethod == null) {
        break missingId;
      }

      id = R.id.pay_years;
      TextView payYears = ViewBindings.findChildViewById(rootView, id);
      if (payYears == null) {
        break missingId;
      }

      id = R.id.rate_sel;
      TextView rateSel = ViewBindings.findChildViewById(rootView, id);
      if (rateSel == null) {
        break missingId;
      }

      id = R.id.rbtn1;
      RadioButton rbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = R.id.rbtn2;
      RadioButton rbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = R.id.rbtn3;
      RadioButton rbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn3 == null) {
        break missingId;
      }

      id = R.id.rgroup;
      RadioGroup rgroup = ViewBindings.findChildViewById(rootView, id);
      if (rgroup == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text1;
      TextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast requires the layout's root to
      // be a LinearLayout, or it throws ClassCastException.
      return new FragmentLoan2Binding((LinearLayout) rootView, commit, edAll, edAllGong, edJdian,
          edLpr, layDate, layGong, layLoanRate1, layLoanRate2, layLprRate, layMethod, layRate,
          layRateLpr, layYear, loanRate1, loanRate2, loanRateLpr, lpr, payDate, payMethod, payYears,
          rateSel, rbtn1, rbtn2, rbtn3, rgroup, titleText, titleText1);
    }
    // Turns the numeric id into its resource name, such as "com.velsalix.qn_jsq:id/ed_lpr", so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view by throwing and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
