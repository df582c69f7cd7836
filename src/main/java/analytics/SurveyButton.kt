package analytics

// Identifier "surveyButton", like the other button components.
object SurveyButton : Component("surveyButton")
