/*
 * Binds a layout whose root is a BottomNavigationAwareConstraintLayout to five typed child views:
 * a content layout, title, subtitle and footer texts, and an action button. bind looks each one up
 * by id and stops at the first that is absent. The private constructor only stores the results, so
 * every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonInfoBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationAwareConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  private ButtonInfoBinding(@NonNull BottomNavigationAwareConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public static ButtonInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // with content and title present but no action button, the message names the resource of
    // buttonInfoAction.
    missingId: {
      id = ViewResourceIds.buttonInfoContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonInfoTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonInfoAction;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonInfoSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewResourceIds.buttonInfoFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ButtonInfoBinding((BottomNavigationAwareConstraintLayout) rootView, contentLayout,
          titleText, actionButton, subtitleText, footerText);
    }
    // getResourceName gives the package:type/entry form; an id unknown to these resources would
    // throw Resources.NotFoundException here instead of the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root with its concrete type, so callers need no cast.
   */
  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}
