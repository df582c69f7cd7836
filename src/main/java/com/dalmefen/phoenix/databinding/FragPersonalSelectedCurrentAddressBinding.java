/*
 * Wraps a LinearLayout root holding a text view and a save button, each found by id and kept in a
 * final field. inflate builds the view tree and passes it to bind. bind either returns a binding
 * with both fields filled or throws an exception naming the first view it could not find.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_personal_selected_current_address.xml.
 */
public final class FragPersonalSelectedCurrentAddressBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView selectedCurrentAddressText;

    @NonNull
    public final android.widget.Button selectedCurrentAddressSave;

    /**
     * Only bind calls this, and only after both children are found, so neither field is ever null.
     */
    private FragPersonalSelectedCurrentAddressBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView selectedCurrentAddressText, @NonNull android.widget.Button selectedCurrentAddressSave) {
        this.rootView = rootView;
        this.selectedCurrentAddressText = selectedCurrentAddressText;
        this.selectedCurrentAddressSave = selectedCurrentAddressSave;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPersonalSelectedCurrentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPersonalSelectedCurrentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards, so a null parent together with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.frag_personal_selected_current_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPersonalSelectedCurrentAddressBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and each sets id before searching. A break therefore
        // leaves id at the first missing view: if both are absent, the message names
        // selectedCurrentAddressText and the button is never searched for.
        missingId: {
            id = R.id.selectedCurrentAddressText;
            android.widget.TextView selectedCurrentAddressText = ViewBindings.findChildViewById(rootView, id);
            if (selectedCurrentAddressText == null) {
                break missingId;
            }

            id = R.id.selectedCurrentAddressSave;
            android.widget.Button selectedCurrentAddressSave = ViewBindings.findChildViewById(rootView, id);
            if (selectedCurrentAddressSave == null) {
                break missingId;
            }

            // Runs only after both lookups succeed; a root that is not a LinearLayout then throws
            // ClassCastException.
            return new FragPersonalSelectedCurrentAddressBinding((android.widget.LinearLayout) rootView, selectedCurrentAddressText, selectedCurrentAddressSave);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
