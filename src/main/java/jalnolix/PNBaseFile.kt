/*
 * Minimal file record that carries only the id and name NamedFile requires.
 */
package jalnolix

data class PNBaseFile(override val id: String, override val name: String) : NamedFile
