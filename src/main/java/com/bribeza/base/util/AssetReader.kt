/*
 * Reads a text asset into one String by joining its lines. The line breaks are lost because
 * readLine strips them. Any failure is printed and yields an empty string instead of throwing.
 */
@file:JvmName("ablactate_2")

package com.bribeza.base.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

fun escapee(context: Context, jsonFile: String): String {
	var input: InputStream? = null
	var reader: BufferedReader? = null
	try {
		val sb = StringBuilder()
		input = context.assets.open(jsonFile)
		reader = BufferedReader(InputStreamReader(input))
		var line = reader.readLine()
		while (line != null) {
			sb.append(line)
			line = reader.readLine()
		}
		return sb.toString()
	} catch (t: Throwable) {
		t.printStackTrace()
	} finally {
		try {
			input?.close()
			reader?.close()
		} catch (e: IOException) {
			e.printStackTrace()
		}
	}
	// Reached only after an exception, because the try block returns on success.
	return ""
}
