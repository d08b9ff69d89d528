/*
 * Connects the views of the fragment_financial1 layout to typed, final fields. Either inflate
 * overload builds the view tree from that layout, attaches it to a parent only on request, and
 * passes the root to bind. bind looks up each of the eleven required IDs beneath the root. It then
 * returns a filled instance, or throws naming the first ID it could not find. The root itself must
 * be a LinearLayout, and getRoot hands it back unchanged.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;
import com.velsalix.qn_jsq.widget.OKeepDecimalEditText;

public final class FragmentFinancial1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  /**
   * Typed as OKeepDecimalEditText, not EditText; if the view at ed_num has another class, the
   * assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final OKeepDecimalEditText edNum;

  @NonNull
  public final EditText edRate;

  @NonNull
  public final EditText edTime;

  @NonNull
  public final TextView interest;

  @NonNull
  public final TextView numAll;

  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioGroup rgroup;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView timeType;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentFinancial1Binding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull OKeepDecimalEditText edNum, @NonNull EditText edRate, @NonNull EditText edTime,
      @NonNull TextView interest, @NonNull TextView numAll, @NonNull RadioButton rbtn1,
      @NonNull RadioButton rbtn2, @NonNull RadioGroup rgroup, @NonNull TextView text1,
      @NonNull TextView timeType) {
    this.rootView = rootView;
    this.commit = commit;
    this.edNum = edNum;
    this.edRate = edRate;
    this.edTime = edTime;
    this.interest = interest;
    this.numAll = numAll;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rgroup = rgroup;
    this.text1 = text1;
    this.timeType = timeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching happens separately
    // below, so one path serves both values of attachToParent.
    View root = inflater.inflate(R.layout.fragment_financial1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancial1Binding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and its ID is reported.
    int id;
    // IDs are tried in alphabetical order, so if ed_rate and text1 are both absent, the block
    // stops at ed_rate and that name is reported.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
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

      id = R.id.ed_time;
      EditText edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }

      id = R.id.interest;
      TextView interest = ViewBindings.findChildViewById(rootView, id);
      if (interest == null) {
        break missingId;
      }

      id = R.id.num_all;
      TextView numAll = ViewBindings.findChildViewById(rootView, id);
      if (numAll == null) {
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

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.time_type;
      TextView timeType = ViewBindings.findChildViewById(rootView, id);
      if (timeType == null) {
        break missingId;
      }

      // Reached only when all eleven views exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentFinancial1Binding((LinearLayout) rootView, commit, edNum, edRate, edTime,
          interest, numAll, rbtn1, rbtn2, rgroup, text1, timeType);
    }
    // id still holds the value set just before the failing lookup: with commit found and ed_num
    // absent it is R.id.ed_num, which getResourceName turns into a package:id/ed_num style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
