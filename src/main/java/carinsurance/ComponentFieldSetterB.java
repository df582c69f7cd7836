/*
 * Static setters that each write one dependency straight into a CarInsuranceEnquiryFragment field;
 * setDelegate fills sessionCacheProvider and setListener fills userAgentRepository.
 */
package carinsurance;

import app.deeplink.DeepLinkProvider;

import app.identity.IdentityProvider;

public abstract class ComponentFieldSetterB {
    public static void setDelegate(CarInsuranceEnquiryFragment fragment, DeepLinkProvider deepLinkProvider) {
        fragment.sessionCacheProvider = deepLinkProvider;
    }

    public static void setListener(CarInsuranceEnquiryFragment fragment, IdentityProvider identityProvider) {
        fragment.userAgentRepository = identityProvider;
    }
}
