/*
 * Common contract for file records that expose a string id and a name.
 */
package jalnolix

interface NamedFile {
    val id: String
    val name: String
}
