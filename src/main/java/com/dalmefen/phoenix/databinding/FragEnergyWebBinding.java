/*
 * Binds the energy web layout, a LinearLayout root holding an app bar, a FrameLayout container and
 * a WebView. inflate builds the tree detached, optionally adds it to the parent and calls bind.
 * Unlike the ViewBindings lookups used elsewhere, bind relies on View.requireViewById, which
 * throws IllegalArgumentException rather than NullPointerException when an id is not found.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

/**
 * View binding of layout/frag_energy_web.xml.
 */
public final class FragEnergyWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhoenixAppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout energyWebContainer;

    @NonNull
    public final WebView webView;

    private FragEnergyWebBinding(@NonNull LinearLayout rootView,
            @NonNull PhoenixAppBarLayout appBarLayout, @NonNull FrameLayout energyWebContainer,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.energyWebContainer = energyWebContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEnergyWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEnergyWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root that bind casts. Passing true
        // for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_energy_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEnergyWebBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right: first the root cast, then the app bar, container
        // and web view lookups, so the first failure stops the rest. Each result is inferred to
        // the matching parameter type and throws ClassCastException if the found view has another
        // type. requireViewById needs API level 28 or higher.
        return new FragEnergyWebBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.app_bar_layout),
                rootView.requireViewById(R.id.energy_web_container),
                rootView.requireViewById(R.id.web_view));
    }
}
