/*
 * Binds the sign-in password screen, whose layout resource is signin_password_layout: a back
 * ImageButton, a continue Button, the password field and its TextInputLayout, a forgotten-password
 * text and a title under a ConstraintLayout root. inflate builds the tree and bind resolves the
 * six children in a fixed order, returning the binding or throwing a NullPointerException that
 * names the first missing ID.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of signin_password_layout: the sign-in password screen.
 */
public final class FragSigninPasswordBinding implements ViewBinding {
    /**
     * Private, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton signinPasswordBack;

    /**
     * A plain Button here, whereas the create-account screen's continue control is a
     * ProgressButton, so the two cannot be handled through one type without casting.
     */
    @NonNull
    public final Button signinPasswordContinueButton;

    @NonNull
    public final TextInputEditText signinPasswordEdittextPassword;

    /**
     * A TextView under R.id.signin_password_forgotten, bound separately from the title even though
     * both are TextViews.
     */
    @NonNull
    public final TextView signinPasswordForgotten;

    @NonNull
    public final TextInputLayout signinPasswordTextLayout;

    @NonNull
    public final TextView signinPasswordTitle;

    private FragSigninPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton signinPasswordBack, @NonNull Button signinPasswordContinueButton, @NonNull TextInputEditText signinPasswordEdittextPassword, @NonNull TextView signinPasswordForgotten, @NonNull TextInputLayout signinPasswordTextLayout, @NonNull TextView signinPasswordTitle) {
        this.rootView = rootView;
        this.signinPasswordBack = signinPasswordBack;
        this.signinPasswordContinueButton = signinPasswordContinueButton;
        this.signinPasswordEdittextPassword = signinPasswordEdittextPassword;
        this.signinPasswordForgotten = signinPasswordForgotten;
        this.signinPasswordTextLayout = signinPasswordTextLayout;
        this.signinPasswordTitle = signinPasswordTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the root's layout_ attributes unapplied
     * until it is added to a container.
     */
    @NonNull
    public static FragSigninPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSigninPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout name signin_password_layout does not follow the class name, so renaming that
        // resource means changing this line too; false leaves attaching to addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.signin_password_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSigninPasswordBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so a break leaves it on the failed view. For
        // example, if the back button, continue button and password field resolve but
        // R.id.signin_password_forgotten is absent, the message names that ID and the text layout
        // and title are not searched.
        int id;
        missingId: {
            id = R.id.signin_password_back;
            ImageButton signinPasswordBack = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordBack == null) {
                break missingId;
            }

            id = R.id.signin_password_continue_button;
            Button signinPasswordContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordContinueButton == null) {
                break missingId;
            }

            id = R.id.signin_password_edittext_password;
            TextInputEditText signinPasswordEdittextPassword = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordEdittextPassword == null) {
                break missingId;
            }

            id = R.id.signin_password_forgotten;
            TextView signinPasswordForgotten = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordForgotten == null) {
                break missingId;
            }

            id = R.id.signin_password_text_layout;
            TextInputLayout signinPasswordTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordTextLayout == null) {
                break missingId;
            }

            id = R.id.signin_password_title;
            TextView signinPasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (signinPasswordTitle == null) {
                break missingId;
            }

            // All six lookups have succeeded here; a root that is not a ConstraintLayout now fails
            // with ClassCastException.
            return new FragSigninPasswordBinding((ConstraintLayout) rootView, signinPasswordBack, signinPasswordContinueButton, signinPasswordEdittextPassword, signinPasswordForgotten, signinPasswordTextLayout, signinPasswordTitle);
        }
        // getResourceName converts the int ID to its full package:type/entry name, so the error
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
