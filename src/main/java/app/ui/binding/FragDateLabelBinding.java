/*
 * Gives typed access to the frag_date_label layout's root, date container and date text. inflate
 * builds the view tree and hands it to bind, and bind also works alone on a tree that already
 * exists. bind looks up each child by id in a fixed order. It either returns a binding that holds
 * all of them or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui2.R;

/**
 * Binds the tappable date container and its text.
 */
public final class FragDateLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView dateText;

  private FragDateLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dateContainer, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDateLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the layout itself, not the parent, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null for
    // addView to succeed.
    View root = inflater.inflate(R.layout.frag_date_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDateLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new FragDateLabelBinding((ConstraintLayout) rootView, dateContainer, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
