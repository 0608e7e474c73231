/*
 * Decides whether to hand a ci task, built from the text, style, layout direction, density,
 * placeholders and callback, to an Executor found in the composition. scheduleOnExecutor opens a
 * group and compares each input with its remembered value. It rebuilds and stores the task only
 * when something changed or nothing is stored yet, and closes the group on both paths.
 * supportsParallelism gates the executor path on SDK level, text length and processor count. It
 * caches the processor check in a static field.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

// Moved word for word from ComposeUtils.java: a copy of a newer foundation internal (background
// text-measurement prefetch) that no job of the app reaches.
abstract class ComposeUtilsLibraryCases {

    /**
     * Set once in the static block below; scheduleOnExecutor looks up the executor with it through
     * above.j.
     */
    public static final gt2 executorLocal;
    public static Boolean parallelCapable;

    static {
        b4 supplier = new b4(2);
        executorLocal = new gt2(supplier);
    }

    /**
     * A ci task goes to the executor from executorLocal only when one is provided and the text
     * length qualifies. Both branches call a0 with distinct keys and end with p(false).
     */
    public static final void scheduleOnExecutor(pc text, w03 style, ti0 onLayout, List placeholders, im0 above, int widthHint) {
        // A null executor sends the call to the else branch, which only opens and closes a group.
        Executor executor = (Executor) above.j(executorLocal);
        if (executor != null && supportsParallelism(text.n.length())) {
            above.a0(-518761746);
            y41 layoutDir = (y41) above.j(jw.n);
            s40 density = (s40) above.j(jw.h);
            // Example: widthHint 0 gives 48, above 32, so style is compared. widthHint 32 gives 16
            // but is dirty through (widthHint & 48) == 32. widthHint 48 gives 0 and is neither.
            int widthHintMasked = (widthHint & 112) ^ 48;
            boolean invalidated = false;
            boolean dirty = (widthHintMasked > 32 && above.f(style)) || (widthHint & 48) == 32;

            // Non-short-circuit | makes every check run on each call.
            invalidated = (dirty | above.d(layoutDir.ordinal()) | above.h(placeholders)
                    | ((((widthHint & 14) ^ 6) > 4 && above.f(text)) || (widthHint & 6) == 4)
                    | above.f(density) | above.h(onLayout));
            // Holds the task stored by an earlier call, or tv.a when nothing has been stored yet.
            Object task = above.P();
            // A new ci is built when any input changed or the slot is empty. A rejected execute
            // still leaves it stored.
            if (invalidated || task == tv.a) {
                task = new ci(style, layoutDir, placeholders, text, density, onLayout);
                above.k0(task);
            }

            try {
                // Runs the task whether it was just built or reused, so an unchanged input set
                // still executes it again on every call.
                executor.execute((Runnable) task);

            } catch (RejectedExecutionException ignored) {
                // a rejected prefetch is simply skipped
            }
            above.p(false);

        } else {

            above.a0(-523310345);

            above.p(false);
        }
    }

    public static final boolean supportsParallelism(int length) {
        int sdk = Build.VERSION.SDK_INT;

        // True only on SDK 28+ for lengths 8 to 999 with at least 4 processors. Example: length
        // 500 on 8 cores is true; length 1000 is false.
        if (sdk >= 28 && length >= 8) {
            if (length >= 1000)
                return false;
            Boolean cached = ComposeUtils.parallelCapable;
            // The processor check is cached statically after the first call. Concurrent first
            // calls may both compute it, with the same result.
            if (cached == null) {
                ComposeUtils.parallelCapable = Runtime.getRuntime().availableProcessors() >= 4;
            }

            cached = ComposeUtils.parallelCapable;
            // Throws NullPointerException if the field is null; it was assigned just above, so the
            // check passes.
            cached.getClass();
            return cached;
        }

        return false;
    }
}
