/*
 * Ties the fragment_loan1 layout to fifteen required, typed view fields under a LinearLayout root.
 * These are leaf views such as text, input and radio views, and container layouts. Calling inflate
 * creates the tree from that layout, optionally adds it to a parent, and passes it to bind. bind
 * resolves the IDs one after another beneath the root. It builds the holder only when all fifteen
 * are present; otherwise it throws a NullPointerException naming the first one missing. Fields
 * never change after construction.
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

public final class FragmentLoan1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView danwei;

  /**
   * The only EditText in this layout; every other input-like field here is a TextView or a radio
   * view.
   */
  @NonNull
  public final EditText edIncome;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView insuranceNumber;

  /**
   * Containers are bound with their own classes, RelativeLayout here and for lay_period and
   * lay_special, and LinearLayout for lay_month, so the layout must use exactly those classes at
   * these IDs.
   */
  @NonNull
  public final RelativeLayout layInsurance;

  @NonNull
  public final LinearLayout layMonth;

  @NonNull
  public final RelativeLayout layPeriod;

  @NonNull
  public final RelativeLayout laySpecial;

  @NonNull
  public final TextView periodNumber;

  /**
   * rbtn1, rbtn2 and rgroup are checked as separate IDs; bind does not check how the buttons are
   * nested relative to the group.
   */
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

  /**
   * Private; bind calls it only once every one of the fifteen lookups has produced a view.
   */
  private FragmentLoan1Binding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull TextView danwei, @NonNull EditText edIncome, @NonNull TextView hint,
      @NonNull TextView insuranceNumber, @NonNull RelativeLayout layInsurance,
      @NonNull LinearLayout layMonth, @NonNull RelativeLayout layPeriod,
      @NonNull RelativeLayout laySpecial, @NonNull TextView periodNumber,
      @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2, @NonNull RadioGroup rgroup,
      @NonNull TextView specialNumber, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commit = commit;
    this.danwei = danwei;
    this.edIncome = edIncome;
    this.hint = hint;
    this.insuranceNumber = insuranceNumber;
    this.layInsurance = layInsurance;
    this.layMonth = layMonth;
    this.layPeriod = layPeriod;
    this.laySpecial = laySpecial;
    this.periodNumber = periodNumber;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rgroup = rgroup;
    this.specialNumber = specialNumber;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoan1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed on; false leaves attaching to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_loan1, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoan1Binding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and its ID is reported.
    int id;
    // IDs are tried alphabetically, so lay_insurance, lay_month, lay_period and lay_special are
    // checked in that order; if both lay_month and lay_special are missing, lay_month is the name
    // reported.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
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
      // Declared LinearLayout while the neighbouring containers are RelativeLayout; if the layout
      // places another class at lay_month, this assignment throws ClassCastException rather than
      // reporting a missing view.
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

      id = R.id.period_number;
      TextView periodNumber = ViewBindings.findChildViewById(rootView, id);
      if (periodNumber == null) {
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

      // The root is also a LinearLayout, but it comes from casting rootView rather than from a
      // lookup, and the cast fails if the root has another class.
      return new FragmentLoan1Binding((LinearLayout) rootView, commit, danwei, edIncome, hint,
          insuranceNumber, layInsurance, layMonth, layPeriod, laySpecial, periodNumber, rbtn1, rbtn2,
          rgroup, specialNumber, titleText);
    }
    // getResourceName resolves the stored id into its full resource name; with commit found and
    // danwei absent, id is R.id.danwei and its name ends in id/danwei.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
