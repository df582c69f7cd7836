/*
 * Wraps a LinearLayout root and the single TextView found under it by id. inflate creates the tree
 * from the layout resource and delegates to bind. bind returns a binding only when the text view
 * exists; otherwise it throws with the resource name of the missing id.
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
 * View binding of layout/frag_personal_view_current_address.xml.
 */
public final class FragPersonalViewCurrentAddressBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView addressText;

    /**
     * Private, and called only from bind once addressText has been found, so the field is never
     * null.
     */
    private FragPersonalViewCurrentAddressBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView addressText) {
        this.rootView = rootView;
        this.addressText = addressText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPersonalViewCurrentAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPersonalViewCurrentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_personal_view_current_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPersonalViewCurrentAddressBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the root's children and their descendants, not
        // the root itself. A root that is itself a TextView with this id is therefore not matched.
        missingId: {
            id = R.id.addressText;
            android.widget.TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new FragPersonalViewCurrentAddressBinding((android.widget.LinearLayout) rootView, addressText);
        }
        // id still holds the failed lookup's value, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
