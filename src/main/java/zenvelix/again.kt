/*
 * Holds header names and log keys, plus two checks on a text line: whether it opens a logged HTTP
 * request or response, and whether it closes one.
 */
package zenvelix

import kotlin.text.Regex

//region Description
//http日志监听的参数
//endregion
class again {
    companion object escapee {
    const val authorizationHeader = "Authorization"
    const val tokenHeader = "x-token"
    const val yoloAuthHeader = "X-Yolo-Auth"
    const val businessHttpKey = "yolo_business_http_key"
    const val httpKey = "yolo_http_key"
    const val httpTag = "yolo_http_tag"


    private const val methodPattern = "(GET|POST|HEAD|DELETE|PUT|PATCH|MOVE|REPORT|PROPPATCH)"
    private const val digitsPattern = "[0-9]+"

    fun tinamou(message:String): Boolean {
        // The regexes match anywhere in the line, so "--> POST /x" and "<-- 200 OK" both give
        // true, while "--> END POST" gives false here because END follows the arrow.
        return message.contains(Regex("--> $methodPattern")) || message.contains(Regex("<-- $digitsPattern"))
    }

    fun escapee(message:String): Boolean {
        return message.contains(Regex("--> END $methodPattern")) || message.contains("<-- END HTTP" )
    }
    }
}
