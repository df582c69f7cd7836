/*
 * Ties the inflated frag_registration_onboarding_flow tree to typed fields for its back button and
 * title. Both inflate overloads end in bind, which can also be used on a view inflated elsewhere.
 * bind returns a binding only when both views are found, and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the back button and title of the registration onboarding flow.
 */
public final class FragRegistrationOnboardingFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton registrationBack;

  @NonNull
  public final TextView registrationTitle;

  private FragRegistrationOnboardingFlowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton registrationBack, @NonNull TextView registrationTitle) {
    this.rootView = rootView;
    this.registrationBack = registrationBack;
    this.registrationTitle = registrationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationOnboardingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationOnboardingFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's XML layout params be
    // resolved. The one-argument inflate passes no parent, so those params are dropped there.
    View root = inflater.inflate(R.layout.frag_registration_onboarding_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationOnboardingFlowBinding bind(@NonNull View rootView) {
    int id;
    // registration_back is checked before registration_title, so when both are absent the error
    // names registration_back.
    missingId: {
      id = R.id.registration_back;
      ImageButton registrationBack = ViewBindings.findChildViewById(rootView, id);
      if (registrationBack == null) {
        break missingId;
      }

      id = R.id.registration_title;
      TextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragRegistrationOnboardingFlowBinding((ConstraintLayout) rootView, registrationBack, registrationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
