/*
 * Binds the cookie consent dialog layout: two buttons and a title inside a LinearLayout root.
 * inflate inflates frag_cookie_consent_dialog and delegates to bind, which looks up the three
 * children and constructs the binding only when all exist. The fields are public final and set
 * once, so holders can read them directly for as long as they keep the binding.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_cookie_consent_dialog.xml.
 */
public final class FragCookieConsentDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cookieConsentPromptPrimary;

    @NonNull
    public final Button cookieConsentPromptSecondary;

    @NonNull
    public final TextView cookieConsentPromptTitle;

    /**
     * Only bind calls this, after all three lookups succeed, so none of the references is null.
     */
    private FragCookieConsentDialogBinding(@NonNull LinearLayout rootView,
            @NonNull Button cookieConsentPromptPrimary, @NonNull Button cookieConsentPromptSecondary,
            @NonNull TextView cookieConsentPromptTitle) {
        this.rootView = rootView;
        this.cookieConsentPromptPrimary = cookieConsentPromptPrimary;
        this.cookieConsentPromptSecondary = cookieConsentPromptSecondary;
        this.cookieConsentPromptTitle = cookieConsentPromptTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCookieConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, so the root is returned detached and without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCookieConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here regardless of attachToParent, so the root is what comes back.
        // addView then attaches it when requested.
        View root = inflater.inflate(R.layout.frag_cookie_consent_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCookieConsentDialogBinding bind(@NonNull View rootView) {
        // Lookups run primary, then secondary, then title. If the secondary button and the title
        // are both missing, only the secondary button's id reaches the exception, because the
        // block is left at the first failure.
        int id;
        missingId: {
            id = R.id.cookieConsentPromptPrimary;
            Button cookieConsentPromptPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cookieConsentPromptPrimary == null) {
                break missingId;
            }

            id = R.id.cookieConsentPromptSecondary;
            Button cookieConsentPromptSecondary = ViewBindings.findChildViewById(rootView, id);
            if (cookieConsentPromptSecondary == null) {
                break missingId;
            }

            id = R.id.cookieConsentPromptTitle;
            TextView cookieConsentPromptTitle = ViewBindings.findChildViewById(rootView, id);
            if (cookieConsentPromptTitle == null) {
                break missingId;
            }

            return new FragCookieConsentDialogBinding((LinearLayout) rootView,
                    cookieConsentPromptPrimary, cookieConsentPromptSecondary, cookieConsentPromptTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
