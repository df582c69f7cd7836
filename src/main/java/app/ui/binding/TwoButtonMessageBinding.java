/*
 * Binds a ConstraintLayout holding two buttons and a message text, which bind finds by id in the
 * order confirm, cancel, message. All three must exist, and the first missing one ends binding
 * with a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView messageText;

  private TwoButtonMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  @NonNull
  public static TwoButtonMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If both buttons are missing, only the confirm button's id is reported, because the break
    // happens at the first null.
    missingId: {
      id = ViewResourceIds.twoButtonMessageConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewResourceIds.twoButtonMessageCancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewResourceIds.twoButtonMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only now, so a ViewGroup root that is not a ConstraintLayout throws
      // ClassCastException after the lookups.
      return new TwoButtonMessageBinding((ConstraintLayout) rootView, confirmButton, cancelButton,
          messageText);
    }
    // An id not present in this view's resources makes getResourceName throw
    // Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
