/*
 * Binds the layout shown when an identity cannot be found: a LinearLayout root holding a message
 * TextView and a link Button. bind resolves the message and then the button by id. It constructs
 * the binding only if both are present, and otherwise throws a NullPointerException naming the
 * first missing id.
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
 * Binds the link of the identity-not-found screen.
 */
public final class FragKbaIdentityCantfindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageKbaIdentityCantfindLink;

  @NonNull
  public final Button kbaIdentityCantfindLink;

  private FragKbaIdentityCantfindBinding(@NonNull LinearLayout rootView, @NonNull TextView messageKbaIdentityCantfindLink, @NonNull Button kbaIdentityCantfindLink) {
    this.rootView = rootView;
    this.messageKbaIdentityCantfindLink = messageKbaIdentityCantfindLink;
    this.kbaIdentityCantfindLink = kbaIdentityCantfindLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaIdentityCantfindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since addView is called on parent when it
   * is true.
   */
  @NonNull
  public static FragKbaIdentityCantfindBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, so bind always
    // receives the tree that holds the two ids.
    View root = inflater.inflate(R.layout.frag_kba_identity_cantfind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaIdentityCantfindBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that returned null; if the message view is missing, the
    // button is never searched for.
    missingId: {
      id = R.id.message_kba_identity_cantfind_link;
      TextView messageKbaIdentityCantfindLink = ViewBindings.findChildViewById(rootView, id);
      if (messageKbaIdentityCantfindLink == null) {
        break missingId;
      }

      id = R.id.kba_identity_cantfind_link;
      Button kbaIdentityCantfindLink = ViewBindings.findChildViewById(rootView, id);
      if (kbaIdentityCantfindLink == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the root cast is the last way bind can fail.
      return new FragKbaIdentityCantfindBinding((LinearLayout) rootView, messageKbaIdentityCantfindLink, kbaIdentityCantfindLink);
    }
    // getResourceName turns the int id into a readable name such as one ending in
    // id/kba_identity_cantfind_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
