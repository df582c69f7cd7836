/*
 * Gives typed access to a ConstraintLayout screen made of an app bar, a title text and four
 * LabelItemView labels. bind resolves the six children by id in the order app bar, first label,
 * title, then the remaining labels. It creates the binding only when each one is present; the
 * first absent one ends binding with a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmefen.phoenix.ui.LabelItemView;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public fields are final and assigned once in the private constructor, so they stay tied to
 * the tree that was passed to bind.
 */
public final class LabelsAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhoenixAppBarLayout appBar;

  @NonNull
  public final LabelItemView firstLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LabelItemView secondLabel;

  @NonNull
  public final LabelItemView thirdLabel;

  @NonNull
  public final LabelItemView fourthLabel;

  private LabelsAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoenixAppBarLayout appBar, @NonNull LabelItemView firstLabel,
      @NonNull TextView titleText, @NonNull LabelItemView secondLabel,
      @NonNull LabelItemView thirdLabel, @NonNull LabelItemView fourthLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstLabel = firstLabel;
    this.titleText = titleText;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }

  @NonNull
  public static LabelsAppBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.labelsScreenAppBar;
      PhoenixAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewResourceIds.labelsScreenFirstLabel;
      LabelItemView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      // The title is checked after the first label, so if both are absent only the first label's
      // id appears in the message.
      id = ViewResourceIds.labelsScreenTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.labelsScreenSecondLabel;
      LabelItemView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewResourceIds.labelsScreenThirdLabel;
      LabelItemView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewResourceIds.labelsScreenFourthLabel;
      LabelItemView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // Only here is the root cast; a ViewGroup root of another class passes every lookup and then
      // throws ClassCastException.
      return new LabelsAppBarBinding((ConstraintLayout) rootView, appBar, firstLabel, titleText,
          secondLabel, thirdLabel, fourthLabel);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException before the
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
