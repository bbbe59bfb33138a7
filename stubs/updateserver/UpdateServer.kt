/*
 * Stand-in for the update server behind BuildConfig.ORIGIN (no feed URL is named in the code): an
 * HTTP server on 127.0.0.1 (ephemeral port) serving the files of a folder, GET /<path> gives
 * <folder>/<path> with its length, or 404. publish writes the release feed updates/<appId>.json for
 * an APK in that folder, with its URL, SHA-256 and size. Point the app at it with
 * -Dcamille.update.origin=<origin>. Run: UpdateServerKt <folder> [appId version code apk]
 */
package updateserver

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest

class UpdateServer(private val root: File) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val origin: String

    init {
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path)
            if (!file.isFile) exchange.sendResponseHeaders(404, -1)
            else {
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
            }
            exchange.close()
        }
        server.start()
        origin = "http://127.0.0.1:${server.address.port}"
    }

    /** Offers the APK <folder>/<apkName> as release (version, code) of appId. */
    fun publish(appId: String, version: String, code: Long, apkName: String) {
        val apk = File(root, apkName).readBytes()
        val sha256 = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        File(root, "updates/$appId.json").apply { parentFile.mkdirs() }
            .writeText("""{"version":"$version","code":$code,"url":"$origin/$apkName","sha256":"$sha256","size":${apk.size}}""")
    }

    override fun close() = server.stop(0)
}

fun main(args: Array<String>) {
    val server = UpdateServer(File(args[0]))
    if (args.size == 5) server.publish(args[1], args[2], args[3].toLong(), args[4])
    println(server.origin)
}
