/*
 * Wraps the frag_car_insurance_flow layout, whose FrameLayout root doubles as frameContainer, and
 * finds its one child container. With a single required child, bind needs no labelled block and
 * throws directly when the child is absent.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of frag_car_insurance_flow: the full-screen frame and the container the car
 * insurance steps go in.
 */
public final class FragCarInsuranceFlowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final FrameLayout flowContainer;

    private FragCarInsuranceFlowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull FrameLayout flowContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.flowContainer = flowContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCarInsuranceFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's XML layout params are left unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCarInsuranceFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_car_insurance_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCarInsuranceFlowBinding bind(@NonNull View rootView) {
        // The child is looked up before the root is cast, so a missing flow_container is reported
        // even when the root type is also wrong.
        int id = R.id.flow_container;
        FrameLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
        if (flowContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        FrameLayout frameContainer = (FrameLayout) rootView;
        // Passing frameContainer twice is what makes getRoot and frameContainer return one view.
        return new FragCarInsuranceFlowBinding(frameContainer, frameContainer, flowContainer);
    }
}
