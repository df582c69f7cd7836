package app.policies

/** The Retrofit interface of the policies endpoints, declared in PoliciesApi.kt. */
typealias PoliciesApi = PoliciesService2
