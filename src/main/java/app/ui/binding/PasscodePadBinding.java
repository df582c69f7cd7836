/*
 * Binds a PasscodePadEntryView root to ten keypad Buttons and one delete ImageButton, each found
 * by id. bind checks keypad buttons 1 to 10 first and the delete button last. It either returns a
 * holder with all eleven views or throws a NullPointerException naming the first missing id. The
 * holder keeps no state beyond these final references, and getRoot returns the root narrowed to
 * PasscodePadEntryView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.passcode.create.PasscodePadEntryView;

public final class PasscodePadBinding implements ViewBinding {
  @NonNull
  private final PasscodePadEntryView rootView;

  @NonNull
  public final Button keypadButton1;

  @NonNull
  public final Button keypadButton2;

  @NonNull
  public final Button keypadButton3;

  @NonNull
  public final Button keypadButton4;

  @NonNull
  public final Button keypadButton5;

  @NonNull
  public final Button keypadButton6;

  @NonNull
  public final Button keypadButton7;

  @NonNull
  public final Button keypadButton8;

  @NonNull
  public final Button keypadButton9;

  @NonNull
  public final Button keypadButton10;

  /**
   * This is the only ImageButton of the set and the last view checked. It is reported missing only
   * when all ten keypad buttons are present.
   */
  @NonNull
  public final ImageButton deleteButton;

  /**
   * Private; all twelve arguments come from bind, which has already null-checked the eleven
   * children and cast the root.
   */
  private PasscodePadBinding(@NonNull PasscodePadEntryView rootView,
      @NonNull Button keypadButton1, @NonNull Button keypadButton2, @NonNull Button keypadButton3,
      @NonNull Button keypadButton4, @NonNull Button keypadButton5, @NonNull Button keypadButton6,
      @NonNull Button keypadButton7, @NonNull Button keypadButton8, @NonNull Button keypadButton9,
      @NonNull Button keypadButton10, @NonNull ImageButton deleteButton) {
    this.rootView = rootView;
    this.keypadButton1 = keypadButton1;
    this.keypadButton2 = keypadButton2;
    this.keypadButton3 = keypadButton3;
    this.keypadButton4 = keypadButton4;
    this.keypadButton5 = keypadButton5;
    this.keypadButton6 = keypadButton6;
    this.keypadButton7 = keypadButton7;
    this.keypadButton8 = keypadButton8;
    this.keypadButton9 = keypadButton9;
    this.keypadButton10 = keypadButton10;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public PasscodePadEntryView getRoot() {
    return rootView;
  }

  /**
   * On a null result, break jumps past the return to the error lines. No partially filled binding
   * can therefore be returned.
   */
  @NonNull
  public static PasscodePadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.keypadButton1;
      Button keypadButton1 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton1 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton2;
      Button keypadButton2 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton2 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton3;
      Button keypadButton3 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton3 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton4;
      Button keypadButton4 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton4 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton5;
      Button keypadButton5 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton5 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton6;
      Button keypadButton6 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton6 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton7;
      Button keypadButton7 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton7 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton8;
      Button keypadButton8 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton8 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton9;
      Button keypadButton9 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton9 == null) {
        break missingId;
      }

      id = ViewResourceIds.keypadButton10;
      Button keypadButton10 = ViewBindings.findChildViewById(rootView, id);
      if (keypadButton10 == null) {
        break missingId;
      }

      // If the view under this id is not an ImageButton, the assignment throws ClassCastException
      // instead of reaching the null check.
      id = ViewResourceIds.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root is cast last, after all eleven children are found. A root of another type fails
      // here.
      return new PasscodePadBinding((PasscodePadEntryView) rootView, keypadButton1, keypadButton2,
          keypadButton3, keypadButton4, keypadButton5, keypadButton6, keypadButton7, keypadButton8,
          keypadButton9, keypadButton10, deleteButton);
    }
    // Names the first missing view in the order keypad buttons 1 to 10, then delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
