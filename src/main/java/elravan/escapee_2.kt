/*
 * Declares an empty singleton object with no members or state.
 */
package elravan

object escapee_2
