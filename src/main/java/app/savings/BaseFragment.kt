package app.savings

/** The base of the savings screen: a plain fragment whose view is Compose content. */
typealias BaseFragment = androidx.fragment.app.Fragment
