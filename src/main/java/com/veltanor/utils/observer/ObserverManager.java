/*
 * Synchronized registry of observers of any type, in registration order; registering an object
 * already present by equals leaves the list unchanged.
 */
package com.veltanor.utils.observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 观察者注册表
 */
public class ObserverManager {
	private final List<Object> observers = new ArrayList<Object>();

	public synchronized void register(Object observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public synchronized void unregister(Object observer) {
		observers.remove(observer);
	}

	public synchronized List<Object> getObservers() {
		return observers;
	}
}
