package app.injection;

final class DefaultComponent implements KbaVerificationAppService {
    /**
     * The verdict argument is not stored, so construction has no effect.
     */
    DefaultComponent(ActionResult verdict) {
    }

}
