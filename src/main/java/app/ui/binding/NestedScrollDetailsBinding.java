/*
 * Binds a layout whose root is a NestedScrollView, holding a title, footer text, two
 * ConstraintLayout panels and two value texts. bind resolves these six descendants by id, panels
 * and texts alike. It constructs the binding only when all are found, and otherwise throws naming
 * the first missing id. Callers use getRoot for the scroll view and the public fields for the
 * rest.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

public final class NestedScrollDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters interleave texts and panels in lookup order. Four of them are TextView, so the
   * positional call in bind is what keeps values, footer and title apart.
   */
  private NestedScrollDetailsBinding(@NonNull final NestedScrollView rootView,
      @NonNull final TextView firstValue, @NonNull final ConstraintLayout firstPanel,
      @NonNull final TextView secondValue, @NonNull final TextView footerText,
      @NonNull final ConstraintLayout secondPanel, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.footerText = footerText;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A NestedScrollView holds a single direct child, but each lookup searches that child's whole
   * subtree, so views nested inside the panels are still found.
   */
  @NonNull
  public static NestedScrollDetailsBinding bind(@NonNull final View rootView) {
    int id;
    // Checks run first value, first panel, second value, footer, second panel, title. The first
    // null stops the block, leaving id on that step's value.
    missingId: {
      id = ViewResourceIds.detailsFirstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = ViewResourceIds.detailsFirstPanel;
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ViewResourceIds.detailsSecondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = ViewResourceIds.detailsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewResourceIds.detailsSecondPanel;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = ViewResourceIds.detailsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException after the
      // six lookups succeed.
      return new NestedScrollDetailsBinding((NestedScrollView) rootView, firstValue, firstPanel,
          secondValue, footerText, secondPanel, titleText);
    }
    // Turns the failed id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
