/*
 * Wraps a screen rooted in a BottomNavigationAwareConstraintLayout, exposing two buttons, an image
 * and three text views as final fields. The static bind method is the only way to build one. It
 * resolves the six children in a fixed order, casts the root last and returns the binding, or
 * throws NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final, so binding another inflated tree needs a new call to bind rather than
 * updating an existing instance.
 */
public final class ButtonsAndLabelsBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button secondButton;

  private ButtonsAndLabelsBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView image,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView bodyText,
      @NonNull Button secondButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ButtonsAndLabelsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups search the root's children and their descendants, never the root itself; a root that
    // is not a ViewGroup makes the first lookup return null, so the error names the action button
    // id.
    missingId: {
      id = ViewResourceIds.buttonsAndLabelsActionButton;
      // The generic result is checked at this assignment, so a view with this id that is not a
      // Button throws ClassCastException instead of breaking out.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonsAndLabelsImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonsAndLabelsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonsAndLabelsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonsAndLabelsBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonsAndLabelsSecondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ButtonsAndLabelsBinding((BottomNavigationAwareConstraintLayout) rootView,
          actionButton, image, titleText, subtitleText, bodyText, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}
