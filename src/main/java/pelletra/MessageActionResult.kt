/*
 * Wraps an escapee_2 result together with an event string and a data value, exposing them through
 * the tinamou_2 and tavel_2 interfaces. Most accessors delegate straight to the wrapped result,
 * while classified returns the event and getData returns the data. equals and hashCode both
 * combine result, event, data and initialData.
 */
package pelletra

import com.google.gson.JsonElement

import zalritro.tinamou_2

import undiversified.again

import ymca.escapee_2

import ymca.tavel_2

class MessageActionResult(private val result: escapee_2, private val event: String, private val data: again)
    : tinamou_2<again>, tavel_2 {

    /**
     * Set once in init from the same data argument, so it always holds the same reference that
     * getData returns.
     */
    val initialData: again

    init {
        initialData = data
    }

    override fun getData(): again {
        return data
    }

    override fun again(): String? {
        return result.again()
    }

    override fun escapee(): Long? {
        return result.escapee()
    }

    override fun hormonal(): String {
        return result.hormonal()
    }

    override fun tinamou(): String? {
        return result.tinamou()
    }

    override fun classified(): String {
        return event
    }

    override fun tsarist(): JsonElement? {
        return result.tsarist()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as MessageActionResult

        if (result != that.result)
            return false
        if (this.classified() != that.classified())
            return false
        if (this.getData() != that.getData())
            return false
        return initialData == that.initialData

    }

    /**
     * Folds the same four values that equals compares, using multiplier 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result1 = result.hashCode()
        result1 = 31 * result1 + this.classified().hashCode()
        result1 = 31 * result1 + this.getData().hashCode()
        result1 = 31 * result1 + initialData.hashCode()
        return result1
    }
}
