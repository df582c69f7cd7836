/*
 * Binds a layout rooted in a LinearLayout with an app bar, a title, a scroll view and seven label
 * items. bind looks up the ten children in a fixed order and builds the binding only when every
 * one is found. The first absent id is reported through an exception that carries its resource
 * name. The public fields then give callers direct, typed access to each view without further
 * lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

public final class LabelItemsScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final LabelItemView firstItem;

  @NonNull
  public final LabelItemView sixthItem;

  @NonNull
  public final LabelItemView secondItem;

  @NonNull
  public final LabelItemView seventhItem;

  @NonNull
  public final LabelItemView thirdItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LabelItemView fourthItem;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LabelItemView fifthItem;

  /**
   * Seven of the ten parameters are LabelItemView, so the argument order in bind is the only thing
   * that pairs each view with its field. The constructor's order is unrelated to the order of the
   * field declarations.
   */
  private LabelItemsScrollBinding(@NonNull final LinearLayout rootView,
      @NonNull final LabelItemView firstItem, @NonNull final LabelItemView secondItem,
      @NonNull final PhoenixAppBarLayout appBar, @NonNull final LabelItemView thirdItem,
      @NonNull final LabelItemView fourthItem, @NonNull final TextView titleText,
      @NonNull final LabelItemView fifthItem, @NonNull final LabelItemView sixthItem,
      @NonNull final LabelItemView seventhItem, @NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.appBar = appBar;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.titleText = titleText;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root from bind, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LabelItemsScrollBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run from first item through scroll view. For example, with both the app bar and the
    // scroll view absent, the break at the app bar's step leaves id on that value, so the
    // exception names the app bar and never reaches the scroll view check.
    missingId: {
      id = ViewResourceIds.labelItemsFirstItem;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsSecondItem;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsAppBar;
      // The app bar is checked third, between the second and third items. Only this order, not the
      // field order, decides which id is reported when several are missing.
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsThirdItem;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsFourthItem;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsFifthItem;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsSixthItem;
      LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsSeventhItem;
      LabelItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItemsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all ten children
      // have been found.
      return new LabelItemsScrollBinding((LinearLayout) rootView, firstItem, secondItem, appBar,
          thirdItem, fourthItem, titleText, fifthItem, sixthItem, seventhItem, scrollView);
    }
    // Converts the failed integer id to its package:type/entry resource name. An id the resources
    // do not know throws Resources.NotFoundException rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
