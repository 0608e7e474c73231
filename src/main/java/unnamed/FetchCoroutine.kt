package unnamed

class FetchCoroutine(
    private val owner: FetchHost,
    private val index: Int,
) {
    /**
     * Asks the owner's loader for the entry at index; returns nothing.
     */
    suspend operator fun invoke() {
        owner.loader.fetch(index)
    }
}
