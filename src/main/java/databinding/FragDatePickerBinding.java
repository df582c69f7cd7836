/*
 * Wraps frag_date_picker as a binding whose fields reach the picker and its two buttons without
 * further lookups. inflate builds the view tree and hands its root to bind, and bind may also be
 * called directly on a root inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;

/**
 * Binds the date picker with its cancel and OK buttons.
 */
public final class FragDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final Button datePickerCancel;

  @NonNull
  public final Button datePickerOk;

  private FragDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker, @NonNull Button datePickerCancel, @NonNull Button datePickerOk) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.datePickerCancel = datePickerCancel;
    this.datePickerOk = datePickerOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDatePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent before bind runs, so if bind throws, the view is already
    // attached.
    View root = inflater.inflate(R.layout.frag_date_picker, parent, false);
    // attachToParent true requires a non-null parent. The one-argument inflate always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_picker;
      // The lookup's generic result is assigned to DatePicker, so a view with this id of another
      // class fails with a ClassCastException rather than the missing-view error.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.date_picker_cancel;
      Button datePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (datePickerCancel == null) {
        break missingId;
      }

      id = R.id.date_picker_ok;
      Button datePickerOk = ViewBindings.findChildViewById(rootView, id);
      if (datePickerOk == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new FragDatePickerBinding((LinearLayout) rootView, datePicker, datePickerCancel, datePickerOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
