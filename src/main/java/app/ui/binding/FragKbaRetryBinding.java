/*
 * Gives typed access to the frag_kba_retry layout: its ConstraintLayout root and the continue
 * button. inflate builds the tree and delegates to bind. bind resolves the button by id and wraps
 * it with the root, failing with the id's resource name when the button cannot be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;

/**
 * Binds the continue button of the KBA retry screen.
 */
public final class FragKbaRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button kbaRetryContinue;

  private FragKbaRetryBinding(@NonNull ConstraintLayout rootView, @NonNull Button kbaRetryContinue) {
    this.rootView = rootView;
    this.kbaRetryContinue = kbaRetryContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaRetryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_kba_retry, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kba_retry_continue;
      Button kbaRetryContinue = ViewBindings.findChildViewById(rootView, id);
      if (kbaRetryContinue == null) {
        break missingId;
      }

      return new FragKbaRetryBinding((ConstraintLayout) rootView, kbaRetryContinue);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
