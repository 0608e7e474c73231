package unnamed

suspend fun SendCoordinatesCoroutine(node: tk2, newX: Float, newY: Float) {
    // Masking y stops its sign extension from overwriting x's high bits.
    val target = node.Z
    // 两个坐标打包成一个 Long：高 32 位为 x，低 32 位为 y
    ok2.a(target, (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xffffffffL))
}
