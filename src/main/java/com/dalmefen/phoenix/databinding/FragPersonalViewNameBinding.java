/*
 * Wraps a LinearLayout root and one TextView child found by id. Both inflate overloads end in
 * bind, and bind either returns a binding with detailText set or throws an exception whose message
 * carries the missing view's resource name.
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
 * View binding of layout/frag_personal_view_name.xml.
 */
public final class FragPersonalViewNameBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView detailText;

    /**
     * Private; bind is the only caller and passes it an already found, non-null detailText.
     */
    private FragPersonalViewNameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView detailText) {
        this.rootView = rootView;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragPersonalViewNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragPersonalViewNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached so that attachment is decided by the flag alone. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.frag_personal_view_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragPersonalViewNameBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block before the return, leaving id set to the view
        // that was not found.
        missingId: {
            id = R.id.detailText;
            android.widget.TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here.
            return new FragPersonalViewNameBinding((android.widget.LinearLayout) rootView, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
