package actions

/**
 * Entry point of the fragment component (ComponentBase) for the action result screens. No fragment
 * injects through it yet, so it declares no member.
 */
interface ActionResultInjector
