/*
 * Binds the address lookup help sheet: bind finds its body text and call-to-action views under a
 * given root view and throws if either is missing.
 */
package addresslookup;

import android.view.View;
import android.widget.TextView;

import app.resources2.R;

/**
 * Binding of the address lookup help sheet (AddressLookupHelpDialog): its body text and the
 * "can't find my address" call to action.
 */
public final class DlgAddresslookupHelpBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;

    public final TextView labelTwo;

    public final TextView cantfindaddressCta;

    private DlgAddresslookupHelpBinding(View rootView, TextView labelTwo, TextView cantfindaddressCta) {
        this.rootView = rootView;
        this.labelTwo = labelTwo;
        this.cantfindaddressCta = cantfindaddressCta;
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up labelTwo first, then cantfindaddressCta. The id variable holds the view that was
     * not found, so the exception names the first missing one: cantfindaddressCta when only the
     * label exists.
     */
    public static DlgAddresslookupHelpBinding bind(View rootView) {
        int id = R.id.labelTwo;
        TextView labelTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (labelTwo != null) {
            id = R.id.cantfindaddressCta;
            TextView cantfindaddressCta = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cantfindaddressCta != null) {
                return new DlgAddresslookupHelpBinding(rootView, labelTwo, cantfindaddressCta);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
