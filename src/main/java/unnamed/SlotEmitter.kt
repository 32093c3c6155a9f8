/*
 * Walks control words whose bytes each flag one slot, and yields the matching entries, keys, set
 * elements or map values from parallel slot arrays in slot order inside a sequence builder.
 */
package unnamed

// Control bytes below 0x80 mark occupied slots; the last group only holds 7 slots.
private inline fun emitFullSlots(ctrlWords: LongArray, emitSlot: (Int) -> Unit) {
    // The final control word is never visited; an array of 0 or 1 words gives an empty range, so
    // nothing is yielded.
    val lastGroup = ctrlWords.size - 2
    for (groupIndex in 0..lastGroup) {
        val ctrl = ctrlWords[groupIndex]
        // With 3 words, groups 0 and 1 are read, giving slot indices 0 to 14.
        val slotsInGroup = if (groupIndex == lastGroup) 7 else 8
        for (i in 0 until slotsInGroup) {
            // Shifting by 8 * i brings byte i to the bottom, so slot groupIndex * 8 + i counts
            // when its high bit is clear.
            if (((ctrl ushr (8 * i)) and 0xFFL) < 0x80L) {
                emitSlot(groupIndex * 8 + i)
            }
        }
    }
}

/**
 * Each occupied slot becomes a SlotEntry pairing the key and value at the same index.
 */
internal suspend fun SequenceScope<Any?>.emitEntries(source: SlotSource) {
    val table = source.map
    emitFullSlots(table.metadata) { i -> yield(SlotEntry(1, table.keys[i], table.values[i])) }
}

internal suspend fun SequenceScope<Any?>.emitKeys(source: SlotSource) {
    val table = source.map
    emitValues(table.metadata, table.keys)
}

internal suspend fun SequenceScope<Any?>.emitElements(holder: SetHolder) {
    val set = holder.set
    emitValues(set.metadata, set.elements)
}

internal suspend fun SequenceScope<Any?>.emitMapValues(holder: MapHolder) {
    val table = holder.map
    emitValues(table.metadata, table.values)
}

private suspend fun SequenceScope<Any?>.emitValues(ctrlWords: LongArray, slots: Array<Any?>) {
    emitFullSlots(ctrlWords) { i -> yield(slots[i]) }
}
