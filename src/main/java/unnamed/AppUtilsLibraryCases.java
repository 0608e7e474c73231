/*
 * Library routines kept as static methods: coroutine starting, blocking and context switching;
 * EditorInfo surrounding-text and handwriting extras; a clickable ripple card and surface; Kotlin
 * reflection helpers; a Room table flow; and a media-type parser. The static methods share no
 * state besides the public static fields, and the three abstract methods are left to subclasses.
 * runBlockingCompat and withContextCompat both end by reading a coroutine's final state and
 * throwing a bu failure's cause. Anything they throw leaves through rethrowUnchecked without being
 * wrapped.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vellerix.common.model.dto.LoginDTO;
import com.vellerix.sample.model.bean.MealBean;
import com.vellerix.sample.model.bean.OrderBean;
import com.vellerix.sample.model.bean.OrderShopBean;
import com.vellerix.sample.model.room.OrderGoodsEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.regex.Matcher;
import kotlin.Unit;

// Moved word for word from AppUtils.java: the copies of library internals (coroutines, Compose
// IconButton/scroll/card parts, core EditorInfo, kotlin-reflect, Room createFlow, OkHttp MediaType,
// stdlib helpers) that R8 merged into it and that no job of the app reaches.
public abstract class AppUtilsLibraryCases {

    /**
     * These start null, and nothing in this class assigns them.
     */
    public static x7 bitmapHolder;
    public static b5 configStore;
    public static jo sessionHolder;

    public static final hf zeroSpec = new hf(0);
    public static final hf oneSpec = new hf(1);

    public static final su primaryRipple = new su(1497006976, false, new y6(2));

    public static final su secondaryRipple = new su(619467398, false, new y6(3));

    public static final su tertiaryRipple = new su(-309824191, false, new y6(4));

    public static final float unitScale = 1.0f;

    /**
     * Zero-length arrays have no elements to change, so one shared instance serves every caller.
     */
    public static final StackTraceElement[] emptyTrace = new StackTraceElement[0];

    public static final StackTraceElement[] emptyTraceFallback = new StackTraceElement[0];

    /**
     * LAZY gets a ja1, every other mode a bs2 with the flag true; f0 receives start either way.
     */
    public static final bs2 startCoroutine(a00 scope, rz context, d00 start, el0 block) {
        rz newContext = un.F(scope, context);
        // getClass on a null mode throws NullPointerException before any coroutine is created.
        start.getClass();
        bs2 coroutine = start == d00.LAZY ? new ja1(newContext, block) : new bs2(newContext, true);
        coroutine.f0(start, coroutine, block);
        return coroutine;
    }

    /**
     * Mask bit 1 replaces context with zb0.m. Mask bit 2 picks DEFAULT; without it the mode is
     * UNDISPATCHED.
     */
    public static bs2 startCoroutineDefault$default(a00 scope, rz context, el0 block, int mask) {
        // For example, mask 3 gives zb0.m and DEFAULT, mask 2 keeps context with DEFAULT, and mask
        // 0 keeps context with UNDISPATCHED.
        return startCoroutine(scope, (mask & 1) != 0 ? zb0.m : context,
                (mask & 2) != 0 ? d00.DEFAULT : d00.UNDISPATCHED, block);
    }

    /**
     * size.o packs two 32-bit ints: Vertical reads the low half, the other orientation the high
     * half. E.g. (100L << 32) | 200 gives 200 for Vertical and 100 otherwise.
     */
    public static final int getPackedAxis(u61 size, qv1 orientation) {
        // Either half comes back as a signed int, so a half whose top bit is set reads as
        // negative.
        return (int) (orientation == qv1.Vertical ? size.o & 4294967295L : size.o >> 32);
    }

    /**
     * The init lambda is remembered and rebuilt only when composer.d(0) reports a change; inputs
     * is empty.
     */
    public static final gk2 rememberPagerState(im0 composer) {
        Object[] inputs = new Object[0];
        boolean changed = composer.d(0);
        Object cached = composer.P();
        if (changed || cached == tv.a) {
            cached = new mf2(4);
            composer.k0(cached);
        }
        pk0 init = (pk0) cached;
        return (gk2) o22.u(inputs, gk2.j, init, composer, 0);
    }

    /**
     * NaN is reported through jn.l, and 0 follows if that call returns. Infinities saturate to
     * Integer.MAX_VALUE or MIN_VALUE.
     */
    public static int roundToIntSafe(float f) {
        if (!Float.isNaN(f)) {
            // Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2.
            return Math.round(f);
        }
        jn.l("Cannot round NaN value.");
        return 0;
    }

    /**
     * Runs block on the calling thread and blocks until it completes, returning its result or
     * throwing its failure. An interrupt cancels the coroutine and throws InterruptedException.
     */
    public static final Object runBlockingCompat(rz context, el0 block) {
        try {
            // Captured before the coroutine starts, because the wait loop below parks this same
            // thread.
            Thread thread = Thread.currentThread();
            fl key = fl.M;
            tz interceptor = (tz) context.F(key);
            zb0 emptyContext = zb0.m;
            qd0 eventLoop;
            rz newContext;
            // u70.a is added only when the merged context still has no element under fl.M.
            if (interceptor == null) {
                eventLoop = f13.a();
                newContext = un.s(emptyContext, context.D(eventLoop), true);
                m30 dispatcher = u70.a;
                if (newContext != dispatcher && newContext.F(key) == null) {
                    newContext = newContext.D(dispatcher);
                }
            } else {
                eventLoop = (qd0) f13.a.get();
                // When an interceptor is already present, no new loop is made. The loop is
                // whatever f13.a.get() returns, possibly null, and context is merged unchanged.
                newContext = un.s(emptyContext, context, true);
                m30 dispatcher = u70.a;
                if (newContext != dispatcher && newContext.F(key) == null) {
                    newContext = newContext.D(dispatcher);
                }
            }
            ri coroutine = new ri(newContext, thread, eventLoop);
            coroutine.f0(d00.DEFAULT, coroutine, block);
            qd0 loop = coroutine.q;
            // s0(false) here pairs with q0(false) in the finally below; the two must stay balanced
            // on every exit.
            if (loop != null) {
                int ignored = qd0.r;
                loop.s0(false);
            }
            // Parks the current thread until the coroutine completes or the thread is interrupted
            parking: {
                try {
                    while (!Thread.interrupted()) {
                        // With no loop the park has no timeout. Completion is checked after t0(),
                        // so work finished by that call ends the wait without parking.
                        long parkNanos = loop != null ? loop.t0() : Long.MAX_VALUE;
                        if (coroutine.J()) {
                            break parking;
                        }
                        // The coroutine is the park blocker; a wakeup for any reason goes round
                        // the loop and checks again.
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Reached only on interrupt. Thread.interrupted() has cleared the flag; the
                    // coroutine is cancelled with the same exception that is then thrown.
                    InterruptedException interrupted = new InterruptedException();
                    coroutine.n(interrupted);
                    throw interrupted;
                } finally {
                    if (loop != null) {
                        int ignored = qd0.r;
                        loop.q0(false);
                    }
                }
            }
            // A final state of type bu carries the failure in field a, which is rethrown as is;
            // any other state is the result.
            Object state = g63.X(dy0.m.get(coroutine));
            bu failure;
            if (state instanceof bu) {
                failure = (bu) state;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.a;
            }
            // With no failure, the raw state is returned as the block's result, and it may be
            // null.
            return state;
        } catch (Throwable thrown) {
            // Checked exceptions, InterruptedException included, leave without being wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * On API 30 and up this goes through k2.f; below that the androidx extras keys are written
     * through putSurroundingTextExtras.
     */
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            k2.f(editorInfo, charSequence);
            return;
        }
        charSequence.getClass();
        if (sdk >= 30) {
            k2.f(editorInfo, charSequence);
            return;
        }
        int selStart = editorInfo.initialSelStart;
        int selEnd = editorInfo.initialSelEnd;
        // initialSelStart may be larger than initialSelEnd; start and end are the ordered pair.
        int start = selStart > selEnd ? selEnd : selStart;
        int end = selStart <= selEnd ? selEnd : selStart;
        int length = charSequence.length();
        // A selection outside the text sends null with a 0,0 selection, the same as the final
        // fallback.
        if (start >= 0 && end <= length) {
            int variation = editorInfo.inputType & 4095;
            // Masking with 4095 keeps the class and variation bits. 129, 225 and 18 are the text
            // password, web password and number password types, whose content is replaced by null
            // with a 0,0 selection.
            if (variation == 129 || variation == 225 || variation == 18) {
                putSurroundingTextExtras(editorInfo, null, 0, 0);
                return;
            }
            // Text of at most 2048 characters is sent whole with the selection unchanged.
            if (length <= 2048) {
                putSurroundingTextExtras(editorInfo, charSequence, start, end);
                return;
            }
            // Keeps at most 2048 characters around the selection; long selections are left out
            int selectionLength = end - start;
            // A selection longer than 1024 characters is left out of the text, so head and end
            // both land where the before part meets the after part.
            int keptSelection = selectionLength > 1024 ? 0 : selectionLength;
            // Counted from the end of the whole selection even when the selection is dropped, so a
            // dropped selection is skipped over rather than sent.
            int afterLength = charSequence.length() - end;
            int budget = 2048 - keptSelection;
            // Up to 80% of the budget goes before the selection and the rest after it; room one
            // side cannot use passes to the other. Example: length 5000 with selection 3000..3010
            // gives budget 2038, before 1630 and after 408, so chars 1370..3418 are sent with head
            // 1630 and end 1640.
            int afterCount = Math.min(afterLength, budget - Math.min(start, (int) (budget * 0.8)));
            // Whatever the after part leaves unused goes to the before part, capped by the
            // characters that exist before start. For example, length 3000 with an empty selection
            // at 100 gives after 1948 and before 100, so chars 0..2048 are sent with head and end
            // both 100.
            int beforeCount = Math.min(start, budget - afterCount);
            int from = start - beforeCount;
            // Moves the start off a low surrogate so the text does not begin with half a pair; the
            // before part shrinks by one.
            if (Character.isLowSurrogate(charSequence.charAt(from))) {
                from++;
                beforeCount--;
            }
            // Drops a trailing high surrogate so the text does not end with half a pair.
            if (Character.isHighSurrogate(charSequence.charAt((end + afterCount) - 1))) {
                afterCount--;
            }
            // Head is beforeCount and end adds the kept selection. With a dropped selection both
            // equal beforeCount.
            int newEnd = beforeCount + keptSelection;
            int total = newEnd + afterCount;
            CharSequence surroundingText = keptSelection != selectionLength
                    ? TextUtils.concat(charSequence.subSequence(from, from + beforeCount),
                    charSequence.subSequence(end, afterCount + end))
                    : charSequence.subSequence(from, total + from);
            putSurroundingTextExtras(editorInfo, surroundingText, beforeCount, newEnd);
            return;
        }
        putSurroundingTextExtras(editorInfo, null, 0, 0);
    }

    /**
     * On API 35 and up eb0.b is called as well; the extras flag is written on every version.
     */
    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 35) {
            eb0.b(editorInfo, enabled);
        }
        // extras may be null on a fresh EditorInfo, so a Bundle is created and attached before
        // writing.
        Bundle bundle = editorInfo.extras;
        if (bundle == null) {
            bundle = new Bundle();
            editorInfo.extras = bundle;
        }
        bundle.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled);
    }

    /**
     * The text is copied into a SpannableStringBuilder before storing. Null text stores null under
     * the text key, while head and end are always written.
     */
    public static void putSurroundingTextExtras(EditorInfo editorInfo, CharSequence charSequence, int selectionHead, int selectionEnd) {
        Bundle bundle = editorInfo.extras;
        if (bundle == null) {
            bundle = new Bundle();
            editorInfo.extras = bundle;
        }
        CharSequence spannableStringBuilder = null;
        if (charSequence != null) {
            // Copying means that later edits to the caller's text do not change what was stored.
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        }
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        // Read again from editorInfo, which by now always holds the bundle that was found or
        // created above.
        Bundle extras = editorInfo.extras;
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    /**
     * Appends three elements in order. The middle one gets Vertical orientation, the same state,
     * and state.d as its interaction source.
     */
    public static wl1 withScrollbar(wl1 modifier, gk2 state) {
        co1 interactionSource = state.d;
        return modifier.c(qt1.h(tl1.a, ip0.c))
                .c(new hk2(null, null, interactionSource, qv1.Vertical, state, true, true))
                .c(new vk2(state));
    }

    /**
     * Three paths. The same context object runs block in place. A different element under fl.M
     * dispatches, and the caller may get COROUTINE_SUSPENDED. The same element under fl.M runs
     * undispatched with the thread context swapped in.
     */
    public static final Object withContextCompat(rz context, el0 block, py continuation) {
        try {
            rz oldContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            rz newContext;
            // The fold over context picks the merge: false means a plain D(context), true goes
            // through un.s.
            if (!((Boolean) context.N(new gf(21), initial))) {
                newContext = oldContext.D(context);
            } else {
                newContext = un.s(oldContext, context, false);
            }
            b53.w(newContext);
            Object result;
            if (newContext == oldContext) {
                sj2 scopeCoroutine = new sj2(continuation, newContext);
                result = u52.r(scopeCoroutine, scopeCoroutine, block);
            } else {
                fl key = fl.M;
                if (!pv0.j(newContext.F(key), oldContext.F(key))) {
                    f0 dispatched = new q70(continuation, newContext);
                    try {
                        j31.I(ov0.O(ov0.w(dispatched, dispatched, block)), Unit.INSTANCE);
                    } catch (Throwable e) {
                        // If starting the dispatch throws, the failure is also delivered to
                        // dispatched before being rethrown to the caller.
                        dispatched.resumeWith(new he2(e));
                        throw e;
                    }
                    // State 2 means block already finished, so its result is read now; winning the
                    // 0 to 1 CAS makes the caller suspend; any other state reports "Already
                    // suspended".
                    AtomicIntegerFieldUpdater decision = q70.q;
                    do {
                        int state = decision.get(dispatched);
                        if (state != 0) {
                            if (state == 2) {
                                result = g63.X(dy0.m.get(dispatched));
                                if (result instanceof bu) {
                                    throw ((bu) result).a;
                                }
                                return result;
                            }
                            kn.j("Already suspended");
                            return null;
                        }
                    } while (!decision.compareAndSet(dispatched, 0, 1));
                    return b00.COROUTINE_SUSPENDED;
                }
                r63 undispatched = new r63(continuation, newContext);
                rz threadContext = undispatched.o;
                // The previous thread-context value is restored in finally, even when block
                // throws.
                Object oldValue = bj.i0(threadContext, null);
                try {
                    result = u52.r(undispatched, undispatched, block);
                } finally {
                    bj.b0(threadContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Always throws. 1 and 2 name companionObject, 3 memberDescriptor and any other value
     * propertyDescriptor, each with its own method name.
     */
    public static void reportInvalidArgument(int argumentIndex) {
        // For example, argumentIndex 2 reports companionObject of
        // isMappedIntrinsicCompanionObject, while 0 or 4 report propertyDescriptor of
        // isPropertyWithBackingFieldInOuterClass.
        Object[] objArr = new Object[3];
        if (argumentIndex == 1 || argumentIndex == 2) {
            objArr[0] = "companionObject";
        } else if (argumentIndex != 3) {
            objArr[0] = "propertyDescriptor";
        } else {
            objArr[0] = "memberDescriptor";
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil";
        if (argumentIndex == 1) {
            objArr[2] = "isClassCompanionObjectWithBackingFieldsInOuter";
        } else if (argumentIndex == 2) {
            objArr[2] = "isMappedIntrinsicCompanionObject";
        } else if (argumentIndex != 3) {
            objArr[2] = "isPropertyWithBackingFieldInOuterClass";
        } else {
            objArr[2] = "hasJvmFieldAnnotation";
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    public static yt createDefaultState() {
        yt state = new yt(true);
        state.E(null);
        return state;
    }

    public static final void RippleCard(int changed, su content, pk0 onClick, im0 composer, er0 colors, wl1 modifier, go2 shape, boolean enabled) {
        composer.b0(1413012038);
        int dirty;
        // Each parameter has a 3-bit slot starting at bit 1. When the caller left a slot at 0, the
        // comparison writes 10 (changed) or 01 (unchanged) into it: 4 or 2 for onClick in slot 0,
        // 32 or 16 for modifier in slot 1, and 1048576 or 524288 for content in slot 6.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // Slots 2 to 5 are set to constants that always match 599186 rather than compared, so only
        // onClick, modifier and content can defeat the skip.
        int dirtyWithDefaults = dirty | 384;
        if ((changed & 3072) == 0) {
            dirtyWithDefaults = dirty | 1408;
        }
        int dirtyAll = dirtyWithDefaults | 24576;
        if ((changed & 196608) == 0) {
            dirtyAll = 90112 | dirtyWithDefaults;
        }
        if ((changed & 1572864) == 0) {
            dirtyAll |= composer.h(content) ? 1048576 : 524288;
        }
        er0 resolvedColors;
        go2 resolvedShape;
        // The mask keeps bit 0 and the lowest bit of each of the seven slots. It equals 599186
        // only when every slot shows that bit, as unchanged (01) does, and bit 0 is clear. Any
        // other result is passed to composer.S as a reason to run the body.
        if (composer.S(dirtyAll & 1, (599187 & dirtyAll) != 599186)) {
            composer.X();
            int finalDirty;
            // Bit 0 of changed with composer.B() false keeps the caller's colors, shape and
            // enabled. Otherwise theme defaults are used and enabled is forced to true.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
                // ~0x71c00 clears bits 10-12 and 16-18, the slots of two of the defaulted
                // parameters.
                finalDirty = dirtyAll & ~0x71c00;
                resolvedColors = colors;
                resolvedShape = shape;
            } else {
                long contentColor = ((ts) composer.j(xx.a)).a;
                ys scheme = (ys) composer.j(at.a);
                // Default colours are built once and stored in scheme.a0: transparent container
                // and disabled container, the current content colour, and that colour at 38% alpha
                // for disabled content.
                resolvedColors = scheme.a0;
                if (resolvedColors == null) {
                    long transparent = ts.i;
                    resolvedColors = scheme.a0 = new er0(transparent, contentColor, transparent, ts.b(0.38f, contentColor));
                }
                long currentContent = resolvedColors.b;
                // When the stored content colour no longer matches the current one, a new er0 is
                // made for this call only; scheme.a0 keeps the old value.
                if (!ts.c(currentContent, contentColor)) {
                    long disabledContent = ts.b(0.38f, contentColor);
                    long container = resolvedColors.a;
                    long disabledContainer = resolvedColors.c;
                    // 16L is the unspecified colour value
                    long newContent = contentColor == 16L ? currentContent : contentColor;
                    long newDisabledContent = disabledContent != 16L ? disabledContent : resolvedColors.d;
                    resolvedColors = new er0(container, newContent, disabledContainer, newDisabledContent);
                }
                resolvedShape = lo2.a(m6.q, composer);
                finalDirty = dirtyAll & ~0x71c00;
                enabled = true;
            }
            composer.q();
            // Repacks the slots into RippleSurface's parameter order; the masks keep only the
            // slots that carry over.
            int shifted = finalDirty << 3;
            // onClick's bits move up three to slot 1 and modifier's bits move down three to slot
            // 0, because RippleSurface takes modifier first and onClick second. Content's bits
            // 19-21 and bits 7-9 stay where they are.
            RippleSurface(finalDirty >> 3 & 14 | shifted & 112 | finalDirty & 896 | shifted & 458752 | finalDirty & 3670016,
                    content, onClick, composer, resolvedColors, modifier, resolvedShape, enabled);
        } else {
            composer.V();
            resolvedColors = colors;
            resolvedShape = shape;
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart scope gets the resolved colors and shape, not the caller's, together
            // with the possibly forced enabled.
            restartScope.d = new fr0(onClick, modifier, enabled, resolvedColors, resolvedShape, content, changed);
        }
    }

    public static final void RippleSurface(int changed, su content, pk0 onClick, im0 composer, er0 colors, wl1 modifier, go2 shape, boolean enabled) {
        composer.b0(-1134296466);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(shape) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(colors) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.f(null) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.h(content) ? 1048576 : 524288;
        }
        if (composer.S(dirty & 1, (599187 & dirty) != 599186)) {
            composer.a0(977045485);
            Object cached = composer.P();
            // The interaction source is created once and reused for as long as this slot lives.
            if (cached == tv.a) {
                cached = new co1();
                composer.k0(cached);
            }
            co1 interactionSource = (co1) cached;
            composer.p(false);
            dp0 touchTarget = wu0.a;
            wl1 baseModifier = modifier.c(pl1.a);
            float padding = m6.r;
            // Minimum size: width m6.s plus padding on both sides, height 40.
            long size = m6.c(m6.s + (padding + padding), 40.0f);
            lf0 defaultFill = pp2.a;
            // Enabled uses container a and content b; disabled uses c and d.
            wl1 clickableModifier = pe0.j(zf2.g(qt1.h(pp2.k(baseModifier, s80.b(size), s80.a(size)), shape),
                    enabled ? colors.a : colors.c, shape), interactionSource, nf2.a(7, 0.0f), enabled, new qf2(0), onClick, 8);
            ln1 semantics = new ln1(17);
            wl1 boxModifier = clickableModifier.c(new hq(semantics));
            fj1 measurePolicy = mj.d(fl.t, false);
            int compositeKey = b53.D(composer);
            nz1 localMap = composer.l();
            wl1 materialized = bj.N(composer, boxModifier);
            nv.d.getClass();
            iw constructor = mv.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j82.q(mv.e, composer, measurePolicy);
            j82.q(mv.d, composer, localMap);
            h setCompositeKey = mv.f;
            // The composite key is written only on first insert or when it differs from the stored
            // one.
            if (composer.S || !pv0.j(composer.P(), compositeKey)) {
                x32.r(compositeKey, composer, compositeKey, setCompositeKey);
            }
            j82.q(mv.c, composer, materialized);
            long contentColor = enabled ? colors.b : colors.d;
            // (dirty >> 15) & 112 moves content's slot from bits 19-21 down to slot 1, ORed with
            // 8.
            g20.i(xx.a.a(new ts(contentColor)), content, composer, dirty >> 15 & 112 | 8);
            composer.p(true);
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new fr0(modifier, onClick, enabled, shape, colors, content, changed);
        }
    }

    /**
     * Puts value in the high 32 bits with a zero low half, e.g. 3 gives 12884901888; a negative
     * value keeps its bits in the high half.
     */
    public static final long packIntToLong(int value) {
        int ignored = g31.F;
        return ((long) value) << 32;
    }

    /**
     * Starts at once with DEFAULT in the scope's context.
     */
    public static x30 launchDefaultCoroutine(a00 scope, el0 block) {
        // Always a new x30 started with DEFAULT, so, unlike startCoroutine, it never returns a
        // lazy coroutine.
        rz context = un.F(scope, zb0.m);
        x30 coroutine = new x30(context, true);
        coroutine.f0(d00.DEFAULT, coroutine, block);
        return coroutine;
    }

    /**
     * A negative fromIndex or a toIndex past size throws IndexOutOfBoundsException; fromIndex >
     * toIndex goes to jn.l. Equal indices are a valid empty range.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        // For example, (2, 5, 5) returns, (-1, 2, 5) and (0, 6, 5) throw, and (4, 2, 5) goes to
        // jn.l.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex <= toIndex) {
            return;
        }
        jn.l(x32.h(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
    }

    public static int getCameraPermissionStatus(Context context) {
        if (Build.VERSION.SDK_INT >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
            return context.checkPermission("android.permission.CAMERA", android.os.Process.myPid(), android.os.Process.myUid());
        }
        return new sr1(context).a.areNotificationsEnabled() ? 0 : -1;
    }

    public static final void applyToList(uw1 provider, ek0 fqName, ArrayList packageFragments) {
        provider.getClass();
        fqName.getClass();
        provider.b(fqName, packageFragments);
    }

    /**
     * Adds each bm1 in scope that has a supertype matching sealedClass.p0_2(); with recursive set
     * it also walks each candidate's inner scope. The LinkedHashSet keeps first-insert order and
     * drops duplicates.
     */
    public static final void collectSubclassMatches(bm1 sealedClass, LinkedHashSet result, uj1 scope, boolean recursive) {
        for (j20 descriptor : (Collection<j20>) d32.p(scope, h50.o, 2)) {
            if (descriptor instanceof bm1) {
                bm1 candidate = (bm1) descriptor;
                // When P() is true the candidate is replaced by the classifier found under its
                // name, through z0() for a v60. If none is found it is skipped, inner scope
                // included.
                if (candidate.P()) {
                    np1 name = candidate.getName();
                    name.getClass();
                    jr classifier = scope.b(name, 13);
                    if (classifier instanceof bm1) {
                        candidate = (bm1) classifier;
                    } else if (classifier instanceof v60) {
                        candidate = ((v60) classifier).z0();
                    } else {
                        candidate = null;
                    }
                }
                if (candidate == null) {
                    continue;
                }
                int ignored = q50.a;
                for (j41 supertype : (Collection<j41>) candidate.u().d()) {
                    if (q50.p(supertype, sealedClass.p0_2())) {
                        result.add(candidate);
                        // One matching supertype is enough.
                        break;
                    }
                }
                // Recursion walks the inner scope of the candidate chosen above, so a replaced
                // candidate's own scope is the one searched, once per nesting level.
                if (recursive) {
                    uj1 innerScope = candidate.t0();
                    innerScope.getClass();
                    collectSubclassMatches(sealedClass, result, innerScope, recursive);
                }
            }
        }
    }

    public static final ih0 buildResultFlow(xf2 database, String[] tableNames, al0 mapper) {
        database.getClass();
        dw0 tracker = database.h();
        // observer.g gets a copy, never the caller's array.
        String[] tablesCopy = Arrays.copyOf(tableNames, tableNames.length);
        z33 observer = tracker.c;
        hx1 resolved = observer.g(tablesCopy);
        String[] resolvedNames = (String[]) resolved.m;
        int[] tableIds = (int[]) resolved.n;
        resolvedNames.getClass();
        tableIds.getClass();
        xg0 multiInstanceFlow = null;
        i8 block = new i8(observer, tableIds, resolvedNames, null, 12);
        qg0 flow = new n10(1, block);
        gn1 invalidation = tracker.i;
        // When tracker.i exists, its flow is merged with the table flow at capacity -2 with
        // SUSPEND; either way pv0.k then applies capacity -1 before wrapping with database and
        // mapper.
        if (invalidation != null) {
            oo2 invalidationState = invalidation.h;
            multiInstanceFlow = new xg0(invalidationState, resolvedNames, 3);
        }
        if (multiInstanceFlow != null) {
            qg0[] flows = {flow, multiInstanceFlow};
            int ignored = ch0.a;
            eg merged = new eg(0, flows);
            ok overflow = ok.SUSPEND;
            zb0 emptyContext = zb0.m;
            flow = new rp(merged, emptyContext, -2, overflow);
        }
        qg0 conflated = pv0.k(flow, -1);
        return new ih0(conflated, database, mapper);
    }

    public static lj1 parseMimeType(String str) {
        str.getClass();
        // lookingAt anchors the match at the start but allows text after it, which the parameter
        // loop below must then consume.
        Matcher matcher = lj1.d.matcher(str);
        if (matcher.lookingAt()) {
            String type = matcher.group(1);
            type.getClass();
            Locale locale = Locale.US;
            locale.getClass();
            // Locale.US keeps the lowercasing independent of the device's default locale.
            String lowerType = type.toLowerCase(locale);
            lowerType.getClass();
            String subtype = matcher.group(2);
            subtype.getClass();
            subtype.toLowerCase(locale).getClass();
            ArrayList parameters = new ArrayList();
            Matcher parameterMatcher = lj1.e.matcher(str);
            // Each parameter match must start exactly where the previous one ended; any gap or
            // stray text throws IllegalArgumentException. A match with no name group adds nothing.
            for (int end = matcher.end(); end < str.length(); end = parameterMatcher.end()) {
                // region limits the next match to the rest of the string, and lookingAt then
                // requires the match to begin exactly at end.
                parameterMatcher.region(end, str.length());
                if (!parameterMatcher.lookingAt()) {
                    throw new IllegalArgumentException(("Parameter is not formatted correctly: \"" + str.substring(end) + "\" for: \"" + str + "\"").toString());
                }
                String name = parameterMatcher.group(1);
                if (name != null) {
                    String value = parameterMatcher.group(2);
                    if (value == null) {
                        value = parameterMatcher.group(3);
                    } else if (vt2.H(value, "'", false) && value.endsWith("'") && value.length() > 2) {
                        value = value.substring(1, value.length() - 1);
                    }
                    // Parameters are stored flat as name, value, name, value.
                    parameters.add(name);
                    parameters.add(value);
                }
            }
            return new lj1(str, lowerType, (String[]) parameters.toArray(new String[0]));
        }
        // kn.i is called when nothing matches at the start; null follows only if it returns.
        kn.i(str, "No subtype found for: \"");
        return null;
    }

    /**
     * A weight at or above rj0.n counts as bold, style 1 as italic. The result is 0 for neither, 1
     * bold, 2 italic, 3 both, the same values as Typeface styles.
     */
    public static final int combineFlags(rj0 weight, int style) {
        int italic;
        boolean bold = pv0.o(weight.m, rj0.n.m) >= 0;
        if (style != 1) {
            italic = 0;
        } else {
            italic = 1;
        }
        // For example, a weight equal to rj0.n with style 1 gives 3, and a lighter weight with
        // style 0 gives 0.
        return (italic == 0 || !bold) ? bold ? 1 : italic != 0 ? 2 : 0 : 3;
    }

    public static final wq readSizeRange(op1 nameResolver, int index) {
        nameResolver.getClass();
        return wq.e(nameResolver.q(index), nameResolver.i(index));
    }

    public static final np1 readNameString(op1 nameResolver, int index) {
        nameResolver.getClass();
        return np1.d(nameResolver.getString(index));
    }

    public static final boolean canHandle(uw1 provider, ek0 fqName) {
        provider.getClass();
        fqName.getClass();
        return provider.a(fqName);
    }

    public static final boolean isNullResult(y52 result) {
        result.getClass();
        return result.c() == null;
    }

    public static final j0 createArrayWrapper(Object[] elements) {
        elements.getClass();
        return new j0(elements);
    }

    /**
     * Subclasses supply produce and test and may override handle. Nothing in this class calls any
     * of the three.
     */
    public abstract Object produce();

    /**
     * The default ignores the value.
     */
    public void handle(Object value) {}

    public abstract boolean test(Object value);

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown as
     * it is. The RuntimeException return type lets callers write throw rethrowUnchecked(...),
     * although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
