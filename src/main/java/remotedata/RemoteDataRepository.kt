package remotedata

/** The remote data service as ApiServices hands it out; nothing calls a member of it yet. */
interface RemoteDataRepository
