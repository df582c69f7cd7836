/*
 * Singleton Component for the add-existing-policy button, literal "policyAddExistingButton".
 */
package analytics

object PolicyAddExistingButton : Component("policyAddExistingButton")
