package analytics

// Same "pelbeVex" literal as PelbeVexScreen, but an ElementTextAlias.
object PelbeVexSettingsScreen : ElementTextAlias("pelbeVex")
