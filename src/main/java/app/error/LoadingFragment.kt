package app.error

/** The full-screen loading fragment ([app.ui2.LoaderFragment]) under the name the screen factory uses. */
typealias LoadingFragment = app.ui2.LoaderFragment
