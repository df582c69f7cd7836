/*
 * Binds a SuccessFailAnimationView root that holds a LinearLayout container, a LottieAnimationView
 * and two text views, each found by id. The root is exposed twice, through getRoot and through
 * animationView, and both refer to the same object. bind throws a NullPointerException naming the
 * first missing child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmefen.phoenix.animation.SuccessFailAnimationView;

public final class SuccessFailBinding implements ViewBinding {
  @NonNull
  private final SuccessFailAnimationView rootView;

  @NonNull
  public final SuccessFailAnimationView animationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private SuccessFailBinding(@NonNull SuccessFailAnimationView rootView,
      @NonNull SuccessFailAnimationView animationView, @NonNull LinearLayout container,
      @NonNull LottieAnimationView animation, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.animation = animation;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public SuccessFailAnimationView getRoot() {
    return rootView;
  }

  /**
   * The root is cast before any lookup. A root of another type therefore throws ClassCastException
   * at once, even when children are also missing. The cast at the return repeats it on the same
   * object.
   */
  @NonNull
  public static SuccessFailBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as a field.
    SuccessFailAnimationView animationView = (SuccessFailAnimationView) rootView;
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is container, animation, title, message; the first null among them stops the
      // search.
      id = ViewResourceIds.successFailContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewResourceIds.successFailAnimation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewResourceIds.successFailTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.successFailMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SuccessFailBinding((SuccessFailAnimationView) rootView, animationView, container,
          animation, titleText, messageText);
    }
    // The name reported is that of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
