/*
 * Injection contract that fills the dependencies of the CarInsuranceProviderFragment passed to it.
 */
package carinsurance;

public interface ComponentInjector {
	void injectFragment(CarInsuranceProviderFragment fragment);
}
