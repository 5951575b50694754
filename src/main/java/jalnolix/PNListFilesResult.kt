/*
 * Listing result holding a count, a status, the uploaded files and a nullable next value.
 */
package jalnolix

import velrivik.escapee_2.escapee_3

data class PNListFilesResult(val count: Int, val next: escapee_3?, val status: Int, val data: Collection<PNUploadedFile>)
