package energy.webflow;

/**
 * Member injection of the energy enquiry flow screen (which signs in and then shows the energy
 * web screen), implemented by the fragment component.
 */
public interface ProductUrlService {
    void injectEnergyWebFlowFragment(EnergyWebFlowFragment energyWebFlowFragment);
}
