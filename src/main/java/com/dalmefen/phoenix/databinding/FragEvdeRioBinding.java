/*
 * Binds the frag_down_for_maintenance layout: a FrameLayout root holding an error container and a
 * WebView. inflate builds the tree detached, optionally attaches it and calls bind, which fetches
 * both children with View.requireViewById.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;

/**
 * View binding of layout/frag_down_for_maintenance.xml.
 */
public final class FragEvdeRioBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final WebView webView;

    private FragEvdeRioBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorContainer,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.errorContainer = errorContainer;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEvdeRioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEvdeRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is frag_down_for_maintenance, and bind expects error_container and
        // web_view inside it.
        View root = inflater.inflate(R.layout.frag_down_for_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragEvdeRioBinding bind(@NonNull View rootView) {
        // requireViewById throws IllegalArgumentException when an id is absent, so a constructed
        // binding never holds a null field. The root cast runs first, then the error container
        // lookup, then the web view lookup.
        return new FragEvdeRioBinding((FrameLayout) rootView,
                rootView.requireViewById(R.id.error_container),
                rootView.requireViewById(R.id.web_view));
    }
}
