/*
 * Walks linked items from the head index, recording each index in source before yielding its item.
 */
package unnamed

/**
 * 沿 [LinkedStore] 的链接顺序逐项产出元素，并把当前下标记入 [source]。
 */
internal class IndexedFlowCollector(
    private val target: LinkedStore,
    private val source: ScaleRecordRepository
) {
  suspend operator fun invoke(scope: YieldScope) {
    val ref = target.state.bits
    var index = target.state.bitIndex
    // Int.MAX_VALUE marks the end of the chain.
    while (index != Int.MAX_VALUE) {
      // 自第 31 位起存放下一个元素的下标
      val next = (ref[index] shr 31 and 0x7FFFFFFFL).toInt()
      source.index = index
      val item = target.state.items[index]
      scope.yield(item)
      index = next
    }
  }
}
