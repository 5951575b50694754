/*
 * Collects OkHttp log lines in one buffer. A line that again.escapee.tinamou matches clears the
 * buffer and adds an arrow header. Each non-empty line is appended, and a line that
 * again.escapee.escapee matches trims the last newline.
 */
package elsano

import android.text.TextUtils

import zenvelix.again

import okhttp3.logging.HttpLoggingInterceptor

class escapee_2 : HttpLoggingInterceptor.Logger {
    private val buffer: StringBuffer = StringBuffer()

    override fun log(message: String) {
        if (TextUtils.isEmpty(message))
            return
        if (again.escapee.tinamou(message)) {
            buffer.setLength(0)
            buffer.append("↓").append("\n")
        }
        buffer.append(message).append("\n")

        if (again.escapee.escapee(message)) {
            try {
                buffer.deleteCharAt(buffer.lastIndexOf("\n"))
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            buffer.toString()
        }
    }
}
