/*
 * Declares an empty class with no members, constructor parameters or state.
 */
package nordario

class tsarist_2
