package remotedata

/**
 * The remote data endpoints (ApiServices.createRemoteDataService builds them). Nothing in the app
 * calls one yet, so the interface declares none.
 */
interface RemoteDataApi
