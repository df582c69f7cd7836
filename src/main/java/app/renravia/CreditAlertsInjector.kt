package app.renravia

/**
 * Implemented by the fragment component. The credit alert screen ([RenraViaFragment]) reads its
 * services from the service locator, so nothing is injected through this type.
 */
interface CreditAlertsInjector
