/*
 * Inflates or wraps the dialog layout and exposes its title and request container as typed fields.
 * Both inflate overloads lead into bind, which checks each required child in turn. An instance
 * exists only once every field has been found, since the private constructor is reachable from
 * bind alone.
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
 * View binding of layout/dlg_raise_dispute_check_existing.xml.
 */
public final class DlgRaiseDisputeCheckExistingBinding implements ViewBinding {
    /**
     * The inflated layout's top view. bind casts the passed view to LinearLayout, so a layout with
     * a different root type fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView disputeCheckExistingTitle;

    @NonNull
    public final android.widget.LinearLayout disputeCheckExistingRequestContainer;

    private DlgRaiseDisputeCheckExistingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView disputeCheckExistingTitle, @NonNull android.widget.LinearLayout disputeCheckExistingRequestContainer) {
        this.rootView = rootView;
        this.disputeCheckExistingTitle = disputeCheckExistingTitle;
        this.disputeCheckExistingRequestContainer = disputeCheckExistingRequestContainer;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgRaiseDisputeCheckExistingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgRaiseDisputeCheckExistingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it while attachToRoot stays
        // false, so the root view is returned rather than the parent. Because the view is added by
        // hand afterwards, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dlg_raise_dispute_check_existing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgRaiseDisputeCheckExistingBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it holding the first id that was
        // not found. The code after the block turns that id into a readable resource name for the
        // exception.
        missingId: {
            id = R.id.disputeCheckExistingTitle;
            android.widget.TextView disputeCheckExistingTitle = ViewBindings.findChildViewById(rootView, id);
            if (disputeCheckExistingTitle == null) {
                break missingId;
            }

            id = R.id.disputeCheckExistingRequestContainer;
            android.widget.LinearLayout disputeCheckExistingRequestContainer = ViewBindings.findChildViewById(rootView, id);
            if (disputeCheckExistingRequestContainer == null) {
                break missingId;
            }

            return new DlgRaiseDisputeCheckExistingBinding((android.widget.LinearLayout) rootView, disputeCheckExistingTitle, disputeCheckExistingRequestContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
