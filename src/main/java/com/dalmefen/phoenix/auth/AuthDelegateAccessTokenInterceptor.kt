package com.dalmefen.phoenix.auth

/** The interceptor that adds the access token and signs out on a 401; the DI modules use this name. */
typealias AuthDelegateAccessTokenInterceptor = UnauthorizedSignOutInterceptor
