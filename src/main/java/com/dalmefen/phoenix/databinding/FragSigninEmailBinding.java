/*
 * Binds the sign-in e-mail screen under a ScrollView root: an environment label, a LinearLayout
 * section, a clear button, a continue button, the e-mail field and its TextInputLayout, a
 * social-link text, a social sign-in button and a terms-and-privacy text. Both inflate overloads
 * build the view tree and pass it to bind, which resolves nine children in a fixed order and
 * either returns a binding with all of them set or throws a NullPointerException naming the first
 * ID not found.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of frag_signin_email: the sign-in e-mail screen.
 */
public final class FragSigninEmailBinding implements ViewBinding {
    /**
     * The root type is ScrollView; bind casts to it only after all nine children have been found.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Required like the other views, so a layout with no view under R.id.environment_label fails
     * bind.
     */
    @NonNull
    public final TextView environmentLabel;

    /**
     * Typed as LinearLayout, so the view under R.id.first_section must be that class or a subclass
     * of it.
     */
    @NonNull
    public final LinearLayout firstSection;

    /**
     * An ImageButton under its own ID, separate from the e-mail field it sits beside in the field
     * list.
     */
    @NonNull
    public final ImageButton signinEmailClearEmail;

    @NonNull
    public final Button signinEmailContinueButton;

    @NonNull
    public final TextInputEditText signinEmailEdittextEmail;

    @NonNull
    public final TextView signinEmailSocialLink;

    /**
     * signinEmailSocialSignin is a Button, while signinEmailSocialLink above is a TextView, so
     * they are read and set through different widget types.
     */
    @NonNull
    public final Button signinEmailSocialSignin;

    @NonNull
    public final TextView signinEmailTandcsPrivacy;

    @NonNull
    public final TextInputLayout signinEmailTextLayout;

    private FragSigninEmailBinding(@NonNull ScrollView rootView, @NonNull TextView environmentLabel, @NonNull LinearLayout firstSection, @NonNull ImageButton signinEmailClearEmail, @NonNull Button signinEmailContinueButton, @NonNull TextInputEditText signinEmailEdittextEmail, @NonNull TextView signinEmailSocialLink, @NonNull Button signinEmailSocialSignin, @NonNull TextView signinEmailTandcsPrivacy, @NonNull TextInputLayout signinEmailTextLayout) {
        this.rootView = rootView;
        this.environmentLabel = environmentLabel;
        this.firstSection = firstSection;
        this.signinEmailClearEmail = signinEmailClearEmail;
        this.signinEmailContinueButton = signinEmailContinueButton;
        this.signinEmailEdittextEmail = signinEmailEdittextEmail;
        this.signinEmailSocialLink = signinEmailSocialLink;
        this.signinEmailSocialSignin = signinEmailSocialSignin;
        this.signinEmailTandcsPrivacy = signinEmailTandcsPrivacy;
        this.signinEmailTextLayout = signinEmailTextLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes stay unapplied
     * until the view is added to a container.
     */
    @NonNull
    public static FragSigninEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSigninEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build LayoutParams, and attaching is done below with addView,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_signin_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSigninEmailBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up, so a break leaves it on the failed one. For example,
        // if the first five views resolve but R.id.signin_email_social_link is absent, the message
        // names that ID and the last three views are not searched.
        int id;
        missingId: {
            id = R.id.environment_label;
            TextView environmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (environmentLabel == null) {
                break missingId;
            }

            id = R.id.first_section;
            LinearLayout firstSection = ViewBindings.findChildViewById(rootView, id);
            if (firstSection == null) {
                break missingId;
            }

            id = R.id.signin_email_clear_email;
            ImageButton signinEmailClearEmail = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailClearEmail == null) {
                break missingId;
            }

            id = R.id.signin_email_continue_button;
            Button signinEmailContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailContinueButton == null) {
                break missingId;
            }

            id = R.id.signin_email_edittext_email;
            TextInputEditText signinEmailEdittextEmail = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailEdittextEmail == null) {
                break missingId;
            }

            id = R.id.signin_email_social_link;
            TextView signinEmailSocialLink = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailSocialLink == null) {
                break missingId;
            }

            id = R.id.signin_email_social_signin;
            Button signinEmailSocialSignin = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailSocialSignin == null) {
                break missingId;
            }

            id = R.id.signin_email_tandcs_privacy;
            TextView signinEmailTandcsPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailTandcsPrivacy == null) {
                break missingId;
            }

            id = R.id.signin_email_text_layout;
            TextInputLayout signinEmailTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (signinEmailTextLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; a root that is not a ScrollView then
            // fails here with ClassCastException.
            return new FragSigninEmailBinding((ScrollView) rootView, environmentLabel, firstSection, signinEmailClearEmail, signinEmailContinueButton, signinEmailEdittextEmail, signinEmailSocialLink, signinEmailSocialSignin, signinEmailTandcsPrivacy, signinEmailTextLayout);
        }
        // getResourceName gives the full package:type/entry name for the message, so the error
        // names the view rather than a bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
