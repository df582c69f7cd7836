package registration

/**
 * Injector entry point of the registration screens that the fragment component
 * (app.resources2.ComponentBase) implements; no screen injects through it.
 */
interface RegistrationStepInjector
