package energy.webflow;

/**
 * Member injection of the energy web screen, implemented by the fragment component.
 */
public interface WebflowInjector {
    void injectEnergyWebFragment(EnergyWebFragment energyWebFragment);
}
