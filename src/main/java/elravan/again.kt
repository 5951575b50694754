/*
 * Holds the LIBRARY_NAME constant, inlined at compile time as a const val.
 */
package elravan

object again {
    const val LIBRARY_NAME: String = "fire-core-ktx"
}
