/*
 * Gives typed access to a ConstraintLayout that holds an ImageView and a Lottie animation view.
 * inflate builds the view from ResourceIds.resourceId7f0d001f and passes it to bind. bind finds
 * both children by id and either returns the binding or throws, naming the first child it cannot
 * find, and the root fills both rootView and containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.ResourceIds;
import app.resources2.ViewResourceIds;

public final class AnimationLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final ConstraintLayout containerLayout;

    public final LottieAnimationView animationView;

    private AnimationLayoutBinding(ConstraintLayout rootView, ImageView imageView,
            LottieAnimationView animationView, ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.animationView = animationView;
        this.containerLayout = containerLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root layout parameters have no parent to resolve
        // against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static AnimationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind runs on the new root alone, then adds it by
        // hand; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(ResourceIds.resourceId7f0d001f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimationLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewResourceIds.imageView;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ViewResourceIds.animationView;
            LottieAnimationView animationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // The cast runs only after both lookups pass, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            return new AnimationLayoutBinding(containerLayout, imageView, animationView,
                    containerLayout);
        }
        // id still holds the last id tried: if imageView is found but animationView is not, the
        // message names animationView's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
