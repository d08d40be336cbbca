/*
 * Turns pad press, hold and release events into panning and two-point scaling of one Machine
 * surface, then calls redraw so the PadView repaints. Five EventState objects share the handler's
 * fields: slot ids for up to two pointers, applied positions (firstPoint, secondPoint) and newly
 * reported positions (thirdPoint, fourthPoint). Each state owns listeners: matches filters events
 * by target or pointer slot, handleEvent updates the shared fields or the surface, and nextState
 * names the following state. The links are Start to Move on a press; Move to SecondPress after a
 * long enough first-pointer release, to Pinch on a second press, and back to Start on a hold;
 * Pinch and SecondPress lead to SecondRelease, and holds drop back to the one-pointer states.
 * Several release matchers store the event position before their distance test, so handleEvent
 * relies on matches having run first for the same event.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import com.dj.pad.music.pushpad.dubstep.events.PadEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadHoldEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadPressEvent;
import com.dj.pad.music.pushpad.dubstep.events.PadReleaseEvent;
import com.dj.pad.music.pushpad.dubstep.main.PadView;
import com.dj.pad.music.pushpad.dubstep.model.Machine;
import com.dj.pad.music.pushpad.dubstep.model.Point;

/**
 * Drives pan and pinch-zoom on a Machine through five listener states; each public state field
 * holds one of them and is named after its class.
 */
public class TouchGestureHandler extends PadStateHolder {

    /**
     * redraw forwards to this view after a listener changes the surface.
     */
    PadView view;
    /**
     * The Machine all gestures act on; press listeners accept only events whose target is this
     * same reference (identity, not equals).
     */
    Machine surface = null;

    /**
     * Slot of the pointer treated as the first pointer; -1 until StartState records a press. The
     * hold listeners of PinchState and SecondReleaseState overwrite it with secondPointerId when
     * the first pointer sends a hold.
     */
    long pointerId = -1;
    /**
     * Slot of the second pointer, written by the press listeners of MoveState and SecondPressState
     * and read by the two-pointer listeners.
     */
    long secondPointerId = -1;
    final int sampleLimit = 1000;

    /**
     * Last applied position of the first pointer; pans and pinches measure movement from here and
     * then move it forward.
     */
    Point firstPoint = null;
    /**
     * Last applied position of the second pointer, the counterpart of firstPoint.
     */
    Point secondPoint = null;
    /**
     * Newest reported position of the first pointer. Release matchers write it before their
     * distance test, even when the test fails, so it can run ahead of firstPoint.
     */
    Point thirdPoint = null;
    /**
     * Newest reported position of the second pointer, staged the same way by PinchState's
     * SecondReleaseListener.
     */
    Point fourthPoint = null;
    /**
     * x of the press that opened the gesture; NaN until StartState handles one.
     */
    float pressX = Float.NaN;
    /**
     * Weight of the opening press, refreshed by first-pointer releases in SecondPressState.
     * applyPinch declares a local with the same name, so it neither reads nor writes this field.
     */
    float zoom;

    /**
     * One instance per state, each built with this handler as owner; listeners link states by
     * returning these fields from nextState.
     */
    public EventDispatcher<Object, PadEvent>.EventState startState = new StartState(this);
    public EventDispatcher<Object, PadEvent>.EventState moveState = new MoveState(this);
    public EventDispatcher<Object, PadEvent>.EventState secondPressState = new SecondPressState(this);
    public EventDispatcher<Object, PadEvent>.EventState pinchState = new PinchState(this);
    public EventDispatcher<Object, PadEvent>.EventState secondReleaseState = new SecondReleaseState(this);

    public TouchGestureHandler(PadView view, Machine surface) {
        super();
        this.view = view;
        this.surface = surface;
    }

    /**
     * Called after each translate or pinch; StartState and the hold listeners change no surface
     * and do not call it.
     */
    void redraw() {
        view.invalidate();
    }

    /**
     * Scales the surface about center by the ratio of the moved point's new to old distance from
     * it, picking axes by where center lies. With width 800 and height 600 the strips are 70 wide:
     * center (400,550) lies in the bottom strip, so only zoom runs; (780,100) lies in the right
     * strip, so only verticalZoom runs; (780,580) and (400,300) pass neither test, so both run.
     * Returns true on every path.
     */
    boolean applyPinch(Machine surface, Point center, Point oldPoint, Point newPoint) {
        double newDist = Point.distance(center, newPoint);
        // Example: center (0,0), old (100,0), new (150,0) gives a ratio of 1.5. If oldPoint equals
        // center, oldDist is 0 and the double division yields Infinity, or NaN when newDist is
        // also 0; the value is passed on as is.
        double oldDist = Point.distance(center, oldPoint);

        // Scale by the ratio of the new to the old distance from the center point
        double zoom = newDist / oldDist;

        // Bottom strip, excluding the bottom-right corner: only surface.zoom is applied.
        if (center.y > surface.height - 70 && center.x < surface.width - 70) {
            surface.zoom((float) zoom, center,true);
            return true;
        }

        // Right strip, excluding the same corner: only verticalZoom is applied, with 1 as its last
        // argument.
        if (center.x > surface.width - 70 && center.y < surface.height - 70) {
            surface.verticalZoom((float) zoom, center,true, 1);
            return true;
        }
        // Interior and bottom-right corner fall through to both calls with the same ratio.
        surface.zoom((float) zoom, center,true);
        surface.verticalZoom((float) zoom, center,true, 1);

        return true;
    }

    /**
     * Idle state waiting for the first press on the surface; its only listener records the anchor
     * and leads to moveState.
     */
    static class StartState extends EventDispatcher<Object, PadEvent>.EventState {
        final TouchGestureHandler owner;

        StartState(TouchGestureHandler owner) {
            // EventState is an inner class of EventDispatcher, so the handler is passed as the
            // enclosing instance, tying the state to this handler's dispatcher.
            owner.super();
            this.owner = owner;
        }

        EventDispatcher<Object, PadEvent>.EventState.Listener pressListener =
                new PressListener(this, PadPressEvent.class);

        static class PressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
            final StartState state;

            PressListener(StartState state, Object type) {
                // Likewise makes the state the enclosing instance of this Listener; type is the
                // event class passed at construction.
                state.super(type);
                this.state = state;
            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return state.owner.moveState;
            }

            @Override
            public void onEvent(Object event) {
                this.handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return this.matchesEvent((PadEvent) event);
            }

            /**
             * Reference comparison, so presses on any other Machine are ignored in this state.
             */
            public boolean matchesEvent(PadEvent event) {
                return event.getTarget() == state.owner.surface;
            }

            /**
             * Records the first pointer as the pan anchor. pressX receives the press x coordinate.
             */
            public void handleEvent(PadEvent event) {
                // Same object as before, because matchesEvent already required the target to equal
                // surface.
                state.owner.surface = event.getTarget();
                state.owner.firstPoint = event.getSource();
                // Applied and staged first-pointer positions both start at the press point, so no
                // position from an earlier gesture remains.
                state.owner.thirdPoint = event.getSource();
                state.owner.pointerId = event.getSlot();
                state.owner.zoom = event.getWeight();
                state.owner.pressX = event.getSource().x;
            }
        }

    }

    /**
     * One pointer down. A long enough release of that pointer pans and leads to secondPressState,
     * a press on the surface records a second pointer and leads to pinchState, and a hold of the
     * first pointer leads back to startState without changing anything.
     */
    static class MoveState extends EventDispatcher<Object, PadEvent>.EventState {
        final TouchGestureHandler owner;

        /**
         * Listener fields are initialized after owner.super() but before this.owner is assigned,
         * so listener constructors may store the state but must not read state.owner.
         */
        EventDispatcher<Object, PadEvent>.EventState.Listener releaseListener =
                new ReleaseListener(this, PadReleaseEvent.class);
        EventDispatcher<Object, PadEvent>.EventState.Listener pressListener =
                new PressListener(this, PadPressEvent.class);

        EventDispatcher<Object, PadEvent>.EventState.Listener holdListener =
                new HoldListener(this, PadHoldEvent.class);

        MoveState(TouchGestureHandler owner) {
            owner.super();
            this.owner = owner;

        }

        /**
         * Matches only the first pointer; handleEvent is empty, so its whole effect is the return
         * to startState.
         */
        static class HoldListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final MoveState moveState;

            HoldListener(MoveState moveState, Object type) {
                moveState.super(type);
                this.moveState = moveState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return moveState.owner.startState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() == this.moveState.owner.pointerId) {
                    return true;
                }

                return false;
            }

            public void handleEvent(PadEvent event) {

            }
        }

        static class ReleaseListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final MoveState moveState;

            ReleaseListener(MoveState moveState, Object type) {
                moveState.super(type);
                this.moveState = moveState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return moveState.owner.secondPressState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            /**
             * Accepts the first pointer only once it is at least sqrt(1000), about 31.6 units,
             * from firstPoint. Example: firstPoint (0,0) and event at (30,10) give 900+100 = 1000,
             * not below 1000, so it matches; at (20,20) the sum is 800, no match, yet thirdPoint
             * already holds (20,20).
             */
            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() != this.moveState.owner.pointerId) {
                    return false;
                }

                // Stored inside matches because handleEvent reads thirdPoint rather than the
                // event.
                this.moveState.owner.thirdPoint = event.getSource();

                if (!(Point.distanceSquared(
                        this.moveState.owner.firstPoint,
                        this.moveState.owner.thirdPoint) < 1000)) {
                    return true;
                }

                return false;
            }

            public void handleEvent(PadEvent event) {

                // Pan offset is staged minus applied position; with firstPoint (0,0) and
                // thirdPoint (30,10) the surface translates by (30,10).
                Point p = Point.subtract(
                        this.moveState.owner.thirdPoint,
                        this.moveState.owner.firstPoint);

                this.moveState.owner.surface.translate(p.x, p.y, true);
                // Advances the applied position so the next pan measures from here rather than
                // from the original press.
                this.moveState.owner.firstPoint = this.moveState.owner.thirdPoint;
                this.moveState.owner.redraw();
            }

        }

        static class PressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
            final MoveState state;

            PressListener(MoveState state, Object type) {
                state.super(type);
                this.state = state;
            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return state.owner.pinchState;
            }

            @Override
            public void onEvent(Object event) {
                this.handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return this.matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {
                return event.getTarget() == state.owner.surface;
            }

            /**
             * Applied and staged second-pointer positions start equal, so until the second pointer
             * moves, PinchState's first applyPinch call sees a ratio of 1.
             */
            public void handleEvent(PadEvent event) {
                state.owner.secondPoint = event.getSource();
                state.owner.fourthPoint = state.owner.secondPoint;
                state.owner.secondPointerId = event.getSlot();
            }
        }
    }

    /**
     * Reached after a qualifying first-pointer release in MoveState and from SecondReleaseState's
     * hold listener. Unlike MoveState, its release listener pans on every first-pointer event,
     * with no distance threshold.
     */
    static class SecondPressState extends EventDispatcher<Object, PadEvent>.EventState {

        final TouchGestureHandler owner;

        EventDispatcher<Object, PadEvent>.EventState.Listener releaseListener =
                new ReleaseListener(this, PadReleaseEvent.class);
        EventDispatcher<Object, PadEvent>.EventState.Listener pressListener =
                new PressListener(this, PadPressEvent.class);

        EventDispatcher<Object, PadEvent>.EventState.Listener holdListener =
                new HoldListener(this, PadHoldEvent.class);

        SecondPressState(TouchGestureHandler owner) {
            owner.super();
            this.owner = owner;

        }

        static class HoldListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final SecondPressState secondPressState;

            HoldListener(SecondPressState secondPressState, Object type) {
                secondPressState.super(type);
                this.secondPressState = secondPressState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return secondPressState.owner.startState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() == this.secondPressState.owner.pointerId) {
                    return true;
                }

                return false;
            }

            public void handleEvent(PadEvent event) {

            }
        }

        /**
         * No nextState override, so the Listener default decides what follows this release.
         */
        static class ReleaseListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
            final SecondPressState state;

            ReleaseListener(SecondPressState state, Object type) {
                state.super(type);
                this.state = state;

            }

            @Override
            public void onEvent(Object event) {
                this.handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                if (!this.matchesEvent((PadEvent) event)){
                    return false;
                }

                return true;
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() != this.state.owner.pointerId) {
                    return false;
                }

                return true;
            }

            public void handleEvent(PadEvent event) {

                Point currentPosition = event.getSource();

                // Pans by the full offset from the applied point; with firstPoint (10,10) and an
                // event at (12,15) the surface translates by (2,5).
                Point diff = Point.subtract(currentPosition, this.state.owner.firstPoint);
                this.state.owner.surface.translate(diff.x, diff.y, true);

                this.state.owner.firstPoint = currentPosition;
                // Also refreshes the shared zoom field with this event's weight, as StartState
                // does on the opening press.
                this.state.owner.zoom = event.getWeight();
                this.state.owner.redraw();
            }
        }

        static class PressListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
            final SecondPressState state;

            PressListener(SecondPressState state, Object type) {
                state.super(type);
                this.state = state;
            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return state.owner.secondReleaseState;
            }

            @Override
            public void onEvent(Object event) {
                this.handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return this.matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {
                return event.getTarget() == state.owner.surface;
            }

            /**
             * Sets secondPoint but not fourthPoint, which keeps its earlier value;
             * SecondReleaseState reads only firstPoint and secondPoint.
             */
            public void handleEvent(PadEvent event) {
                state.owner.secondPointerId = event.getSlot();
                state.owner.secondPoint = event.getSource();

            }
        }

    }

    /**
     * Two pointers down. Both release listeners take PadReleaseEvent and split events by slot:
     * ReleaseListener takes the first pointer, SecondReleaseListener the second, each only after a
     * squared move of at least 1000; both lead to secondReleaseState. A hold on either pointer
     * leads back to moveState.
     */
    static class PinchState extends EventDispatcher<Object, PadEvent>.EventState {
        final TouchGestureHandler owner;

        EventDispatcher<Object, PadEvent>.EventState.Listener releaseListener =
                new ReleaseListener(this, PadReleaseEvent.class);
        EventDispatcher<Object, PadEvent>.EventState.Listener secondReleaseListener =
                new SecondReleaseListener(this, PadReleaseEvent.class);
        EventDispatcher<Object, PadEvent>.EventState.Listener holdListener =
                new HoldListener(this, PadHoldEvent.class);

        PinchState(TouchGestureHandler owner) {
            owner.super();
            this.owner = owner;
        }

        static class HoldListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final PinchState pinchState;

            HoldListener(PinchState pinchState, Object type) {
                pinchState.super(type);
                this.pinchState = pinchState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return pinchState.owner.moveState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() == this.pinchState.owner.pointerId) {
                    return true;
                }

                if (event.getSlot() == this.pinchState.owner.secondPointerId) {
                    return true;
                }

                return false;
            }

            /**
             * A hold on the second pointer changes nothing here; only the move back to moveState
             * happens.
             */
            public void handleEvent(PadEvent event) {

                // A hold on the first pointer promotes the second: id, applied and staged
                // positions move over. secondPointerId is left unchanged, so both ids are equal
                // afterwards.
                if (event.getSlot() == this.pinchState.owner.pointerId) {
                    this.pinchState.owner.pointerId = this.pinchState.owner.secondPointerId;
                    this.pinchState.owner.firstPoint = this.pinchState.owner.secondPoint;
                    this.pinchState.owner.thirdPoint = this.pinchState.owner.fourthPoint;
                }

            }
        }

        static class ReleaseListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final PinchState pinchState;

            ReleaseListener(PinchState pinchState, Object type) {
                pinchState.super(type);
                this.pinchState = pinchState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return pinchState.owner.secondReleaseState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() != this.pinchState.owner.pointerId) {
                    return false;
                }

                // Staged before the threshold test, as in MoveState.
                this.pinchState.owner.thirdPoint = event.getSource();

                if (!(Point.distanceSquared(
                        this.pinchState.owner.firstPoint,
                        this.pinchState.owner.thirdPoint) < 1000)) {
                    return true;
                }

                return false;
            }

            public void handleEvent(PadEvent event) {
                // First call scales the second pointer's motion (secondPoint to fourthPoint) about
                // the first pointer's applied position; second call scales the first pointer's
                // motion (firstPoint to thirdPoint) about the second pointer's new position.
                // Example: first at (0,0) and unmoved, second from (100,0) to (150,0): ratios
                // 150/100 = 1.5, then 150/150 = 1.0.
                this.pinchState.owner.applyPinch(
                        this.pinchState.owner.surface,
                        this.pinchState.owner.firstPoint,
                        this.pinchState.owner.secondPoint,
                        this.pinchState.owner.fourthPoint);
                this.pinchState.owner.applyPinch(
                        this.pinchState.owner.surface,
                        this.pinchState.owner.fourthPoint,
                        this.pinchState.owner.firstPoint,
                        this.pinchState.owner.thirdPoint);
                this.pinchState.owner.redraw();
                // Both pointers are committed only after both calls, since each call reads one
                // pointer's previous position.
                this.pinchState.owner.firstPoint = this.pinchState.owner.thirdPoint;
                this.pinchState.owner.secondPoint = this.pinchState.owner.fourthPoint;
            }
        }

        static class SecondReleaseListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final PinchState pinchState;

            SecondReleaseListener(PinchState pinchState, Object type) {
                pinchState.super(type);
                this.pinchState = pinchState;

            }

            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return pinchState.owner.secondReleaseState;
            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() != this.pinchState.owner.secondPointerId) {
                    return false;
                }

                // Stages the second pointer's position and requires a squared move of at least
                // 1000 from secondPoint; the first pointer's thirdPoint is used as it stands.
                this.pinchState.owner.fourthPoint = event.getSource();

                if (!(Point.distanceSquared(
                        this.pinchState.owner.secondPoint,
                        this.pinchState.owner.fourthPoint) < 1000)) {
                    return true;
                }

                return false;
            }

            /**
             * Same two-step scaling as ReleaseListener, so either pointer's event gives a
             * consistent result; if thirdPoint still equals firstPoint, the second call's ratio is
             * 1.
             */
            public void handleEvent(PadEvent event) {
                this.pinchState.owner.applyPinch(
                        this.pinchState.owner.surface,
                        this.pinchState.owner.firstPoint,
                        this.pinchState.owner.secondPoint,
                        this.pinchState.owner.fourthPoint);
                this.pinchState.owner.applyPinch(
                        this.pinchState.owner.surface,
                        this.pinchState.owner.fourthPoint,
                        this.pinchState.owner.firstPoint,
                        this.pinchState.owner.thirdPoint);
                this.pinchState.owner.redraw();
                this.pinchState.owner.firstPoint = this.pinchState.owner.thirdPoint;
                this.pinchState.owner.secondPoint = this.pinchState.owner.fourthPoint;
            }
        }
    }

    /**
     * Two pointers known, reached from pinchState and from a second press in SecondPressState.
     * Every event from either pointer scales the surface with no distance threshold, and a hold on
     * either leads to secondPressState.
     */
    static class SecondReleaseState extends EventDispatcher<Object, PadEvent>.EventState {
        final TouchGestureHandler owner;

        SecondReleaseState(TouchGestureHandler owner) {
            owner.super();
            this.owner = owner;
        }

        EventDispatcher<Object, PadEvent>.EventState.Listener
                holdListener = new HoldListener(this, PadHoldEvent.class);
        EventDispatcher<Object, PadEvent>.EventState.Listener
                releaseListener = new ReleaseListener(this, PadReleaseEvent.class);



        static class HoldListener extends EventDispatcher<Object, PadEvent>.EventState.Listener {
            final SecondReleaseState state;

            HoldListener(SecondReleaseState state, Object type) {
                state.super(type);
                this.state = state;
            }


            @Override
            public EventDispatcher<Object, PadEvent>.EventState nextState() {
                return state.owner.secondPressState;
            }

            @Override
            public void onEvent(Object event) {
                this.handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return this.matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() == state.owner.pointerId) {
                    return true;
                }

                if (event.getSlot() == state.owner.secondPointerId) {
                    return true;
                }

                return false;
            }

            public void handleEvent(PadEvent event) {

                // A hold on the first pointer promotes the second's id and applied position;
                // staged points are not touched, and secondPointerId keeps its value.
                if (event.getSlot() == state.owner.pointerId) {
                    state.owner.pointerId = state.owner.secondPointerId;
                    state.owner.firstPoint = state.owner.secondPoint;
                }

            }
        }

        /**
         * No nextState override, so the Listener default decides what follows.
         */
        static class ReleaseListener extends EventDispatcher<Object,PadEvent>.EventState.Listener {
            private final SecondReleaseState secondReleaseState;

            ReleaseListener(SecondReleaseState secondReleaseState, Object type) {
                secondReleaseState.super(type);
                this.secondReleaseState = secondReleaseState;

            }

            @Override
            public void onEvent(Object event) {
                handleEvent((PadEvent) event);
            }

            @Override
            public boolean matches(Object event) {
                return matchesEvent((PadEvent) event);
            }

            public boolean matchesEvent(PadEvent event) {

                if (event.getSlot() == this.secondReleaseState.owner.pointerId) {
                    return true;
                }

                if (event.getSlot() == this.secondReleaseState.owner.secondPointerId) {
                    return true;
                }

                return false;
            }

            /**
             * Scales about the pointer that did not move, by the ratio of the moved pointer's new
             * to previous distance from it. Example: first (0,0), second (100,0), second-pointer
             * event at (50,0): ratio 50/100 = 0.5 about (0,0); afterwards secondPoint is (50,0)
             * and firstPoint stays.
             */
            public void handleEvent(PadEvent event) {
                Point firstFingerNewPos = this.secondReleaseState.owner.firstPoint;
                Point secondFingerNewPos = this.secondReleaseState.owner.secondPoint;
                Point movedFingerPos = event.getSource();

                Point movedFingerPreviousPos;
                Point otherFingerPos;

                // matchesEvent admits only the two ids, so the else branch stands for the second
                // pointer.
                if (event.getSlot() == this.secondReleaseState.owner.pointerId) {
                    firstFingerNewPos = event.getSource();
                    movedFingerPreviousPos = this.secondReleaseState.owner.firstPoint;
                    otherFingerPos = this.secondReleaseState.owner.secondPoint;
                } else {
                    secondFingerNewPos = event.getSource();
                    movedFingerPreviousPos = this.secondReleaseState.owner.secondPoint;
                    otherFingerPos = this.secondReleaseState.owner.firstPoint;
                }

                // Positions are committed only after scaling, because applyPinch needs the moved
                // pointer's previous position; as applyPinch returns true, this branch runs every
                // time.
                if (this.secondReleaseState.owner.applyPinch(
                        this.secondReleaseState.owner.surface,
                        otherFingerPos,
                        movedFingerPreviousPos,
                        movedFingerPos)) {
                    this.secondReleaseState.owner.redraw();
                    this.secondReleaseState.owner.firstPoint = firstFingerNewPos;
                    this.secondReleaseState.owner.secondPoint = secondFingerNewPos;
                }
            }
        }

    }

}
