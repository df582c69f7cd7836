package carinsurance;

/**
 * Marks the component as the one that serves the car insurance screens; each fragment has its own
 * inject method (ComponentInjector, ComponentInjectorB, ComponentInjectorC).
 */
public interface CarInsuranceInjector {
}
