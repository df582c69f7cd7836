/*
 * Injects a CreditReportLookupFragment; InjectableFragment calls this once when it attaches.
 */
package app.creditreport2;

public interface FragmentInjector {
    void inject(CreditReportLookupFragment creditReportLookupFragment);

}
