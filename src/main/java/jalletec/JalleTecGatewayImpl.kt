package jalletec

/**
 * Worker for the [JalleTecGateway].
 */
class JalleTecGatewayImpl constructor(
    private val jalleTecService: JalleTecApi
) : JalleTecGateway {

}
