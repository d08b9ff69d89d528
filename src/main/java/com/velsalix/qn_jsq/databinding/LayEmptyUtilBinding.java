/*
 * Binds the single TextView commit under the LinearLayout root of layout lay_empty_util; inflate
 * builds the tree and bind finds commit once.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class LayEmptyUtilBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  private LayEmptyUtilBinding(@NonNull LinearLayout rootView, @NonNull TextView commit) {
    this.rootView = rootView;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyUtilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and its layout_* attributes produce no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_empty_util, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyUtilBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block: a failed lookup throws at once, naming
    // commit through its resource name.
    int id = R.id.commit;
    TextView commit = ViewBindings.findChildViewById(rootView, id);
    if (commit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the root is a LinearLayout.
    return new LayEmptyUtilBinding((LinearLayout) rootView, commit);
  }
}
