package evderio;

/**
 * Member injection of the maintenance (down for maintenance) web screen, implemented by the
 * fragment component.
 */
public interface MaintenanceInjector {
    void injectEvdeRioFragment(EvdeRioFragment evdeRioFragment);
}
