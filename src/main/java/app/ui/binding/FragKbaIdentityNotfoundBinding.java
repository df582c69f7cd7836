/*
 * Gives typed access to the frag_kba_identity_notfound layout: its ConstraintLayout root and one
 * progress button. inflate builds the tree and passes it to bind. bind finds the button by id,
 * casts the root and returns the binding, or throws when the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;
import com.dalmefen.phoenix.ui.ProgressButton;

/**
 * Binds the progress button of the identity-not-found screen.
 */
public final class FragKbaIdentityNotfoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton kbaIdentityNotfoundButton;

  private FragKbaIdentityNotfoundBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton kbaIdentityNotfoundButton) {
    this.rootView = rootView;
    this.kbaIdentityNotfoundButton = kbaIdentityNotfoundButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaIdentityNotfoundBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached by addView after inflation so the method can return the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.frag_kba_identity_notfound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaIdentityNotfoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kba_identity_notfound_button;
      ProgressButton kbaIdentityNotfoundButton = ViewBindings.findChildViewById(rootView, id);
      if (kbaIdentityNotfoundButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragKbaIdentityNotfoundBinding((ConstraintLayout) rootView, kbaIdentityNotfoundButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
