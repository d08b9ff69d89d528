/*
 * Wraps the view tree inflated from R.layout.activity_loan2, whose root must be a RelativeLayout,
 * and exposes 30 of its descendants as typed, non-null public fields. The inflate overloads
 * inflate that layout and pass the result to bind; bind can also be called alone on an existing
 * tree. bind checks each id in the order of the fields and either constructs the binding or
 * throws, naming the first id it could not find. Nothing is cached or shared between instances:
 * every call to inflate builds a fresh tree and a fresh binding.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityLoan2Binding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the R.id names in camel case (edAllGong from R.id.ed_all_gong, titleText1 from
   * R.id.title_text1); renaming an id in the layout has to be mirrored here, in the constructor
   * and in bind.
   */
  @NonNull
  public final ImageView back;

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

  @NonNull
  public final LinearLayout layRateLpr;

  @NonNull
  public final FrameLayout layTitle;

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

  /**
   * rbtn1, rbtn2 and rgroup use the same id names as ActivityLoan1Binding; R.id constants are
   * shared across layouts, so what keeps the two bindings apart is that bind searches only its own
   * root.
   */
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
   * Only bind calls this, and only once all 30 lookups have succeeded.
   */
  private ActivityLoan2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView commit, @NonNull EditText edAll, @NonNull EditText edAllGong,
      @NonNull EditText edJdian, @NonNull EditText edLpr, @NonNull RelativeLayout layDate,
      @NonNull RelativeLayout layGong, @NonNull RelativeLayout layLoanRate1,
      @NonNull RelativeLayout layLoanRate2, @NonNull RelativeLayout layLprRate,
      @NonNull RelativeLayout layMethod, @NonNull RelativeLayout layRate,
      @NonNull LinearLayout layRateLpr, @NonNull FrameLayout layTitle,
      @NonNull RelativeLayout layYear, @NonNull TextView loanRate1, @NonNull TextView loanRate2,
      @NonNull TextView loanRateLpr, @NonNull TextView lpr, @NonNull TextView payDate,
      @NonNull TextView payMethod, @NonNull TextView payYears, @NonNull TextView rateSel,
      @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2, @NonNull RadioButton rbtn3,
      @NonNull RadioGroup rgroup, @NonNull TextView titleText, @NonNull TextView titleText1) {
    this.rootView = rootView;
    this.back = back;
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
    this.layTitle = layTitle;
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

  /**
   * Returns the same RelativeLayout instance on every call for the life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's parent-dependent layout attributes
   * such as its width and height are not turned into layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivityLoan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater call so it always returns the layout root itself,
    // which bind needs as its search base; the optional attach is done by hand right after.
    View root = inflater.inflate(R.layout.activity_loan2, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches beneath rootView rather than
   * rootView itself, so the root's own id is never matched, and a rootView that is not a ViewGroup
   * or has no children fails on the first id, R.id.back.
   */
  @NonNull
  public static ActivityLoan2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: a tree that has back, commit, ed_all and ed_all_gong but lacks ed_jdian leaves
      // the block with id set to R.id.ed_jdian, and the four views already found are discarded.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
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

      id = R.id.lay_title;
      FrameLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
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

      // The cast to RelativeLayout is checked only here, after every lookup; finding all the ids
      // does not guarantee the root type, and a mismatch throws ClassCastException.
      return new ActivityLoan2Binding((RelativeLayout) rootView, back, commit, edAll, edAllGong,
          edJdian, edLpr, layDate, layGong, layLoanRate1, layLoanRate2, layLprRate, layMethod,
          layRate, layRateLpr, layTitle, layYear, loanRate1, loanRate2, loanRateLpr, lpr, payDate,
          payMethod, payYears, rateSel, rbtn1, rbtn2, rbtn3, rgroup, titleText, titleText1);
    }
    // Resolved only on the failure path, so a successful bind does no resource-name lookup; in the
    // example above the message ends with a name of the form package:id/ed_jdian.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; no partial binding is ever returned, so
    // callers get either all 30 views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
