/*
 * Each branch runs the same scan over a Long array of metadata words and differs only in the table
 * it reads and what it passes to forwardCall.b. A word is read one byte per slot, lowest byte
 * first. A slot's position, index*8+slot, also indexes the parallel arrays whose entries are
 * yielded. The type parent must have depends on kind, and a wrong type throws ClassCastException.
 */
package unnamed

// Walks the occupied slots of a hash table's metadata and yields, by [kind],
// an entry, a key, an element or a value for each one.
class GroupIterationLambda(
    val parent: Any?,
    val kind: Int
) : suspend (on2) -> Unit {

    override suspend fun invoke(forwardCall: on2) {
        when(kind){
            0 -> {
                val owner = parent as wc0
                val outer = owner.n.a

                // to is the last word scanned, so the final element of the array is never read. An
                // array of fewer than two words yields nothing.
                val to = outer.size - 2
                if (to < 0) return
                else {
                    var index = 0
                    while (true) {
                        var word = outer[index]
                        // skip words whose slots are all empty or deleted
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Only the word at index to scans 7 slots instead of 8, and the scan
                            // ends after it, so slot positions stop at to*8+6. For an array of
                            // size 4, to is 2 and the highest pairIndex is 22.
                            val slotsInWord = if (index < to) 8 else 7
                            for (slot in 0 until slotsInWord) {
                                // Only a low byte below 0x80 leads to a yield. The shift after it
                                // moves the next slot's byte into place whether or not anything
                                // was yielded.
                                if ((word and 0xFFL) < 0x80L) {
                                    // For example, word 2 and slot 5 give pairIndex 21, which
                                    // reads both b and c at that same position.
                                    val pairIndex = (index shl 3) + slot
                                    val table = owner.n
                                    forwardCall.b(oi1(table.b[pairIndex], 1, table.c[pairIndex]))
                                }
                                word = word shr 8
                            }
                            // Getting here means the shortened last word was scanned, so nothing
                            // is left.
                            if (slotsInWord != 8) return
                        }
                        // A word at index to that the mask test skipped also ends the scan here.
                        if (index == to) return
                        index += 1
                    }
                }
            }
            1 -> {
                // Same scan as kind 0, but it passes only the b entry of each slot.
                val f = (parent as wc0).n
                val sa = f.a
                val sb = f.b
                val to = sa.size - 2
                if (to < 0) return
                else {
                    var index = 0
                    while (true) {
                        var word = sa[index]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotsInWord = if (index < to) 8 else 7
                            for (slot in 0 until slotsInWord) {
                                if ((word and 0xFFL) < 128L) {
                                    val pairIndex = (index shl 3) + slot
                                    forwardCall.b(sb[pairIndex])
                                }
                                word = word shr 8
                            }
                            if (slotsInWord != 8) return
                        }
                        if (index == to) return
                        index += 1
                    }
                }
            }
            2 -> {
                // Reads pj2.m instead of wc0.n and passes each slot's b entry.
                val forEach = (parent as pj2).m
                val sa = forEach.a
                val sb = forEach.b

                val to = sa.size - 2
                if (to < 0) return
                else {
                    var index = 0
                    while (true) {
                        var word = sa[index]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotsInWord = if (index < to) 8 else 7
                            for (slot in 0 until slotsInWord) {
                                if ((word and 0xFFL) < 128L) {
                                    val pairIndex = (index shl 3) + slot
                                    forwardCall.b(sb[pairIndex])
                                }
                                word = word shr 8
                            }
                            if (slotsInWord != 8) return
                        }
                        if (index == to) return
                        index += 1
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. n must be a vo1, and the c entries are
                // passed.
                val forEach = (parent as iu2).n as vo1
                val sa = forEach.a
                val sc = forEach.c

                val to = sa.size - 2
                if (to < 0) return
                else {
                    var index = 0
                    while (true) {
                        var word = sa[index]
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotsInWord = if (index < to) 8 else 7
                            for (slot in 0 until slotsInWord) {
                                if ((word and 0xFFL) < 128L) {
                                    val pairIndex = (index shl 3) + slot
                                    forwardCall.b(sc[pairIndex])
                                }
                                word = word shr 8
                            }
                            if (slotsInWord != 8) return
                        }
                        if (index == to) return
                        index += 1
                    }
                }
            }
        }
    }
}
