/*
 * Assigns the given UuidGeneratorService straight into a TermsConsentDialogFragment's field,
 * overwriting any previous value.
 */
package app.ui;

import app.platform.UuidGeneratorService;

public abstract class ScreenComponentBinder {
    public static void injectUuidGeneratorService(TermsConsentDialogFragment screen, UuidGeneratorService uuidGeneratorService) {
        screen.uuidGeneratorService = uuidGeneratorService;
    }
}
