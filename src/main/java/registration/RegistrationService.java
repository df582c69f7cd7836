/*
 * Declares two operations: createAccount returns an untyped Object, while submitRegistration
 * returns nothing and takes a one-argument function as a callback.
 */
package registration;

import com.dalmefen.phoenix.domain.registration.AccountCredentials;
import com.dalmefen.phoenix.domain.registration.CreateRegistrationDetails;

import kotlin.jvm.functions.Function1;

public interface RegistrationService {
	Object createAccount(AccountCredentials details, qv.b_2 continuation);

	void submitRegistration(
			CreateRegistrationDetails details,
			Function1 callback
	);
}
