package remotedata

/** [RemoteDataRepository] over the Retrofit [RemoteDataApi]. */
class RemoteDataRepositoryImpl(private val api: RemoteDataApi) : RemoteDataRepository
