/*
 * Binds the account detail screen: a scrolling body, a toolbar, an included header row, eight
 * label items and two buttons. inflate creates the view tree and hands it to bind, which resolves
 * each id in a fixed order and builds the binding only when all are present. The first absent id
 * ends the search and becomes a NullPointerException naming that resource. Callers reach the views
 * through the public final fields, which never change after construction.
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
 * View binding of layout/frag_account_detail.xml.
 */
public final class FragAccountDetailBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.core.widget.NestedScrollView accountsDetailScrollview;

    @NonNull
    public final androidx.appcompat.widget.Toolbar header;

    /**
     * Not a view but the binding of an included layout, so the header's own children are reached
     * through this object rather than through further lookups here.
     */
    @NonNull
    public final ViewAccountDetailHeaderBinding headerRow;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView accountType;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView nameOnAccount;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView dob;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView address;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView startDate;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView endDate;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView defaultDate;

    @NonNull
    public final com.dalmefen.phoenix.ui.LabelItemView notice;

    @NonNull
    public final android.widget.Button accountsDetailPaymentHistory;

    @NonNull
    public final android.widget.Button disputePaymentHistoryButton;

    /**
     * Private, so every instance comes from bind with all fourteen references already checked
     * non-null.
     */
    private FragAccountDetailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.core.widget.NestedScrollView accountsDetailScrollview, @NonNull androidx.appcompat.widget.Toolbar header, @NonNull ViewAccountDetailHeaderBinding headerRow, @NonNull com.dalmefen.phoenix.ui.LabelItemView accountType, @NonNull com.dalmefen.phoenix.ui.LabelItemView nameOnAccount, @NonNull com.dalmefen.phoenix.ui.LabelItemView dob, @NonNull com.dalmefen.phoenix.ui.LabelItemView address, @NonNull com.dalmefen.phoenix.ui.LabelItemView startDate, @NonNull com.dalmefen.phoenix.ui.LabelItemView endDate, @NonNull com.dalmefen.phoenix.ui.LabelItemView defaultDate, @NonNull com.dalmefen.phoenix.ui.LabelItemView notice, @NonNull android.widget.Button accountsDetailPaymentHistory, @NonNull android.widget.Button disputePaymentHistoryButton) {
        this.rootView = rootView;
        this.accountsDetailScrollview = accountsDetailScrollview;
        this.header = header;
        this.headerRow = headerRow;
        this.accountType = accountType;
        this.nameOnAccount = nameOnAccount;
        this.dob = dob;
        this.address = address;
        this.startDate = startDate;
        this.endDate = endDate;
        this.defaultDate = defaultDate;
        this.notice = notice;
        this.accountsDetailPaymentHistory = accountsDetailPaymentHistory;
        this.disputePaymentHistoryButton = disputePaymentHistoryButton;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout attributes from the XML are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root and
        // uses parent only to build its layout params. The addView call then attaches it on
        // request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_account_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragAccountDetailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so on a break it names the missing view. The order of the
        // steps below therefore decides which id is reported when several are absent: with both
        // header and notice gone, header is reported.
        int id;
        missingId: {
            id = R.id.accountsDetailScrollview;
            androidx.core.widget.NestedScrollView accountsDetailScrollview = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailScrollview == null) {
                break missingId;
            }

            id = R.id.header;
            androidx.appcompat.widget.Toolbar header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerRow;
            // Looked up as a plain View because the included layout is bound as a whole. A missing
            // include is reported like any other absent id, before the nested bind runs.
            View headerRowView = ViewBindings.findChildViewById(rootView, id);
            if (headerRowView == null) {
                break missingId;
            }
            // The nested class's bind handles the included layout's own children. Any exception it
            // raises leaves this method without reaching the error block below.
            ViewAccountDetailHeaderBinding headerRow = ViewAccountDetailHeaderBinding.bind(headerRowView);

            id = R.id.accountType;
            com.dalmefen.phoenix.ui.LabelItemView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.nameOnAccount;
            com.dalmefen.phoenix.ui.LabelItemView nameOnAccount = ViewBindings.findChildViewById(rootView, id);
            if (nameOnAccount == null) {
                break missingId;
            }

            id = R.id.dob;
            com.dalmefen.phoenix.ui.LabelItemView dob = ViewBindings.findChildViewById(rootView, id);
            if (dob == null) {
                break missingId;
            }

            id = R.id.address;
            com.dalmefen.phoenix.ui.LabelItemView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.startDate;
            com.dalmefen.phoenix.ui.LabelItemView startDate = ViewBindings.findChildViewById(rootView, id);
            if (startDate == null) {
                break missingId;
            }

            id = R.id.endDate;
            com.dalmefen.phoenix.ui.LabelItemView endDate = ViewBindings.findChildViewById(rootView, id);
            if (endDate == null) {
                break missingId;
            }

            id = R.id.defaultDate;
            com.dalmefen.phoenix.ui.LabelItemView defaultDate = ViewBindings.findChildViewById(rootView, id);
            if (defaultDate == null) {
                break missingId;
            }

            id = R.id.notice;
            com.dalmefen.phoenix.ui.LabelItemView notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.accountsDetailPaymentHistory;
            android.widget.Button accountsDetailPaymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailPaymentHistory == null) {
                break missingId;
            }

            // The resource uses snake case while the field uses camel case, so searching the code
            // for one spelling will not find the other.
            id = R.id.dispute_payment_history_button;
            android.widget.Button disputePaymentHistoryButton = ViewBindings.findChildViewById(rootView, id);
            if (disputePaymentHistoryButton == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a missing child is reported
            // before a root of the wrong type raises ClassCastException.
            return new FragAccountDetailBinding((android.widget.FrameLayout) rootView, accountsDetailScrollview, header, headerRow, accountType, nameOnAccount, dob, address, startDate, endDate, defaultDate, notice, accountsDetailPaymentHistory, disputePaymentHistoryButton);
        }
        // getResourceName gives the package-qualified package:type/entry form, so a missing notice
        // view is reported with its full id/notice name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
