package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.passcode.create.PasscodePadEntryView;

/**
 * Binding of an included layout whose root is a PasscodePadEntryView.
 */
public final class IncludedPanelBinding implements ViewBinding {
  @NonNull
  private final PasscodePadEntryView rootView;

  private IncludedPanelBinding(@NonNull PasscodePadEntryView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PasscodePadEntryView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for a null view and ClassCastException if the root is another
   * type.
   */
  @NonNull
  public static IncludedPanelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludedPanelBinding((PasscodePadEntryView) rootView);
  }
}
