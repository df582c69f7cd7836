package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.passcode.create.PasscodeIndicatorView;

/**
 * Binding of an included layout whose root is a PasscodeIndicatorView.
 */
public final class IncludedSectionBinding implements ViewBinding {
  @NonNull
  private final PasscodeIndicatorView rootView;

  private IncludedSectionBinding(@NonNull PasscodeIndicatorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasscodeIndicatorView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null view and ClassCastException if the root is another
   * type.
   */
  @NonNull
  public static IncludedSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedSectionBinding((PasscodeIndicatorView) rootView);
  }
}
