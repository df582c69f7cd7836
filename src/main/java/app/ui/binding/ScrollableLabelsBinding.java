/*
 * Binds a scrolling screen under a BottomNavigationAwareConstraintLayout root: an app bar, a
 * header and a footer text, an options layout, a ScrollView with an inner LinearLayout, and seven
 * LabelItemView rows. bind resolves all thirteen children by id in a fixed order and builds the
 * binding only after every one is found; the private constructor merely stores them. When any
 * child is missing, the remaining lookups are skipped and a NullPointerException names the missing
 * resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each of the thirteen lookups scans down from the root's children, so the cost of bind grows with
 * the tree; keeping the returned instance avoids repeating those searches.
 */
public final class ScrollableLabelsBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final LabelItemView firstItem;

  @NonNull
  public final LabelItemView secondItem;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final LabelItemView thirdItem;

  @NonNull
  public final LabelItemView fourthItem;

  @NonNull
  public final LabelItemView fifthItem;

  @NonNull
  public final LabelItemView sixthItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LabelItemView lastItem;

  private ScrollableLabelsBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull PhoenixAppBarLayout appBar, @NonNull LabelItemView firstItem,
      @NonNull LabelItemView secondItem, @NonNull TextView headerText,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull LabelItemView thirdItem,
      @NonNull LabelItemView fourthItem, @NonNull LabelItemView fifthItem,
      @NonNull LabelItemView sixthItem, @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout, @NonNull TextView footerText,
      @NonNull LabelItemView lastItem) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.headerText = headerText;
    this.optionsLayout = optionsLayout;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.lastItem = lastItem;
  }

  @NonNull
  public static ScrollableLabelsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Every lookup starts from the root, so views nested deeper, such as the ScrollView's
      // content layout, are found without first resolving their parents.
      id = ViewResourceIds.scrollableLabelsAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsFirstItem;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsSecondItem;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsHeader;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsOptions;
      // LinearLayoutCompat here and LinearLayout for the content below are distinct types; a view
      // of the other kind under either id throws ClassCastException at the assignment.
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsThirdItem;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsFourthItem;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsFifthItem;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsSixthItem;
      LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      // Lookup order has no layout meaning; it only decides which id is reported, so with both the
      // sixth row and the ScrollView missing, the sixth row's id is the one named.
      id = ViewResourceIds.scrollableLabelsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.scrollableLabelsFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all thirteen ids resolved to views of the
      // expected types.
      id = ViewResourceIds.scrollableLabelsLastItem;
      LabelItemView lastItem = ViewBindings.findChildViewById(rootView, id);
      if (lastItem == null) {
        break missingId;
      }

      // The root cast is deferred to here, so a ViewGroup root of another class fails with
      // ClassCastException only after all lookups pass.
      return new ScrollableLabelsBinding((BottomNavigationAwareConstraintLayout) rootView, appBar,
          firstItem, secondItem, headerText, optionsLayout, thirdItem, fourthItem, fifthItem,
          sixthItem, scrollView, contentLayout, footerText, lastItem);
    }
    // Reached only through a break; id still holds the failing lookup's value because each
    // assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root passed to bind, typed as BottomNavigationAwareConstraintLayout.
   */
  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}
