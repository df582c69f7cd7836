/*
 * Binds the fragment_web_view layout under this class's own field names: an app bar, a web view, a
 * FrameLayout and a WebViewLoader. inflate creates the tree from that layout, and bind resolves
 * the four children in order. If one cannot be found, bind throws a NullPointerException naming
 * the first missing one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;
import com.dalmefen.phoenix.ui.WebViewLoader;

/**
 * View binding of fragment_web_view as the car insurance provider page uses it: the app bar, the
 * web view and the loader over it.
 */
public final class FragCarInsuranceProviderBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind, so the layout must have a LinearLayout at the top.
     * Otherwise bind fails with ClassCastException after the lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar appBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final FrameLayout carInsuranceProviderLoader;

    @NonNull
    public final WebViewLoader carInsuranceProviderWebviewLoader;

    private FragCarInsuranceProviderBinding(@NonNull LinearLayout rootView, @NonNull Toolbar appBar,
            @NonNull WebView webView, @NonNull FrameLayout carInsuranceProviderLoader,
            @NonNull WebViewLoader carInsuranceProviderWebviewLoader) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.webView = webView;
        this.carInsuranceProviderLoader = carInsuranceProviderLoader;
        this.carInsuranceProviderWebviewLoader = carInsuranceProviderWebviewLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCarInsuranceProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCarInsuranceProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout inflated is fragment_web_view, not one named after this class, so changes to
        // that file change what this binding's lookups find.
        View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCarInsuranceProviderBinding bind(@NonNull View rootView) {
        // Tracks the id in progress. Breaking out of the block with it set is how the error path
        // below learns which view was missing; for example, it reports web_view when the app bar
        // exists but the web view does not.
        int id;
        missingId: {
            id = R.id.app_bar;
            Toolbar appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.car_insurance_provider_loader;
            FrameLayout carInsuranceProviderLoader = ViewBindings.findChildViewById(rootView, id);
            if (carInsuranceProviderLoader == null) {
                break missingId;
            }

            // The generic lookup takes its type from the variable, so the view with this id must
            // be a WebViewLoader or the assignment fails with ClassCastException.
            id = R.id.car_insurance_provider_webview_loader;
            WebViewLoader carInsuranceProviderWebviewLoader = ViewBindings.findChildViewById(rootView, id);
            if (carInsuranceProviderWebviewLoader == null) {
                break missingId;
            }

            return new FragCarInsuranceProviderBinding((LinearLayout) rootView, appBar, webView,
                    carInsuranceProviderLoader, carInsuranceProviderWebviewLoader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
