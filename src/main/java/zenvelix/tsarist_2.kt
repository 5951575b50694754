/*
 * Forwards both calls unchanged to the static methods of xms.escapee_2.
 */
package zenvelix

import xms.escapee_2

object tsarist_2{
    fun tinamou()= escapee_2.hormonal()
    fun escapee()= escapee_2.tavel()

}
