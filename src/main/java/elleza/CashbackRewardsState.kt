package elleza

/**
 * The fragment component's entry point for [ElleZaFragment]. The fragment has no injected fields:
 * its view models come from the MFA graph when its screens compose, so injecting it sets nothing.
 */
interface CashbackRewardsState {
    fun injectElleZaFragment(fragment: ElleZaFragment) = Unit
}
