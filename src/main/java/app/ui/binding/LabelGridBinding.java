/*
 * Binds a layout rooted in a FrameLayout that holds eight label items, an app bar, two
 * LinearLayoutCompat containers, a scroll view and an included sub-layout. bind resolves each
 * required view by id. The included sub-layout is bound by passing its view to
 * OrbScreenBinding.bind, and the resulting binding is stored instead of the raw view. The root is
 * used twice: once as the value returned by getRoot and once as the public contentFrame field, and
 * both refer to one object. A missing id ends the process with an exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class LabelGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LabelItemView firstItem;

  @NonNull
  public final LabelItemView secondItem;

  @NonNull
  public final LabelItemView thirdItem;

  @NonNull
  public final LabelItemView fourthItem;

  @NonNull
  public final LabelItemView fifthItem;

  @NonNull
  public final LabelItemView sixthItem;

  @NonNull
  public final LabelItemView seventhItem;

  @NonNull
  public final LabelItemView eighthItem;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * view.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat firstContainer;

  @NonNull
  public final LinearLayoutCompat secondContainer;

  /**
   * A nested binding rather than a view. Its own fields come from OrbScreenBinding.bind, which
   * bind runs on the view found under the included panel's id.
   */
  @NonNull
  public final OrbScreenBinding includedPanel;

  /**
   * rootView and contentFrame both receive the root, so callers must pass that view twice. Eight
   * LabelItemView parameters in a row make a misordered call compile silently.
   */
  private LabelGridBinding(@NonNull final FrameLayout rootView,
      @NonNull final LabelItemView firstItem, @NonNull final LabelItemView secondItem,
      @NonNull final LabelItemView thirdItem, @NonNull final LabelItemView fourthItem,
      @NonNull final LabelItemView fifthItem, @NonNull final LabelItemView sixthItem,
      @NonNull final LabelItemView seventhItem, @NonNull final LabelItemView eighthItem,
      @NonNull final PhoenixAppBarLayout appBar,
      @NonNull final LinearLayoutCompat firstContainer,
      @NonNull final LinearLayoutCompat secondContainer,
      @NonNull final FrameLayout contentFrame,
      @NonNull final ScrollView scrollView,
      @NonNull final OrbScreenBinding includedPanel) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
    this.appBar = appBar;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.includedPanel = includedPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelGridBinding bind(@NonNull final View rootView) {
    int id;
    // Twelve child ids are looked up inside this block, and the root is taken directly as the
    // content frame. Any break skips the constructor and leads to the throw below.
    missingId: {
      id = ViewResourceIds.labelGridFirstItem;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridSecondItem;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridThirdItem;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridFourthItem;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridFifthItem;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridSixthItem;
      LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridSeventhItem;
      LabelItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridEighthItem;
      LabelItemView eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridFirstContainer;
      LinearLayoutCompat firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridSecondContainer;
      LinearLayoutCompat secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById searches the root's
      // descendants and does not match the root itself. The cast runs before the scroll view and
      // included panel are checked, so a non-FrameLayout root throws ClassCastException even if
      // later views are also missing.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = ViewResourceIds.labelGridScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.labelGridIncludedPanel;
      View includedPanelView;
      // Starts as null only so the variable is definitely assigned. The else branch breaks out, so
      // the constructor never receives a null binding.
      OrbScreenBinding includedPanelBinding = null;
      includedPanelView = ViewBindings.findChildViewById(rootView, id);
      if (includedPanelView != null) {
        // The nested bind runs its own checks. Any exception it throws propagates from here
        // unchanged, before this class's missing-view message is built.
        includedPanelBinding = OrbScreenBinding.bind(includedPanelView);
      } else {
        // Reached when no view carries the included panel's id. The id variable still holds that
        // id for the message.
        break missingId;
      }

      return new LabelGridBinding(contentFrame, firstItem,
          secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, appBar,
          firstContainer, secondContainer, contentFrame, scrollView, includedPanelBinding);
    }
    // Names the id of the first lookup that failed, in the order above, turned into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
