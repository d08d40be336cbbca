/*
 * A small state machine in which each EventState keeps its listeners grouped by event type, and
 * dispatch forwards to the current state. That state runs only the first listener whose matches
 * returns true, calls its onEvent, then moves to its nextState through onExit and onEnter. The
 * first EventState built for a dispatcher becomes both the root and the current state.
 * currentState starts null, so at least one state must exist before dispatch is called.
 */
package com.dj.pad.music.pushpad.dubstep.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class EventDispatcher<EventType, Event> {
	protected EventState currentState = null;
	protected EventState rootState = null;

	private void transition(EventState nextState) {
		currentState.onExit();
		currentState = nextState;
		currentState.onEnter();
	}

	public void dispatch(EventType eventType, Event event) {
		currentState.dispatch(eventType, event);
	}

	public class EventState {
		Map<EventType, Vector<Listener>> listenersByKey = new HashMap<EventType, Vector<Listener>>();

		public EventState() {
			if (rootState == null) {
				rootState = this;
				currentState = rootState;
			}
		}

		protected void onEnter() {
		}

		public void dispatch(EventType eventType, Event event) {
			Vector<Listener> listeners = listenersByKey.get(eventType);
			if (listeners == null)
				return;

			for (Listener listener : listeners) {
				if (listener.matches(event)) {
					listener.onEvent(event);
					// This runs on every match, even when nextState returns the current state (the
					// default), so onExit and onEnter then fire on the same state.
					transition(listener.nextState());
					// Stops after the first match, so later listeners for the same type are
					// skipped.
					break;
				}
			}
		}

		protected void onExit() {
		}

		public class Listener {
			/**
			 * Building a Listener registers it on the enclosing state under this key, and
			 * listeners with the same key are tried in the order they were built.
			 */
			public Listener(EventType eventType) {
				Vector<Listener> listeners = listenersByKey.get(eventType);
				if (listeners == null) {
					listeners = new Vector<Listener>();
					listeners.add(this);
					listenersByKey.put(eventType, listeners);
				}
				else {
					listeners.add(this);
				}
			}

			protected EventState nextState() {
				return currentState;
			}

			protected void onEvent(Object event) {
			}

			protected boolean matches(Object event) {
				return true;
			}
		}
	}
}
