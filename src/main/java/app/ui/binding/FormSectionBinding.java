/*
 * Binds a layout rooted in a BottomNavigationAwareConstraintLayout that has a title, two labelled
 * sections, a text input with its wrapper, helper and footer text, close and submit buttons, and
 * two layout helpers. bind resolves thirteen children by id in a fixed order and hands them
 * positionally to the private constructor. The first child it cannot find stops the process with
 * an exception that names that child's id. Callers reach the views through the public final fields
 * and reach the root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.ProgressButton;

import app.resources2.ViewResourceIds;

public final class FormSectionBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView secondLabel;

  /**
   * Barrier and the Space in spacer are lookups like any other, so although they are layout
   * helpers rather than content, a layout without them fails bind just as a missing text view
   * would.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView footerText;

  /**
   * inputField and inputLayout are found by separate ids. Nothing here checks that the edit text
   * is nested inside that TextInputLayout; the two are simply whatever views carry those ids.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ProgressButton submitButton;

  /**
   * The parameter order follows the lookup order in bind, not the field order. Several parameters
   * share TextView or LinearLayout, so a misordered call compiles and silently crosses those
   * references.
   */
  private FormSectionBinding(
      @NonNull final BottomNavigationAwareConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final Barrier barrier,
      @NonNull final ImageButton closeButton, @NonNull final ProgressButton submitButton,
      @NonNull final TextInputEditText inputField, @NonNull final TextView helperText,
      @NonNull final LinearLayout firstSection, @NonNull final TextView firstLabel,
      @NonNull final LinearLayout secondSection, @NonNull final Space spacer,
      @NonNull final TextView secondLabel, @NonNull final TextInputLayout inputLayout,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.secondLabel = secondLabel;
    this.barrier = barrier;
    this.footerText = footerText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.spacer = spacer;
    this.firstSection = firstSection;
    this.titleText = titleText;
    this.secondSection = secondSection;
    this.helperText = helperText;
    this.firstLabel = firstLabel;
    this.submitButton = submitButton;
  }

  /**
   * Returns the view given to bind, cast once to its concrete root type so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormSectionBinding bind(@NonNull final View rootView) {
    // Updated before every lookup so that, after a break, it identifies exactly the child that was
    // missing.
    int id;
    // The labeled block acts as a single exit for all thirteen checks. Falling out of it only
    // happens through a break, and the code after it always throws.
    missingId: {
      id = ViewResourceIds.formSectionTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionBarrier;
      // As with every lookup here, the class is taken from the variable's type. A view of a
      // different class under this id raises ClassCastException at this assignment, not the
      // missing-view error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionCloseButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionSubmitButton;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionInputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionHelperText;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionFirstSection;
      LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionSecondSection;
      LinearLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.formSectionFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Casting the root happens last, so a wrong root type is reported only when every child
      // lookup has already succeeded.
      return new FormSectionBinding((BottomNavigationAwareConstraintLayout) rootView, titleText,
          barrier, closeButton, submitButton, inputField, helperText, firstSection, firstLabel,
          secondSection, spacer, secondLabel, inputLayout, footerText);
    }
    // For example, if both the submit button and the footer text are absent, this names the submit
    // button's id because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is the single failure signal for any
    // required child that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
