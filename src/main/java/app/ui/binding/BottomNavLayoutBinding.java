/*
 * Binds an already inflated BottomNavigationAwareConstraintLayout to its four text views and one
 * icon. There is no inflate method, so callers inflate the layout themselves. bind looks the
 * children up in a fixed order (title, subtitle, price, detail, icon) and stops at the first one
 * missing, throwing a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmefen.phoenix.ui.BottomNavigationAwareConstraintLayout;

import app.resources2.ViewResourceIds;

public final class BottomNavLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final BottomNavigationAwareConstraintLayout rootView;

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView detailText;

    /**
     * The parameters put the text views first and the icon last, unlike the field order above;
     * bind passes them in this order.
     */
    private BottomNavLayoutBinding(BottomNavigationAwareConstraintLayout rootView,
            TextView titleText, TextView subtitleText, TextView priceText, TextView detailText,
            ImageView iconImage) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.iconImage = iconImage;
    }

    public static BottomNavLayoutBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup break to one shared throw, with id left at
        // the view that was missing.
        missingId: {
            id = ViewResourceIds.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResourceIds.subtitleText;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewResourceIds.priceText;
            TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ViewResourceIds.detailText;
            TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewResourceIds.iconImage;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root is cast only after all five lookups pass, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new BottomNavLayoutBinding((BottomNavigationAwareConstraintLayout) rootView,
                    titleText, subtitleText, priceText, detailText, iconImage);
        }
        // For example, if the title and subtitle are found but the price is missing, id equals
        // ViewResourceIds.priceText and the message carries that resource's name; getResourceName
        // itself throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public BottomNavigationAwareConstraintLayout getRoot() {
    return rootView;
  }
}
