/*
 * Binds the dispute web view layout, whose FrameLayout root holds a WebView and a FrameLayout
 * container, and exposes both as final fields. inflate builds the tree unattached and sends it
 * through bind. bind resolves the WebView before the container and throws a NullPointerException
 * naming whichever one it fails to find first.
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
 * View binding of layout/frag_dispute_web_view.xml.
 */
public final class FragDisputeWebViewBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final android.widget.FrameLayout webContainer;

    /**
     * Stores the views as given; the only checks are the ones bind makes before calling this.
     */
    private FragDisputeWebViewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.webkit.WebView webView, @NonNull android.widget.FrameLayout webContainer) {
        this.rootView = rootView;
        this.webView = webView;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragDisputeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragDisputeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the inflated root rather than the
        // parent. Attaching happens explicitly below, so the same root always reaches bind.
        View root = inflater.inflate(R.layout.frag_dispute_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragDisputeWebViewBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here, leaving id on the view that was not found.
        missingId: {
            id = R.id.webView;
            android.webkit.WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webContainer;
            android.widget.FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // A root of any other type throws ClassCastException here, after both lookups have
            // succeeded.
            return new FragDisputeWebViewBinding((android.widget.FrameLayout) rootView, webView, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
