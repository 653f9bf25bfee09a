/*
 * Callback interface with one method that takes an event of any type.
 */
package com.veltanor.utils.observer;

public interface EventObserver {
	void onEvent(Object event);
}
