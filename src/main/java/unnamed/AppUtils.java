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

public abstract class AppUtils {

    public static x7 bitmapHolder;
    public static b5 configStore;
    public static jo sessionHolder;

    public static final hf zeroSpec = new hf(0);
    public static final hf oneSpec = new hf(1);

    public static final su primaryRipple = new su(1497006976, false, new y6(2));

    public static final su secondaryRipple = new su(619467398, false, new y6(3));

    public static final su tertiaryRipple = new su(-309824191, false, new y6(4));

    public static final float unitScale = 1.0f;

    public static final StackTraceElement[] emptyTrace = new StackTraceElement[0];

    public static final StackTraceElement[] emptyTraceFallback = new StackTraceElement[0];

    /**
     * LAZY gets a ja1, every other mode a bs2 with the flag true; f0 receives start either way.
     */
    public static final bs2 startCoroutine(a00 scope, rz context, d00 start, el0 block) {
        rz newContext = un.F(scope, context);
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
        return startCoroutine(scope, (mask & 1) != 0 ? zb0.m : context,
                (mask & 2) != 0 ? d00.DEFAULT : d00.UNDISPATCHED, block);
    }

    /**
     * size.o packs two 32-bit ints: Vertical reads the low half, the other orientation the high
     * half. E.g. (100L << 32) | 200 gives 200 for Vertical and 100 otherwise.
     */
    public static final int getPackedAxis(u61 size, qv1 orientation) {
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
            return state;
        } catch (Throwable thrown) {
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
            int afterLength = charSequence.length() - end;
            int budget = 2048 - keptSelection;
            // Up to 80% of the budget goes before the selection and the rest after it; room one
            // side cannot use passes to the other. Example: length 5000 with selection 3000..3010
            // gives budget 2038, before 1630 and after 408, so chars 1370..3418 are sent with head
            // 1630 and end 1640.
            int afterCount = Math.min(afterLength, budget - Math.min(start, (int) (budget * 0.8)));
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
            spannableStringBuilder = new SpannableStringBuilder(charSequence);
        }
        bundle.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        Bundle extras = editorInfo.extras;
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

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
                        j31.I(ov0.O(ov0.w(dispatched, dispatched, block)), u63.a);
                    } catch (Throwable e) {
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

    public static final void ShowConfirmDialog(pk0 firstAction, pk0 secondAction, pk0 thirdAction, pk0 fourthAction, im0 composer, int changed) {
        // firstAction and secondAction must not be null; getClass() throws NullPointerException.
        // The other two are not checked.
        firstAction.getClass();
        secondAction.getClass();
        composer.b0(-1760450870);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(firstAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(secondAction) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(thirdAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(fourthAction) ? 2048 : 1024;
        }
        // Each parameter has a 3-bit slot in changed; a slot the caller left at 0 is filled with 4
        // when the value differs and 2 when it is the same. 1170 is all four slots at 2
        // (2+16+128+1024), so the second argument is false only when nothing changed and bit 0 is
        // clear.
        if (composer.S(dirty & 1, (dirty & 1171) != 1170)) {
            Object cached = composer.P();
            if (cached == tv.a) {
                cached = new b4(23);
                composer.k0(cached);
            }
            di1.b((pk0) cached, null, zf2.A(1411008659, new sh(thirdAction, fourthAction, firstAction, secondAction, 3), composer), composer, 390, 2);
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            // The restart lambda keeps the caller's changed, not dirty, so a restart compares the
            // parameters again.
            restartScope.d = new d4(firstAction, secondAction, thirdAction, fourthAction, changed, 2);
        }
    }

    public static yt createDefaultState() {
        yt state = new yt(true);
        state.E(null);
        return state;
    }

    public static final void RippleCard(int changed, su content, pk0 onClick, im0 composer, er0 colors, wl1 modifier, go2 shape, boolean enabled) {
        composer.b0(1413012038);
        int dirty;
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
        if (composer.S(dirtyAll & 1, (599187 & dirtyAll) != 599186)) {
            composer.X();
            int finalDirty;
            // Bit 0 of changed with composer.B() false keeps the caller's colors, shape and
            // enabled. Otherwise theme defaults are used and enabled is forced to true.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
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
            RippleSurface(finalDirty >> 3 & 14 | shifted & 112 | finalDirty & 896 | shifted & 458752 | finalDirty & 3670016,
                    content, onClick, composer, resolvedColors, modifier, resolvedShape, enabled);
        } else {
            composer.V();
            resolvedColors = colors;
            resolvedShape = shape;
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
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

    public static final void OrderDetailContent(OrderBean orderBean, Map stallNames, boolean editable, List meals, al0 onAction, Context context, Map stallOrder, String focusedStall, im0 composer, int changed) {
        composer.b0(686280815);
        int dirty = changed | (composer.h(orderBean) ? 4 : 2) | (composer.h(stallNames) ? 32 : 16) | (composer.g(editable) ? 256 : 128)
                | (composer.h(meals) ? 2048 : 1024) | (composer.h(onAction) ? 16384 : 8192) | (composer.h(context) ? 131072 : 65536)
                | (composer.h(stallOrder) ? 1048576 : 524288) | (composer.f(focusedStall) ? 8388608 : 4194304);
        if (composer.S(dirty & 1, (4793491 & dirty) != 4793490)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.q();
            List emptyList = bc0.m;
            List records;
            if (orderBean != null) {
                Iterable shops = orderBean.h();
                Iterable shopList = shops == null ? emptyList : shops;
                ArrayList allRecords = new ArrayList<>();
                for (OrderShopBean orderShopBean : (Iterable<OrderShopBean>) shopList) {
                    // Stall ids missing from stallNames get the fixed fallback label; goods with
                    // no name get an empty string.
                    String stallName = (String) stallNames.get(orderShopBean.e());
                    if (stallName == null) {
                        stallName = "未知档口";
                    }
                    Iterable goods = orderShopBean.d();
                    ArrayList shopRecords = new ArrayList<>(os.j0(goods));
                    Iterator it = goods.iterator();
                    while (it.hasNext()) {
                        Object[] timeArgs = new Object[2];
                        OrderGoodsEntity orderGoodsEntity = (OrderGoodsEntity) it.next();
                        // k() holds the time as hours*100 + minutes, e.g. 1430 becomes "14:30".
                        int hours = orderGoodsEntity.k() / 100;
                        int minutes = orderGoodsEntity.k() % 100;
                        timeArgs[0] = hours;
                        timeArgs[1] = minutes;
                        String time = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
                        String goodsName = orderGoodsEntity.g();
                        if (goodsName == null) {
                            goodsName = "";
                        }
                        shopRecords.add(new SampleRecord(stallName, goodsName, time, orderGoodsEntity.b(), orderBean.a(),
                                orderBean.f(), orderGoodsEntity.c(), orderShopBean.e()));
                    }
                    ss.m0(allRecords, shopRecords);
                }
                records = allRecords;
            } else {
                records = emptyList;
            }
            // Groups the records by stall name, keeping the first-seen order
            LinkedHashMap grouped = new LinkedHashMap<>();
            Iterator recordIterator = records.iterator();
            while (recordIterator.hasNext()) {
                Object record = recordIterator.next();
                String stall = ((SampleRecord) record).stallName;
                Object group = grouped.get(stall);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(stall, group);
                }
                ((List) group).add(record);
            }
            // One group goes through bj.I, several into an ArrayList sized to the map; the order
            // seen in grouped is kept either way.
            List groups = emptyList;
            if (grouped.size() != 0) {
                Iterator entries = grouped.entrySet().iterator();
                if (entries.hasNext()) {
                    Map.Entry first = (Map.Entry) entries.next();
                    if (!entries.hasNext()) {
                        groups = bj.I(new hx1(first.getKey(), first.getValue()));
                    } else {
                        ArrayList pairs = new ArrayList<>(grouped.size());
                        pairs.add(new hx1(first.getKey(), first.getValue()));
                        do {
                            Map.Entry next = (Map.Entry) entries.next();
                            pairs.add(new hx1(next.getKey(), next.getValue()));
                        } while (entries.hasNext());
                        groups = pairs;
                    }
                }
            }
            // Groups are then reordered by fv0 using stallOrder, which the scroll index below
            // depends on.
            List sortedGroups = ns.Q0(groups, new fv0(1, stallOrder));
            Object cachedPath = composer.P();
            o3 emptySlot = tv.a;
            if (cachedPath == emptySlot) {
                cachedPath = o22.s(null);
                composer.k0(cachedPath);
            }
            bp1 imagePath = (bp1) cachedPath;
            Object cachedRecord = composer.P();
            if (cachedRecord == emptySlot) {
                cachedRecord = o22.s(null);
                composer.k0(cachedRecord);
            }
            bp1 selectedRecord = (bp1) cachedRecord;
            ca1 listState = da1.a(composer);
            // List index of the focused stall's header; each group also takes two extra rows
            Integer scrollIndex;
            search: {
                // Example: with groups of 3 and 5 records, the third stall's header is at 3+2+5+2
                // = 12. scrollIndex stays null when no stall is focused or none matches.
                if (focusedStall != null && !sortedGroups.isEmpty()) {
                    int index = 0;
                    for (hx1 group : (List<hx1>) sortedGroups) {
                        String stall = (String) group.m;
                        List items = (List) group.n;
                        if (pv0.j(stall, focusedStall)) {
                            scrollIndex = index;
                            break search;
                        }
                        index = items.size() + 2 + index;
                    }
                }
                scrollIndex = null;
            }
            boolean effectKeysChanged = composer.f(scrollIndex) | composer.f(listState);
            Object cachedEffect = composer.P();
            // The scroll effect is rebuilt when scrollIndex or listState changes and is keyed by
            // focusedStall and scrollIndex.
            if (effectKeysChanged || cachedEffect == emptySlot) {
                cachedEffect = new q(scrollIndex, listState, null, 21);
                composer.k0(cachedEffect);
            }
            b53.e(focusedStall, scrollIndex, (el0) cachedEffect, composer);
            wl1 columnModifier = ov0.V(pp2.b(pp2.m(180.0f), 1.0f), 6.0f);
            jt columnPolicy = ht.a(fl.B, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            nz1 columnLocals = composer.l();
            wl1 columnMaterialized = bj.N(composer, columnModifier);
            nv.d.getClass();
            iw constructor = mv.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            h setMeasurePolicy = mv.e;
            j82.q(setMeasurePolicy, composer, columnPolicy);
            h setLocals = mv.d;
            j82.q(setLocals, composer, columnLocals);
            Integer columnKeyBoxed = columnKey;
            h setCompositeKey = mv.f;
            j82.m(composer, columnKeyBoxed, setCompositeKey);
            r5 applyReuse = mv.g;
            j82.p(composer, applyReuse);
            h setModifier = mv.c;
            j82.q(setModifier, composer, columnMaterialized);
            tl1 modifierCompanion = tl1.a;
            wl1 headerModifier = ov0.W(zf2.g(pp2.e(modifierCompanion, 1.0f), vs.m, un.l), 8.0f, 8.0f);
            fj1 headerPolicy = mj.d(fl.p, false);
            int headerKey = Long.hashCode(composer.T);
            nz1 headerLocals = composer.l();
            wl1 headerMaterialized = bj.N(composer, headerModifier);
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j82.q(setMeasurePolicy, composer, headerPolicy);
            j82.q(setLocals, composer, headerLocals);
            x32.s(headerKey, composer, setCompositeKey, composer, applyReuse);
            j82.q(setModifier, composer, headerMaterialized);
            String title;
            if (orderBean != null) {
                // a() packs the date as year*10000 + month*100 + day; it is split here into a
                // zero-padded year-month-day string.
                String date = String.format("%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(orderBean.a() / 10000),
                        Integer.valueOf((orderBean.a() % 10000) / 100), Integer.valueOf(orderBean.a() % 100)}, 3));
                Iterator mealIterator = meals.iterator();
                Object found;
                do {
                    if (!mealIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = mealIterator.next();
                } while (((MealBean) found).a() != orderBean.f());
                MealBean mealBean = (MealBean) found;
                String mealName;
                if (mealBean == null || (mealName = mealBean.b()) == null) {
                    mealName = String.valueOf(orderBean.f());
                }
                title = date + " " + mealName;
            } else {
                // Fixed title shown when there is no order.
                title = "留样记录";
            }
            long titleSize = j82.k(16);
            rj0 titleWeight = rj0.q;
            c03.b(title, null, vs.a, titleSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            composer.p(true);
            zd3.c(null, 1.0f, vs.j, composer, 48, 1);
            if (records.isEmpty()) {
                composer.a0(2118732270);
                wl1 emptyModifier = ov0.V(kt.a(pp2.e(modifierCompanion, 1.0f)), 16.0f);
                fj1 emptyPolicy = mj.d(fl.t, false);
                int emptyKey = Long.hashCode(composer.T);
                nz1 emptyLocals = composer.l();
                wl1 emptyMaterialized = bj.N(composer, emptyModifier);
                nv.d.getClass();
                iw emptyConstructor = mv.b;
                composer.d0();
                if (composer.S) {
                    composer.k(emptyConstructor);
                } else {
                    composer.n0();
                }
                j82.q(mv.e, composer, emptyPolicy);
                j82.q(mv.d, composer, emptyLocals);
                j82.m(composer, emptyKey, mv.f);
                j82.p(composer, mv.g);
                j82.q(mv.c, composer, emptyMaterialized);
                long emptyTextSize = j82.k(14);
                c03.b("暂无留样记录", null, vs.k, emptyTextSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262122);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(2119081764);
                wl1 listModifier = ov0.W(kt.a(pp2.e(modifierCompanion, 1.0f)), 4.0f, 6.0f);
                lf spacing = new lf(4.0f, new gf(0));
                // List content is cached until sortedGroups or context changes; imagePath and
                // selectedRecord are remembered states, so they need no key.
                boolean contentChanged = composer.h(sortedGroups) | composer.h(context);
                Object cachedContent = composer.P();
                Object listContent;
                if (!contentChanged && cachedContent != emptySlot) {
                    listContent = cachedContent;
                } else {
                    listContent = new nb(sortedGroups, context, imagePath, selectedRecord, 6);
                    composer.k0(listContent);
                }
                pv0.d(24576, 492, null, spacing, null, null, (al0) listContent, composer, listState, listModifier, null, false);
                composer.p(false);
            }
            composer.p(true);
            // The image dialog is shown only while a record is selected.
            if (selectedRecord.getValue() != null) {
                composer.a0(954456547);
                String path = (String) imagePath.getValue();
                x7 image;
                if (path != null) {
                    composer.a0(954445635);
                    boolean pathChanged = composer.f(path);
                    Object cachedImage = composer.P();
                    // Decoding runs once per path and the result, null included, is cached. A
                    // missing file, an undecodable file or any exception gives null.
                    if (pathChanged || cachedImage == emptySlot) {
                        x7 decoded;
                        try {
                            if (new File(path).exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                if (bitmap != null) {
                                    decoded = new x7(bitmap);
                                } else {
                                    decoded = null;
                                }
                            } else {
                                decoded = null;
                            }
                        } catch (Exception e) {
                            decoded = null;
                        }
                        composer.k0(decoded);
                        cachedImage = decoded;
                    }
                    image = (x7) cachedImage;
                    composer.p(false);
                } else {
                    composer.a0(954713102);
                    composer.p(false);
                    image = null;
                }
                Object cachedDismiss = composer.P();
                // The dismiss action is created once and holds imagePath and selectedRecord.
                if (cachedDismiss == emptySlot) {
                    cachedDismiss = new sa1(imagePath, selectedRecord, 0);
                    composer.k0(cachedDismiss);
                }
                di1.b((pk0) cachedDismiss, null, zf2.A(-2108117635, new ta1(image, selectedRecord, editable, onAction, imagePath), composer),
                        composer, 390, 2);
                composer.p(false);
            } else {
                composer.a0(957424115);
                composer.p(false);
            }
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new ua1(orderBean, stallNames, editable, meals, onAction, context, stallOrder, focusedStall, changed);
        }
    }

    public static final void LoginScreen(Long initialId, xe controller, al0 onLogin, pk0 onDialogAction, pk0 onDialogClose, im0 composer, int changed) {
        composer.b0(2006147001);
        int dirty = changed | (composer.h(controller) ? 256 : 128) | (composer.h(onLogin) ? 2048 : 1024)
                | (composer.h(onDialogAction) ? 16384 : 8192) | (composer.h(onDialogClose) ? 131072 : 65536);
        // initialId is never compared; it is read only when the view model is first created, so
        // later values have no effect.
        if (composer.S(dirty & 1, (74899 & dirty) != 74898)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();
            // The application context must be an Application; anything else fails with
            // ClassCastException.
            Application application = (Application) applicationContext;
            Object cachedModel = composer.P();
            o3 emptySlot = tv.a;
            if (cachedModel == emptySlot) {
                cachedModel = new LoginViewModel(application, initialId);
                composer.k0(cachedModel);
            }
            LoginViewModel viewModel = (LoginViewModel) cachedModel;
            Object cachedScope = composer.P();
            if (cachedScope == emptySlot) {
                cachedScope = b53.s(composer);
                composer.k0(cachedScope);
            }
            a00 coroutineScope = (a00) cachedScope;
            Object cachedPhone = composer.P();
            if (cachedPhone == emptySlot) {
                cachedPhone = o22.s("13800000000");
                composer.k0(cachedPhone);
            }
            bp1 phone = (bp1) cachedPhone;
            Object cachedPassword = composer.P();
            if (cachedPassword == emptySlot) {
                cachedPassword = o22.s("PASSWORD_PLACEHOLDER");
                composer.k0(cachedPassword);
            }
            bp1 password = (bp1) cachedPassword;
            Object cachedDialog = composer.P();
            if (cachedDialog == emptySlot) {
                cachedDialog = o22.s(Boolean.FALSE);
                composer.k0(cachedDialog);
            }
            bp1 showDialog = (bp1) cachedDialog;
            Object cachedTimestamp = composer.P();
            if (cachedTimestamp == emptySlot) {
                cachedTimestamp = o22.s(0L);
                composer.k0(cachedTimestamp);
            }
            bp1 timestamp = (bp1) cachedTimestamp;
            bp1 loadingState = o22.c(viewModel.loadingState, composer);
            bp1 errorState = o22.c(viewModel.errorState, composer);
            boolean controllerChanged = composer.h(controller);
            Object cachedInitEffect = composer.P();
            Object initEffect;
            if (!controllerChanged && cachedInitEffect != emptySlot) {
                initEffect = cachedInitEffect;
            } else {
                initEffect = new h8(controller, timestamp, phone, showDialog, null, 4);
                composer.k0(initEffect);
            }
            b53.d((el0) initEffect, composer, u63.a);
            bp1 loginResultState = o22.c(viewModel.loginResult, composer);
            LoginDTO loginDTO = (LoginDTO) loginResultState.getValue();
            // (dirty & 7168) == 2048 means onLogin's slot reports a change, so the result effect
            // is rebuilt with the new callback.
            boolean resultKeysChanged = composer.f(errorState) | composer.f(loginResultState) | composer.h(controller) | (dirty & 7168) == 2048;
            Object cachedResultEffect = composer.P();
            if (resultKeysChanged || cachedResultEffect == emptySlot) {
                h8 resultEffect = new h8(controller, onLogin, errorState, loginResultState, phone, null);
                composer.k0(resultEffect);
                cachedResultEffect = resultEffect;
            }
            b53.d((el0) cachedResultEffect, composer, loginDTO);
            if ((Boolean) showDialog.getValue()) {
                composer.a0(657149426);
                boolean contextChanged = composer.h(context);
                Object cachedFirstAction = composer.P();
                if (contextChanged || cachedFirstAction == emptySlot) {
                    cachedFirstAction = new ke1(context);
                    composer.k0(cachedFirstAction);
                }
                pk0 firstAction = (pk0) cachedFirstAction;
                boolean actionKeysChanged = composer.h(coroutineScope) | composer.h(controller);
                Object cachedSecondAction = composer.P();
                if (actionKeysChanged || cachedSecondAction == emptySlot) {
                    bt0 secondAction = new bt0(1, showDialog, coroutineScope, controller, timestamp);
                    composer.k0(secondAction);
                    cachedSecondAction = secondAction;
                }
                // (dirty >> 6) & 8064 moves the slots of onDialogAction and onDialogClose (bits
                // 13-18) to ShowConfirmDialog's slots 2 and 3 (bits 7-12). Slots 0 and 1 stay 0,
                // so it compares the two local actions itself.
                ShowConfirmDialog(firstAction, (pk0) cachedSecondAction, onDialogAction, onDialogClose, composer, (dirty >> 6) & 8064);
                composer.p(false);
            } else {
                composer.a0(657663561);
                composer.p(false);
            }
            lf0 fillMaxSize = pp2.c;
            ts[] gradient = new ts[2];
            long topColor = un.c(4284907242L);
            gradient[0] = new ts(topColor);
            long bottomColor = un.c(4285942690L);
            gradient[1] = new ts(bottomColor);
            List gradientColors = bj.J(gradient);
            // Vertical gradient from the top edge (0, 0) to (0, infinity)
            long gradientStart = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 4294967295L;
            long gradientEnd = (long) Float.floatToRawIntBits(0.0f) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L;
            wl1 backgroundModifier = zf2.f(fillMaxSize, new ic1(gradientStart, gradientEnd, gradientColors));
            fj1 boxPolicy = mj.d(fl.t, false);
            int boxKey = Long.hashCode(composer.T);
            nz1 boxLocals = composer.l();
            wl1 boxMaterialized = bj.N(composer, backgroundModifier);
            nv.d.getClass();
            iw constructor = mv.b;
            composer.d0();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.n0();
            }
            j82.q(mv.e, composer, boxPolicy);
            j82.q(mv.d, composer, boxLocals);
            j82.m(composer, boxKey, mv.f);
            j82.p(composer, mv.g);
            j82.q(mv.c, composer, boxMaterialized);
            wl1 cardModifier = ov0.V(pp2.e(tl1.a, 0.85f), 16.0f);
            ig2 cardShape = jg2.a(16.0f);
            xo elevation = createPadding(62, 8.0f);
            qt1.a(cardModifier, cardShape, resolveColorScheme(ts.f, composer, 6), elevation,
                    zf2.A(266001585, new le1(viewModel, phone, password, loadingState, timestamp, showDialog), composer),
                    composer, 196614, 16);
            composer.p(true);
        } else {
            composer.V();
        }
        da2 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new me1(initialId, controller, onLogin, onDialogAction, onDialogClose, changed);
        }
    }

    /**
     * Starts at once with DEFAULT in the scope's context.
     */
    public static x30 launchDefaultCoroutine(a00 scope, el0 block) {
        rz context = un.F(scope, zb0.m);
        x30 coroutine = new x30(context, true);
        coroutine.f0(d00.DEFAULT, coroutine, block);
        return coroutine;
    }

    /**
     * The container colour is given and content comes from at.b. Unspecified values fall back to
     * getCachedScheme's defaults; disabled content is content at 38% alpha.
     */
    public static wo resolveColorScheme(long containerColor, im0 composer, int changed) {
        long contentColor = at.b(containerColor, composer);
        long disabledContainer = ts.j;
        long disabledContent = ts.b(0.38f, contentColor);
        wo defaults = getCachedScheme((ys) composer.j(at.a));
        // 16L is the unspecified colour value
        long container = containerColor != 16L ? containerColor : defaults.a;
        long content = contentColor == 16L ? defaults.b : contentColor;
        long disabledContainerColor = disabledContainer == 16L ? defaults.c : disabledContainer;
        long disabledContentColor = disabledContent == 16L ? defaults.d : disabledContent;
        return new wo(container, content, disabledContainerColor, disabledContentColor);
    }

    /**
     * Mask bit 1 zeroes the first value; the other two are always un.k and un.j.
     */
    public static xo createPadding(int mask, float elevation) {
        float first = (mask & 1) != 0 ? 0.0f : elevation;
        return new xo(first, un.k, un.j);
    }

    /**
     * A negative fromIndex or a toIndex past size throws IndexOutOfBoundsException; fromIndex >
     * toIndex goes to jn.l. Equal indices are a valid empty range.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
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
        return (italic == 0 || !bold) ? bold ? 1 : italic != 0 ? 2 : 0 : 3;
    }

    public static final wq readSizeRange(op1 nameResolver, int index) {
        nameResolver.getClass();
        return wq.e(nameResolver.q(index), nameResolver.i(index));
    }

    /**
     * Built once per scheme and stored in scheme.Z; later calls return that value even if the
     * scheme's colours change.
     */
    public static wo getCachedScheme(ys scheme) {
        wo cached = scheme.Z;
        if (cached == null) {
            zs primaryRole = un.g;
            long container = at.d(scheme, primaryRole);
            long content = at.a(scheme, at.d(scheme, primaryRole));
            zs surfaceRole = un.h;
            long surface = at.d(scheme, surfaceRole);
            long surfaceOverlay = ts.b(un.i, surface);
            zs role = un.g;
            long roleColor = at.d(scheme, role);
            long disabledContainer = un.n(surfaceOverlay, roleColor);
            long roleColor2 = at.d(scheme, role);
            long roleContent = at.a(scheme, roleColor2);
            // Disabled content is the role's content colour at 38% alpha.
            long disabledContent = ts.b(0.38f, roleContent);
            cached = new wo(container, content, disabledContainer, disabledContent);
            scheme.Z = cached;
        }
        return cached;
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

    public abstract Object produce();

    /**
     * The default ignores the value.
     */
    public void handle(Object value) {}

    public abstract boolean test(Object value);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
