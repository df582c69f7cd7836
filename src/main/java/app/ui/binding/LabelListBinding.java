/*
 * Binds a LinearLayoutCompat root that contains an app bar and five LabelItemView rows. Unlike the
 * other bindings here, bind casts the root before any lookup and passes that one reference as both
 * rootView and contentLayout, so those two fields always point to the same object. Each row is
 * then found by id in order, and the first one absent ends binding with a NullPointerException
 * naming its resource.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView; kept as a public field so callers can reach the root without calling
   * getRoot.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final PhoenixAppBarLayout appBar;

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

  private LabelListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentLayout,
      @NonNull PhoenixAppBarLayout appBar, @NonNull LabelItemView firstItem,
      @NonNull LabelItemView secondItem, @NonNull LabelItemView thirdItem,
      @NonNull LabelItemView fourthItem, @NonNull LabelItemView fifthItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @NonNull
  public static LabelListBinding bind(@NonNull View rootView) {
    // The cast happens up front, so a root of another class throws ClassCastException before any
    // lookup and never reaches the missing-id message; the root cannot be fetched by id because
    // findChildViewById searches only below it.
    LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.labelListAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.labelListFirstItem;
      LabelItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelListSecondItem;
      LabelItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelListThirdItem;
      LabelItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelListFourthItem;
      LabelItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewResourceIds.labelListFifthItem;
      LabelItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      // contentLayout is passed twice: once as the root returned by getRoot and once as the public
      // field.
      return new LabelListBinding(contentLayout, contentLayout, appBar, firstItem, secondItem,
          thirdItem, fourthItem, fifthItem);
    }
    // id names the failing lookup, for example labelListThirdItem when the first two rows exist
    // and the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
