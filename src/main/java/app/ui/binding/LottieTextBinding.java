/*
 * Binds a layout rooted in a BottomNavigationAwareConstraintLayout that has one
 * LottieAnimationView and four text views. bind looks each up by id, animation first and then the
 * texts in sequence. It builds the binding only when all five exist; otherwise it throws with the
 * resource name of the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class LottieTextBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * All four text parameters share TextView. Only their position in the call from bind decides
   * which field gets which view, so reordering either list compiles and silently mismatches them.
   */
  private LottieTextBinding(@NonNull final BottomNavigationAwareConstraintLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final TextView firstText,
      @NonNull final TextView secondText, @NonNull final TextView thirdText,
      @NonNull final TextView fourthText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTextBinding bind(@NonNull final View rootView) {
    int id;
    // If the second and fourth texts are both missing, the second's break fires first, so the
    // message names only the second text's id.
    missingId: {
      id = ViewResourceIds.lottieTextAnimationView;
      // The view is cast to LottieAnimationView through the variable's type. A view of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // path.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieTextFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieTextSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieTextThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewResourceIds.lottieTextFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root must be the bottom-navigation-aware constraint layout type, or this cast throws
      // ClassCastException.
      return new LottieTextBinding((BottomNavigationAwareConstraintLayout) rootView, animationView,
          firstText, secondText, thirdText, fourthText);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
