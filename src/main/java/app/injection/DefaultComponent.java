/*
 * Service implementation with no members of its own, whose constructor ignores the verdict it is
 * given.
 */
package app.injection;

import app.registration.KbaVerificationAppService;

final class DefaultComponent implements KbaVerificationAppService {
    DefaultComponent(ActionResult verdict) {
    }

}
