/*
 * Binds the fragment_loan3 layout, whose root is a RelativeLayout, to four typed fields. An
 * inflate overload builds the tree and passes its root to bind, which looks up commit, ed_income,
 * hint and title_text in that order. The private constructor stores them only once all four are
 * found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class FragmentLoan3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText edIncome;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView titleText;

  private FragmentLoan3Binding(@NonNull RelativeLayout rootView, @NonNull TextView commit,
      @NonNull EditText edIncome, @NonNull TextView hint, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commit = commit;
    this.edIncome = edIncome;
    this.hint = hint;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoan3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoan3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; the
    // optional attach is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loan3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoan3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after the block names the id that was missing. If
    // hint is absent, commit and ed_income are found, and title_text is never checked.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentLoan3Binding((RelativeLayout) rootView, commit, edIncome, hint,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
