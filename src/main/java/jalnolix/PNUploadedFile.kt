/*
 * File record that adds an integer size and a created string to the id and name.
 */
package jalnolix

data class PNUploadedFile(
    override val id: String,
    override val name: String,
    val size: Int,
    val created: String
) : NamedFile
