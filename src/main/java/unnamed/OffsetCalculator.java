/*
 * Maps a visibility state to a PackedSize (variant 0) or a PackedOffset (any other variant), using
 * a stored position and the enter and exit resize data of a ModifierNode. Variant 0 passes the
 * position through the enter or exit sizeMapper when one exists. The other variant returns how far
 * content shifts in the exit state when the target alignment differs from the current one. An
 * ordinal outside 0 to 2 is reported as unreachable and yields null.
 */
package unnamed;

public final class OffsetCalculator extends ArityLambda implements DbBlock {
    public final int variant;
    public final ModifierNode node;
    /**
     * This value is also the result whenever no resize spec applies.
     */
    public final long position;

    @Override
    public final Object invoke(Object obj) {
        long j;
        switch (this.variant) {
            case 0:
                int ordinal = ((VisibilityState) obj).ordinal();
                long j2 = this.position;
                // Ordinal 0 uses the enter spec, ordinal 2 uses the exit spec, and ordinal 1
                // returns the position unchanged.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            IllegalStateReporter.reportUnreachable();
                            return null;
                        }
                        ResizeSpec spec = this.node.exit.data.resize;
                        if (spec != null) {
                            j2 = ((PackedSize) spec.sizeMapper.invoke(new PackedSize(j2))).packed;
                        }
                    }
                } else {
                    ResizeSpec spec2 = this.node.enter.data.resize;
                    if (spec2 != null) {
                        j2 = ((PackedSize) spec2.sizeMapper.invoke(new PackedSize(j2))).packed;
                    }
                }
                return new PackedSize(j2);
            default:
                VisibilityState state = (VisibilityState) obj;
                ModifierNode modifierNode = this.node;
                // The offset is 0 when either alignment is null or both are the same. This path
                // never checks the ordinal, so even an unexpected state gets 0 here.
                if (modifierNode.currentAlignment == null || modifierNode.getAlignment() == null || Checks.same(modifierNode.currentAlignment, modifierNode.getAlignment())) {
                    j = 0;
                } else {
                    int ordinal2 = state.ordinal();
                    long j3 = this.position;
                    if (ordinal2 != 0 && ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            IllegalStateReporter.reportUnreachable();
                            return null;
                        }
                        ResizeSpec spec3 = this.node.exit.data.resize;
                        if (spec3 != null) {
                            long j4 = ((PackedSize) spec3.sizeMapper.invoke(new PackedSize(j3))).packed;
                            Aligner alignment = this.node.getAlignment();
                            Direction direction = Direction.Ltr;
                            // getAlignment() must return a BiasAligner, or this cast throws. Both
                            // aligners receive the original j3, the mapped j4 and a left-to-right
                            // direction, and the result is target minus current through
                            // PackedOffset.subtract.
                            long a = ((BiasAligner) alignment).align(j3, j4, direction);
                            Aligner current = this.node.currentAlignment;
                            j = PackedOffset.subtract(a, current.align(j3, j4, direction));
                        } else {
                            j = 0;
                        }
                    } else {
                        j = 0;
                    }
                }
                return new PackedOffset(j);
        }
    }

    public OffsetCalculator(ModifierNode modifierNode, long j, int i) {
        super(1);
        this.variant = i;
        this.node = modifierNode;
        this.position = j;
    }
}
