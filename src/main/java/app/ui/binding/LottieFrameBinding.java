package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

import m7.a_2;
import m7.b_2;

/**
 * Binding for a frame with a Lottie animation. container is the root view itself, not a separate
 * child.
 */
public final class LottieFrameBinding implements a_2 {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView animationView;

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
      FrameLayout frameLayout = b_2.a(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieFrameAnimation;
      LottieAnimationView animationView = b_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // Casting here, between lookups, means a wrong root type fails before the overlay is looked
      // up. In that case a missing overlay goes unreported.
      BottomNavigationAwareConstraintLayout container = (BottomNavigationAwareConstraintLayout) rootView;

      id = ViewResourceIds.lottieFrameOverlay;
      FrameLayout overlayFrame = b_2.a(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and container reference the same
      // object.
      return new LottieFrameBinding((BottomNavigationAwareConstraintLayout) rootView, frameLayout,
          animationView, container, overlayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
