/*
 * Binds the account-detail header: a LinearLayout root with an icon, last-number texts, a vertical
 * guide, an indicator OrbView, status and last-updated texts, and three label and value TextView
 * pairs for limit, balance and available. inflate builds the tree and bind resolves the thirteen
 * children in a fixed order, stopping at the first one absent with a NullPointerException that
 * names its resource. The fields hold the views themselves, so setting text or state through them
 * updates the header directly.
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
 * View binding of layout/view_account_detail_header.xml.
 */
public final class ViewAccountDetailHeaderBinding implements ViewBinding {
    /**
     * Private, returned as a LinearLayout by getRoot; bind casts to it only after all thirteen
     * children are found.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class under R.id.accountIcon and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final android.view.View accountIcon;

    @NonNull
    public final android.widget.TextView accountsDetailLastNumbers;

    /**
     * Also typed as plain View, so no widget-specific behaviour is assumed for the view under
     * R.id.accountsDetailVerticalGuide.
     */
    @NonNull
    public final android.view.View accountsDetailVerticalGuide;

    @NonNull
    public final android.widget.TextView accountsDetailCurrentAccountLastNumbers;

    /**
     * OrbView is a class of this app under com.dalmefen.phoenix.ui, so the view under this ID must
     * be of that class.
     */
    @NonNull
    public final com.dalmefen.phoenix.ui.OrbView accountsDetailIndicatorOrb;

    @NonNull
    public final android.widget.TextView statusInfo;

    @NonNull
    public final android.widget.TextView lastUpdated;

    /**
     * The three label fields here pair with the three value fields below; bind searches all labels
     * first, then the values, in the order limit, balance, available.
     */
    @NonNull
    public final android.widget.TextView accountDetailLimitLabel;

    @NonNull
    public final android.widget.TextView accountDetailBalanceLabel;

    @NonNull
    public final android.widget.TextView accountDetailAvailableLabel;

    @NonNull
    public final android.widget.TextView accountDetailLimit;

    @NonNull
    public final android.widget.TextView accountDetailBalance;

    @NonNull
    public final android.widget.TextView accountDetailAvailable;

    private ViewAccountDetailHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View accountIcon, @NonNull android.widget.TextView accountsDetailLastNumbers, @NonNull android.view.View accountsDetailVerticalGuide, @NonNull android.widget.TextView accountsDetailCurrentAccountLastNumbers, @NonNull com.dalmefen.phoenix.ui.OrbView accountsDetailIndicatorOrb, @NonNull android.widget.TextView statusInfo, @NonNull android.widget.TextView lastUpdated, @NonNull android.widget.TextView accountDetailLimitLabel, @NonNull android.widget.TextView accountDetailBalanceLabel, @NonNull android.widget.TextView accountDetailAvailableLabel, @NonNull android.widget.TextView accountDetailLimit, @NonNull android.widget.TextView accountDetailBalance, @NonNull android.widget.TextView accountDetailAvailable) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.accountsDetailLastNumbers = accountsDetailLastNumbers;
        this.accountsDetailVerticalGuide = accountsDetailVerticalGuide;
        this.accountsDetailCurrentAccountLastNumbers = accountsDetailCurrentAccountLastNumbers;
        this.accountsDetailIndicatorOrb = accountsDetailIndicatorOrb;
        this.statusInfo = statusInfo;
        this.lastUpdated = lastUpdated;
        this.accountDetailLimitLabel = accountDetailLimitLabel;
        this.accountDetailBalanceLabel = accountDetailBalanceLabel;
        this.accountDetailAvailableLabel = accountDetailAvailableLabel;
        this.accountDetailLimit = accountDetailLimit;
        this.accountDetailBalance = accountDetailBalance;
        this.accountDetailAvailable = accountDetailAvailable;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
     * until it is added to a container.
     */
    @NonNull
    public static ViewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used to build LayoutParams, and false defers attaching to addView below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_account_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountDetailHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so a break leaves it on the view that failed. For
        // example, if the first six views resolve but R.id.lastUpdated is absent, the message
        // names that ID and the seven later views are never searched.
        int id;
        missingId: {
            id = R.id.accountIcon;
            android.view.View accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.accountsDetailLastNumbers;
            android.widget.TextView accountsDetailLastNumbers = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailLastNumbers == null) {
                break missingId;
            }

            id = R.id.accountsDetailVerticalGuide;
            android.view.View accountsDetailVerticalGuide = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailVerticalGuide == null) {
                break missingId;
            }

            id = R.id.accountsDetailCurrentAccountLastNumbers;
            android.widget.TextView accountsDetailCurrentAccountLastNumbers = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailCurrentAccountLastNumbers == null) {
                break missingId;
            }

            id = R.id.accountsDetailIndicatorOrb;
            com.dalmefen.phoenix.ui.OrbView accountsDetailIndicatorOrb = ViewBindings.findChildViewById(rootView, id);
            if (accountsDetailIndicatorOrb == null) {
                break missingId;
            }

            id = R.id.statusInfo;
            android.widget.TextView statusInfo = ViewBindings.findChildViewById(rootView, id);
            if (statusInfo == null) {
                break missingId;
            }

            id = R.id.lastUpdated;
            android.widget.TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdated == null) {
                break missingId;
            }

            // From here six TextViews follow in two groups of three, labels and then values; a
            // layout that has the labels but lacks a value fails at that value's ID.
            id = R.id.accountDetailLimitLabel;
            android.widget.TextView accountDetailLimitLabel = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailLimitLabel == null) {
                break missingId;
            }

            id = R.id.accountDetailBalanceLabel;
            android.widget.TextView accountDetailBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailBalanceLabel == null) {
                break missingId;
            }

            id = R.id.accountDetailAvailableLabel;
            android.widget.TextView accountDetailAvailableLabel = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailAvailableLabel == null) {
                break missingId;
            }

            id = R.id.accountDetailLimit;
            android.widget.TextView accountDetailLimit = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailLimit == null) {
                break missingId;
            }

            id = R.id.accountDetailBalance;
            android.widget.TextView accountDetailBalance = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailBalance == null) {
                break missingId;
            }

            id = R.id.accountDetailAvailable;
            android.widget.TextView accountDetailAvailable = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailAvailable == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; a root of another class then fails
            // here with ClassCastException rather than with the missing-view message.
            return new ViewAccountDetailHeaderBinding((android.widget.LinearLayout) rootView, accountIcon, accountsDetailLastNumbers, accountsDetailVerticalGuide, accountsDetailCurrentAccountLastNumbers, accountsDetailIndicatorOrb, statusInfo, lastUpdated, accountDetailLimitLabel, accountDetailBalanceLabel, accountDetailAvailableLabel, accountDetailLimit, accountDetailBalance, accountDetailAvailable);
        }
        // getResourceName expands the int ID to its full package:type/entry name and throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
