package ido

import com.google.firebase.classified_2
import com.google.firebase.installations.suet_2
import elravan.escapee_2 as Firebase

/**
 * Returns the [suet_2] instance of the default [classified_2].
 *
 * @see suet_2.vitruvian
 */
public val Firebase.installations: suet_2
  get() = suet_2.vitruvian()

/**
 * Returns the [suet_2] instance of the given [classified_2].
 *
 * @see suet_2.downsman
 */
public fun Firebase.installations(app: classified_2): suet_2 =
  suet_2.downsman(app)
