/*
 * Injection contract that fills the dependencies of the CarInsuranceEnquiryFragment passed to it.
 */
package carinsurance;

public interface ComponentInjectorC {
	void inject(CarInsuranceEnquiryFragment fragment);
}
