/*
 * Ties the inflated frag_registration_dob tree to typed fields. inflate loads the layout and hands
 * its root to bind. bind looks up the date-of-birth container and the continue button, and builds
 * the binding only if both exist; otherwise it throws, naming the absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the date-of-birth step of registration.
 */
public final class FragRegistrationDobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout registrationDobContainer;

  @NonNull
  public final Button registrationContinue;

  private FragRegistrationDobBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout registrationDobContainer, @NonNull Button registrationContinue) {
    this.rootView = rootView;
    this.registrationDobContainer = registrationDobContainer;
    this.registrationContinue = registrationContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationDobBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the root gets the parent's layout params without being added.
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_registration_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationDobBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first absent view. id keeps that view's id so the
    // message names it; for example, a layout without registration_continue reports that id's
    // resource name.
    missingId: {
      id = R.id.registration_dob_container;
      LinearLayout registrationDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationDobContainer == null) {
        break missingId;
      }

      id = R.id.registration_continue;
      Button registrationContinue = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinue == null) {
        break missingId;
      }

      return new FragRegistrationDobBinding((LinearLayout) rootView, registrationDobContainer, registrationContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
