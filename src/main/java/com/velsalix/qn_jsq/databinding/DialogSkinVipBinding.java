/*
 * Gives typed access to the two text views of dialog_skin_vip and its LinearLayout root. Inflating
 * passes through bind, which fails at once if back or commit is absent, so a built binding always
 * holds both.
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

/**
 * Binds dialog_skin_vip: the note that a skin is for VIP members, with back and commit.
 */
public final class DialogSkinVipBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the caller shows this view, and back and commit sit beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView commit;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogSkinVipBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull TextView commit) {
    this.rootView = rootView;
    this.back = back;
    this.commit = commit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the root's layout_ attributes are then not turned
    // into LayoutParams, since LayoutInflater needs a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so it returns the new root itself; with true it would return parent, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_skin_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkinVipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run back, then commit; if both are missing, only back is named.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogSkinVipBinding((LinearLayout) rootView, back, commit);
    }
    // id still holds the key of the failed lookup, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
