/*
 * Holds typed references to the views of one layout whose root is a LinearLayout: an app bar, a
 * scroll view, three text views and seven label items. The static bind takes a view tree that
 * already exists and looks up each required child by an id from ViewResourceIds. It builds the
 * binding only when every lookup succeeds. Otherwise it throws, naming the first id that found no
 * view. All references are final, so a binding keeps the same view objects for as long as it
 * lives.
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

public final class AppBarFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LabelItemView firstItem;

  @NonNull
  public final LabelItemView secondItem;

  @NonNull
  public final LabelItemView thirdItem;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LabelItemView sixthItem;

  @NonNull
  public final LabelItemView seventhItem;

  @NonNull
  public final LabelItemView fourthItem;

  @NonNull
  public final LabelItemView fifthItem;

  @NonNull
  public final TextView thirdText;

  /**
   * Arguments are positional and seven of them share the LabelItemView type, so swapping two at
   * the call in bind still compiles but wires a field to the wrong view. The parameter order
   * differs from the field order, and only the order of the call in bind has to match it.
   */
  private AppBarFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final PhoenixAppBarLayout appBar, @NonNull final LabelItemView firstItem,
      @NonNull final LabelItemView secondItem, @NonNull final TextView firstText,
      @NonNull final LabelItemView thirdItem, @NonNull final TextView secondText,
      @NonNull final LabelItemView fourthItem, @NonNull final LabelItemView fifthItem,
      @NonNull final TextView thirdText, @NonNull final LabelItemView sixthItem,
      @NonNull final LabelItemView seventhItem, @NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.firstText = firstText;
    this.thirdItem = thirdItem;
    this.secondText = secondText;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.thirdText = thirdText;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same object that was passed to bind, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarFormBinding bind(@NonNull final View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the code after the block turns into a readable name.
    int id;
    // Each break leaves the block at the first null lookup and skips the remaining lookups and the
    // constructor. Reaching the return therefore means all twelve children were found.
    missingId: {
      id = ViewResourceIds.appBarFormAppBar;
      // findChildViewById returns null when no descendant has the id. The result is cast to the
      // type of the variable, so a view of another class under this id fails here with
      // ClassCastException rather than with the missing-view message.
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormFirstItem;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormSecondItem;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormThirdItem;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormFourthItem;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormFifthItem;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormSixthItem;
      LabelItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormSeventhItem;
      LabelItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewResourceIds.appBarFormScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException, and only after all twelve lookups have passed.
      return new AppBarFormBinding((LinearLayout) rootView, appBar, firstItem, secondItem,
          firstText, thirdItem, secondText, fourthItem, fifthItem, thirdText, sixthItem, seventhItem,
          scrollView);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. An id
    // the resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended, so a caller
    // that wants to recover from a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
