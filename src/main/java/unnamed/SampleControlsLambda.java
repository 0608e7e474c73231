/*
 * Renders one of three composable bodies each time e is called with a receiver scope, a composer
 * and a change mask; the constructor that built the object chooses which. Variant 0 draws a keypad
 * panel: either a hint or the typed input with its error lines, then a grid of twelve keys whose
 * content is a SampleKeypadContent. Variant 1 draws a box-weight picker and the net weight, which
 * is the gross weight minus the selected box. Variant 2 draws a full-width button whose click runs
 * a SampleButtonClickHandler. Every body closes each group it opens and keeps its handlers between
 * passes, rebuilding one only when its checked inputs change.
 */
package unnamed;

import android.content.Context;

import com.vellerix.sample.model.bean.MainBean;
import com.vellerix.sample.model.bean.ShopBean;

import java.util.List;
import kotlin.Unit;

/**
 * One class serves three different bodies, picked by the constructor used. The eight Object slots
 * mean different things per variant, and each case in e casts them back. A constructor and its
 * matching case must change together, or the casts fail with ClassCastException.
 */
public final class SampleControlsLambda implements fl0 {

    // Selects which of the three composable bodies this instance renders.
    public final int variant;
    /**
     * Slot meaning depends on variant. For example, eighth holds a ShopBean in variants 0 and 1
     * but a bp1 in variant 2, and second holds a Context only in variant 2.
     */
    public final Object first;
    /**
     * second is secondCallback in variants 0 and 1, and the Context in variant 2.
     */
    public final Object second;
    /**
     * third is mainBean in variant 0, grossWeightText in variant 1 and onDone in variant 2.
     */
    public final Object third;
    /**
     * fourth through seventh hold the first four bp1 holders in variants 0 and 2. In variant 1
     * they hold selectedBoxWeight, boxWeights, minNetWeight and unitLabel, in that order.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Variant 0 puts shopBean in eighth, not third. The four bp1 holders fill fourth through
     * seventh in parameter order.
     */
    public SampleControlsLambda(
                               al0 firstCallback, al0 secondCallback, MainBean mainBean, ShopBean shopBean, bp1 inputState,
                               bp1 stallMissingState, bp1 sampleMissingState, bp1 sampleNumberState
    ) {
        // variant is final, and the constructors set it only to 0, 1 or 2, so the default case in
        // e runs only for 2.
        this.variant = 0;
        this.first = firstCallback;
        this.second = secondCallback;
        this.third = mainBean;
        this.eighth = shopBean;
        this.fourth = inputState;
        this.fifth = stallMissingState;
        this.sixth = sampleMissingState;
        this.seventh = sampleNumberState;
    }

    /**
     * Variant 1 puts grossWeightText first in third and shopBean in eighth. The callbacks land in
     * first and second, as in variant 0.
     */
    public SampleControlsLambda(
                               String grossWeightText, Integer selectedBoxWeight, List boxWeights, ShopBean shopBean, al0 firstCallback, al0 secondCallback,
                               Integer minNetWeight, String unitLabel
    ) {
        // selectedBoxWeight, minNetWeight and grossWeightText may be null, because the body treats
        // each of them as 0. boxWeights must be a non-null list of Numbers, because the body
        // iterates over it and unboxes each entry.
        this.variant = 1;
        this.third = grossWeightText;
        this.fourth = selectedBoxWeight;
        this.fifth = boxWeights;
        this.eighth = shopBean;
        this.first = firstCallback;
        this.second = secondCallback;
        this.sixth = minNetWeight;
        this.seventh = unitLabel;
    }

    /**
     * Variant 2 puts the Context in second and onDone in third, so parameter order and slot order
     * differ here.
     */
    public SampleControlsLambda(
                               CoroutineScopeRef scope, pk0 onDone, bp1 firstState,
                               bp1 secondState, bp1 thirdState, bp1 fourthState,
                               bp1 fifthState, Context context
    ) {
        // The arguments are stored as given, with no checks, and reach the click handler
        // unchanged.
        this.variant = 2;
        this.first = scope;
        this.second = context;
        this.third = onDone;
        this.fourth = firstState;
        this.fifth = secondState;
        this.sixth = thirdState;
        this.seventh = fourthState;
        this.eighth = fifthState;
    }

    /**
     * Every path returns Unit. The drawing happens only through the composer calls.
     */
    @Override
    public final Object e(Object receiver, Object composerObject, Object changedObject) {
        int i = this.variant;

        // Every modifier below starts from tl1.a rather than from a modifier passed in by the
        // caller.
        tl1 baseModifier = tl1.a;
        Object unit = Unit.INSTANCE;
        // Each cached value read from P is rebuilt when it is this same object, as well as when
        // its checked inputs change.
        o3 emptySlot = tv.a;
        Object capturedEighth = this.eighth;
        Object capturedSeventh = this.seventh;
        Object capturedSixth = this.sixth;
        Object capturedFifth = this.fifth;
        Object capturedFourth = this.fourth;
        Object capturedThird = this.third;
        Object capturedSecond = this.second;
        // Every slot is read up front. Each case casts only the ones its constructor set.
        Object capturedFirst = this.first;
        // Variant 2 is handled by default, so any other variant value would also land there and
        // have its slots cast as variant 2's.
        switch (i) {
            case 0: {
                al0 firstCallback = (al0) capturedFirst;
                al0 secondCallback = (al0) capturedSecond;
                MainBean mainBean = (MainBean) capturedThird;
                ShopBean shopBean = (ShopBean) capturedEighth;
                bp1 inputState = (bp1) capturedFourth;
                bp1 stallMissingState = (bp1) capturedFifth;
                bp1 sampleMissingState = (bp1) capturedSixth;
                bp1 sampleNumberState = (bp1) capturedSeventh;
                // A receiver of another type throws ClassCastException here, before the null check
                // below.
                kt scope = (kt) receiver;
                im0 composer = (im0) composerObject;
                // Unboxing a null changedObject throws NullPointerException here, before anything
                // is drawn.
                int changed = (Integer) changedObject;
                // getClass() is called only so that a null receiver fails here with
                // NullPointerException; scope is not used after this.
                scope.getClass();
                // The body is emitted only when S returns true. Otherwise V is called and nothing
                // below runs for this pass.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    wl1 columnModifier = ov0.Z(baseModifier, 10.0F, 0.0F, 10.0F, 10.0F, 2);
                    jt columnPolicy = ht.a(fl.B, composer, 0);
                    // Long.hashCode XORs the high and low 32 bits of the key. For example, a key
                    // of 0x100000001 folds to 0.
                    int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 columnLocals = composer.l();
                    wl1 columnMaterialized = bj.N(composer, columnModifier);
                    nv.d.getClass();
                    // The same constructor object serves this column and the input row below.
                    iw constructor = mv.b;
                    // Every d0 must be closed by a later p(true), and every a0 by p(false). Here
                    // the column opened below is closed at the p(true) just before the else.
                    composer.d0();
                    // getInserting chooses between calling k with the constructor and calling n0.
                    // The configuration steps after it run on both paths.
                    if (composer.getInserting()) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    // Each node is configured in this order: policy, locals, key, key hash,
                    // modifier. The later nodes repeat it, and x32.s takes the key, setKey and
                    // setKeyHash steps as one call.
                    h setPolicy = mv.e;
                    j82.q(setPolicy, composer, columnPolicy);
                    h setLocals = mv.d;
                    j82.q(setLocals, composer, columnLocals);
                    Integer keyValue = columnKey;
                    h setKey = mv.f;
                    j82.m(composer, keyValue, setKey);
                    r5 setKeyHash = mv.g;
                    j82.p(composer, setKeyHash);
                    h setModifier = mv.c;
                    j82.q(setModifier, composer, columnMaterialized);

                    // The hint shows only while the input is empty. Any input replaces it with the
                    // row showing the input and its error messages.
                    if (((String) inputState.getValue()).length() == 0) {
                        composer.a0(-1606588007);
                        long hintSize = j82.k(12);
                        long hintColor = vs.k;
                        // This hint is the only child of its branch, so the column then holds just
                        // the hint and the key grid.
                        c03.b("输入档口号-商品号可快速留样", ov0.Z(baseModifier, 0.0F, 0.0F, 0.0F, 2.0F, 7), hintColor, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24630, 0, 262120);

                        // Closes the hint branch's group. The branch opens no node, so the outer
                        // column stays open for the grid.
                        composer.p(false);
                    } else {
                        composer.a0(-1606189502);
                        wl1 rowModifier = ov0.Z(pp2.e(baseModifier, 1.0F), 0.0F, 0.0F, 0.0F, 6.0F, 7);
                        ii verticalAlignment = fl.z;
                        qg2 rowPolicy = og2.a(new lf(4.0F, new gf(0)), verticalAlignment, composer, 54);
                        int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        nz1 rowLocals = composer.l();
                        wl1 rowMaterialized = bj.N(composer, rowModifier);
                        composer.d0();
                        if (composer.getInserting()) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }

                        j82.q(setPolicy, composer, rowPolicy);
                        j82.q(setLocals, composer, rowLocals);
                        x32.s(rowKey, composer, setKey, composer, setKeyHash);
                        j82.q(setModifier, composer, rowMaterialized);
                        // The input is read again here, so the text shown is the holder's value at
                        // this point in the pass.
                        String input = (String) inputState.getValue();
                        long inputSize = j82.k(20);
                        rj0 inputFont = rj0.q;
                        // The typed input uses j82.k(20), against 12 for the hint and the error
                        // lines, so it is the largest text in the row.
                        c03.b(input, null, ts.b, inputSize, inputFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);

                        // The holder must always contain a Boolean, because a null value throws
                        // NullPointerException on unboxing. The same applies to sampleMissingState
                        // below.
                        if ((Boolean) stallMissingState.getValue()) {
                            composer.a0(318789586);
                            // The stall number is the part before the first "-".
                            String stall = (String) ns.y0(0, ot2.Z((String) inputState.getValue(), new String[]{"-"}));
                            // A null stall from the split becomes an empty prefix, so the message
                            // then starts with the fixed text.
                            String stallMessage = (stall == null ? "" : stall).concat("号档口不存在，请重新输入");
                            // For the input "12-345", the stall is "12", so the message reads
                            // "12号档口不存在，请重新输入".
                            long messageSize = j82.k(12);
                            c03.b(stallMessage, null, vs.g, messageSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);

                            composer.p(false);
                        } else {
                            // This branch opens and closes an empty group of its own, so both
                            // branches leave the same group nesting.
                            composer.a0(319251827);
                            composer.p(false);
                        }

                        if ((Boolean) sampleMissingState.getValue()) {
                            composer.a0(319353879);
                            // There is no null guard here. Java string concatenation renders a
                            // null value as the text "null".
                            String sampleMessage = (String) sampleNumberState.getValue() + "号样品不存在，请重新输入";
                            // Both messages share size and color. They sit in the same row after
                            // the input text, the stall message first, so both show when both
                            // flags are true.
                            long messageSize = j82.k(12);
                            c03.b(sampleMessage, null, vs.g, messageSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);

                            composer.p(false);
                        } else {
                            composer.a0(319633747);
                            composer.p(false);
                        }

                        // The p(true) closes the row opened by the d0 in this branch, and the
                        // following p(false) closes the a0 group.
                        composer.p(true);
                        composer.p(false);
                    }

                    // The key order is fixed at twelve entries. The "-" key is the separator that
                    // the stall lookup splits on.
                    List keys = bj.J(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "-", "0", "x"});
                    ao0 columns = new ao0(3);
                    wl1 gridModifier = pp2.e(baseModifier, 1.0F);
                    lf spacing = new lf(6.0F, new gf(0));
                    lf otherSpacing = new lf(6.0F, new gf(0));
                    // Content is rebuilt only when a callback, mainBean or shopBean changes, or
                    // when the slot is still empty. The four bp1 holders are not checked, so
                    // cached content keeps the holders it was built with.
                    boolean contentChanged = composer.f(firstCallback) | composer.f(secondCallback) | composer.h(mainBean) | composer.h(shopBean);
                    Object content = composer.P();
                    if (contentChanged || content == emptySlot) {
                        // keys is a new list on every pass but is not among the checked inputs.
                        // Cached content therefore keeps the list from its first build, which has
                        // the same twelve entries.
                        content = new SampleKeypadContent(keys, firstCallback, secondCallback, mainBean, shopBean, stallMissingState, sampleMissingState, sampleNumberState, inputState);
                        composer.k0(content);
                    }
                    j31.h(columns, gridModifier, null, null, otherSpacing, spacing, null, false, null, (al0) content, composer, 102432816, 668);

                    // Closes the column opened at the start of this case. The hint branch leaves
                    // no node open and the input branch closes its own row, so this p(true) always
                    // matches the first d0.
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            case 1: {
                String grossWeightText = (String) capturedThird;
                Integer selectedBoxWeight = (Integer) capturedFourth;
                // The List cast checks the slot's type here. Its elements are checked only when
                // the loop below unboxes them.
                Iterable boxWeights = (List) capturedFifth;
                ShopBean shopBean = (ShopBean) capturedEighth;
                al0 firstCallback = (al0) capturedFirst;
                al0 secondCallback = (al0) capturedSecond;
                Integer minNetWeight = (Integer) capturedSixth;
                String unitLabel = (String) capturedSeventh;
                kt scope = (kt) receiver;
                im0 composer = (im0) composerObject;
                int changed = (Integer) changedObject;
                ii verticalAlignment = fl.z;
                // As in variant 0, this only forces a NullPointerException on a null receiver.
                scope.getClass();
                // This is the same check as in variant 0. When it fails, V is called and the gross
                // weight is neither parsed nor shown.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    wl1 rowModifier = ov0.Y(pp2.e(baseModifier, 1.0F), 12.0F, 8.0F, 12.0F, 4.0F);
                    qg2 rowPolicy = og2.a(qt1.a, verticalAlignment, composer, 48);
                    int rowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 rowLocals = composer.l();
                    wl1 rowMaterialized = bj.N(composer, rowModifier);
                    nv.d.getClass();
                    iw rowConstructor = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(rowConstructor);
                    } else {
                        composer.n0();
                    }

                    j82.q(mv.e, composer, rowPolicy);
                    j82.q(mv.d, composer, rowLocals);
                    j82.m(composer, rowKey, mv.f);
                    j82.p(composer, mv.g);
                    j82.q(mv.c, composer, rowMaterialized);
                    int grossWeight = 0;
                    try {
                        // The cast truncates toward zero: "250.9" gives 250 and "-3.5" gives -3.
                        // NaN gives 0. Null or empty text throws and is caught, which also leaves
                        // 0.
                        grossWeight = (int) Float.parseFloat(grossWeightText);
                    } catch (Exception unused) {
                        // Unparsable input counts as zero.
                    }
                    // A null selected box counts as 0. For example, "250.9" with box 30 gives 220.
                    // The result can be negative, for example 10 - 30 = -20, and is shown as is.
                    int netWeight = grossWeight - (selectedBoxWeight != null ? selectedBoxWeight.intValue() : 0);

                    d61 weightModifier = new d61(1.0F, true);
                    jt columnPolicy = ht.a(fl.B, composer, 48);
                    int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 columnLocals = composer.l();
                    // The weighted column wraps the minimum-weight row and the box row, so they
                    // stack vertically to the left of the net-weight box added at the end of the
                    // outer row.
                    wl1 columnMaterialized = bj.N(composer, weightModifier);
                    nv.d.getClass();
                    iw constructor = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    h setPolicy = mv.e;
                    j82.q(setPolicy, composer, columnPolicy);
                    h setLocals = mv.d;
                    j82.q(setLocals, composer, columnLocals);
                    Integer keyValue = columnKey;
                    h setKey = mv.f;
                    j82.m(composer, keyValue, setKey);
                    r5 setKeyHash = mv.g;
                    j82.p(composer, setKeyHash);
                    h setModifier = mv.c;
                    j82.q(setModifier, composer, columnMaterialized);

                    // This row holds the minimum net weight label and value. It reuses the
                    // constructor and set steps of the column above.
                    qg2 minRowPolicy = og2.a(new lf(6.0F, new gf(0)), verticalAlignment, composer, 54);
                    int minRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 minRowLocals = composer.l();
                    wl1 minRowMaterialized = bj.N(composer, baseModifier);
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j82.q(setPolicy, composer, minRowPolicy);
                    j82.q(setLocals, composer, minRowLocals);
                    x32.s(minRowKey, composer, setKey, composer, setKeyHash);
                    j82.q(setModifier, composer, minRowMaterialized);
                    long labelSize = j82.k(13);
                    long labelColor = vs.k;
                    c03.b("最小净重", null, labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    // For example, 150 gives "150g", and null gives "0g".
                    String minNetWeightText = minNetWeight != null ? minNetWeight + "g" : "0g";
                    long minNetWeightSize = j82.k(13);
                    c03.b(minNetWeightText, null, vs.a, minNetWeightSize, rj0.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // Closes only the minimum-weight row. The weighted column stays open for the
                    // box row below.
                    composer.p(true);
                    q42.a(composer, pp2.g(baseModifier, 2.0F));

                    // The effect block is keyed on the selected box, the box list and both
                    // callbacks. The t41 below uses a different key set.
                    boolean effectChanged = composer.f(selectedBoxWeight) | composer.h(boxWeights) | composer.f(firstCallback) | composer.f(secondCallback);
                    Object effectBlock = composer.P();
                    if (effectChanged || effectBlock == emptySlot) {
                        effectBlock = new SampleEffectBlock(selectedBoxWeight, boxWeights, firstCallback, secondCallback, null, 5);
                        composer.k0(effectBlock);
                    }
                    el0 effect = (el0) effectBlock;
                    rz parentContext = composer.R;
                    // t41 is recreated only when boxWeights, shopBean or selectedBoxWeight change.
                    // A new effect block with those keys unchanged keeps the older t41 and the
                    // block it captured.
                    boolean effectKeysChanged = composer.f(boxWeights) | composer.f(shopBean) | composer.f(selectedBoxWeight);
                    Object launched = composer.P();
                    if (effectKeysChanged || launched == emptySlot) {
                        launched = new t41(parentContext, effect);
                        composer.k0(launched);
                    }
                    t41 launchedEffect = (t41) launched;

                    qg2 boxRowPolicy = og2.a(new lf(6.0F, new gf(0)), verticalAlignment, composer, 54);
                    int boxRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 boxRowLocals = composer.l();
                    wl1 boxRowMaterialized = bj.N(composer, baseModifier);
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(constructor);
                    } else {
                        composer.n0();
                    }
                    j82.q(setPolicy, composer, boxRowPolicy);
                    j82.q(setLocals, composer, boxRowLocals);
                    x32.s(boxRowKey, composer, setKey, composer, setKeyHash);
                    j82.q(setModifier, composer, boxRowMaterialized);
                    // The label is drawn before the loop, so it shows even when boxWeights is
                    // empty.
                    c03.b("留样盒重", null, labelColor, j82.k(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    // The loop sits in its own a0 group, closed by p(false) after it. The next two
                    // p(true) calls close the box row and then the weighted column.
                    composer.a0(-1552557990);
                    // Each element is unboxed through Number.intValue. A non-Number entry throws
                    // ClassCastException and a null entry throws NullPointerException. An empty
                    // list shows the label with no weights after it.
                    for (Number number : (Iterable<Number>) boxWeights) {
                        int boxWeight = number.intValue();
                        int selected;
                        // Only an entry equal to selectedBoxWeight is selected. A null selection
                        // marks none, and duplicate weights in the list are all marked.
                        if (selectedBoxWeight == null || selectedBoxWeight.intValue() != boxWeight) {
                            selected = 0;
                        } else {
                            selected = 1;
                        }
                        // A weight of 30 shows as "30g".
                        String boxWeightText = boxWeight + "g";
                        long boxWeightSize = j82.k(13);
                        // The selected entry takes the same color and font as the
                        // minimum-net-weight value. The other entries take the label color and
                        // rj0.o.
                        long boxWeightColor = selected != 0 ? vs.a : vs.k;
                        rj0 boxWeightFont = selected != 0 ? rj0.q : rj0.o;
                        // Each iteration reads and writes its own slot in list order. Its handler
                        // is rebuilt when that entry's weight or either callback changes.
                        boolean clickChanged = composer.f(firstCallback) | composer.d(boxWeight) | composer.f(secondCallback);
                        Object onClick = composer.P();
                        if (clickChanged || onClick == emptySlot) {
                            // Each handler captures its own entry's weight, so every box entry
                            // holds a different weight even when the callbacks are the same.
                            onClick = new BoxWeightClickHandler(boxWeight, firstCallback, secondCallback);
                            composer.k0(onClick);
                        }
                        c03.b(boxWeightText, pe0.k(baseModifier, false, null, (pk0) onClick, 15), boxWeightColor, boxWeightSize, boxWeightFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262056);
                        q42.a(composer, pp2.m(8.0F));
                    }
                    composer.p(false);
                    composer.p(true);
                    composer.p(true);
                    q42.a(composer, pp2.m(16.0F));

                    hi horizontalAlignment = fl.C;
                    // This box holds the net weight, its label and unitLabel in one row inside a
                    // column of its own.
                    wl1 netModifier = ov0.W(zf2.g(baseModifier, ts.b(0.5F, vs.b), jg2.a(10.0F)), 10.0F, 4.0F);
                    jt netColumnPolicy = ht.a(horizontalAlignment, composer, 48);
                    int netColumnKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 netColumnLocals = composer.l();
                    wl1 netColumnMaterialized = bj.N(composer, netModifier);
                    nv.d.getClass();
                    iw netConstructor = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(netConstructor);
                    } else {
                        composer.n0();
                    }
                    // The net box has its own constructor and set-step locals, but they read the
                    // same mv fields as the earlier nodes.
                    h netSetPolicy = mv.e;
                    j82.q(netSetPolicy, composer, netColumnPolicy);
                    h netSetLocals = mv.d;
                    j82.q(netSetLocals, composer, netColumnLocals);
                    Integer netKeyValue = netColumnKey;
                    h netSetKey = mv.f;
                    j82.m(composer, netKeyValue, netSetKey);
                    r5 netSetKeyHash = mv.g;
                    j82.p(composer, netSetKeyHash);
                    h netSetModifier = mv.c;
                    j82.q(netSetModifier, composer, netColumnMaterialized);

                    qg2 netRowPolicy = og2.a(new lf(2.0F, new gf(0)), verticalAlignment, composer, 54);
                    int netRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 netRowLocals = composer.l();
                    wl1 netRowMaterialized = bj.N(composer, baseModifier);
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(netConstructor);
                    } else {
                        composer.n0();
                    }
                    j82.q(netSetPolicy, composer, netRowPolicy);
                    j82.q(netSetLocals, composer, netRowLocals);
                    x32.s(netRowKey, composer, netSetKey, composer, netSetKeyHash);
                    j82.q(netSetModifier, composer, netRowMaterialized);
                    long netLabelSize = j82.k(12);
                    long netLabelColor = vs.k;
                    c03.b("净重:", null, netLabelColor, netLabelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                    // String.valueOf keeps the sign, so a net weight of -20 shows as "-20" before
                    // unitLabel.
                    String netWeightText = String.valueOf(netWeight);
                    long netWeightSize = j82.k(36);
                    rj0 netWeightFont = rj0.q;
                    c03.b(netWeightText, null, vs.a, netWeightSize, netWeightFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // unitLabel is shown exactly as given after the number. No unit is added here,
                    // unlike the "g" appended to the box weights and the minimum.
                    c03.b(unitLabel, null, netLabelColor, j82.k(14), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                    // These three p(true) calls close the net row, the net column and the outer
                    // row opened at the start of this case, in that order.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.V();
                }

                return unit;
            }
            default: {
                CoroutineScopeRef scope = (CoroutineScopeRef) capturedFirst;
                Context context = (Context) capturedSecond;
                pk0 onDone = (pk0) capturedThird;
                bp1 firstState = (bp1) capturedFourth;
                bp1 secondState = (bp1) capturedFifth;
                bp1 thirdState = (bp1) capturedSixth;
                bp1 fourthState = (bp1) capturedSeventh;
                bp1 fifthState = (bp1) capturedEighth;
                // This variant's receiver is a g71, not the kt used by the other two. It is
                // likewise only null-checked through getClass().
                g71 buttonScope = (g71) receiver;
                im0 composer = (im0) composerObject;
                int changed = (Integer) changedObject;
                buttonScope.getClass();
                // This is the same check as in the other variants. When it fails, V is called and
                // neither the spacer nor the button is emitted.
                if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                    q42.a(composer, pp2.g(baseModifier, 4.0F));

                    wl1 buttonModifier = pp2.g(pp2.e(baseModifier, 1.0F), 48.0F);
                    bx1 buttonDefaults = kl.a;
                    jl buttonColors = kl.a(vs.a, 0L, composer, 14);
                    ig2 buttonShape = jg2.a(8.0F);
                    // The handler is rebuilt only when scope, context or onDone changes. The five
                    // bp1 holders are not checked, so a cached handler keeps the ones it was built
                    // with.
                    boolean clickChanged = composer.h(scope) | composer.h(context) | composer.f(onDone);
                    Object onClick = composer.P();
                    if (clickChanged || onClick == emptySlot) {
                        // The handler takes scope, onDone, the five holders and then the context.
                        // That is the constructor's parameter order, which differs from this
                        // object's slot order.
                        onClick = new SampleButtonClickHandler(scope, onDone, firstState, secondState, thirdState, fourthState, fifthState, context);
                        composer.k0(onClick);
                    }
                    // The cached handler is cast to pk0 and passed as the first argument, ahead of
                    // the modifier, shape and colors built above.
                    g63.a((pk0) onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, zd3.n, composer, 805306416, 484);
                } else {
                    composer.V();
                }

                return unit;
            }
        }
    }

}
