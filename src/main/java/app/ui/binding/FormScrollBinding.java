/*
 * Holds references to nine views of a form screen under a BottomNavigationAwareConstraintLayout
 * root, among them two text inputs with their own layouts, a scroll view and a title spinner. bind
 * resolves the children by id in a fixed order. It either returns a fully populated instance or
 * throws a NullPointerException naming the first id it could not find. The fields are final and
 * set once, so the references stay tied to the view tree that bind was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalmefen.phoenix.registration.TitleSpinner;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText input1;

  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText input2;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleSpinner titleSpinner;

  /**
   * Private; bind passes the children in the order it looks them up, and the root is the same
   * object bind received, narrowed by a cast.
   */
  private FormScrollBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull Button button, @NonNull TextInputEditText input1,
      @NonNull TextInputLayout inputLayout1, @NonNull ConstraintLayout container,
      @NonNull TextInputEditText input2, @NonNull TextInputLayout inputLayout2,
      @NonNull TextView textView, @NonNull ScrollView scrollView,
      @NonNull TitleSpinner titleSpinner) {
    this.rootView = rootView;
    this.button = button;
    this.input1 = input1;
    this.inputLayout1 = inputLayout1;
    this.container = container;
    this.input2 = input2;
    this.inputLayout2 = inputLayout2;
    this.textView = textView;
    this.scrollView = scrollView;
    this.titleSpinner = titleSpinner;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order decides which id appears in the error when several views are missing. A
   * layout lacking both the button and the second input reports the button, because the button is
   * checked first.
   */
  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.submitButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The input and its layout are found by separate ids. Removing the id from either one makes
      // bind fail, even if the other is still present.
      id = ViewResourceIds.firstInput;
      TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ViewResourceIds.firstInputLayout;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = ViewResourceIds.formContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewResourceIds.secondInput;
      TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ViewResourceIds.secondInputLayout;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ViewResourceIds.formTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewResourceIds.formScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.titleSpinner;
      TitleSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      // This cast runs only after all nine lookups succeed. A root of another type therefore
      // passes every null check and fails here with ClassCastException.
      return new FormScrollBinding((BottomNavigationAwareConstraintLayout) rootView, button, input1,
          inputLayout1, container, input2, inputLayout2, textView, scrollView, titleSpinner);
    }
    // If id does not name a resource, getResourceName throws Resources.NotFoundException, and the
    // NullPointerException on the next line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
