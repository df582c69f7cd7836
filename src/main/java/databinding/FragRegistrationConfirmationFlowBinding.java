/*
 * Ties the inflated frag_registration_confirmation_flow tree to typed fields. Either inflate
 * overload loads the layout and passes its root to bind. bind looks up the back button, progress
 * bar and message view by id, and builds the binding only when all three are found. The fields are
 * final and set once in the private constructor, so a binding holds non-null views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the back button, progress bar and message of the registration confirmation flow (layout frag_registration_confirmation_flow).
 */
public final class FragRegistrationConfirmationFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton registrationBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageView;

  private FragRegistrationConfirmationFlowBinding(@NonNull FrameLayout rootView, @NonNull ImageButton registrationBack, @NonNull ProgressBar progressBar, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.registrationBack = registrationBack;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationConfirmationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationConfirmationFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach here; a non-null parent only supplies layout params for
    // the root, and addView below does the attaching. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_registration_confirmation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationConfirmationFlowBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out on the first absent view reports that id.
    // For example, a missing progress_bar gives "Missing required view with ID: " followed by its
    // full resource name.
    missingId: {
      id = R.id.registration_back;
      ImageButton registrationBack = ViewBindings.findChildViewById(rootView, id);
      if (registrationBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragRegistrationConfirmationFlowBinding((FrameLayout) rootView, registrationBack, progressBar, messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
