/*
 * Binds the thin-file screen: a LinearLayout root holding a message TextView and a link Button.
 * inflate builds the tree and bind finds the two children by ID, in order, returning the binding
 * or throwing a NullPointerException that names the first one not found.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the link of the thin-credit-file screen.
 */
public final class FragThinFileBinding implements ViewBinding {
  /**
   * Private, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageThinFileLink;

  @NonNull
  public final Button thinFileLink;

  private FragThinFileBinding(@NonNull LinearLayout rootView, @NonNull TextView messageThinFileLink, @NonNull Button thinFileLink) {
    this.rootView = rootView;
    this.messageThinFileLink = messageThinFileLink;
    this.thinFileLink = thinFileLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragThinFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent to the overload below, which has no @Nullable mark but accepts null as
    // long as attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragThinFileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, so a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.frag_thin_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragThinFileBinding bind(@NonNull View rootView) {
    // id holds the ID being searched, so a missing R.id.thin_file_link leaves id on it after
    // message_thin_file_link has been found, and the message names that ID.
    int id;
    missingId: {
      id = R.id.message_thin_file_link;
      TextView messageThinFileLink = ViewBindings.findChildViewById(rootView, id);
      if (messageThinFileLink == null) {
        break missingId;
      }

      id = R.id.thin_file_link;
      Button thinFileLink = ViewBindings.findChildViewById(rootView, id);
      if (thinFileLink == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before any
      // ClassCastException from a root of another class.
      return new FragThinFileBinding((LinearLayout) rootView, messageThinFileLink, thinFileLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
