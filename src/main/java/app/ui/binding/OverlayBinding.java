/*
 * Binds an overlay whose ConstraintLayout root contains a close button, a top frame, a bottom
 * frame and a title text, each found by id. The root is also handed out a second time as
 * contentLayout, so getRoot() and contentLayout are the same object. bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  /**
   * rootView and contentLayout receive the same reference from bind; any change made through one
   * is visible through the other.
   */
  private OverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewResourceIds.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewResourceIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      // The root view itself is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The root was already cast before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the title is checked, even if the title is also
      // missing.
      id = ViewResourceIds.overlayTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast again here, which yields the same object already held in contentLayout.
      return new OverlayBinding((ConstraintLayout) rootView, closeButton, topFrame, bottomFrame,
          contentLayout, titleView);
    }
    // The name comes from whichever of the four ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
