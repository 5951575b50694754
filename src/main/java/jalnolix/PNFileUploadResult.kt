/*
 * Upload outcome that bundles a Long timetoken, an integer status and the uploaded file.
 */
package jalnolix

data class PNFileUploadResult(val timetoken: Long, val status: Int, val file: PNBaseFile)
