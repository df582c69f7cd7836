package com.dalmefen.phoenix.autosignin

/** Names the energy web flow uses for the auto sign-in statuses of app.autosignin. */
typealias GetAutoSignInUrlAppResponse = app.autosignin.AutoSignInStatus

typealias FlowStatus = app.autosignin.AutoSignInError

typealias WebviewStatus = app.autosignin.AutoSignInFallback
