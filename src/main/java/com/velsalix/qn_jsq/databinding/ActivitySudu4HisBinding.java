/*
 * Binds the activity_sudu4_his layout to typed fields under a FrameLayout root: a TextView found
 * by commit, two LinearLayouts found by lay_empty and lay_rec, and a RecyclerView found by
 * rec_view. bind checks the four IDs in that order. It either returns a complete binding or throws
 * NullPointerException naming the first absent one, so a partial binding never exists.
 */
package com.velsalix.qn_jsq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsalix.qn_jsq.R;

public final class ActivitySudu4HisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final LinearLayout layRec;

  /**
   * Found by rec_view, an ID other bindings here also use; each binding looks it up under its own
   * root.
   */
  @NonNull
  public final RecyclerView recView;

  private ActivitySudu4HisBinding(@NonNull FrameLayout rootView, @NonNull TextView commit,
      @NonNull LinearLayout layEmpty, @NonNull LinearLayout layRec,
      @NonNull RecyclerView recView) {
    this.rootView = rootView;
    this.commit = commit;
    this.layEmpty = layEmpty;
    this.layRec = layRec;
    this.recView = recView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySudu4HisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySudu4HisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: parent, if any, only shapes layout params, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sudu4_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySudu4HisBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_rec;
      LinearLayout layRec = ViewBindings.findChildViewById(rootView, id);
      if (layRec == null) {
        break missingId;
      }

      id = R.id.rec_view;
      RecyclerView recView = ViewBindings.findChildViewById(rootView, id);
      if (recView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a FrameLayout.
      return new ActivitySudu4HisBinding((FrameLayout) rootView, commit, layEmpty, layRec, recView);
    }
    // Converts id to its full resource name, so the error says which layout entry is missing, for
    // example lay_rec when the third check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
