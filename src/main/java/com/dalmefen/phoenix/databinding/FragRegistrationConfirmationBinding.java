/*
 * Wraps a ScrollView root and eight views found under it: three LinearLayout containers, four
 * TextViews and a Button. The root is also exposed as registrationScrollview. inflate creates the
 * tree from the layout resource and passes it to bind. bind looks up the eight children in order
 * and throws on the first one missing, so a returned binding has every field set.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the registration summary: the name, date of birth and address rows, the terms text and continue.
 */
public final class FragRegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id. The constructor copies the root into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ScrollView registrationScrollview;

  @NonNull
  public final LinearLayout registrationConfirmationNameContainer;

  @NonNull
  public final LinearLayout registrationConfirmationDobContainer;

  @NonNull
  public final LinearLayout registrationConfirmationAddressContainer;

  @NonNull
  public final TextView registrationConfirmationText;

  @NonNull
  public final Button registrationContinue;

  @NonNull
  public final TextView fieldThreeHint;

  @NonNull
  public final TextView fieldThreeLabel;

  @NonNull
  public final TextView titleView;

  /**
   * Private and reached only from bind. There is no separate parameter for registrationScrollview,
   * because it is filled from rootView.
   */
  private FragRegistrationConfirmationBinding(@NonNull ScrollView rootView, @NonNull LinearLayout registrationConfirmationNameContainer, @NonNull LinearLayout registrationConfirmationDobContainer, @NonNull LinearLayout registrationConfirmationAddressContainer, @NonNull TextView registrationConfirmationText, @NonNull Button registrationContinue,
      @NonNull TextView fieldThreeHint, @NonNull TextView fieldThreeLabel, @NonNull TextView titleView) {
    this.rootView = rootView;
    // This aliasing keeps registrationScrollview and getRoot() pointing at one view.
    this.registrationScrollview = rootView;
    this.registrationConfirmationNameContainer = registrationConfirmationNameContainer;
    this.registrationConfirmationDobContainer = registrationConfirmationDobContainer;
    this.registrationConfirmationAddressContainer = registrationConfirmationAddressContainer;
    this.registrationConfirmationText = registrationConfirmationText;
    this.registrationContinue = registrationContinue;
    this.fieldThreeHint = fieldThreeHint;
    this.fieldThreeLabel = fieldThreeLabel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attachment follows only when the flag is set, and then parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.frag_registration_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id the exception reports. Each sets id first,
    // so a break leaves the earliest missing one. For example, with the dob container and
    // title_view both absent, the message names registration_confirmation_dob_container and the
    // later lookups are skipped.
    missingId: {
      id = R.id.registration_confirmation_name_container;
      // findChildViewById searches the root's descendants only; the root ScrollView itself is
      // never matched.
      LinearLayout registrationConfirmationNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationNameContainer == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_dob_container;
      LinearLayout registrationConfirmationDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationDobContainer == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_address_container;
      LinearLayout registrationConfirmationAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationAddressContainer == null) {
        break missingId;
      }

      id = R.id.registration_confirmation_text;
      TextView registrationConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationConfirmationText == null) {
        break missingId;
      }

      id = R.id.registration_continue;
      Button registrationContinue = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinue == null) {
        break missingId;
      }

      id = R.id.field_three_hint;
      TextView fieldThreeHint = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreeHint == null) {
        break missingId;
      }

      id = R.id.field_three_label;
      TextView fieldThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (fieldThreeLabel == null) {
        break missingId;
      }

      id = R.id.title_view;
      // This is the last of the eight lookups, so title_view is reported only when every earlier
      // view was found.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all eight lookups pass; a root of another type then
      // throws ClassCastException.
      return new FragRegistrationConfirmationBinding((ScrollView) rootView, registrationConfirmationNameContainer, registrationConfirmationDobContainer, registrationConfirmationAddressContainer, registrationConfirmationText, registrationContinue,
          fieldThreeHint, fieldThreeLabel, titleView);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
