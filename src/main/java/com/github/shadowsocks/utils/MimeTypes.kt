/*
 * Two wildcard MIME patterns: any application type and any text type.
 */
package com.github.shadowsocks.utils

val mimeTypes = arrayOf("application/*", "text/*")
