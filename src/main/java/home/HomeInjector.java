package home;

public interface HomeInjector {
    /**
     * Injects the home fragment; HomeBaseFragment casts its component to this.
     */
    void injectHomeFragment(HomeFragment homeFragment);
}
