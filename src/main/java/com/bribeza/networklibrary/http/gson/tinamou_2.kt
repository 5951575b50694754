/*
 * Gson number strategy that reads each JSON number as text and picks Int, Long or Double for it.
 */
package com.bribeza.networklibrary.http.gson

import com.google.gson.ToNumberStrategy
import com.google.gson.internal.LazilyParsedNumber
import com.google.gson.stream.JsonReader

/**
 * [Gson] 解析数字的策略.
 * @see [com.google.gson.ToNumberPolicy]
 */
class tinamou_2 : ToNumberStrategy {
    /**
     * Text containing '.', 'e' or 'E' becomes a Double. Otherwise "42" becomes Int 42 and
     * "3000000000" becomes a Long. Text that no branch can parse, such as "99999999999999999999",
     * falls back to a LazilyParsedNumber that holds the original string.
     */
    override fun readNumber(reader: JsonReader): Number {
        val string = reader.nextString()
        return runCatching {
            when {
                string.contains(".") || string.contains("e") || string.contains("E") ->
                    string.toDouble()
                string.toLong() <= Integer.MAX_VALUE -> string.toInt()
                else -> string.toLong()
            }
        }.getOrNull() as? Number ?: LazilyParsedNumber(string)
    }
}
