package zenvelix

import xms.escapee_2

/**
 * Each call delegates again; nothing here caches the returned values.
 */
object XmsConfig{
    fun key()= escapee_2.hormonal()
    fun tag()= escapee_2.tavel()

}
