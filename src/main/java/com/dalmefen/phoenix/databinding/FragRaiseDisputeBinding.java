/*
 * Wraps a LinearLayout root holding four Buttons and three ProgressBars, each found by id. The
 * root is also exposed a second time as disputeLayout. inflate builds the tree and delegates to
 * bind, which casts the root first, then looks up the seven children in a fixed order. It returns
 * a binding only if all seven are present and throws on the first one missing.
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
 * View binding of layout/frag_raise_dispute.xml.
 */
public final class FragRaiseDisputeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Holds the same object as rootView. It is set from the cast root in bind rather than from a
     * lookup, so it can never cause the missing-id error.
     */
    @NonNull
    public final android.widget.LinearLayout disputeLayout;

    @NonNull
    public final android.widget.Button disputeRaiseDispute;

    @NonNull
    public final android.widget.ProgressBar disputeRaiseDisputeLoader;

    @NonNull
    public final android.widget.Button disputePrevious;

    @NonNull
    public final android.widget.ProgressBar disputePreviousLoader;

    @NonNull
    public final android.widget.Button disputeChanged;

    @NonNull
    public final android.widget.ProgressBar disputeChangedLoader;

    @NonNull
    public final android.widget.Button disputeCheckExisting;

    /**
     * Private. rootView and disputeLayout arrive as the same reference, and the seven children
     * have all been checked non-null by bind.
     */
    private FragRaiseDisputeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout disputeLayout, @NonNull android.widget.Button disputeRaiseDispute, @NonNull android.widget.ProgressBar disputeRaiseDisputeLoader, @NonNull android.widget.Button disputePrevious, @NonNull android.widget.ProgressBar disputePreviousLoader, @NonNull android.widget.Button disputeChanged, @NonNull android.widget.ProgressBar disputeChangedLoader, @NonNull android.widget.Button disputeCheckExisting) {
        this.rootView = rootView;
        this.disputeLayout = disputeLayout;
        this.disputeRaiseDispute = disputeRaiseDispute;
        this.disputeRaiseDisputeLoader = disputeRaiseDisputeLoader;
        this.disputePrevious = disputePrevious;
        this.disputePreviousLoader = disputePreviousLoader;
        this.disputeChanged = disputeChanged;
        this.disputeChangedLoader = disputeChangedLoader;
        this.disputeCheckExisting = disputeCheckExisting;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragRaiseDisputeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches only when asked; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.frag_raise_dispute, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragRaiseDisputeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast happens before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked.
            android.widget.LinearLayout disputeLayout = (android.widget.LinearLayout) rootView;
            // The lookups run in a fixed order: raise, its loader, previous, its loader, changed,
            // its loader, check existing. The first null breaks out. For example, if
            // disputePreviousLoader and disputeCheckExisting are both missing, the message names
            // disputePreviousLoader and the last three lookups never run.
            id = R.id.disputeRaiseDispute;
            android.widget.Button disputeRaiseDispute = ViewBindings.findChildViewById(rootView, id);
            if (disputeRaiseDispute == null) {
                break missingId;
            }

            id = R.id.disputeRaiseDisputeLoader;
            android.widget.ProgressBar disputeRaiseDisputeLoader = ViewBindings.findChildViewById(rootView, id);
            if (disputeRaiseDisputeLoader == null) {
                break missingId;
            }

            id = R.id.disputePrevious;
            android.widget.Button disputePrevious = ViewBindings.findChildViewById(rootView, id);
            if (disputePrevious == null) {
                break missingId;
            }

            id = R.id.disputePreviousLoader;
            android.widget.ProgressBar disputePreviousLoader = ViewBindings.findChildViewById(rootView, id);
            if (disputePreviousLoader == null) {
                break missingId;
            }

            id = R.id.disputeChanged;
            android.widget.Button disputeChanged = ViewBindings.findChildViewById(rootView, id);
            if (disputeChanged == null) {
                break missingId;
            }

            id = R.id.disputeChangedLoader;
            android.widget.ProgressBar disputeChangedLoader = ViewBindings.findChildViewById(rootView, id);
            if (disputeChangedLoader == null) {
                break missingId;
            }

            id = R.id.disputeCheckExisting;
            android.widget.Button disputeCheckExisting = ViewBindings.findChildViewById(rootView, id);
            if (disputeCheckExisting == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as disputeLayout, so the two
            // fields always refer to one view.
            return new FragRaiseDisputeBinding((android.widget.LinearLayout) rootView, disputeLayout, disputeRaiseDispute, disputeRaiseDisputeLoader, disputePrevious, disputePreviousLoader, disputeChanged, disputeChangedLoader, disputeCheckExisting);
        }
        // getResourceName maps the id left by the failed lookup to its readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
