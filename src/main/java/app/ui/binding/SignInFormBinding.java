/*
 * Binds a sign-in form under a BottomNavigationAwareConstraintLayout root: a Barrier, a
 * ProgressButton, two text inputs each with its own layout, and a TitleSpinner. bind looks up the
 * seven children by id in a fixed order. It either returns a holder of them or throws a
 * NullPointerException naming the first missing one. Several id names match those used by
 * FormScrollBinding, where submitButton is expected to be a Button rather than a ProgressButton.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalmefen.phoenix.registration.TitleSpinner;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.ProgressButton;

public final class SignInFormBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  /**
   * The Barrier is looked up like any other child and is checked first. A layout without it fails
   * before any other child is looked up.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TitleSpinner titleSpinner;

  private SignInFormBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ProgressButton submitButton,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TitleSpinner titleSpinner) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.titleSpinner = titleSpinner;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is cast to ProgressButton on assignment. If
      // the view with this id has another class, a ClassCastException is thrown here rather than
      // null being returned.
      id = ViewResourceIds.submitButton;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewResourceIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewResourceIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewResourceIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.titleSpinner;
      TitleSpinner titleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (titleSpinner == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A root of another type fails
      // here, not in the null checks.
      return new SignInFormBinding((BottomNavigationAwareConstraintLayout) rootView, barrier,
          submitButton, firstInput, firstInputLayout, secondInput, secondInputLayout,
          titleSpinner);
    }
    // The resource name identifies the missing view where a bare integer id would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
