/*
 * Wraps the view tree inflated from R.layout.activity_loan1, whose root must be a RelativeLayout,
 * and exposes 25 of its descendants as typed, non-null public fields. Callers either use one of
 * the two inflate overloads, which hand the new tree to bind, or call bind directly on a tree they
 * already hold. bind resolves every id in a fixed order and then either builds the binding through
 * the private constructor or throws, so a constructed instance never has a null field. Instances
 * keep no other state, and the fields never change after construction.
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

public final class ActivityLoan1Binding implements ViewBinding {
  /**
   * Root of the inflated layout, reached by callers through getRoot rather than as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view below is found by bind under the matching R.id name (for example edIncome
   * under R.id.ed_income) and is assigned exactly once, in the constructor.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView commit1;

  @NonNull
  public final TextView commit2;

  @NonNull
  public final TextView danwei;

  @NonNull
  public final EditText edIncome;

  @NonNull
  public final EditText edIncome1;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView insuranceNumber;

  @NonNull
  public final RelativeLayout layInsurance;

  @NonNull
  public final LinearLayout layMonth;

  @NonNull
  public final RelativeLayout layPeriod;

  @NonNull
  public final RelativeLayout laySpecial;

  @NonNull
  public final FrameLayout layTitle;

  @NonNull
  public final LinearLayout layType1;

  @NonNull
  public final LinearLayout layType2;

  @NonNull
  public final TextView periodNumber;

  @NonNull
  public final RadioGroup rGroupType;

  @NonNull
  public final RadioButton rType1;

  @NonNull
  public final RadioButton rType2;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView specialNumber;

  @NonNull
  public final TextView titleText;

  private ActivityLoan1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView commit1, @NonNull TextView commit2, @NonNull TextView danwei,
      @NonNull EditText edIncome, @NonNull EditText edIncome1, @NonNull TextView hint,
      @NonNull TextView hint1, @NonNull TextView insuranceNumber,
      @NonNull RelativeLayout layInsurance, @NonNull LinearLayout layMonth,
      @NonNull RelativeLayout layPeriod, @NonNull RelativeLayout laySpecial,
      @NonNull FrameLayout layTitle, @NonNull LinearLayout layType1,
      @NonNull LinearLayout layType2, @NonNull TextView periodNumber,
      @NonNull RadioGroup rGroupType, @NonNull RadioButton rType1, @NonNull RadioButton rType2,
      @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2, @NonNull RadioGroup rgroup,
      @NonNull TextView specialNumber, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.back = back;
    this.commit1 = commit1;
    this.commit2 = commit2;
    this.danwei = danwei;
    this.edIncome = edIncome;
    this.edIncome1 = edIncome1;
    this.hint = hint;
    this.hint1 = hint1;
    this.insuranceNumber = insuranceNumber;
    this.layInsurance = layInsurance;
    this.layMonth = layMonth;
    this.layPeriod = layPeriod;
    this.laySpecial = laySpecial;
    this.layTitle = layTitle;
    this.layType1 = layType1;
    this.layType2 = layType2;
    this.periodNumber = periodNumber;
    this.rGroupType = rGroupType;
    this.rType1 = rType1;
    this.rType2 = rType2;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rgroup = rgroup;
    this.specialNumber = specialNumber;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater applies none of the root's parent-dependent layout attributes and
   * nothing is attached, so the caller must place the root itself, for example with
   * setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLoan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root from it, but
    // attach is false so the call returns the layout root itself rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_loan1, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view exception is raised with the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere; the lookups search only beneath rootView, so
   * same-named ids in other parts of the window are not picked up.
   */
  @NonNull
  public static ActivityLoan1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so at a break the variable holds exactly the
      // id that failed; when several views are missing, this order decides which one is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit1;
      TextView commit1 = ViewBindings.findChildViewById(rootView, id);
      if (commit1 == null) {
        break missingId;
      }

      id = R.id.commit2;
      TextView commit2 = ViewBindings.findChildViewById(rootView, id);
      if (commit2 == null) {
        break missingId;
      }

      id = R.id.danwei;
      TextView danwei = ViewBindings.findChildViewById(rootView, id);
      if (danwei == null) {
        break missingId;
      }

      id = R.id.ed_income;
      EditText edIncome = ViewBindings.findChildViewById(rootView, id);
      if (edIncome == null) {
        break missingId;
      }

      id = R.id.ed_income1;
      EditText edIncome1 = ViewBindings.findChildViewById(rootView, id);
      if (edIncome1 == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.insurance_number;
      TextView insuranceNumber = ViewBindings.findChildViewById(rootView, id);
      if (insuranceNumber == null) {
        break missingId;
      }

      id = R.id.lay_insurance;
      RelativeLayout layInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layInsurance == null) {
        break missingId;
      }

      id = R.id.lay_month;
      LinearLayout layMonth = ViewBindings.findChildViewById(rootView, id);
      if (layMonth == null) {
        break missingId;
      }

      id = R.id.lay_period;
      RelativeLayout layPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layPeriod == null) {
        break missingId;
      }

      id = R.id.lay_special;
      RelativeLayout laySpecial = ViewBindings.findChildViewById(rootView, id);
      if (laySpecial == null) {
        break missingId;
      }

      id = R.id.lay_title;
      FrameLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.lay_type1;
      LinearLayout layType1 = ViewBindings.findChildViewById(rootView, id);
      if (layType1 == null) {
        break missingId;
      }

      id = R.id.lay_type2;
      LinearLayout layType2 = ViewBindings.findChildViewById(rootView, id);
      if (layType2 == null) {
        break missingId;
      }

      id = R.id.period_number;
      TextView periodNumber = ViewBindings.findChildViewById(rootView, id);
      if (periodNumber == null) {
        break missingId;
      }

      id = R.id.rGroup_type;
      RadioGroup rGroupType = ViewBindings.findChildViewById(rootView, id);
      if (rGroupType == null) {
        break missingId;
      }

      id = R.id.r_type1;
      RadioButton rType1 = ViewBindings.findChildViewById(rootView, id);
      if (rType1 == null) {
        break missingId;
      }

      id = R.id.r_type2;
      RadioButton rType2 = ViewBindings.findChildViewById(rootView, id);
      if (rType2 == null) {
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

      id = R.id.rgroup;
      RadioGroup rgroup = ViewBindings.findChildViewById(rootView, id);
      if (rgroup == null) {
        break missingId;
      }

      id = R.id.special_number;
      TextView specialNumber = ViewBindings.findChildViewById(rootView, id);
      if (specialNumber == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only after all 25 lookups succeed; a root of any other type makes it
      // throw ClassCastException instead of the missing-view exception.
      return new ActivityLoan1Binding((RelativeLayout) rootView, back, commit1, commit2, danwei,
          edIncome, edIncome1, hint, hint1, insuranceNumber, layInsurance, layMonth, layPeriod,
          laySpecial, layTitle, layType1, layType2, periodNumber, rGroupType, rType1, rType2,
          rbtn1, rbtn2, rgroup, specialNumber, titleText);
    }
    // Example: if back is found but commit1 is not, the block is left with id equal to
    // R.id.commit1, and getResourceName turns it into a name of the form package:id/commit1 that
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
