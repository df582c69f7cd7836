/*
 * Binds the energy web flow layout, whose FrameLayout root is itself the container the energy web
 * screen goes in. bind does no child lookups, so it cannot fail on a missing id.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_energy_web_flow.xml: the container the energy web screen goes in.
 */
public final class FragEnergyWebFlowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView; see bind.
     */
    @NonNull
    public final FrameLayout energyEnquiryFlowContainer;

    private FragEnergyWebFlowBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout energyEnquiryFlowContainer) {
        this.rootView = rootView;
        this.energyEnquiryFlowContainer = energyEnquiryFlowContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEnergyWebFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEnergyWebFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_energy_web_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEnergyWebFlowBinding bind(@NonNull View rootView) {
        // This cast is the only check and throws ClassCastException if the inflated root is not a
        // FrameLayout.
        FrameLayout container = (FrameLayout) rootView;
        // Passed twice, so energyEnquiryFlowContainer and getRoot return the same view.
        return new FragEnergyWebFlowBinding(container, container);
    }
}
