/*
 * Wraps the cv_credit_score_delta layout. inflate builds the view tree and passes it to bind,
 * which looks up the one required TextView by id and stores it with the FrameLayout root. bind
 * throws at once if that view is absent.
 */
package com.dalmefen.phoenix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of cv_credit_score_delta: the text of a credit score change.
 */
public final class CvCreditScoreDeltaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, after the lookup has
     * succeeded.
     */
    private CvCreditScoreDeltaBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvCreditScoreDeltaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The addView below attaches it only when attachToParent is set.
        View root = inflater.inflate(R.layout.cv_credit_score_delta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvCreditScoreDeltaBinding bind(@NonNull View rootView) {
        int id = R.id.credit_score_delta_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            // getResourceName gives the id in package:type/entry form for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be this layout's FrameLayout root; any other view type
        // throws ClassCastException.
        return new CvCreditScoreDeltaBinding((FrameLayout) rootView, title);
    }
}
