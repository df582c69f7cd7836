package judgment

/**
 * The judgment details use case under the name the report module builds it by.
 */
typealias SettingsHistoryLoader = JudgmentDetailsGateway
