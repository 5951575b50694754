/*
 * Keeps one OkHttpClient and one Retrofit.Builder per string key in concurrent maps and builds
 * Retrofit objects from them. When a key is missing, a lookup creates a default client or a plain
 * builder and registers it. Default clients have 20-second connect and read timeouts. A builder is
 * shared per key and mutated with baseUrl and client, so each build runs inside synchronized on
 * that builder to stop concurrent callers from mixing settings.
 */
package intestinal

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

private const val CONNECT_TIMEOUT_MS = 20_000L
private const val READ_TIMEOUT_MS = 20_000L
private const val MAX_IDLE_CONNECTIONS = 10
private const val KEEP_ALIVE_MINUTES = 5L

object HttpRegistry {
    private val clients: MutableMap<String, OkHttpClient> = ConcurrentHashMap()
    private val builders: MutableMap<String, Retrofit.Builder> = ConcurrentHashMap()

    fun putBuilder(key: String = HttpDefaults.DEFAULT_KEY, builder: Retrofit.Builder?) {
        // A null builder stores a new plain Retrofit.Builder rather than removing the key.
        builders[key] = builder ?: newRetrofitBuilder()
    }

    fun putClient(key: String = HttpDefaults.DEFAULT_KEY, client: OkHttpClient?) {
        clients[key] = client ?: defaultClientBuilder().build()
    }

    fun builderFor(key: String = HttpDefaults.DEFAULT_KEY): Retrofit.Builder {
        val builder = builders[key] ?: newRetrofitBuilder()
        if (!builders.containsKey(key)) builders[key] = builder
        return builder
    }

    fun clientFor(key: String = HttpDefaults.DEFAULT_KEY): OkHttpClient {
        val client = clients[key] ?: defaultClientBuilder().build()
        if (!clients.containsKey(key)) putClient(key, client)
        return client
    }

    /**
     * 一般用于非ApiModel访问
     */
    fun create(baseUrl: String?): Retrofit {
        // Both null and "" are rejected before the registry is touched.
        if (baseUrl.isNullOrEmpty()) throw NullPointerException("baseUrl is null or \"\".")
        val builder = builderFor()
        return synchronized(builder) {
            builder
                .baseUrl(baseUrl)
                .client(clientFor())
                .build()
        }
    }

    fun defaultClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
    }

    fun newRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()

    fun retrofit(
        baseUrl: String,
        client: OkHttpClient?,
        key: String = HttpDefaults.DEFAULT_KEY,
    ): Retrofit {
        // A non-null client is used as given; only null falls back to the key's registered client.
        var okclient = client
        if (okclient == null) {
            okclient = clientFor(key)
        }
        // If client was null, clientFor has already registered the key and this step is skipped.
        // So it only stores a caller-supplied client under a key that had none.
        if (!clients.containsKey(key)) putClient(key, client)
        val builder = builderFor(key)
        return synchronized(builder) {
            builder
                .baseUrl(baseUrl)
                .client(okclient)
                .build()
        }
    }
}
