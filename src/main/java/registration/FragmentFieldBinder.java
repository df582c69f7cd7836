/*
 * Assigns the given UUID generator service directly into a RegistrationConfirmationFlowFragment's
 * field.
 */
package registration;

import app.platform.UuidGeneratorService;

public abstract class FragmentFieldBinder {

	public static void setNavigator(RegistrationConfirmationFlowFragment navigator, UuidGeneratorService uuidGeneratorService)
	{
		navigator.uuidGeneratorService = uuidGeneratorService;
	}
}
