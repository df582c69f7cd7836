/*
 * Binds an already inflated ScrollView to eight required children: title, message, error and
 * footer text views, three progress bars and a CoordinatorLayout. There is no inflate method. bind
 * looks each child up in turn and breaks out of the labelled block at the first null, so the
 * shared throw names that view; the ScrollView cast happens only after all eight are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.resources2.ViewResourceIds;

public final class ProgressLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ScrollView rootView;

    public final TextView titleText;

    public final ProgressBar progressBar;

    public final TextView messageText;

    public final CoordinatorLayout coordinatorLayout;

    public final TextView errorText;

    public final ProgressBar errorProgressBar;

    public final TextView footerText;

    public final ProgressBar footerProgressBar;

    private ProgressLayoutBinding(ScrollView rootView, TextView titleText, ProgressBar progressBar,
            TextView messageText, CoordinatorLayout coordinatorLayout, TextView errorText,
            ProgressBar errorProgressBar, TextView footerText, ProgressBar footerProgressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.coordinatorLayout = coordinatorLayout;
        this.errorText = errorText;
        this.errorProgressBar = errorProgressBar;
        this.footerText = footerText;
        this.footerProgressBar = footerProgressBar;
    }

    public static ProgressLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            // The titleText field is found under the id progressTitleText, not titleText, so
            // renaming either side must keep this pairing.
            id = ViewResourceIds.progressTitleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewResourceIds.progressBar;
            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewResourceIds.messageText;
            TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The CoordinatorLayout is just another required child; every lookup, including those
            // after it, starts from rootView, not from inside it.
            id = ViewResourceIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = ViewResourceIds.errorText;
            TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The error and footer progress bars are required like the rest, so a layout that
            // lacks either one fails to bind.
            id = ViewResourceIds.errorProgressBar;
            ProgressBar errorProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorProgressBar == null) {
                break missingId;
            }

            id = ViewResourceIds.footerText;
            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewResourceIds.footerProgressBar;
            ProgressBar footerProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerProgressBar == null) {
                break missingId;
            }

            // The constructor arguments follow the lookup order exactly, which matches the field
            // order above.
            return new ProgressLayoutBinding((ScrollView) rootView, titleText, progressBar,
                    messageText, coordinatorLayout, errorText, errorProgressBar, footerText,
                    footerProgressBar);
        }
        // For example, if the first four children are found and errorText is missing, id equals
        // ViewResourceIds.errorText, the remaining three lookups are skipped, and the message
        // names errorText's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
