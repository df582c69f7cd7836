/*
 * Binds a PasscodeIndicatorView root to eight ImageView children found by id. bind looks them up
 * from indicator1 to indicator8 and builds the holder only when all eight exist. Otherwise it
 * throws a NullPointerException naming the first one missing. The root is cast only after every
 * lookup succeeds, and getRoot returns it with its PasscodeIndicatorView type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.dalmefen.phoenix.passcode.create.PasscodeIndicatorView;

public final class PasscodeIndicatorBinding implements ViewBinding {
  @NonNull
  private final PasscodeIndicatorView rootView;

  /**
   * Each field number matches the ViewResourceIds entry of the same number that bind uses to find
   * it.
   */
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ImageView indicator4;

  @NonNull
  public final ImageView indicator5;

  @NonNull
  public final ImageView indicator6;

  @NonNull
  public final ImageView indicator7;

  @NonNull
  public final ImageView indicator8;

  /**
   * Private; bind is the only caller and passes the eight images in order 1 to 8, each already
   * checked for null.
   */
  private PasscodeIndicatorBinding(@NonNull PasscodeIndicatorView rootView,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2, @NonNull ImageView indicator3,
      @NonNull ImageView indicator4, @NonNull ImageView indicator5, @NonNull ImageView indicator6,
      @NonNull ImageView indicator7, @NonNull ImageView indicator8) {
    this.rootView = rootView;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicator7 = indicator7;
    this.indicator8 = indicator8;
  }

  @Override
  @NonNull
  public PasscodeIndicatorView getRoot() {
    return rootView;
  }

  /**
   * Example: if a layout defines only indicator1 to indicator6, lookups 1 to 6 succeed and
   * indicator7 returns null. The block is then left with id set to indicator7's id, and indicator8
   * is never searched.
   */
  @NonNull
  public static PasscodeIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.indicator1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator4;
      ImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator5;
      ImageView indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator6;
      ImageView indicator6 = ViewBindings.findChildViewById(rootView, id);
      if (indicator6 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator7;
      ImageView indicator7 = ViewBindings.findChildViewById(rootView, id);
      if (indicator7 == null) {
        break missingId;
      }

      id = ViewResourceIds.indicator8;
      ImageView indicator8 = ViewBindings.findChildViewById(rootView, id);
      if (indicator8 == null) {
        break missingId;
      }

      // The root must be a PasscodeIndicatorView. Any other type fails here with
      // ClassCastException, and only after all eight child checks have passed.
      return new PasscodeIndicatorBinding((PasscodeIndicatorView) rootView, indicator1, indicator2,
          indicator3, indicator4, indicator5, indicator6, indicator7, indicator8);
    }
    // The message carries the resource name of the first missing indicator, not its position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
