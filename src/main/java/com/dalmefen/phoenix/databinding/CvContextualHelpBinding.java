/*
 * Wraps the inflated contextual help layout: inflate creates the view tree and hands it to bind,
 * which looks up the three child views by id and keeps them in final fields with the LinearLayout
 * root. If any child is absent, bind throws rather than returning a partly filled binding.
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
 * View binding of layout/cv_contextual_help.xml.
 */
public final class CvContextualHelpBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView footerView;

    @NonNull
    public final android.widget.TextView helpBody;

    @NonNull
    public final android.widget.Button helpDismiss;

    private CvContextualHelpBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView footerView, @NonNull android.widget.TextView helpBody, @NonNull android.widget.Button helpDismiss) {
        this.rootView = rootView;
        this.footerView = footerView;
        this.helpBody = helpBody;
        this.helpDismiss = helpDismiss;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CvContextualHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CvContextualHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, not parent, while still taking
        // layout params from parent; attaching is done on the next lines.
        View root = inflater.inflate(R.layout.cv_contextual_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CvContextualHelpBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block is left with break as soon as a lookup returns null, and id then
        // holds the id that was missing.
        missingId: {
            id = R.id.footerView;
            android.widget.TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.helpBody;
            android.widget.TextView helpBody = ViewBindings.findChildViewById(rootView, id);
            if (helpBody == null) {
                break missingId;
            }

            id = R.id.helpDismiss;
            android.widget.Button helpDismiss = ViewBindings.findChildViewById(rootView, id);
            if (helpDismiss == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout.
            return new CvContextualHelpBinding((android.widget.LinearLayout) rootView, footerView, helpBody, helpDismiss);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
