/*
 * Holds two insertion-ordered string sets and returns them mutable: escapee gives the second and
 * tinamou the first.
 */
package garmelia

import java.util.LinkedHashSet

class escapee_2 {

    private val firstSet: MutableSet<String> = LinkedHashSet<String>()

    private val secondSet: MutableSet<String> = LinkedHashSet<String>()

    fun escapee() = secondSet

    fun tinamou() = firstSet

}
