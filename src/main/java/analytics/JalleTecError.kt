package analytics

// A Component, not an error type; identifier "jalleTecError".
object JalleTecError : Component("jalleTecError")
