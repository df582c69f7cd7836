/*
 * Binds a layout rooted in a BottomNavigationAwareConstraintLayout that has a LottieAnimationView,
 * a title, body text, a scroll view and an action button. bind resolves the five children by id in
 * a fixed order, constructs the binding only if all are present, and otherwise throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class LottieButtonBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the lookup order, and titleText and bodyText share a type, so reversing them
   * in the call would compile and swap the two fields.
   */
  private LottieButtonBinding(@NonNull final BottomNavigationAwareConstraintLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final TextView titleText,
      @NonNull final Button actionButton, @NonNull final ScrollView scrollView,
      @NonNull final TextView bodyText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieButtonBinding bind(@NonNull final View rootView) {
    int id;
    // Each break jumps past the constructor to the throw. The order runs from animation view to
    // body text, and that order decides which id is named when several are absent.
    missingId: {
      id = ViewResourceIds.lottieButtonAnimationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieButtonTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieButtonActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieButtonScrollView;
      // Found by a search of the root's descendants, so the body text can be nested inside this
      // scroll view and still be found by its own lookup.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieButtonBodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Casting the root comes after every child lookup, so a wrong root type shows up as
      // ClassCastException rather than as a missing view.
      return new LottieButtonBinding((BottomNavigationAwareConstraintLayout) rootView, animationView,
          titleText, actionButton, scrollView, bodyText);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
