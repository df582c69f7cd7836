/*
 * Binds the too-young screen: a LinearLayout root holding a message TextView and a link Button.
 * inflate builds the tree and bind resolves the two children by ID in order, returning the binding
 * or throwing a NullPointerException that names the first one missing.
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
 * Binds the link of the too-young screen.
 */
public final class FragTooYoungBinding implements ViewBinding {
  /**
   * Private, returned as a LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTooYoungLink;

  @NonNull
  public final Button tooYoungLink;

  private FragTooYoungBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTooYoungLink, @NonNull Button tooYoungLink) {
    this.rootView = rootView;
    this.messageTooYoungLink = messageTooYoungLink;
    this.tooYoungLink = tooYoungLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTooYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent to the overload below; it has no @Nullable mark but takes null while
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTooYoungBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for LayoutParams only, and attaching happens through addView below, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_too_young, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTooYoungBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress; if message_too_young_link is found but too_young_link is
    // not, id ends on R.id.too_young_link and the message names it.
    int id;
    missingId: {
      id = R.id.message_too_young_link;
      TextView messageTooYoungLink = ViewBindings.findChildViewById(rootView, id);
      if (messageTooYoungLink == null) {
        break missingId;
      }

      id = R.id.too_young_link;
      Button tooYoungLink = ViewBindings.findChildViewById(rootView, id);
      if (tooYoungLink == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a LinearLayout raises ClassCastException
      // only once both children exist.
      return new FragTooYoungBinding((LinearLayout) rootView, messageTooYoungLink, tooYoungLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
