/*
 * Groups OkHttp log lines into one block, only while carnival() is true, and prints it through the
 * default logger when again.escapee.escapee matches a line. Body lines go through the subclass's
 * escapee, keyed by the last auth header value seen.
 */
package elsano

import android.text.TextUtils

import zenvelix.again

import okhttp3.logging.HttpLoggingInterceptor

abstract class tinamou_2 : HttpLoggingInterceptor.Logger {

    private var authToken = ""

    private val buffer = StringBuffer()

    override fun log(message: String) {
        if (!xms.escapee_2.escapee.carnival())
            return
        if (!TextUtils.isEmpty(message)) {
            // A header line looks like "Name: value", so the last split piece is the token. It
            // stays on this instance until another X-Yolo-Auth line replaces it.
            val s = message.split(": ")
            if (message.lowercase().contains("X-Yolo-Auth".lowercase()))
                authToken = s[s.size - 1]
            if (again.escapee.tinamou(message)) {
                buffer.setLength(0)
                buffer.append("↓").append("\n")
            }
            var logg = message
            // Body lines (no header or arrow markers) are decrypted with the last seen auth token
            if (!message.contains(": ") && !message.contains("-->") && !message.contains("<--")) {
                // When escapee succeeds, the raw line is kept first and the result follows after
                // "decrypt->". When it throws, only the raw line is logged.
                try {
                    logg = escapee(authToken, logg.toByteArray())
                    buffer.append(message)
                    if (buffer.lastIndexOf("\n") != buffer.length - 1)
                        buffer.append("\n")
                    logg = "decrypt->$logg"
                } catch (throwable: Throwable) {
                    logg = message
                }
            }
            buffer.append(logg).append("\n")
            if (again.escapee.escapee(message)) {
                try {
                    buffer.deleteCharAt(buffer.lastIndexOf("\n"))
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                HttpLoggingInterceptor.Logger.DEFAULT.log(buffer.toString())
            }
        }
    }

    abstract fun escapee(key: String, encrypted: ByteArray): String
}
