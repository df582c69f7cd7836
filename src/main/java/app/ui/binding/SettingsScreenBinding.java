/*
 * Binds a settings screen whose LinearLayout root holds an app bar, nine label item views, a title
 * text, a footer text and a ScrollView. bind finds the thirteen children by id in a fixed order
 * that does not follow the field numbering alone: item1 is checked before the app bar, and item9
 * comes last, after the scroll view. bind throws a NullPointerException naming the first missing
 * id, or returns a holder whose final fields are set once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelItemView item1;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final LabelItemView item2;

  @NonNull
  public final LabelItemView item3;

  @NonNull
  public final LabelItemView item4;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LabelItemView item5;

  @NonNull
  public final LabelItemView item6;

  @NonNull
  public final LabelItemView item7;

  @NonNull
  public final LabelItemView item8;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LabelItemView item9;

  /**
   * The parameters follow bind's lookup order. Keep the two in step when adding a child: the nine
   * LabelItemView parameters, or the two TextView ones, can be swapped by mistake without any
   * compile error.
   */
  private SettingsScreenBinding(@NonNull LinearLayout rootView, @NonNull LabelItemView item1,
      @NonNull PhoenixAppBarLayout appBar, @NonNull LabelItemView item2,
      @NonNull LabelItemView item3, @NonNull LabelItemView item4, @NonNull TextView titleText,
      @NonNull LabelItemView item5, @NonNull LabelItemView item6, @NonNull LabelItemView item7,
      @NonNull LabelItemView item8, @NonNull TextView footerText, @NonNull ScrollView scrollView,
      @NonNull LabelItemView item9) {
    this.rootView = rootView;
    this.item1 = item1;
    this.appBar = appBar;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.titleText = titleText;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.item9 = item9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example of the order's effect: a layout missing both the app bar and item5 reports the app
   * bar, because settingsAppBar is checked second and settingsItem5 seventh.
   */
  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.settingsItem1;
      LabelItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem2;
      LabelItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem3;
      LabelItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem4;
      LabelItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem5;
      LabelItemView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem6;
      LabelItemView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem7;
      LabelItemView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsItem8;
      LabelItemView item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewResourceIds.settingsScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Because item9 is checked last, it is named in an error only when every other child is
      // present.
      id = ViewResourceIds.settingsItem9;
      LabelItemView item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed. A root of
      // another type fails here with ClassCastException.
      return new SettingsScreenBinding((LinearLayout) rootView, item1, appBar, item2, item3, item4,
          titleText, item5, item6, item7, item8, footerText, scrollView, item9);
    }
    // The message names the id of the first child in lookup order that bind could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
