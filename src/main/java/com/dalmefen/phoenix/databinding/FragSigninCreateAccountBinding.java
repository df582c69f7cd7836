/*
 * Binds the create-account password screen: a back ImageButton, a ProgressButton to continue, a
 * password field with its TextInputLayout, and a title, all under a ConstraintLayout root. inflate
 * creates the view tree and passes it to bind, which resolves the five children by ID in a fixed
 * order and throws on the first one missing. The binding holds the views themselves, so changes
 * made through its fields show on screen.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of frag_signin_create_account: the create-account password screen.
 */
public final class FragSigninCreateAccountBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton signinCreateAccountBack;

    /**
     * ProgressButton is a class of this app under com.dalmefen.phoenix.ui, so bind only succeeds
     * if the view under this ID is of that class.
     */
    @NonNull
    public final ProgressButton signinCreateAccountContinueButton;

    /**
     * Bound as a Material TextInputEditText, separate from the TextInputLayout field below, each
     * under its own ID.
     */
    @NonNull
    public final TextInputEditText signinCreateAccountPassword;

    @NonNull
    public final TextInputLayout signinCreateAccountTextLayout;

    @NonNull
    public final TextView signinCreateAccountTitle;

    private FragSigninCreateAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton signinCreateAccountBack, @NonNull ProgressButton signinCreateAccountContinueButton, @NonNull TextInputEditText signinCreateAccountPassword, @NonNull TextInputLayout signinCreateAccountTextLayout, @NonNull TextView signinCreateAccountTitle) {
        this.rootView = rootView;
        this.signinCreateAccountBack = signinCreateAccountBack;
        this.signinCreateAccountContinueButton = signinCreateAccountContinueButton;
        this.signinCreateAccountPassword = signinCreateAccountPassword;
        this.signinCreateAccountTextLayout = signinCreateAccountTextLayout;
        this.signinCreateAccountTitle = signinCreateAccountTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
     * until it is added to a container.
     */
    @NonNull
    public static FragSigninCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragSigninCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams, and false keeps it from
        // attaching, which happens only through addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_signin_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragSigninCreateAccountBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that after a break it holds the ID that failed; for
        // example, if the back and continue buttons resolve but the password field does not, the
        // message names R.id.signin_create_account_password and the text layout and title are not
        // searched.
        int id;
        missingId: {
            id = R.id.signin_create_account_back;
            ImageButton signinCreateAccountBack = ViewBindings.findChildViewById(rootView, id);
            if (signinCreateAccountBack == null) {
                break missingId;
            }

            id = R.id.signin_create_account_continue_button;
            ProgressButton signinCreateAccountContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (signinCreateAccountContinueButton == null) {
                break missingId;
            }

            id = R.id.signin_create_account_password;
            TextInputEditText signinCreateAccountPassword = ViewBindings.findChildViewById(rootView, id);
            if (signinCreateAccountPassword == null) {
                break missingId;
            }

            id = R.id.signin_create_account_text_layout;
            TextInputLayout signinCreateAccountTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (signinCreateAccountTextLayout == null) {
                break missingId;
            }

            id = R.id.signin_create_account_title;
            TextView signinCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (signinCreateAccountTitle == null) {
                break missingId;
            }

            // The root cast comes after all five lookups, so a missing child is reported before a
            // root of the wrong class would raise ClassCastException.
            return new FragSigninCreateAccountBinding((ConstraintLayout) rootView, signinCreateAccountBack, signinCreateAccountContinueButton, signinCreateAccountPassword, signinCreateAccountTextLayout, signinCreateAccountTitle);
        }
        // getResourceName turns the int ID into its full package:type/entry name for the message,
        // and throws Resources.NotFoundException if the ID has none.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
