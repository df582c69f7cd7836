/*
 * Binds a BottomNavigationAwareConstraintLayout root that holds a Lottie animation view and two
 * FrameLayouts. bind finds the first frame and the animation by id, takes the root itself as the
 * container field, then finds the overlay frame. The constructor receives the root twice, as
 * rootView and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView, exposed publicly under the root's concrete type.
   */
  @NonNull
  public final BottomNavigationAwareConstraintLayout container;

  @NonNull
  public final FrameLayout overlayFrame;

  private LottieFrameBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView animationView,
      @NonNull BottomNavigationAwareConstraintLayout container,
      @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.animationView = animationView;
    this.container = container;
    this.overlayFrame = overlayFrame;
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewResourceIds.lottieFrameFrame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieFrameAnimation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Taken from the root instead of by id because findChildViewById never matches the root;
      // this cast runs before the overlay lookup, so a root of the wrong class throws
      // ClassCastException even when the overlay is missing.
      BottomNavigationAwareConstraintLayout container = (BottomNavigationAwareConstraintLayout) rootView;

      id = ViewResourceIds.lottieFrameOverlay;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail here, because the same cast already succeeded
      // above.
      return new LottieFrameBinding((BottomNavigationAwareConstraintLayout) rootView, frameLayout,
          animationView, container, overlayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}
