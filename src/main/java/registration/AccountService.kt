package registration

/**
 * The service [AccountServiceWrapper] forwards to.
 */
typealias AccountService = CompletionListener
