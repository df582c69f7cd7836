/*
 * Resolves host names on a single background thread and waits at most `timeoutMillis` for the
 * wrapped `Dns`. If the lookup fails or times out, it logs the message and returns an empty list.
 */
package app.model

import app.logging.LogFacade
import okhttp3.Dns
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class DnsWithTimeout(private val timeoutMillis: Long, private val dns: Dns) : Dns {
    /**
     * With a single worker thread, lookups run one at a time in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val future =
                executor.submit(Callable<List<InetAddress>> {dns.lookup(hostname)}) // submit a task to resolve the host
            val addresses = future.get(timeoutMillis, TimeUnit.MILLISECONDS) // wait until timeout
            addresses.toMutableList()
        }  catch (e: ExecutionException) {
            LogFacade.error(e.message.toString())
            mutableListOf()
        } catch (e: TimeoutException) {
            LogFacade.error(e.message.toString())
            mutableListOf()
        }
    }
}
