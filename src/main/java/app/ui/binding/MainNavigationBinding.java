/*
 * Binds a main screen whose BottomNavigationAwareConstraintLayout root holds a bottom navigation
 * view, a fragment container, a footer container and an overlay container. bind finds the four
 * children by id in that order. It either returns a holder with final references to all of them or
 * throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

public final class MainNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  private MainNavigationBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout footerContainer, @NonNull FrameLayout overlayContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.footerContainer = footerContainer;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before it searches, so an early exit leaves id pointing at exactly the
   * child that came back null. All later lookups are skipped. For example, a missing footer
   * container means the overlay container is never searched.
   */
  @NonNull
  public static MainNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewResourceIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewResourceIds.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // Casting the root here is what lets getRoot return a BottomNavigationAwareConstraintLayout.
      // A root of another type fails with ClassCastException, but only after all four children
      // have been found.
      return new MainNavigationBinding((BottomNavigationAwareConstraintLayout) rootView,
          bottomNavigation, fragmentContainer, footerContainer, overlayContainer);
    }
    // The resource name replaces the raw integer so that a log shows which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
