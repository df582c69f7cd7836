package savings;

import app.savings.SavingsFragment;

/**
 * Member injection of the savings screen, implemented by the fragment component.
 */
public interface BrazeInterface {
    void injectSavingsFragment(SavingsFragment savingsFragment);
}
