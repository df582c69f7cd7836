/*
 * InjectableFragment casts its generated component to this type to inject an
 * AccountDetailFragment.
 */
package app.accountdetail;

public interface ComponentInjector {

    void inject(AccountDetailFragment accountDetailFragment);
}
