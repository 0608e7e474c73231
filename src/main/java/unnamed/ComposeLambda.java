/*
 * Supplies five composable bodies behind one three-argument entry point, picked by variant, each
 * reading the same bp1 state given at construction. Variants 0 and 1 build a full-width padded
 * layout holding the state's text, differing only in padding (20 vs 16) and font size (16 vs 15).
 * Variants 2 and 3 build a row of two selector-and-caption pairs whose click handlers are stored
 * through the composer. Variant 2 keys on string values of the state and variant 3 on its Boolean
 * value. Any other variant draws the state's text alone at size 13, with a colour chosen from its
 * content.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeLambda implements fl0 {

    /**
     * Selects the body in e; 0 to 3 have their own cases and every other value falls to the
     * default.
     */
    public final int variant;

    /**
     * Variants 0, 1, 2 and the default cast its value to String while variant 3 casts it to
     * Boolean, so the kind of value held must match the variant; the stored click handlers in
     * variants 2 and 3 also receive it.
     */
    public final bp1 labelState;

    public ComposeLambda(bp1 labelState, int variant) {
        this.variant = variant;
        this.labelState = labelState;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        int i = this.variant;
        o3 empty = tv.a;
        tl1 base = tl1.a;
        Object unit = Unit.INSTANCE;
        bp1 state = this.labelState;
        switch (i) {
            case 0: {
                kt column = (kt) receiver;
                im0 composer = (im0) composerArg;
                int changed = (Integer) changedArg;
                // getClass on a null receiver throws NullPointerException before anything is
                // emitted.
                column.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear: changed 16 gives 16 and false, 17 gives 17 and true, 0 gives 0 and true;
                // the result of S picks between the full body and the single V call below.
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    wl1 padded = ov0.V(pp2.e(base, 1.0f), 20.0f);
                    jt measurePolicy = ht.a(fl.C, composer, 48);
                    // The long composite key hash is folded to an int by Long.hashCode, which XORs
                    // its upper and lower 32 bits, before j82.m receives it.
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 locals = composer.l();
                    wl1 materialized = bj.N(composer, padded);
                    nv.d.getClass();
                    iw factory = mv.b;
                    // d0 here is paired with p(true) at the end of this branch, and everything
                    // emitted between them, including the text, lies inside that pair; cases 0 to
                    // 3 all keep the same order, so keep both calls when editing.
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j82.q(mv.e, composer, measurePolicy);
                    j82.q(mv.d, composer, locals);
                    j82.m(composer, compositeKey, mv.f);
                    j82.p(composer, mv.g);
                    j82.q(mv.c, composer, materialized);
                    // A null or non-String state value throws here, after the node steps above
                    // have already run.
                    String text = (String) state.getValue();
                    text.getClass();
                    long fontSize = j82.k(16);
                    c03.b(text, null, vs.m, fontSize, rj0.p, 0L, new yw2(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 1: {
                kt column = (kt) receiver;
                im0 composer = (im0) composerArg;
                int changed = (Integer) changedArg;
                column.getClass();
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    wl1 padded = ov0.V(pp2.e(base, 1.0f), 16.0f);
                    jt measurePolicy = ht.a(fl.C, composer, 48);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 locals = composer.l();
                    wl1 materialized = bj.N(composer, padded);
                    nv.d.getClass();
                    iw factory = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j82.q(mv.e, composer, measurePolicy);
                    j82.q(mv.d, composer, locals);
                    j82.m(composer, compositeKey, mv.f);
                    j82.p(composer, mv.g);
                    j82.q(mv.c, composer, materialized);
                    String text = (String) state.getValue();
                    text.getClass();
                    long fontSize = j82.k(15);
                    c03.b(text, null, vs.m, fontSize, rj0.p, 0L, new yw2(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261034);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 2: {
                g71 row = (g71) receiver;
                im0 composer = (im0) composerArg;
                int changed = (Integer) changedArg;
                row.getClass();
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    qg2 measurePolicy = og2.a(qt1.a, fl.z, composer, 48);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 locals = composer.l();
                    wl1 materialized = bj.N(composer, base);
                    nv.d.getClass();
                    iw factory = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j82.q(mv.e, composer, measurePolicy);
                    j82.q(mv.d, composer, locals);
                    j82.m(composer, compositeKey, mv.f);
                    j82.p(composer, mv.g);
                    j82.q(mv.c, composer, materialized);
                    // Each selector and each caption gets its own stored handler, built from la
                    // with ids 22 to 25, all holding the same state.
                    boolean thermal = pv0.j((String) state.getValue(), "thermal");
                    Object thermalClick = composer.P();
                    // A handler is built only when P returns the tv.a sentinel and is then handed
                    // to k0; a later pass whose P result is not the sentinel keeps that object
                    // instead of allocating a new la.
                    if (thermalClick == empty) {
                        thermalClick = new la(state, 22);
                        composer.k0(thermalClick);
                    }
                    r22.d(thermal, (pk0) thermalClick, null, false, o22.d(vs.a, composer), composer, 48);
                    long thermalFontSize = j82.k(15);
                    Object thermalTextClick = composer.P();
                    if (thermalTextClick == empty) {
                        thermalTextClick = new la(state, 23);
                        composer.k0(thermalTextClick);
                    }
                    c03.b("热敏", pe0.k(base, false, null, (pk0) thermalTextClick, 15), 0L, thermalFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262124);
                    q42.a(composer, pp2.m(24.0f));
                    boolean label = pv0.j((String) state.getValue(), "label");
                    Object labelClick = composer.P();
                    if (labelClick == empty) {
                        labelClick = new la(state, 24);
                        composer.k0(labelClick);
                    }
                    r22.d(label, (pk0) labelClick, null, false, o22.d(vs.a, composer), composer, 48);
                    long labelFontSize = j82.k(15);
                    Object labelTextClick = composer.P();
                    if (labelTextClick == empty) {
                        labelTextClick = new la(state, 25);
                        composer.k0(labelTextClick);
                    }
                    c03.b("不干胶", pe0.k(base, false, null, (pk0) labelTextClick, 15), 0L, labelFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262124);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            case 3: {
                g71 row = (g71) receiver;
                im0 composer = (im0) composerArg;
                int changed = (Integer) changedArg;
                row.getClass();
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    qg2 measurePolicy = og2.a(qt1.a, fl.z, composer, 48);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    nz1 locals = composer.l();
                    wl1 materialized = bj.N(composer, base);
                    nv.d.getClass();
                    iw factory = mv.b;
                    composer.d0();
                    if (composer.getInserting()) {
                        composer.k(factory);
                    } else {
                        composer.n0();
                    }
                    j82.q(mv.e, composer, measurePolicy);
                    j82.q(mv.d, composer, locals);
                    j82.m(composer, compositeKey, mv.f);
                    j82.p(composer, mv.g);
                    j82.q(mv.c, composer, materialized);
                    // Unboxing throws NullPointerException for a null value; the first selector
                    // gets the value and the second its negation, so exactly one of the two
                    // receives true on each pass.
                    boolean withCutter = (Boolean) state.getValue();
                    Object withCutterClick = composer.P();
                    if (withCutterClick == empty) {
                        withCutterClick = new la(state, 26);
                        composer.k0(withCutterClick);
                    }
                    r22.d(withCutter, (pk0) withCutterClick, null, false, o22.d(vs.a, composer), composer, 48);
                    long withCutterFontSize = j82.k(15);
                    Object withCutterTextClick = composer.P();
                    if (withCutterTextClick == empty) {
                        withCutterTextClick = new la(state, 27);
                        composer.k0(withCutterTextClick);
                    }
                    c03.b("带切刀", pe0.k(base, false, null, (pk0) withCutterTextClick, 15), 0L, withCutterFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262124);
                    q42.a(composer, pp2.m(24.0f));
                    boolean withoutCutter = !(Boolean) state.getValue();
                    Object withoutCutterClick = composer.P();
                    if (withoutCutterClick == empty) {
                        withoutCutterClick = new la(state, 29);
                        composer.k0(withoutCutterClick);
                    }
                    r22.d(withoutCutter, (pk0) withoutCutterClick, null, false, o22.d(vs.a, composer), composer, 48);
                    long withoutCutterFontSize = j82.k(15);
                    Object withoutCutterTextClick = composer.P();
                    if (withoutCutterTextClick == empty) {
                        // The last caption's handler is a u42 with id 0, unlike the other three
                        // handlers in this case, which are la instances.
                        withoutCutterTextClick = new u42(state, 0);
                        composer.k0(withoutCutterTextClick);
                    }
                    c03.b("不带切刀", pe0.k(base, false, null, (pk0) withoutCutterTextClick, 15), 0L, withoutCutterFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262124);
                    composer.p(true);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Reached for variant 4 and every other value, negatives included; it has no d0 and
            // p(true) pair and emits only the text.
            default: {
                g71 row = (g71) receiver;
                im0 composer = (im0) composerArg;
                int changed = (Integer) changedArg;
                row.getClass();
                if (composer.S(changed & 1, (changed & 17) != 16)) {
                    String text = (String) state.getValue();
                    text.getClass();
                    long fontSize = j82.k(13);
                    // The colour is vs.c when pv0.j returns true for the state text and the fixed
                    // string, and vs.g otherwise; the state is read twice, once for the text and
                    // once for this test.
                    c03.b(text, null, pv0.j((String) state.getValue(), "连接成功") ? vs.c : vs.g, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                } else {
                    composer.V();
                }
                return unit;
            }
        }
    }
}
