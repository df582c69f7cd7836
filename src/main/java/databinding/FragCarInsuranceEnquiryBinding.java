/*
 * Creates the binding for frag_car_insurance_enquiry either from a LayoutInflater or from a root
 * view that is already inflated. Both inflate overloads end in bind, which finds the three
 * required children by id and is the only place an instance is built. A missing child stops
 * binding with a NullPointerException that names its id, so a returned binding never holds a null
 * view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmefen.phoenix.R;

/**
 * View binding of frag_car_insurance_enquiry: the close bar, the enquiry web view and the
 * container the loader and error screens go in over it.
 */
public final class FragCarInsuranceEnquiryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appBarLayout;

    @NonNull
    public final WebView carInsuranceEnquiryWebview;

    @NonNull
    public final FrameLayout flContent;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private FragCarInsuranceEnquiryBinding(@NonNull LinearLayout rootView, @NonNull TextView appBarLayout,
            @NonNull WebView carInsuranceEnquiryWebview, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.carInsuranceEnquiryWebview = carInsuranceEnquiryWebview;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragCarInsuranceEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragCarInsuranceEnquiryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by hand below, so the
        // binding's root is the inflated root and not the parent.
        View root = inflater.inflate(R.layout.frag_car_insurance_enquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragCarInsuranceEnquiryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id set to the view it was looking for and jumps past the
        // return. The first missing view in the order app bar, web view, content frame is
        // therefore the one reported.
        missingId: {
            id = R.id.app_bar_layout;
            TextView appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.car_insurance_enquiry_webview;
            WebView carInsuranceEnquiryWebview = ViewBindings.findChildViewById(rootView, id);
            if (carInsuranceEnquiryWebview == null) {
                break missingId;
            }

            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            return new FragCarInsuranceEnquiryBinding((LinearLayout) rootView, appBarLayout,
                    carInsuranceEnquiryWebview, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
