/*
 * Binds the layout fragment_insolvency_details to typed fields: a title, nine label items, a
 * footer text and a dispute button, all inside a LinearLayout root. inflate passes the new tree to
 * bind, which checks the children one at a time in declaration order. When one is missing, bind
 * throws a NullPointerException naming its resource. The root itself is exposed twice, once
 * through getRoot and once as bravoToScrollview.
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
 * View binding of layout/fragment_insolvency_details.xml.
 */
public final class FragBravoToBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the cast root to both. No separate
     * child is looked up for it.
     */
    @NonNull
    public final android.widget.LinearLayout bravoToScrollview;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView nameItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView addressItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView courtNameItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView caseReferenceItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView startDateItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView endDateItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView restrictionTypeItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView restrictionStartDateItem;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView restrictionEndDateItem;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.widget.Button disputeButton;

    /**
     * Private, so bind is the only way in. bind passes the root twice, which satisfies both
     * rootView and bravoToScrollview with one view.
     */
    private FragBravoToBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout bravoToScrollview, @NonNull android.widget.TextView titleText, @NonNull com.dalmefen.phoenix.ui.LabelItemView nameItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView addressItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView courtNameItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView caseReferenceItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView startDateItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView endDateItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView restrictionTypeItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView restrictionStartDateItem, @NonNull com.dalmefen.phoenix.ui.LabelItemView restrictionEndDateItem, @NonNull android.widget.TextView footerText, @NonNull android.widget.Button disputeButton) {
        this.rootView = rootView;
        this.bravoToScrollview = bravoToScrollview;
        this.titleText = titleText;
        this.nameItem = nameItem;
        this.addressItem = addressItem;
        this.courtNameItem = courtNameItem;
        this.caseReferenceItem = caseReferenceItem;
        this.startDateItem = startDateItem;
        this.endDateItem = endDateItem;
        this.restrictionTypeItem = restrictionTypeItem;
        this.restrictionStartDateItem = restrictionStartDateItem;
        this.restrictionEndDateItem = restrictionEndDateItem;
        this.footerText = footerText;
        this.disputeButton = disputeButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragBravoToBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent, so the returned root is not attached
        // anywhere and its layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragBravoToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false keeps the root as the return value. The
        // manual addView below runs only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_insolvency_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragBravoToBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still names the first absent child. For
        // example, with restrictionTypeItem and footerText both missing, the exception names
        // restrictionTypeItem because it is checked first.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a LinearLayout raises
            // ClassCastException ahead of any missing-view report.
            android.widget.LinearLayout bravoToScrollview = (android.widget.LinearLayout) rootView;
            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.nameItem;
            com.dalmefen.phoenix.ui.LabelItemView nameItem = ViewBindings.findChildViewById(rootView, id);
            if (nameItem == null) {
                break missingId;
            }

            id = R.id.addressItem;
            com.dalmefen.phoenix.ui.LabelItemView addressItem = ViewBindings.findChildViewById(rootView, id);
            if (addressItem == null) {
                break missingId;
            }

            id = R.id.courtNameItem;
            com.dalmefen.phoenix.ui.LabelItemView courtNameItem = ViewBindings.findChildViewById(rootView, id);
            if (courtNameItem == null) {
                break missingId;
            }

            id = R.id.caseReferenceItem;
            com.dalmefen.phoenix.ui.LabelItemView caseReferenceItem = ViewBindings.findChildViewById(rootView, id);
            if (caseReferenceItem == null) {
                break missingId;
            }

            id = R.id.startDateItem;
            com.dalmefen.phoenix.ui.LabelItemView startDateItem = ViewBindings.findChildViewById(rootView, id);
            if (startDateItem == null) {
                break missingId;
            }

            id = R.id.endDateItem;
            com.dalmefen.phoenix.ui.LabelItemView endDateItem = ViewBindings.findChildViewById(rootView, id);
            if (endDateItem == null) {
                break missingId;
            }

            id = R.id.restrictionTypeItem;
            com.dalmefen.phoenix.ui.LabelItemView restrictionTypeItem = ViewBindings.findChildViewById(rootView, id);
            if (restrictionTypeItem == null) {
                break missingId;
            }

            id = R.id.restrictionStartDateItem;
            com.dalmefen.phoenix.ui.LabelItemView restrictionStartDateItem = ViewBindings.findChildViewById(rootView, id);
            if (restrictionStartDateItem == null) {
                break missingId;
            }

            id = R.id.restrictionEndDateItem;
            com.dalmefen.phoenix.ui.LabelItemView restrictionEndDateItem = ViewBindings.findChildViewById(rootView, id);
            if (restrictionEndDateItem == null) {
                break missingId;
            }

            id = R.id.footerText;
            android.widget.TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.disputeButton;
            android.widget.Button disputeButton = ViewBindings.findChildViewById(rootView, id);
            if (disputeButton == null) {
                break missingId;
            }

            // The root appears as both the first and second argument. This second cast repeats the
            // one above and cannot fail once that one has succeeded.
            return new FragBravoToBinding((android.widget.LinearLayout) rootView, bravoToScrollview, titleText, nameItem, addressItem, courtNameItem, caseReferenceItem, startDateItem, endDateItem, restrictionTypeItem, restrictionStartDateItem, restrictionEndDateItem, footerText, disputeButton);
        }
        // Reached only by a break, so id is one of the R.id values assigned above and
        // getResourceName can resolve it to its package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resolved name, for example the
        // package:id/footerText form when the footer is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
