package com.dalmefen.phoenix

/** The app-wide service locator, under the name some screens import it by. */
typealias ServiceLocator = AppComponent
