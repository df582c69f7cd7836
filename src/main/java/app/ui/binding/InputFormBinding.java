/*
 * Binds a compact input layout rooted in a BottomNavigationAwareConstraintLayout: a close button,
 * a title, a submit button, a text input inside a TextInputLayout, and helper text. bind looks up
 * the six children in a fixed order and constructs the binding only if all six are present;
 * otherwise it throws with the name of the first id that had no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.ProgressButton;

import app.resources2.ViewResourceIds;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressButton submitButton;

  /**
   * Six views are passed positionally, and two of them are TextViews; exchanging titleText and
   * helperText in the call would compile and bind each field to the other view.
   */
  private InputFormBinding(@NonNull final BottomNavigationAwareConstraintLayout rootView,
      @NonNull final ImageButton closeButton, @NonNull final TextView titleText,
      @NonNull final ProgressButton submitButton, @NonNull final TextInputEditText inputField,
      @NonNull final TextInputLayout inputLayout, @NonNull final TextView helperText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.helperText = helperText;
  }

  /**
   * The root is the object passed to bind, typed by cast.
   */
  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull final View rootView) {
    int id;
    // Checks run from the close button to the helper text. When several views are missing, only
    // the first one in that order is reported, so fixing one may reveal the next on the following
    // run.
    missingId: {
      id = ViewResourceIds.inputFormCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewResourceIds.inputFormTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.inputFormSubmitButton;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewResourceIds.inputFormInputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewResourceIds.inputFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.inputFormHelperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // The root must be a BottomNavigationAwareConstraintLayout; otherwise this cast throws
      // ClassCastException after the lookups succeed.
      return new InputFormBinding((BottomNavigationAwareConstraintLayout) rootView, closeButton,
          titleText, submitButton, inputField, inputLayout, helperText);
    }
    // The id left over from the failed step is converted to its resource name; an id unknown to
    // the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
