/*
 * Binds an already inflated ConstraintLayout to a DatePicker and two text views; it has no inflate
 * method. bind checks the picker, then the start text, then the end text, and throws a
 * NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewResourceIds;

public final class DatePickerLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final DatePicker datePicker;

    public final TextView endDateText;

    public final TextView startDateText;

    /**
     * The start text comes before the end text here, the reverse of the field order; bind passes
     * them in this order.
     */
    private DatePickerLayoutBinding(ConstraintLayout rootView, DatePicker datePicker,
            TextView startDateText, TextView endDateText) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
    }

    public static DatePickerLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResourceIds.datePicker;
            DatePicker datePicker = (DatePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = ViewResourceIds.startDateText;
            TextView startDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = ViewResourceIds.endDateText;
            TextView endDateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            // The root is cast last, so a root of another type throws ClassCastException only once
            // all three children are found.
            return new DatePickerLayoutBinding((ConstraintLayout) rootView, datePicker, startDateText,
                    endDateText);
        }
        // For example, if the picker is found but startDateText is not, id holds
        // ViewResourceIds.startDateText and endDateText is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
