/*
 * Binds the web-view screen: a WebView, an app bar of this app's PhoenixAppBarLayout class, an
 * error container, a loading ProgressBar and a standalone close ImageView under a LinearLayout
 * root. inflate builds the tree and bind resolves all five views by ID in one constructor call.
 * Unlike the other bindings here, a missing view surfaces as an exception from
 * View.requireViewById, not as a NullPointerException naming the ID.
 */
package com.dalmefen.phoenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.PhoenixAppBarLayout;

/**
 * View binding of layout/frag_web_view.xml.
 */
public final class FragWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView webview;

    @NonNull
    public final PhoenixAppBarLayout webviewAppbar;

    /**
     * A FrameLayout slot for error content, bound as a container so callers can add or show views
     * inside it.
     */
    @NonNull
    public final FrameLayout webviewErrorContainer;

    @NonNull
    public final ProgressBar webviewLoading;

    @NonNull
    public final ImageView webviewStandaloneCloseBtn;

    private FragWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView webview,
            @NonNull PhoenixAppBarLayout webviewAppbar, @NonNull FrameLayout webviewErrorContainer,
            @NonNull ProgressBar webviewLoading, @NonNull ImageView webviewStandaloneCloseBtn) {
        this.rootView = rootView;
        this.webview = webview;
        this.webviewAppbar = webviewAppbar;
        this.webviewErrorContainer = webviewErrorContainer;
        this.webviewLoading = webviewLoading;
        this.webviewStandaloneCloseBtn = webviewStandaloneCloseBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attaching is left to addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragWebViewBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right: the root cast comes first, then the lookups in
        // the listed order, and the first missing ID stops the call. requireViewById throws
        // IllegalArgumentException when no view has the ID, and its generic return type is
        // inferred from each constructor parameter, so a view of another class fails with
        // ClassCastException.
        return new FragWebViewBinding((LinearLayout) rootView,
                rootView.requireViewById(R.id.webview),
                rootView.requireViewById(R.id.webview_appbar),
                rootView.requireViewById(R.id.webview_error_container),
                rootView.requireViewById(R.id.webview_loading),
                rootView.requireViewById(R.id.webview_standalone_close_btn));
    }
}
