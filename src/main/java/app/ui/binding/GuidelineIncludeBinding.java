/*
 * Binds a ConstraintLayout root holding a guideline, a divider, a footer text and two included
 * sub-layouts, which are wrapped in their own binding types. bind walks the ids in order. For each
 * include it first finds the include's root view in this tree and then hands it to that type's
 * bind, so each nested binding is built before the remaining lookups run. A missing view here or
 * inside an include stops binding with an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View divider;

  @NonNull
  public final IncludedSectionBinding includedSection;

  @NonNull
  public final IncludedPanelBinding includedPanel;

  @NonNull
  public final TextView footerText;

  private GuidelineIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull View divider, @NonNull IncludedSectionBinding includedSection,
      @NonNull IncludedPanelBinding includedPanel, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.divider = divider;
    this.includedSection = includedSection;
    this.includedPanel = includedPanel;
    this.footerText = footerText;
  }

  @NonNull
  public static GuidelineIncludeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.guidelineIncludeGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewResourceIds.guidelineIncludeDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewResourceIds.guidelineIncludeSection;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind.
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, so a failure inside the section
      // is raised before the panel or footer are checked.
      IncludedSectionBinding binding_includedSection = IncludedSectionBinding.bind(includedSection);

      id = ViewResourceIds.guidelineIncludePanel;
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      IncludedPanelBinding binding_includedPanel = IncludedPanelBinding.bind(includedPanel);

      // Checked last: with the section and panel present but no footer, id holds
      // guidelineIncludeFooter when the block is left.
      id = ViewResourceIds.guidelineIncludeFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new GuidelineIncludeBinding((ConstraintLayout) rootView, guideline, divider,
          binding_includedSection, binding_includedPanel, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
