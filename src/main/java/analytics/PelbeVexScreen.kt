package analytics

// Shares "pelbeVex" with PelbeVexSettingsScreen under a different superclass.
object PelbeVexScreen : CardContent2("pelbeVex")
