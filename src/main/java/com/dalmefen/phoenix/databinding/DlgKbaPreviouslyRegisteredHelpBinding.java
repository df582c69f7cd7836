/*
 * Holds the views of the dlg_kba_previously_registered_help layout: both inflate overloads end in
 * bind, which finds the message text and the contact-support button by id and fails with a
 * NullPointerException naming the first id it cannot find.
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
 * Binds the contact-support link of the previously-registered help sheet.
 */
public final class DlgKbaPreviouslyRegisteredHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageKbaPreviouslyRegisteredContactSupport;

  @NonNull
  public final Button kbaPreviouslyRegisteredContactSupport;

  private DlgKbaPreviouslyRegisteredHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView messageKbaPreviouslyRegisteredContactSupport, @NonNull Button kbaPreviouslyRegisteredContactSupport) {
    this.rootView = rootView;
    this.messageKbaPreviouslyRegisteredContactSupport = messageKbaPreviouslyRegisteredContactSupport;
    this.kbaPreviouslyRegisteredContactSupport = kbaPreviouslyRegisteredContactSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgKbaPreviouslyRegisteredHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgKbaPreviouslyRegisteredHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the layout take its layout params from parent while inflate
    // still returns the layout's own root; attaching is done after.
    View root = inflater.inflate(R.layout.dlg_kba_previously_registered_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgKbaPreviouslyRegisteredHelpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order, message then button; the first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.message_kba_previously_registered_contact_support;
      TextView messageKbaPreviouslyRegisteredContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (messageKbaPreviouslyRegisteredContactSupport == null) {
        break missingId;
      }

      id = R.id.kba_previously_registered_contact_support;
      Button kbaPreviouslyRegisteredContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (kbaPreviouslyRegisteredContactSupport == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout, which getRoot then returns
      // with that type.
      return new DlgKbaPreviouslyRegisteredHelpBinding((LinearLayout) rootView, messageKbaPreviouslyRegisteredContactSupport, kbaPreviouslyRegisteredContactSupport);
    }
    // Resolved to a name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
