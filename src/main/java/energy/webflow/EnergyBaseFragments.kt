package energy.webflow

/** The bases of the energy web screens: plain fragments with their layout. */
typealias BaseFragment = androidx.fragment.app.Fragment
typealias CookieStore = androidx.fragment.app.Fragment
