/*
 * Wraps a LinearLayout root holding two TextViews and a Button, found by the layout's snake_case
 * ids and stored in camelCase fields. inflate creates the tree and hands it to bind. bind either
 * returns a binding with all three views or throws an exception naming the first id it could not
 * resolve.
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
 * Binds the address confirmation step of registration.
 */
public final class FragRegistrationConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView addressCantFindAddress;

  @NonNull
  public final Button registrationContinue;

  /**
   * Only bind calls this, after all three lookups succeed, so none of the fields is null.
   */
  private FragRegistrationConfirmAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView valueView, @NonNull TextView addressCantFindAddress, @NonNull Button registrationContinue) {
    this.rootView = rootView;
    this.valueView = valueView;
    this.addressCantFindAddress = addressCantFindAddress;
    this.registrationContinue = registrationContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRegistrationConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRegistrationConfirmAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached; the flag alone decides attachment, and a null parent
    // with the flag set fails at addView.
    View root = inflater.inflate(R.layout.frag_registration_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRegistrationConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves the first missing id in place. If
    // value_view and registration_continue are both absent, the message names value_view and the
    // button is never looked up.
    missingId: {
      id = R.id.value_view;
      // The generic return is cast to the declared type on assignment, so a view with this id of a
      // non-TextView class throws ClassCastException rather than the missing-id error.
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.address_cant_find_address;
      TextView addressCantFindAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressCantFindAddress == null) {
        break missingId;
      }

      id = R.id.registration_continue;
      Button registrationContinue = ViewBindings.findChildViewById(rootView, id);
      if (registrationContinue == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types throw ClassCastException here, after the
      // lookups.
      return new FragRegistrationConfirmAddressBinding((LinearLayout) rootView, valueView, addressCantFindAddress, registrationContinue);
    }
    // The numeric id becomes its package:type/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
