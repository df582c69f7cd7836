package creditreport.ui

// True when neither tooltip text has any visible content.
fun ToolTips.isBlank() = body.isBlank() && title.isBlank()
