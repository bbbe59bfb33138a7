/*
 * Stand-in for the La Fourche site (an outside server) as the app reads it: a JDK HttpServer on
 * 127.0.0.1 that answers /products/<handle> with the JSON of the product put under that handle,
 * and 404 for any other. Runs and tests start it and set the system property
 * groceries.fourche.origin to its origin.
 */
package lafourche

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class FourcheSite : AutoCloseable {
    private val products = ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/products/") { exchange ->
            val body = products[exchange.requestURI.path.removePrefix("/products/").trimEnd('/')]?.toByteArray()
            if (body == null) exchange.sendResponseHeaders(404, -1) else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        start()
    }

    val origin: String get() = "http://127.0.0.1:${server.address.port}"

    fun put(handle: String, product: JSONObject) {
        products[handle] = product.toString()
    }

    override fun close() = server.stop(0)
}
