package jalletec

/** The recent-quotes web service as the dashboard repository holds it. */
interface JalleTecGateway
