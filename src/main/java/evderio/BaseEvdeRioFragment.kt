package evderio

/** The base of the maintenance web screen: a plain fragment with its layout. */
typealias BaseEvdeRioFragment = androidx.fragment.app.Fragment
