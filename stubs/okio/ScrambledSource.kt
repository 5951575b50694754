@file:JvmName("ScrambledSource")

package okio

// Stand-ins for members of Okio's BufferedSource and Buffer under the scrambled names the code uses,
// handing on to the real ones.

/** exhausted() */
fun BufferedSource.xerophyte(): Boolean = exhausted()

/** readUtf8(byteCount) */
fun BufferedSource.velvivan(byteCount: Long): String = readUtf8(byteCount)

/** buffer */
fun BufferedSource.tavel(): Buffer = buffer

/** size */
fun Buffer.emergent(): Long = size
