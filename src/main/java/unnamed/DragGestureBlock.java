/*
 * Runs one drag gesture as a resumable body: create binds a fresh block with the same callbacks to
 * the receiver scope, f starts it, and invokeSuspend moves through the gesture, keeping in label
 * the point to resume at. Locals that must outlive a suspension go into the held fields just
 * before it and come back in the matching resume case, and several of those fields hold different
 * types at different labels. The flow runs from a first change and a second await, through an
 * optional slop wait that can restart from a later down, into a drag loop ending in onDragEnd or
 * onDragCancel.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Suspending block that waits for a pointer down, optionally for touch slop, then reports the
 * drag start, each drag movement and finally the end or cancellation of the drag.
 */
public final class DragGestureBlock extends fe2 implements el0 {
    /**
     * Holds an s12 change for labels 2 to 7 (the first change at label 2, the saved down
     * afterwards) and the el0 drag handler at label 8; each resume case casts it to what its label
     * stored.
     */
    public Object heldValue;
    /**
     * A tv2 scope at labels 3, 4, 6, 7 and 8, but at label 5 it carries slopChange as an s12,
     * which the label 5 resume casts back.
     */
    public Object heldScope;
    /**
     * The shared overSlop ref during the slop waits (labels 3, 4, 6 and 7) and the pointer-id ref
     * of the drag loop at label 8; set to null before label 5.
     */
    public wa2 heldLongRef;
    /**
     * wa2 whose m holds the id of the change the slop wait follows; that id changes when k12.g
     * sends the wait to another change with d set. Set to null before labels 5 and 8.
     */
    public wa2 heldPointerRef;
    /**
     * uo0 detector of the current slop wait, kept across labels 3, 4, 6 and 7 so one detector
     * object serves every event of that wait.
     */
    public uo0 heldDetector;
    /**
     * Set only before labels 4 and 7, to the change whose detector result matched the constant, so
     * the default steps can call b() on it after the Final pass; set to null before labels 3, 5, 6
     * and 8.
     */
    public s12 heldChange;
    /**
     * Result of shouldAwaitTouchSlop, kept only across label 2, where it decides whether the slop
     * wait runs.
     */
    public boolean heldAwaitSlop;
    /**
     * Threshold from n90.f, kept across labels 3, 4, 6 and 7 and passed as the third argument of
     * each detector call.
     */
    public float heldTouchSlop;
    /**
     * 0 before the first run; set to 1 to 8 just before each suspension and read by the resume
     * switch, where any other value goes to kn.j and a null return.
     */
    public int label;
    /**
     * Receiver stored by create and cast to tv2 on the first run; before later suspensions it
     * holds the scope the resume case reads back as scope, slopScope, pendingScope, mainScope or
     * retryScope.
     */
    public Object scope;
    /**
     * Asked once per gesture, after the first change arrives; its a() result is cast to Boolean.
     */
    public final pk0 shouldAwaitTouchSlop;
    /**
     * Same object in every block that create derives from this one; its m is set to 0L after the
     * second await of each gesture, overwritten by a detector result that is not the constant, and
     * read when the drag starts.
     */
    public final wa2 overSlop;
    /**
     * Given to the uo0 detectors that the slop waits build.
     */
    public final qv1 orientation;
    /**
     * Called at the start of a drag with down, drag and overSlop.m wrapped in ns1.
     */
    public final fl0 onDragStart;
    /**
     * Called first with the starting change and overSlop.m, then in the drag loop for each event
     * that passes its checks, with k12.r(result, false) wrapped in ns1.
     */
    public final el0 onDrag;
    /**
     * Called through a() when the gesture ends with no result change after the drag started.
     */
    public final pk0 onDragCancel;
    /**
     * Receives the tracked change when the drag loop leaves through break finished.
     */
    public final al0 onDragEnd;

    public DragGestureBlock(pk0 shouldAwaitTouchSlop, wa2 overSlop, qv1 orientation, fl0 onDragStart, el0 onDrag, pk0 onDragCancel, al0 onDragEnd, py completion) {
        super(completion);
        this.shouldAwaitTouchSlop = shouldAwaitTouchSlop;
        this.overSlop = overSlop;
        this.orientation = orientation;
        this.onDragStart = onDragStart;
        this.onDrag = onDrag;
        this.onDragCancel = onDragCancel;
        this.onDragEnd = onDragEnd;
    }

    /**
     * Builds a new block from the same seven values, so every derived block shares these callback
     * objects and the overSlop wa2, and stores receiver in scope for the first run to cast to tv2.
     */
    @Override
    public final py create(Object receiver, py completion) {
        pk0 cancel = onDragCancel;
        al0 end = onDragEnd;
        DragGestureBlock block = new DragGestureBlock(shouldAwaitTouchSlop, overSlop, orientation, onDragStart, onDrag, cancel, end, completion);
        block.scope = receiver;
        return block;
    }

    /**
     * Runs the new block with Unit.INSTANCE as the first outcome, so the body starts at label 0.
     */
    @Override
    public final Object f(Object receiver, Object completion) {
        return ((DragGestureBlock) create((tv2) receiver, (py) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * State machine for one gesture: first change (labels 1 and 2), touch slop wait (3 and 4),
     * waiting on the Final pass and retrying the slop wait (5 to 7), then the drag loop (8).
     * onDragCancel and onDragEnd are reached only after onDragStart. A gesture that ends before a
     * drag start returns Unit.INSTANCE with no callback at all.
     */
    @Override
    public final Object invokeSuspend(Object outcome) {
        int state = this.label;
        l12 finalPass = l12.Final;
        l12 mainPass = l12.Main;
        qv1 orientation = this.orientation;
        wa2 overSlop = this.overSlop;
        b00 suspended = b00.COROUTINE_SUSPENDED;
        s12 result;
        finished: {
            cancelled: {
                wa2 pointerRef = null;
                tv2 dragScope = null;
                el0 dragHandler = null;
                tv2 scope = null;
                Object dragEvent = null;
                b00 suspendMarker = null;
                el0 handler = null;
                long pointerId = 0L;
                int dragStep;
                dragging: {
                    s12 retryChange = null;
                    wa2 retryOverSlop = null;
                    tv2 retryScope = null;
                    wa2 retryPointer = null;
                    qv1 currentOrientation = null;
                    tv2 retryInnerScope = null;
                    uo0 retryDetector = null;
                    s12 retryDown = null;
                    wa2 mainPointer = null;
                    tv2 mainScope = null;
                    Object mainEvent = null;
                    s12 mainDown = null;
                    qv1 mainOrientation = null;
                    float mainSlop = 0.0F;
                    s12 slopChange = null;
                    Object finalEvent = null;
                    s12 drag = null;
                    s12 down = null;
                    uo0 mainDetector = null;
                    int startStep;
                    slopDone: {
                        s12 pendingChange = null;
                        wa2 pendingPointer = null;
                        tv2 pendingScope = null;
                        uo0 pendingDetector = null;
                        s12 slopDown = null;
                        wa2 slopOverSlop = null;
                        tv2 slopScope = null;
                        Object slopEvent = null;
                        wa2 slopPointer = null;
                        float touchSlop = 0.0F;
                        uo0 slopDetector = null;
                        int slopStep;
                        slopStart: {
                            boolean awaitTouchSlop;
                            Object downResult;
                            secondDown: {
                                Object initialResult;
                                // label picks the resume point: each case from 1 to 8 calls q32.l
                                // on outcome, reads back the locals its label stored and jumps to
                                // the step that follows that suspension.
                                switch (state) {
                                    // First run: a pw2.b result that does not suspend drops out of
                                    // the switch into the same code that label 1 reaches.
                                    case 0:
                                        q32.l(outcome);
                                        scope = (tv2) this.scope;
                                        this.scope = scope;
                                        this.label = 1;
                                        initialResult = pw2.b(scope, false, l12.Initial, this);
                                        if (initialResult == suspended) {
                                            suspendMarker = suspended;
                                            return suspendMarker;
                                        }
                                        break;
                                    case 1:
                                        scope = (tv2) this.scope;
                                        q32.l(outcome);
                                        initialResult = outcome;
                                        break;
                                    case 2:
                                        awaitTouchSlop = this.heldAwaitSlop;
                                        drag = (s12) this.heldValue;
                                        scope = (tv2) this.scope;
                                        q32.l(outcome);
                                        downResult = outcome;
                                        break secondDown;
                                    // Labels 3 and 4 re-enter the first slop wait: 3 with a Main
                                    // event for slopStep 0, 4 after the Final pass wait for the
                                    // default step, which then checks the change saved in
                                    // heldChange.
                                    case 3:
                                        touchSlop = this.heldTouchSlop;
                                        slopDetector = this.heldDetector;
                                        slopPointer = this.heldPointerRef;
                                        slopOverSlop = this.heldLongRef;
                                        scope = (tv2) this.heldScope;
                                        slopDown = (s12) this.heldValue;
                                        slopScope = (tv2) this.scope;
                                        q32.l(outcome);
                                        slopEvent = outcome;
                                        slopStep = 0;
                                        break slopStart;
                                    case 4:
                                        touchSlop = this.heldTouchSlop;
                                        pendingChange = this.heldChange;
                                        pendingDetector = this.heldDetector;
                                        pendingPointer = this.heldPointerRef;
                                        slopOverSlop = this.heldLongRef;
                                        scope = (tv2) this.heldScope;
                                        slopDown = (s12) this.heldValue;
                                        pendingScope = (tv2) this.scope;
                                        q32.l(outcome);
                                        currentOrientation = orientation;
                                        slopStep = 2;
                                        break slopStart;
                                    // Labels 5 to 7 re-enter the step loop that follows the slop
                                    // wait: 5 carries a Final event to startStep 3, 6 a Main event
                                    // of a restarted wait to startStep 0, and 7 the end of its
                                    // Final pass wait to startStep 4.
                                    case 5:
                                        slopChange = (s12) this.heldScope;
                                        mainDown = (s12) this.heldValue;
                                        scope = (tv2) this.scope;
                                        q32.l(outcome);
                                        finalEvent = outcome;
                                        currentOrientation = orientation;
                                        startStep = 3;
                                        break slopDone;
                                    case 6:
                                        mainSlop = this.heldTouchSlop;
                                        mainDetector = this.heldDetector;
                                        mainPointer = this.heldPointerRef;
                                        retryOverSlop = this.heldLongRef;
                                        scope = (tv2) this.heldScope;
                                        mainDown = (s12) this.heldValue;
                                        mainScope = (tv2) this.scope;
                                        q32.l(outcome);
                                        mainEvent = outcome;
                                        mainOrientation = orientation;
                                        startStep = 0;
                                        break slopDone;
                                    case 7:
                                        mainSlop = this.heldTouchSlop;
                                        retryChange = this.heldChange;
                                        retryDetector = this.heldDetector;
                                        retryPointer = this.heldPointerRef;
                                        retryOverSlop = this.heldLongRef;
                                        retryInnerScope = (tv2) this.heldScope;
                                        retryDown = (s12) this.heldValue;
                                        retryScope = (tv2) this.scope;
                                        q32.l(outcome);
                                        currentOrientation = orientation;
                                        suspendMarker = suspended;
                                        startStep = 4;
                                        break slopDone;
                                    // Label 8 returns to the drag loop with a Main event;
                                    // suspendMarker is set again because the loop compares against
                                    // it.
                                    case 8:
                                        pointerRef = this.heldLongRef;
                                        dragScope = (tv2) this.heldScope;
                                        dragHandler = (el0) this.heldValue;
                                        scope = (tv2) this.scope;
                                        q32.l(outcome);
                                        dragEvent = outcome;
                                        suspendMarker = suspended;
                                        dragStep = 1;
                                        break dragging;
                                    default:
                                        kn.j("call to 'resume' before 'invoke' with coroutine");
                                        return null;
                                }
                                // The first awaited result becomes drag; when no slop wait runs,
                                // it is the change handed to onDragStart and onDrag.
                                drag = (s12) initialResult;
                                awaitTouchSlop = (Boolean) shouldAwaitTouchSlop.a();
                                if (!awaitTouchSlop) {
                                    // Without a slop wait, a() is called on the first change at
                                    // once, the same call the slop paths make on a change once its
                                    // detector result is not the constant.
                                    drag.a();
                                }
                                this.scope = scope;
                                this.heldValue = drag;
                                this.heldAwaitSlop = awaitTouchSlop;
                                this.label = 2;
                                // The second await's result becomes down: its a, i and c fields
                                // feed the slop waits and the restart offset, and it is the first
                                // argument of onDragStart.
                                downResult = pw2.c(scope, this, 2);
                                if (downResult == suspended) {
                                    suspendMarker = suspended;
                                    return suspendMarker;
                                }
                            }
                            down = (s12) downResult;
                            // Reset for every gesture; with shouldAwaitTouchSlop false the flow
                            // goes straight to startStep 2, so a drag started there gives
                            // onDragStart ns1(0L).
                            overSlop.m = 0L;
                            if (!awaitTouchSlop) {
                                currentOrientation = orientation;
                                startStep = 2;
                                break slopDone;
                            }
                            slopStep = 1;
                        }
                        // slopStep selects the work of the first slop wait: 1 sets it up from
                        // down, 0 handles a Main event and 2 follows a Final pass wait. Leaving
                        // the loop sets startStep 1 with the outcome in slopChange.
                        while (true) {
                            awaitSlopEvent: {
                                continueSlop: {
                                    switch (slopStep) {
                                        case 0:
                                            {
                                                j12 event = (j12) slopEvent;
                                                List changes = event.a;
                                                int count = changes.size();
                                                int index = 0;
                                                Object match;
                                                while (true) {
                                                    if (index >= count) {
                                                        currentOrientation = orientation;
                                                        match = null;
                                                        break;
                                                    }
                                                    match = changes.get(index);
                                                    long id = ((s12) match).a;
                                                    currentOrientation = orientation;
                                                    // The tracked change is the first whose id matches
                                                    // slopPointer.m under r12.e; with no match
                                                    // slopChange is null and the wait ends as lost.
                                                    if (r12.e(id, slopPointer.m)) {
                                                        break;
                                                    }
                                                    index++;
                                                    orientation = currentOrientation;
                                                }
                                                slopChange = (s12) match;
                                                slopLost: {
                                                    if (slopChange != null && !slopChange.b()) {
                                                        float slop;
                                                        // When k12.g holds for the tracked change, the wait
                                                        // moves to the first change in the same event with d
                                                        // set by copying its id into slopPointer.m, then
                                                        // waits for the next Main event; with no such change
                                                        // the wait is lost.
                                                        if (k12.g(slopChange)) {
                                                            List otherChanges = event.a;
                                                            int otherCount = otherChanges.size();
                                                            int otherIndex = 0;
                                                            Object other;
                                                            while (true) {
                                                                if (otherIndex >= otherCount) {
                                                                    other = null;
                                                                    break;
                                                                }
                                                                other = otherChanges.get(otherIndex);
                                                                if (((s12) other).d) {
                                                                    break;
                                                                }
                                                                otherIndex++;
                                                            }
                                                            s12 pressed = (s12) other;
                                                            if (pressed == null) {
                                                                break slopLost;
                                                            }
                                                            slopPointer.m = pressed.a;
                                                            slop = touchSlop;
                                                        } else {
                                                            // The masked compare below clears bits 31 and 63 of
                                                            // the result first, so a value that differs from the
                                                            // constant only in those two bits takes the waiting
                                                            // branch too.
                                                            long postSlop = slopDetector.a(slopChange.c, slopChange.g, touchSlop);
                                                            slop = touchSlop;
                                                            // Slop not reached yet: wait for the final pass of the next event.
                                                            if ((postSlop & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                                                                this.scope = slopScope;
                                                                this.heldValue = slopDown;
                                                                this.heldScope = scope;
                                                                this.heldLongRef = slopOverSlop;
                                                                this.heldPointerRef = slopPointer;
                                                                this.heldDetector = slopDetector;
                                                                this.heldChange = slopChange;
                                                                this.heldTouchSlop = slop;
                                                                // Everything the label 4 resume restores is saved
                                                                // first, including the change in heldChange, because
                                                                // the default step calls b() on that same change
                                                                // rather than on a new event.
                                                                this.label = 4;
                                                                if (scope.a(finalPass, this) == suspended) {
                                                                    suspendMarker = suspended;
                                                                    return suspendMarker;
                                                                }
                                                                // If scope.a returns without suspending, the same
                                                                // values move into the pending locals and the
                                                                // default step runs at once, as a label 4 resume
                                                                // would.
                                                                pendingScope = slopScope;
                                                                pendingDetector = slopDetector;
                                                                pendingPointer = slopPointer;
                                                                pendingChange = slopChange;
                                                                touchSlop = slop;
                                                                slopStep = 2;
                                                                continue;
                                                            }
                                                            // A result other than the constant: a() is called on
                                                            // the change and the result goes into slopOverSlop,
                                                            // which is the shared overSlop, so case 2 later
                                                            // passes it to onDragStart and onDrag.
                                                            slopChange.a();
                                                            slopOverSlop.m = postSlop;
                                                            // b() true now ends the wait with slopChange set, so
                                                            // startStep 1 copies it into drag and the drag
                                                            // starts; false sets slopDetector.a to 0L and keeps
                                                            // waiting on Main events.
                                                            if (slopChange.b()) {
                                                                scope = slopScope;
                                                                down = slopDown;
                                                                break;
                                                            }
                                                            slopDetector.a = 0L;
                                                        }
                                                        touchSlop = slop;
                                                        pendingDetector = slopDetector;
                                                        break continueSlop;
                                                    }
                                                }
                                                // Lost wait: no tracked change, one whose b() is
                                                // already true, or a k12.g change with no other
                                                // change showing d; slopChange is cleared so case 2
                                                // sees drag null.
                                                scope = slopScope;
                                                down = slopDown;
                                                slopChange = null;
                                                break;
                                            }
                                        case 1:
                                            {
                                                long downId = down.a;
                                                int downType = down.i;
                                                // n90.e true for the scope's r.E and the down id
                                                // skips the wait entirely, ending it as lost.
                                                if (n90.e(scope.r.E, downId)) {
                                                    currentOrientation = orientation;
                                                    slopChange = null;
                                                    break;
                                                }
                                                // The slop comes from n90.f with the scope's e() and
                                                // the down's i field, so it is worked out anew for
                                                // each wait.
                                                touchSlop = n90.f(scope.e(), downType);
                                                slopPointer = new wa2();
                                                slopPointer.m = downId;
                                                // The first detector starts from 0L, unlike the
                                                // restarted one, which starts from an offset built
                                                // from the event and the saved down.
                                                pendingDetector = new uo0(0L, orientation);
                                                slopDown = down;
                                                slopOverSlop = overSlop;
                                                slopScope = scope;
                                                break awaitSlopEvent;
                                            }
                                        default:
                                            // After the Final pass, b() true on the saved change
                                            // ends the wait as lost; otherwise the pending values
                                            // become the slop locals and the next Main event is
                                            // awaited.
                                            if (pendingChange.b()) {
                                                down = slopDown;
                                                scope = pendingScope;
                                                slopChange = null;
                                                break;
                                            }
                                            slopPointer = pendingPointer;
                                            slopScope = pendingScope;
                                            break continueSlop;
                                    }
                                    if (slopChange != null && !slopChange.b()) {
                                        orientation = currentOrientation;
                                        slopStep = 1;
                                        continue;
                                    }
                                    // Reaching here means the first wait is over: slopChange is
                                    // the finished change, or null when the wait was lost.
                                    startStep = 1;
                                    break;
                                }
                                orientation = currentOrientation;
                            }
                            // Before each Main-event wait of the first slop wait, the locals go
                            // into the held fields, with heldChange cleared, for the label 3
                            // resume to read back.
                            this.scope = slopScope;
                            this.heldValue = slopDown;
                            this.heldScope = scope;
                            this.heldLongRef = slopOverSlop;
                            this.heldPointerRef = slopPointer;
                            this.heldDetector = pendingDetector;
                            this.heldChange = null;
                            this.heldTouchSlop = touchSlop;
                            this.label = 3;
                            slopEvent = scope.a(mainPass, this);
                            if (slopEvent == suspended) {
                                suspendMarker = suspended;
                                return suspendMarker;
                            }
                            // When scope.a does not suspend, the event is handled at once by
                            // slopStep 0, the same step a label 3 resume runs.
                            slopDetector = pendingDetector;
                            slopStep = 0;
                        }
                    }
                    // startStep selects the work after the first slop wait: 0 a Main event of a
                    // restarted wait, 1 copying slopChange into drag, 2 starting the drag or
                    // giving up, 3 a Final event after case 2 found a change with d set, and 4 the
                    // check after a restarted wait's Final pass.
                    startLoop: while (true) {
                        awaitRetryEvent: {
                            continueRetry: {
                                dragResolved: {
                                    retryLost: {
                                        awaitRelease: switch (startStep) {
                                            // Mirrors slopStep 0 with the main and retry locals:
                                            // label 7 takes the place of label 4 for the Final
                                            // pass wait, and label 6 that of label 3 for the next
                                            // Main event.
                                            case 0:
                                                {
                                                    j12 event = (j12) mainEvent;
                                                    List changes = event.a;
                                                    int count = changes.size();
                                                    int index = 0;
                                                    Object match;
                                                    while (true) {
                                                        if (index >= count) {
                                                            currentOrientation = mainOrientation;
                                                            match = null;
                                                            break;
                                                        }
                                                        match = changes.get(index);
                                                        s12 candidate = (s12) match;
                                                        currentOrientation = mainOrientation;
                                                        if (r12.e(candidate.a, mainPointer.m)) {
                                                            break;
                                                        }
                                                        index++;
                                                        mainOrientation = currentOrientation;
                                                    }
                                                    s12 change = (s12) match;
                                                    retryChangeLost: {
                                                        if (change != null && !change.b()) {
                                                            float slop;
                                                            if (k12.g(change)) {
                                                                List otherChanges = event.a;
                                                                int otherCount = otherChanges.size();
                                                                int otherIndex = 0;
                                                                Object other;
                                                                while (true) {
                                                                    if (otherIndex >= otherCount) {
                                                                        other = null;
                                                                        break;
                                                                    }
                                                                    other = otherChanges.get(otherIndex);
                                                                    if (((s12) other).d) {
                                                                        break;
                                                                    }
                                                                    otherIndex++;
                                                                }
                                                                s12 pressed = (s12) other;
                                                                if (pressed == null) {
                                                                    break retryChangeLost;
                                                                }
                                                                // Same switch of the tracked change as in the first
                                                                // wait, followed by another Main-event wait with the
                                                                // detector unchanged.
                                                                mainPointer.m = pressed.a;
                                                                suspendMarker = suspended;
                                                                slop = mainSlop;
                                                            } else {
                                                                long postSlop = mainDetector.a(change.c, change.g, mainSlop);
                                                                slop = mainSlop;
                                                                // Slop not reached yet: wait for the final pass of the next event.
                                                                if ((postSlop & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                                                                    suspendMarker = suspended;
                                                                    this.scope = mainScope;
                                                                    this.heldValue = mainDown;
                                                                    this.heldScope = scope;
                                                                    this.heldLongRef = retryOverSlop;
                                                                    this.heldPointerRef = mainPointer;
                                                                    this.heldDetector = mainDetector;
                                                                    this.heldChange = change;
                                                                    this.heldTouchSlop = slop;
                                                                    this.label = 7;
                                                                    if (scope.a(finalPass, this) == suspendMarker) {
                                                                        return suspendMarker;
                                                                    }
                                                                    // Without suspension, the retry locals are filled as
                                                                    // a label 7 resume would fill them, and startStep 4
                                                                    // runs next.
                                                                    retryChange = change;
                                                                    mainSlop = slop;
                                                                    retryPointer = mainPointer;
                                                                    retryScope = mainScope;
                                                                    retryInnerScope = scope;
                                                                    retryDown = mainDown;
                                                                    retryDetector = mainDetector;
                                                                    startStep = 4;
                                                                    continue;
                                                                }
                                                                change.a();
                                                                suspendMarker = suspended;
                                                                // As in the first wait, the detector's result
                                                                // is the over-slop.
                                                                retryOverSlop.m = postSlop;
                                                                // b() true here makes the change the drag directly
                                                                // and goes to case 2, skipping the startStep 1 copy;
                                                                // false sets mainDetector.a to 0L and waits on.
                                                                if (change.b()) {
                                                                    scope = mainScope;
                                                                    down = mainDown;
                                                                    drag = change;
                                                                    break dragResolved;
                                                                }
                                                                mainDetector.a = 0L;
                                                            }
                                                            suspended = suspendMarker;
                                                            mainSlop = slop;
                                                            retryDetector = mainDetector;
                                                            break continueRetry;
                                                        }
                                                    }
                                                    // Lost restarted wait: drag becomes null and case 2
                                                    // decides between another Final-event wait and
                                                    // returning.
                                                    scope = mainScope;
                                                    suspendMarker = suspended;
                                                    down = mainDown;
                                                    break retryLost;
                                                }
                                            case 1:
                                                drag = slopChange;
                                                startStep = 2;
                                                continue;
                                            case 2:
                                                // With drag null, the gesture is abandoned only once
                                                // no change in scope.r.E.a has d set; while one
                                                // does, the block waits for a Final event at label 5
                                                // and goes to case 3. For example, a lost slop wait
                                                // with two changes still showing d waits, and with
                                                // none it returns Unit.INSTANCE and no callback
                                                // runs.
                                                if (drag == null) {
                                                    List changes = scope.r.E.a;
                                                    int count = changes.size();
                                                    for (int index = 0; index < count; index++) {
                                                        if (((s12) changes.get(index)).d) {
                                                            slopChange = drag;
                                                            mainDown = down;
                                                            break awaitRelease;
                                                        }
                                                    }
                                                }
                                                suspendMarker = suspended;
                                                if (drag != null) {
                                                    // overSlop.m is read again after onDragStart
                                                    // returns, so onDrag gets whatever m holds at that
                                                    // point.
                                                    long startSlop = overSlop.m;
                                                    ns1 startOffset = new ns1(startSlop);
                                                    onDragStart.e(down, drag, startOffset);
                                                    long dragSlop = overSlop.m;
                                                    ns1 dragOffset = new ns1(dragSlop);
                                                    handler = onDrag;
                                                    handler.f(drag, dragOffset);
                                                    // pointerId is the drag change's id; n90.e reporting
                                                    // it for scope.r.E right after the two callbacks
                                                    // sends the gesture straight to onDragCancel.
                                                    pointerId = drag.a;
                                                    if (n90.e(scope.r.E, pointerId)) {
                                                        break cancelled;
                                                    }
                                                    dragStep = 0;
                                                    break startLoop;
                                                }
                                                return Unit.INSTANCE;
                                            // Final-event rules: if some change has b() true while
                                            // another has d, wait for the next Final event; if
                                            // some change has d and none has b(), restart the slop
                                            // wait from the saved down; with no change showing d,
                                            // fall back to startStep 1 and so to case 2 with drag
                                            // null.
                                            case 3:
                                                {
                                                    List changes = ((j12) finalEvent).a;
                                                    int count = changes.size();
                                                    for (int index = 0; index < count; index++) {
                                                        if (((s12) changes.get(index)).b()) {
                                                            int pressedCount = changes.size();
                                                            for (int pressedIndex = 0; pressedIndex < pressedCount; pressedIndex++) {
                                                                if (((s12) changes.get(pressedIndex)).d) {
                                                                    break awaitRelease;
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                    int activeCount = changes.size();
                                                    for (int index = 0; index < activeCount; index++) {
                                                        if (((s12) changes.get(index)).d) {
                                                            s12 first = (s12) ns.x0(changes);
                                                            // The restarted detector starts from ns1.d of the c
                                                            // of what ns.x0 returns for the changes, or 0L when
                                                            // that is null, and the saved down's c.
                                                            long initialOffset = ns1.d(first != null ? first.c : 0L, mainDown.c);
                                                            long downId = mainDown.a;
                                                            int downType = mainDown.i;
                                                            // n90.e true for the saved down's id skips the
                                                            // restart and returns to case 2 with drag null.
                                                            if (n90.e(scope.r.E, downId)) {
                                                                down = mainDown;
                                                                suspendMarker = suspended;
                                                                drag = null;
                                                                break dragResolved;
                                                            }
                                                            mainSlop = n90.f(scope.e(), downType);
                                                            mainPointer = new wa2();
                                                            mainPointer.m = downId;
                                                            retryDetector = new uo0(initialOffset, mainOrientation = currentOrientation);
                                                            mainScope = scope;
                                                            // retryOverSlop is the shared overSlop, so a
                                                            // detector result from the restarted wait also
                                                            // reaches onDragStart.
                                                            retryOverSlop = overSlop;
                                                            break awaitRetryEvent;
                                                        }
                                                    }
                                                    down = mainDown;
                                                    startStep = 1;
                                                    continue;
                                                }
                                            default:
                                                // After the label 7 Final pass, b() true on the
                                                // saved retryChange ends the restart with drag null;
                                                // false restores the main locals and awaits the next
                                                // Main event with the same detector.
                                                if (retryChange.b()) {
                                                    down = retryDown;
                                                    scope = retryScope;
                                                    break retryLost;
                                                }
                                                mainDown = retryDown;
                                                scope = retryInnerScope;
                                                suspended = suspendMarker;
                                                mainScope = retryScope;
                                                mainPointer = retryPointer;
                                                break continueRetry;
                                        }
                                        // Before a Final-event wait at label 5, heldScope carries
                                        // slopChange and the pointer, detector, change and
                                        // long-ref fields are cleared, since the label 5 resume
                                        // reads only scope, heldValue and heldScope.
                                        this.scope = scope;
                                        this.heldValue = mainDown;
                                        this.heldScope = slopChange;
                                        this.heldLongRef = null;
                                        this.heldPointerRef = null;
                                        this.heldDetector = null;
                                        this.heldChange = null;
                                        this.label = 5;
                                        finalEvent = scope.a(finalPass, this);
                                        if (finalEvent == suspended) {
                                            suspendMarker = suspended;
                                            return suspendMarker;
                                        }
                                        startStep = 3;
                                        continue;
                                    }
                                    // Each lost restarted wait clears drag, so case 2 chooses
                                    // between another Final-event wait and returning.
                                    drag = null;
                                }
                                suspended = suspendMarker;
                                startStep = 2;
                                continue;
                            }
                            mainOrientation = currentOrientation;
                        }
                        // Each Main-event wait of a restarted slop wait saves the main locals for
                        // the label 6 resume; if scope.a does not suspend, startStep 0 handles the
                        // event at once.
                        this.scope = mainScope;
                        this.heldValue = mainDown;
                        this.heldScope = scope;
                        this.heldLongRef = retryOverSlop;
                        this.heldPointerRef = mainPointer;
                        this.heldDetector = retryDetector;
                        this.heldChange = null;
                        this.heldTouchSlop = mainSlop;
                        this.label = 6;
                        mainEvent = scope.a(mainPass, this);
                        if (mainEvent == suspended) {
                            suspendMarker = suspended;
                            return suspendMarker;
                        }
                        mainDetector = retryDetector;
                        startStep = 0;
                    }
                }
                // dragStep 0 makes a new wa2 holding pointerId and waits for a Main event at label
                // 8; dragStep 1 handles that event. The loop is left through break, break finished
                // or a suspended return.
                while (true) {
                    if (dragStep != 0) {
                        j12 event = (j12) dragEvent;
                        List changes = event.a;
                        int count = changes.size();
                        int index = 0;
                        Object match;
                        while (true) {
                            if (index >= count) {
                                match = null;
                                break;
                            }
                            Object candidate;
                            match = candidate = changes.get(index);
                            // The tracked change is the first in the event whose id matches
                            // pointerRef.m under r12.e.
                            if (r12.e(((s12) candidate).a, pointerRef.m)) {
                                break;
                            }
                            index++;
                        }
                        result = (s12) match;
                        awaitMore: {
                            if (result == null) {
                                result = null;
                            } else if (k12.g(result)) {
                                List otherChanges = event.a;
                                int otherCount = otherChanges.size();
                                int otherIndex = 0;
                                Object other;
                                while (true) {
                                    if (otherIndex >= otherCount) {
                                        other = null;
                                        break;
                                    }
                                    other = otherChanges.get(otherIndex);
                                    if (((s12) other).d) {
                                        break;
                                    }
                                    otherIndex++;
                                }
                                s12 pressed = (s12) other;
                                if (pressed != null) {
                                    pointerRef.m = pressed.a;
                                    break awaitMore;
                                }
                            } else if (ns1.c(k12.r(result, true)) == 0.0F) {
                                break awaitMore;
                            }
                            // A missing change, or one with b() true, leaves the loop toward
                            // onDragCancel; otherwise k12.g, true here only when no other change
                            // shows d, jumps to onDragEnd with this change.
                            if (result == null || result.b()) {
                                break;
                            }
                            if (k12.g(result)) {
                                break finished;
                            }
                            // Each reported movement is k12.r(result, false) in ns1; after onDrag,
                            // a() is called on the change and dragStep 0 builds a fresh pointer
                            // ref from its id before the next wait.
                            long delta = k12.r(result, false);
                            dragHandler.f(result, new ns1(delta));
                            result.a();
                            pointerId = result.a;
                            handler = dragHandler;
                            dragStep = 0;
                            continue;
                        }
                    } else {
                        pointerRef = new wa2();
                        pointerRef.m = pointerId;
                        dragHandler = handler;
                        dragScope = scope;
                    }
                    this.scope = scope;
                    this.heldValue = dragHandler;
                    this.heldScope = dragScope;
                    this.heldLongRef = pointerRef;
                    this.heldPointerRef = null;
                    this.heldDetector = null;
                    this.heldChange = null;
                    this.label = 8;
                    dragEvent = dragScope.a(mainPass, this);
                    // Compared with suspendMarker, which case 2 and the label 8 resume both set to
                    // COROUTINE_SUSPENDED.
                    if (dragEvent == suspendMarker) {
                        return suspendMarker;
                    }
                    dragStep = 1;
                }
            }
            // Reached by leaving the drag loop with break or through break cancelled; clearing
            // result sends the gesture to onDragCancel.
            result = null;
        }
        // result is non-null only after break finished, so reaching this point calls exactly one
        // of onDragEnd and onDragCancel.
        if (result == null) {
            onDragCancel.a();
        } else {
            onDragEnd.invoke(result);
        }
        return Unit.INSTANCE;
    }
}
