/*
 * Measure policy whose mode 0 measures its children with the incoming constraints and sizes itself
 * to the largest of them, clamped to those constraints. Any other mode throws instead of
 * measuring. The shared UNDEFINED instance uses mode 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedMeasurePolicy extends NamedIntrinsic {
    public static final UndefinedMeasurePolicy UNDEFINED = new UndefinedMeasurePolicy("Undefined intrinsics block and it is required", 0);
    public final int mode;

    public UndefinedMeasurePolicy(String str, int i) {
        super(str);
        this.mode = i;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        switch (this.mode) {
            case 0:
                int size = list.size();
                IntrinsicsConstraints intrinsicsConstraints = IntrinsicsConstraints.INSTANCE;
                // With no children, the layout takes the minimum width and height the constraints
                // allow and places nothing.
                if (size == 0) {
                    return measureScope.layout(IntrinsicSize.minWidth(constraints), IntrinsicSize.minHeight(constraints), intrinsicsConstraints, PlacementAction.EMPTY);
                }
                // When there are several children, each is measured with the same constraints. For
                // children of 40x10 and 20x30, the size is 40x30 before clamping to the
                // constraints.
                if (size != 1) {
                    ArrayList arrayList = new ArrayList(list.size());
                    int size2 = list.size();
                    int maxHeight = 0;
                    int maxWidth = 0;
                    for (int index = 0; index < size2; index++) {
                        Placeable placeable = ((Measurable) list.get(index)).measure(constraints);
                        maxWidth = Math.max(placeable.width, maxWidth);
                        maxHeight = Math.max(placeable.height, maxHeight);
                        arrayList.add(placeable);
                    }
                    return measureScope.layout(Constraints.constrainWidth(maxWidth, constraints), Constraints.constrainHeight(maxHeight, constraints), intrinsicsConstraints, new PlacementBlock(3, arrayList));
                }
                // A single child skips the list and the max tracking, and the layout matches that
                // child's size, clamped to the constraints.
                Placeable onlyPlaceable = ((Measurable) list.get(0)).measure(constraints);
                return measureScope.layout(Constraints.constrainWidth(onlyPlaceable.width, constraints), Constraints.constrainHeight(onlyPlaceable.height, constraints), intrinsicsConstraints, new PlacementBlockWithArg(onlyPlaceable, 6));
            default:
                // Reached on every call when the mode is anything other than 0.
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
