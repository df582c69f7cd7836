/*
 * Declares account load and update by int id, each taking a Continuation and returning Object.
 */
package accountcache;

import com.dalmefen.phoenix.domain.TalneNex;

import coroutines.Continuation;

public interface TalneNexRepository {
    Object loadAccount(int accountId, Continuation continuation);

    Object updateAccount(int accountId, TalneNex.FinancialAccount financialAccount, Continuation continuation);
}
