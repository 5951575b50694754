/*
 * Reads a whole text asset, such as a JSON file, into one string, or returns an empty string if
 * anything fails.
 */
package valritro

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

//region Description
//包含从assets读取配置文件的功能
//endregion
class escapee_2 {

    /**
     * 从assets目录中读取json字符串
     *
     * @param context  上下文
     * @param jsonFile json文件在assets目录中的地址
     * @return json字符串
     */
    fun escapee(context: Context, jsonFile: String): String {


        var `is`: InputStream? = null
        var br: BufferedReader? = null
        try {
            val buf = StringBuilder()
            `is` = context.getAssets().open(jsonFile)
            //把读取到的信息转化成字符串
            br = BufferedReader(InputStreamReader(`is`))
            var str: String?
            do {
                // readLine removes line terminators and nothing is added back, so a file of "a"
                // then "b" on two lines yields "ab".
                str = br.readLine()
                if (str == null) {
                    break
                }
                buf.append(str)
            } while (true)

            val content = buf.toString()

            return content
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                //释放资源
                `is`?.close()
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return ""
    }

}
