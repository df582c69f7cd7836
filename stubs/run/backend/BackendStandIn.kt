// Stand-in for the app's own REST backend (test/run support, not part of the app): an HTTP server
// on 127.0.0.1 that answers the endpoints of the app's Retrofit interfaces from seeded JSON data.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A small working replacement of the app's REST backend (the services `ApiServices` builds), served
 * by the JDK's HttpServer on a free port of 127.0.0.1.
 *
 * - Reads (GET) answer the document [DocumentStore.find] gives for the path and query, or 404.
 * - Writes (POST, PUT, PATCH, DELETE) first go to a handler an area registered with [onWrite];
 *   without one (or where it returns null) they are kept in a plain generic way: POST and PUT store
 *   their JSON body as the document of the path, PATCH merges it into that document, DELETE removes
 *   the document of the path. They answer the reply seeded under `METHOD path` if there is one,
 *   else 200 with the stored document, else 204.
 * - A seeded whole reply (`$status`/`$body`) with `$delayMs` is answered that much later.
 * - Every request is recorded ([requests]).
 *
 * From a test: `BackendStandIn.start(seedJson).use { backend -> backend.useAsAppBackend(); ... }`.
 * From a shell: `main` with the seed file (see [main]).
 * The endpoints it knows are listed in [Endpoints].
 */
class BackendStandIn private constructor(port: Int) : Closeable {

    /** One request the stand-in received. */
    data class Request(
        val method: String,
        /** Decoded path, without the query. */
        val path: String,
        /** Decoded query parameters (null value for a name without `=`). */
        val query: Map<String, String?>,
        /** Header names in lower case, each to its first value. */
        val headers: Map<String, String>,
        val body: String,
        /** The declared endpoint the request matches, if any. */
        val endpoint: Endpoint?,
    ) {
        /** The body parsed as JSON (a JSON string for text that is no JSON), or null if empty. */
        val json: JsonElement? get() = DocumentStore.parseBody(body)

        /** The values of the endpoint template's `{name}` parameters in [path]. */
        val pathParameters: Map<String, String> get() = endpoint?.parameters(path) ?: emptyMap()
    }

    /** What a handler answers: a status, a JSON body (a JSON string goes out as plain text) and headers. */
    data class Reply(
        val status: Int,
        val body: JsonElement? = null,
        val headers: Map<String, String> = emptyMap(),
    )

    /** Handles a write; returns null to leave it to the generic behaviour. */
    fun interface WriteHandler {
        fun handle(request: Request, store: DocumentStore): Reply?
    }

    val store = DocumentStore()

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "backend-stand-in").apply { isDaemon = true }
    }
    private val recorded = CopyOnWriteArrayList<Request>()
    private val handlers = CopyOnWriteArrayList<Triple<String, Endpoint, WriteHandler>>()
    private val replacedProperties = LinkedHashMap<String, String?>()

    /** The port it listens on. */
    val port: Int get() = server.address.port

    /** Its base URL, `http://127.0.0.1:<port>/`. */
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = executor
    }

    /** Adds the members of a seed object to the data (same format as [start]). */
    fun seed(seedJson: String): BackendStandIn = apply { store.seed(seedJson) }

    /**
     * Gives the writes [method] of [template] (a path as the Retrofit annotation writes it, `{name}`
     * for a path parameter) to [handler]. The last registered handler that answers wins.
     */
    fun onWrite(method: String, template: String, handler: WriteHandler): BackendStandIn = apply {
        handlers.add(Triple(method.uppercase(), Endpoint(method.uppercase(), template, "handler"), handler))
    }

    /** The requests received so far, oldest first. */
    fun requests(): List<Request> = recorded.toList()

    fun clearRequests() = recorded.clear()

    /**
     * Points the app at this stand-in: sets the system properties `phoenix.baseUrl` (and
     * `phoenix.secureBaseUrl`) to [url] and `phoenix.apiKey` to [apiKey], for every environment
     * (read by `app.config.EnvironmentUrlRepository`). [close] puts back the earlier values.
     */
    @JvmOverloads
    fun useAsAppBackend(apiKey: String = "stand-in"): BackendStandIn = apply {
        setProperty("phoenix.baseUrl", url)
        setProperty("phoenix.secureBaseUrl", url)
        setProperty("phoenix.apiKey", apiKey)
    }

    private fun setProperty(name: String, value: String) {
        if (name !in replacedProperties) replacedProperties[name] = System.getProperty(name)
        System.setProperty(name, value)
    }

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
        for ((name, old) in replacedProperties) {
            if (old == null) System.clearProperty(name) else System.setProperty(name, old)
        }
        replacedProperties.clear()
    }

    private fun serve(exchange: HttpExchange) {
        try {
            val reply = try {
                answer(read(exchange))
            } catch (failure: Exception) {
                Reply(500, error("${failure.javaClass.simpleName}: ${failure.message}"))
            }
            send(exchange, reply)
        } finally {
            exchange.close()
        }
    }

    private fun read(exchange: HttpExchange): Request {
        val method = exchange.requestMethod.uppercase()
        var path = exchange.requestURI.path ?: "/"
        if (path.length > 1 && path.endsWith("/")) path = path.dropLast(1)
        val headers = exchange.requestHeaders.entries.associate { (name, values) ->
            name.lowercase() to (values.firstOrNull() ?: "")
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val endpoint = Endpoints.all.firstOrNull { it.method == method && it.template == path }
            ?: Endpoints.matching(method, path).firstOrNull()
        return Request(method, path, DocumentStore.parseQuery(exchange.requestURI.rawQuery), headers, body, endpoint)
            .also { recorded.add(it) }
    }

    private fun answer(request: Request): Reply = when (request.method) {
        "GET", "HEAD" -> {
            val document = store.find(request.path, request.query)
            if (document == null) Reply(404, error("No data for GET ${request.path}")) else replyOf(document)
        }
        else -> handled(request) ?: write(request)
    }

    private fun handled(request: Request): Reply? {
        for ((method, endpoint, handler) in handlers.reversed()) {
            if (method == request.method && endpoint.matches(request.path)) {
                val withEndpoint = request.copy(endpoint = endpoint)
                handler.handle(withEndpoint, store)?.let { return it }
            }
        }
        return null
    }

    private fun write(request: Request): Reply {
        val body = request.json
        val stored: JsonElement? = when (request.method) {
            "POST", "PUT" -> body?.also { store.put(request.path, it) }
            "PATCH" -> body?.let { store.merge(request.path, it) }
            "DELETE" -> {
                store.removePath(request.path)
                null
            }
            else -> return Reply(405, error("Method ${request.method} is not served"))
        }
        val seeded = store.findReply(request.method, request.path, request.query)
        return when {
            seeded != null -> replyOf(seeded)
            stored != null -> Reply(200, stored)
            else -> Reply(204)
        }
    }

    private fun replyOf(document: JsonElement): Reply {
        // A whole reply may come late, as over a phone's network: after its `$delayMs`.
        ((document as? JsonObject)?.get("\$delayMs") as? JsonPrimitive)?.content?.toLongOrNull()?.let(Thread::sleep)
        return Reply(
            DocumentStore.statusOf(document),
            DocumentStore.bodyOf(document),
            DocumentStore.headersOf(document),
        )
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        val body = reply.body
        val text = DocumentStore.textOf(body)
        val contentType = if (body is JsonPrimitive && body.isString) "text/plain; charset=utf-8"
        else "application/json; charset=utf-8"
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val noBody = text == null || reply.status == 204 || reply.status == 304 || exchange.requestMethod == "HEAD"
        if (noBody) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            val bytes = text!!.toByteArray(Charsets.UTF_8)
            if (!exchange.responseHeaders.containsKey("Content-Type")) exchange.responseHeaders.add("Content-Type", contentType)
            exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun error(message: String): JsonElement =
        JsonObject(mapOf("error" to JsonPrimitive(message)))

    companion object {
        /**
         * Starts a stand-in on [port] of 127.0.0.1 (0: a free one), seeded with [seedJson]: a JSON
         * object of key to document (see [DocumentStore]), e.g.
         * `{"/gb/phoenix/v5/account/settings": {...}, "/gb/example/mobile-app/address/v1/retrieve?id=1": {...}}`.
         */
        @JvmStatic
        @JvmOverloads
        fun start(seedJson: String = "{}", port: Int = 0): BackendStandIn =
            BackendStandIn(port).also { standIn ->
                Writes.install(standIn)
                standIn.seed(seedJson)
                standIn.server.start()
            }

        /** Starts a stand-in seeded from the JSON file [seedFile]. */
        @JvmStatic
        @JvmOverloads
        fun startFromFile(seedFile: Path, port: Int = 0): BackendStandIn =
            start(String(Files.readAllBytes(seedFile), Charsets.UTF_8), port)

        /**
         * `main [seed.json ...] [--port N]`: starts a stand-in seeded from the files given, prints
         * `backend stand-in: http://127.0.0.1:<port>/` and serves until the process ends.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            var port = 0
            val seeds = mutableListOf<Path>()
            var index = 0
            while (index < args.size) {
                if (args[index] == "--port" && index + 1 < args.size) {
                    port = args[index + 1].toInt()
                    index += 2
                } else {
                    seeds.add(Paths.get(args[index]))
                    index += 1
                }
            }
            val standIn = start("{}", port)
            seeds.forEach { standIn.seed(String(Files.readAllBytes(it), Charsets.UTF_8)) }
            println("backend stand-in: ${standIn.url}")
            Runtime.getRuntime().addShutdownHook(Thread { standIn.close() })
            Thread.currentThread().join()
        }
    }
}
