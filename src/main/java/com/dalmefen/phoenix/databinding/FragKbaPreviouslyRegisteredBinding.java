/*
 * Binds the previously registered KBA layout: a LinearLayout root with a message TextView and a
 * Button for users who do not remember their details. inflate builds the view tree and then calls
 * bind, which finds the message first and the button second. If both are found, bind returns a
 * binding whose final fields keep those views; otherwise it throws a NullPointerException that
 * names the missing id.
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
 * Binds the forgotten-details link of the previously-registered screen.
 */
public final class FragKbaPreviouslyRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageKbaPreviouslyRegisteredDontRemember;

  @NonNull
  public final Button kbaPreviouslyRegisteredDontRemember;

  private FragKbaPreviouslyRegisteredBinding(@NonNull LinearLayout rootView, @NonNull TextView messageKbaPreviouslyRegisteredDontRemember, @NonNull Button kbaPreviouslyRegisteredDontRemember) {
    this.rootView = rootView;
    this.messageKbaPreviouslyRegisteredDontRemember = messageKbaPreviouslyRegisteredDontRemember;
    this.kbaPreviouslyRegisteredDontRemember = kbaPreviouslyRegisteredDontRemember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragKbaPreviouslyRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, because addView is called on it after
   * inflating.
   */
  @NonNull
  public static FragKbaPreviouslyRegisteredBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so it returns this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.frag_kba_previously_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragKbaPreviouslyRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor; id is set before each lookup,
    // so it names the view that failed.
    missingId: {
      id = R.id.message_kba_previously_registered_dont_remember;
      TextView messageKbaPreviouslyRegisteredDontRemember = ViewBindings.findChildViewById(rootView, id);
      if (messageKbaPreviouslyRegisteredDontRemember == null) {
        break missingId;
      }

      id = R.id.kba_previously_registered_dont_remember;
      Button kbaPreviouslyRegisteredDontRemember = ViewBindings.findChildViewById(rootView, id);
      if (kbaPreviouslyRegisteredDontRemember == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new FragKbaPreviouslyRegisteredBinding((LinearLayout) rootView, messageKbaPreviouslyRegisteredDontRemember, kbaPreviouslyRegisteredDontRemember);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
