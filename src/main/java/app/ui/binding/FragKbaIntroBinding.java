/*
 * Gives typed access to the frag_kba_intro layout: its ConstraintLayout root and the start button.
 * inflate inflates unattached, optionally adds the root to parent, then calls bind. bind finds the
 * button by id and throws a NullPointerException naming the id if it is absent.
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
 * Binds the start button of the KBA intro screen.
 */
public final class FragKbaIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button kbaIntroStart;

  private FragKbaIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button kbaIntroStart) {
    this.rootView = rootView;
    this.kbaIntroStart = kbaIntroStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaIntroBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_kba_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaIntroBinding bind(@NonNull View rootView) {
    // The labeled block lets every failed lookup share the one throw path below. Reaching the
    // return means all lookups succeeded, so the exception code runs only on a miss.
    int id;
    missingId: {
      id = R.id.kba_intro_start;
      Button kbaIntroStart = ViewBindings.findChildViewById(rootView, id);
      if (kbaIntroStart == null) {
        break missingId;
      }

      return new FragKbaIntroBinding((ConstraintLayout) rootView, kbaIntroStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
