/*
 * Dispatches a one-argument invoke, by a variant number fixed at construction, to small unrelated
 * bodies. These cover element and dispatcher checks, semantics roles, a TV or handheld form-factor
 * choice, a runner keyed by a canonical file path, a callback fan-out under a lock, and
 * conversions of two-number lists into positions. Every case first casts its argument to the type
 * it expects, so a wrong type throws ClassCastException. Cases that produce nothing, and variant
 * numbers with no case, return VoidResult.INSTANCE. Any throwable, checked ones included, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.util.List;

/**
 * The library lambdas (Compose, coroutines, DataStore, snapshots) that R8 merged into
 * RoomDaoFunction beside its DAO bodies, kept here under their old variants. Nothing in the app
 * builds these variants; the file stays out of the build until their library names are joined.
 */
public final class RoomDaoFunctionLibraryCases implements DbBlock {
    /**
     * Set once by a constructor and never changed. Numbers with no case, such as 10, 11, 12, 25 or
     * any negative value, skip the switch and return VoidResult.INSTANCE.
     */
    public final int variant;

    public RoomDaoFunctionLibraryCases(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.variant) {
                case 0:
                    // A null argument passes the cast and fails instanceof, so null yields true.
                    // Only ExcludedElement instances yield false.
                    return !((Element) obj instanceof ExcludedElement);
                case 1:
                    EffectTarget target = (EffectTarget) obj;
                    int stateValue = InitState.value;
                    return VoidResult.INSTANCE;
                case 2:
                    ((Releasable) obj).release();
                    return VoidResult.INSTANCE;
                case 3:
                    CompositionNode node = (CompositionNode) obj;
                    // Devices that report the android.software.leanback feature get the TV form
                    // factor. All other devices get the handheld default.
                    if (!((Context) CompositionLocals.currentValue(node, AndroidCompositionLocals_androidKt.b)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                        FormFactor.Companion.getClass();
                        return HandheldFormFactor.DEFAULT;
                    }
                    return TvFormFactor.DEFAULT;
                case 4:
                    // Sets role 0 and nothing else, whereas variant 13 sets role 5 together with a
                    // content description.
                    SemanticsHelper.setRole((PropertyReceiver) obj, 0);
                    return VoidResult.INSTANCE;
                case 5:
                    ((Payload) obj).getClass();
                    // Variants 5 and 6 never return. A null argument throws NullPointerException
                    // from getClass, and any other argument ends in the ClassCastException thrown
                    // here.
                    throw new ClassCastException();
                case 6:
                    ((Payload) obj).getClass();
                    throw new ClassCastException();
                case 7:
                    ContextElement element = (ContextElement) obj;
                    // The element itself is returned only when it is a Dispatcher. Every other
                    // element yields null.
                    if (element instanceof Dispatcher) {
                        return (Dispatcher) element;
                    }
                    return null;
                case 8:
                    // getCanonicalFile can throw IOException, which is checked, and the final
                    // catch rethrows it unchanged although invoke declares nothing. A null file
                    // fails on getClass before any file system access.
                    File file = (File) obj;
                    file.getClass();
                    // Canonicalising first means that different spellings of the same file, such
                    // as paths through ".." or symlinks, produce the same string for MutexRunner.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new MutexRunner(absolutePath);
                case 9:
                    // Callbacks run while the lock is held. The size is read once, so an entry
                    // appended by a callback during this pass is not invoked until the next call.
                    synchronized (CallbackRegistry.lock) {
                        List list = CallbackRegistry.callbacks;
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            ((DbBlock) list.get(i)).invoke(obj);
                        }
                    }
                    return VoidResult.INSTANCE;
                case 13:
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    PropertyRef[] properties = SemanticsHelper.properties;
                    // Sets a fixed content description string and then role 5 on the same
                    // receiver.
                    receiver.set(SemanticsKeys.CONTENT_DESCRIPTION, ListUtil.of("\u7559\u6837\u56fe\u7247"));
                    SemanticsHelper.setRole(receiver, 5);
                    return VoidResult.INSTANCE;
                case 14:
                    UiEvent event = (UiEvent) obj;
                    return VoidResult.INSTANCE;
                case 15:
                    List list2 = (List) obj;
                    // The list needs at least two Number entries. Extra entries are ignored, and a
                    // shorter list throws IndexOutOfBoundsException. intValue truncates, so 2.7
                    // becomes 2.
                    return new GridPosition(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
                case 16:
                    ((Integer) obj).intValue();
                    LayoutInfo emptyInfo = LayoutInfoDefaults.EMPTY;
                    // Variant 16 yields the same EMPTY_RESULT object for every index. The index is
                    // only unboxed, so only a null argument changes the outcome, by throwing
                    // NullPointerException.
                    return LayoutConstants.EMPTY_RESULT;
                case 17:
                    ((Integer) obj).intValue();
                    LayoutInfo emptyInfo2 = LayoutInfoDefaults.EMPTY;
                    // Returns -1 whatever index is passed.
                    return -1;
                case 18:
                    ((Integer) obj).intValue();
                    // Returns null for every Integer; a null argument fails when unboxed.
                    return null;
                case 19:
                    List list3 = (List) obj;
                    // Same rule as the grid case: the first two entries become the two
                    // coordinates, truncated by intValue.
                    return new ScrollPosition(((Number) list3.get(0)).intValue(), ((Number) list3.get(1)).intValue());
                case 20:
                    // Variants 20 to 24 only cast or unbox their argument and return
                    // VoidResult.INSTANCE. A wrong type throws ClassCastException, and for 24 a
                    // null throws NullPointerException.
                    PointerInput pointerInput = (PointerInput) obj;
                    return VoidResult.INSTANCE;
                case 21:
                    TextLayout textLayout = (TextLayout) obj;
                    return VoidResult.INSTANCE;
                case 22:
                    List list4 = (List) obj;
                    return VoidResult.INSTANCE;
                case 23:
                    FocusState focusState = (FocusState) obj;
                    return VoidResult.INSTANCE;
                case 24:
                    ((Long) obj).longValue();
                    return VoidResult.INSTANCE;
            }
            // Reached only by variants without a case; cases 1, 14 and 20 to 24 return this same
            // value directly.
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so Java's checked-exception rules
        // see nothing to declare. The erased cast does nothing at run time, so callers catch the
        // original throwable with its own type and stack trace.
        throw (T) thrown;
    }


    // The marker form always selects variant 20.
    public RoomDaoFunctionLibraryCases(int i, VariantMarker marker) {
        this.variant = 20;
    }
}
