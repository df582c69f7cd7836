/*
 * Binds a ConstraintLayout root holding a guideline, a divider, a header and a footer, an action
 * button and a caption; the header and footer are wrapped in their own PasscodeIndicatorBinding
 * and PasscodePadBinding. inflate builds the view from ResourceIds.resourceId7f0d001d and hands it
 * to bind. bind checks each child in turn and throws a NullPointerException naming the first one
 * it cannot find, and the root serves as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.ResourceIds;
import app.resources2.ViewResourceIds;

public final class CardLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final PasscodePadBinding footerBinding;

    public final PasscodeIndicatorBinding headerBinding;

    public final Button actionButton;

    public final Guideline topGuideline;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final TextView captionText;

    /**
     * The same ConstraintLayout arrives as both rootView and contentLayout, because bind passes
     * one object for both.
     */
    private CardLayoutBinding(ConstraintLayout rootView, Guideline topGuideline, View divider,
            PasscodeIndicatorBinding headerBinding, ConstraintLayout contentLayout,
            PasscodePadBinding footerBinding, Button actionButtonView, TextView captionText) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.divider = divider;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.actionButton = actionButtonView;
        this.captionText = captionText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, as in the other inflating
        // bindings; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(ResourceIds.resourceId7f0d001d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResourceIds.topGuideline;
            Guideline topGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The divider is kept as a plain View, so no cast can fail for it and any view type
            // with that id is accepted.
            id = ViewResourceIds.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewResourceIds.headerLayout;
            View headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, before the remaining lookups; any checks
            // on its own children are left to PasscodeIndicatorBinding.bind.
            PasscodeIndicatorBinding headerBinding = PasscodeIndicatorBinding.bind(headerLayout);

            // The root view doubles as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when later children are missing.
            id = ViewResourceIds.footerLayout;
            View footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            // The footer is wrapped the same way, through PasscodePadBinding.bind, before the
            // button and caption are checked.
            PasscodePadBinding footerBinding = PasscodePadBinding.bind(footerLayout);

            id = ViewResourceIds.actionButton;
            Button actionButtonView = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButtonView == null) {
                break missingId;
            }

            id = ViewResourceIds.captionText;
            TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once as the content field.
            return new CardLayoutBinding(contentLayout, topGuideline, divider,
                    headerBinding, contentLayout, footerBinding, actionButtonView, captionText);
        }
        // For example, if the header is found but the footer is missing, id is left at
        // ViewResourceIds.footerLayout, so the message names that resource and the header binding
        // already built is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
