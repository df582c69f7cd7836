/*
 * Wraps a LinearLayout root holding a TitleSpinner, two TextInputLayout and TextInputEditText
 * pairs, and a Button, all found by id. inflate builds the view tree from the dark name layout and
 * passes it to bind. bind resolves the six children in a fixed order and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.registration.TitleSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the name step of registration: title, first and last name fields and continue.
 */
public final class FragRegistrationNameDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleSpinner titleSpinner;

  @NonNull
  public final TextInputLayout registrationNameFirstInput;

  @NonNull
  public final TextInputEditText registrationNameFirstEdittext;

  @NonNull
  public final TextInputLayout registrationNameLastInput;

  @NonNull
  public final TextInputEditText registrationNameLastEdittext;

  @NonNull
  public final Button registrationContinue;

  /**
   * Private; bind calls it only after all six lookups have returned non-null views.
   */
  private FragRegistrationNameDarkBinding(@NonNull LinearLayout rootView, @NonNull TitleSpinner titleSpinner, @NonNull TextInputLayout registrationNameFirstInput, @NonNull TextInputEditText registrationNameFirstEdittext, @NonNull TextInputLayout registrationNameLastInput, @NonNull TextInputEditText registrationNameLastEdittext, @NonNull Button registrationContinue) {
    this.rootView = rootView;
    this.titleSpinner = titleSpinner;
    this.registrationNameFirstInput = registrationNameFirstInput;
    this.registrationNameFirstEdittext = registrationNameFirstEdittext;
    this.registrationNameLastInput = registrationNameLastInput;
    this.registrationNameLastEdittext = registrationNameLastEdittext;
    this.registrationContinue = registrationContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationNameDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationNameDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the view is attached separately, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_registration_name_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationNameDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores id before searching, so after a break id names the first missing view.
    // With the first-name edit text and the continue button both absent, the message names
    // registration_name_first_edittext and the last three lookups are skipped.
    missingId: {
      id = R.id.titleSpinner;
      // The result is cast to TitleSpinner on assignment, so a view with this id of another class
      // throws ClassCastException rather than the missing-id error.
      TitleSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      id = R.id.registration_name_first_input;
      TextInputLayout registrationNameFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationNameFirstInput == null) {
        break missingId;
      }

      id = R.id.registration_name_first_edittext;
      // The edit text is searched from the root, not from its input layout, so it only has to be
      // somewhere below the root.
      TextInputEditText registrationNameFirstEdittext = ViewBindings.findChildViewById(rootView, id);
      if (registrationNameFirstEdittext == null) {
        break missingId;
      }

      id = R.id.registration_name_last_input;
      TextInputLayout registrationNameLastInput = ViewBindings.findChildViewById(rootView, id);
      if (registrationNameLastInput == null) {
        break missingId;
      }

      id = R.id.registration_name_last_edittext;
      TextInputEditText registrationNameLastEdittext = ViewBindings.findChildViewById(rootView, id);
      if (registrationNameLastEdittext == null) {
        break missingId;
      }

      id = R.id.registration_continue;
      Button registrationContinue = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups
      // succeed.
      return new FragRegistrationNameDarkBinding((LinearLayout) rootView, titleSpinner, registrationNameFirstInput, registrationNameFirstEdittext, registrationNameLastInput, registrationNameLastEdittext, registrationContinue);
    }
    // The id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
