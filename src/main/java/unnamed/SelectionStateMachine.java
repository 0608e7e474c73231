/*
 * One class implements several single-method interfaces and picks its behaviour from the kind
 * passed to the constructor. Only computeSelection and transformValue branch on kind: createState,
 * convertFloat, cancel and overlaps behave the same for every kind. The static helpers build a
 * message by appending their arguments after a prefix and then throw. computeSelection either
 * spans a layout from its offset to its line end, or moves the dragged handle of an earlier
 * selection and then snaps the result to a neighbouring character boundary.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SelectionStateMachine implements StateFactory, Cancellable, FloatConverter, ValueTransformer, SelectionComputer, Overlapper {
    public final int kind;

    public SelectionStateMachine(int i) {
        this.kind = i;
    }

    public static void throwUnreachable() {
        throw new UnreachableCodeException(0);
    }

    public static void throwIllegalState(Object obj) {
        throw new IllegalStateException(obj.toString());
    }

    /**
     * The message is str followed directly by obj and then obj2, with no separator between them.
     */
    public static void throwAssertion(Object obj, Object obj2, String str) {
        String str2 = new StringBuilder(str).append(obj).append(obj2).toString();
        throw new AssertionError(str2);
    }

    /**
     * Only the closing double quote is added after obj, and nothing is inserted before it.
     */
    public static void throwIllegalArgumentQuoted(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).append('\"').toString();
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwIllegalStateMessage(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * Appends to the caller's builder, so whatever the builder already holds becomes the start of
     * the message.
     */
    public static void throwIllegalStateWithBuilder(StringBuilder sb, Object obj, Object obj2) {
        sb.append(obj);
        sb.append(obj2);
        String string = sb.toString().toString();
        throw new IllegalStateException(string);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalArgument(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithPrefix(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalStateException(str2);
    }

    public static void throwIllegalArgumentWithPrefix(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString();
        throw new IllegalArgumentException(str2.toString());
    }

    public static void throwIllegalStatePrefixed(Object obj, String str) {
        String str2 = new StringBuilder(str).append(obj).toString().toString();
        throw new IllegalStateException(str2);
    }

    public static void throwIllegalArgumentPrefixed(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    @Override
    public SelectionState createState(final Scope scope) {
        // Every new state starts with SelectionDefaults.NONE for the given scope.
        return new SelectionState(scope, SelectionDefaults.NONE);
    }

    @Override
    public Selection computeSelection(SelectionContext context) {
        int kind = this.kind;
        HandleState crossed = HandleState.CROSSED;
        boolean crossedFlag = true;
        boolean flag = false;
        switch (kind) {
            // Kind 16 ignores any earlier selection and spans from the layout's offset to its line
            // end, and it is crossed only when the handle state is CROSSED.
            case 16: {
                TextLayoutState layout = (TextLayoutState) context.layout;
                return new Selection(layout.offsetOf(layout.offset), layout.offsetOf(layout.lineEnd),
                        context.getHandleState() != crossed ? false : crossedFlag);
            }
            default: {
                Selection previous = (Selection) context.previous;
                TextLayoutState layout = (TextLayoutState) context.layout;
                // With no earlier selection, one is created from Adjustments.initial and returned
                // without snapping.
                if (previous == null) {
                    previous = UiHelpers.create(context, Adjustments.initial);
                } else {
                    SelectionHandle oldHandle;
                    SelectionHandle moved;
                    SelectionHandle newStart;
                    SelectionHandle newEnd;
                    // reversed means the start handle is being dragged, so only that handle is
                    // resolved again against the layout and the other one is kept.
                    if (context.reversed) {
                        oldHandle = previous.start;
                        moved = UiHelpers.resolve(context, layout, previous.start);
                        newStart = moved;
                        newEnd = previous.end;
                    } else {
                        oldHandle = previous.end;
                        moved = UiHelpers.resolve(context, layout, previous.end);
                        newStart = previous.start;
                        newEnd = moved;
                    }
                    // If the resolved handle equals the old one, the earlier selection is returned
                    // unchanged.
                    if (!Handles.equal(moved, oldHandle)) {
                        // For example, under COLLAPSED a start offset of 7 and an end offset of 3
                        // give a crossed selection, while 3 and 7 do not.
                        boolean newCrossed = context.getHandleState() == crossed
                                || context.getHandleState() == HandleState.COLLAPSED && newStart.offset > newEnd.offset;
                        previous = new Selection(newStart, newEnd, newCrossed);
                        TextLayoutState current = (TextLayoutState) context.layout;
                        SelectionHandle start = previous.start;
                        long startLine = start.line;
                        SelectionHandle end = previous.end;
                        // Snapping runs only when both handles share a line value and have equal
                        // offsets, or, across different line values, the handle picked by crossed
                        // sits at offset 0 and the other sits at the text's full length. Any other
                        // selection breaks out and is returned as built.
                        boundaryCheck: {
                            if (startLine == end.line) {
                                if (start.offset != end.offset) {
                                    break boundaryCheck;
                                }
                            } else {
                                boolean isCrossed = previous.crossed;
                                if ((isCrossed ? start : end).offset != 0) {
                                    break boundaryCheck;
                                }
                                SelectionHandle other = isCrossed ? end : start;
                                if (((LayoutInput) current.layoutInput).value.annotated.text.length() != other.offset) {
                                    break boundaryCheck;
                                }
                            }
                            // Collapsed selection: move the dragged handle to the nearest character boundary
                            Selection last = (Selection) context.previous;
                            String text = ((LayoutInput) current.layoutInput).value.annotated.text;
                            // Snapping needs an earlier selection in the context and non-empty
                            // text, and otherwise the selection is returned as built.
                            if (last != null && text.length() != 0) {
                                boolean startMoving = context.reversed;
                                int rawOffset = current.offset;
                                int length = text.length();
                                // At offset 0 only a following boundary is looked up. Moving the
                                // start forward puts it past the end, so crossed is true, while
                                // moving the end forward leaves crossed false.
                                if (rawOffset == 0) {
                                    int boundary = TextBoundaries.following(0, text);
                                    if (startMoving) {
                                        previous = Selection.copy(previous, UiHelpers.handleAt(start, current, boundary), null, true, 2);
                                    } else {
                                        previous = Selection.copy(previous, null, UiHelpers.handleAt(end, current, boundary), false, 1);
                                    }
                                } else if (rawOffset == length) {
                                    int boundary = TextBoundaries.preceding(length, text);
                                    if (startMoving) {
                                        previous = Selection.copy(previous, UiHelpers.handleAt(start, current, boundary), null, false, 2);
                                    } else {
                                        previous = Selection.copy(previous, null, UiHelpers.handleAt(end, current, boundary), true, 1);
                                    }
                                } else {
                                    // In the middle of the text, flag copies the earlier
                                    // selection's crossed value, and the new selection keeps it.
                                    if (last.crossed) {
                                        flag = true;
                                    }
                                    int boundary;
                                    // startMoving XOR flag picks the direction. A start handle
                                    // that is not crossed moves back to the preceding boundary, a
                                    // crossed start moves forward, and an end handle does the
                                    // opposite.
                                    if (startMoving ^ flag) {
                                        boundary = TextBoundaries.preceding(rawOffset, text);
                                    } else {
                                        boundary = TextBoundaries.following(rawOffset, text);
                                    }
                                    if (startMoving) {
                                        previous = Selection.copy(previous, UiHelpers.handleAt(start, current, boundary), null, flag, 2);
                                    } else {
                                        previous = Selection.copy(previous, null, UiHelpers.handleAt(end, current, boundary), flag, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                return previous;
            }
        }
    }

    @Override
    public float convertFloat(float f) {
        return f;
    }

    @Override
    public void cancel() {
    }

    @Override
    public double transformValue(double d) {
        float[] table;
        switch (this.kind) {
            // Kind 4 applies Easing.curve, and every other kind applies the inverse curve.
            case 4:
                table = Easing.table;
                return Easing.apply(Easing.curve, d);
            default:
                table = Easing.table;
                return Easing.applyInverse(Easing.inverseCurve, d);
        }
    }

    @Override
    public boolean overlaps(Rect a, Rect b) {
        return a.overlaps(b);
    }
}
