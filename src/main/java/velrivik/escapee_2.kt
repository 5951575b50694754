package velrivik

/**
 * A sealed class representing navigation options for cursor-based pagination.
 */
sealed class escapee_2 {

    /**
     * Retrieves the page hash for this page reference.
     */
    @Deprecated("Use `pageHash` instead.", ReplaceWith("pageHash"))
    fun escapee(): String = again()

    /**
     * Retrieves the page hash for this page reference.
     */
    abstract fun again(): String

    /**
     * Represents a reference to the next page in cursor-based pagination.
     */
    data class escapee_3(private val pageHash: String) : escapee_2() {
        /**
         * The deprecated escapee() delegates here, so both return this hash.
         */
        override fun again(): String = pageHash
        fun tsarist(): String = pageHash
        /**
         * With no argument this yields a new instance equal to this one, since data class equality
         * compares pageHash.
         */
        fun hormonal(pageHash: String = this.pageHash): escapee_3 = escapee_3(pageHash)
        /**
         * Replaces the generated toString so the output reads PNNext.
         */
        override fun toString(): String = "PNNext(pageHash=$pageHash)"
    }

    /**
     * Represents a reference to the previous page in cursor-based pagination.
     */
    data class tinamou_2(private val pageHash: String) : escapee_2() {
        override fun again(): String = pageHash

        /**
         * Retrieves the page hash for the previous page reference.
         */
        fun tsarist(): String = pageHash
        fun hormonal(pageHash: String = this.pageHash): tinamou_2 = tinamou_2(pageHash)
        override fun toString(): String = "PNPrev(pageHash=$pageHash)"
    }
}
