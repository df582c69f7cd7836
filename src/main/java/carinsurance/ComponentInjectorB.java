/*
 * Injection contract that fills the dependencies of the CarInsuranceFlowFragment passed to it.
 */
package carinsurance;

public interface ComponentInjectorB {
	void onInject(CarInsuranceFlowFragment fragment);
}
