/*
 * Holds direct references to an app bar, a text view and four label item views that sit under a
 * BottomNavigationAwareConstraintLayout root. The static bind method is the only way to build an
 * instance. It looks the six children up by id in a fixed order, stops at the first one it cannot
 * find, and reports that child's resource name in a NullPointerException. A built instance never
 * looks anything up again; it only returns the references it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;
import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

public final class AppBarLabelsBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final LabelItemView item1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LabelItemView item2;

  @NonNull
  public final LabelItemView item3;

  @NonNull
  public final LabelItemView item4;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private AppBarLabelsBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull PhoenixAppBarLayout appBar, @NonNull LabelItemView item1,
      @NonNull TextView textView, @NonNull LabelItemView item2, @NonNull LabelItemView item3,
      @NonNull LabelItemView item4) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.item1 = item1;
    this.textView = textView;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to BottomNavigationAwareConstraintLayout only after all six children are
   * found. If the root has the wrong type and a child is also missing, the missing child is
   * reported. If the root has the wrong type and all children are present, a ClassCastException is
   * thrown.
   */
  @NonNull
  public static AppBarLabelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.labelsAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItem1;
      LabelItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = ViewResourceIds.labelsText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItem2;
      LabelItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItem3;
      LabelItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = ViewResourceIds.labelItem4;
      LabelItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      return new AppBarLabelsBinding((BottomNavigationAwareConstraintLayout) rootView, appBar,
          item1, textView, item2, item3, item4);
    }
    // When the block is left, id still holds the value assigned just before the failed lookup. If
    // item2 and item4 are both missing, only item2 is named, because the lookup order is app bar,
    // item1, text, item2, item3, item4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
