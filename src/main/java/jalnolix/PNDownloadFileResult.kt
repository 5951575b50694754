/*
 * Pairs a downloaded file's name with its byte stream, which may be null.
 */
package jalnolix

import java.io.InputStream

data class PNDownloadFileResult(val fileName: String, val byteStream: InputStream?)
