/*
 * Binds the nine required views of the fragment_financial2 layout, plus its LinearLayout root, to
 * final fields on one holder. inflate builds the tree from that layout, attaches it to the given
 * parent only when asked, and then relies on bind. bind searches under the root for each ID in
 * turn. It either constructs the holder or throws a NullPointerException naming the first absent
 * ID.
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

public final class FragmentFinancial2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  /**
   * A plain EditText, while edNum below uses the project's OKeepDecimalEditText; each lookup's
   * declared type must match the class placed in the layout.
   */
  @NonNull
  public final EditText edCount;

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
  public final TextView text1;

  @NonNull
  public final TextView timeType;

  /**
   * Only stores its arguments; nothing is rechecked here, because bind has already rejected every
   * missing view before calling this.
   */
  private FragmentFinancial2Binding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText edCount, @NonNull OKeepDecimalEditText edNum, @NonNull EditText edRate,
      @NonNull EditText edTime, @NonNull TextView interest, @NonNull TextView numAll,
      @NonNull TextView text1, @NonNull TextView timeType) {
    this.rootView = rootView;
    this.commit = commit;
    this.edCount = edCount;
    this.edNum = edNum;
    this.edRate = edRate;
    this.edTime = edTime;
    this.interest = interest;
    this.numAll = numAll;
    this.text1 = text1;
    this.timeType = timeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinancial2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinancial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; false stops the inflater from attaching, so that addView
    // below does it, and only on request.
    View root = inflater.inflate(R.layout.fragment_financial2, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinancial2Binding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookup and its ID is reported.
    int id;
    // Each step records the ID before looking it up, so a break always leaves id at the missing
    // view; if ed_count is absent, commit has already been found and id equals R.id.ed_count.
    missingId: {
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

      // The root is cast, not looked up, so the LinearLayout requirement applies to the view
      // passed in, not to any child.
      return new FragmentFinancial2Binding((LinearLayout) rootView, commit, edCount, edNum, edRate,
          edTime, interest, numAll, text1, timeType);
    }
    // The message carries the resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
