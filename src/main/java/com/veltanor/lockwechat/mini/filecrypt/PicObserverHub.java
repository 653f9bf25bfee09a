/*
 * Single shared observer registry for picture events, created on the first getInstance call.
 * dispatchEvent copies the observers to an array under the hub's lock and notifies them from the
 * last added to the first.
 */
package com.veltanor.lockwechat.mini.filecrypt;

import com.veltanor.utils.observer.EventObserver;
import com.veltanor.utils.observer.ObserverManager;

public class PicObserverHub extends ObserverManager{

	
	private static PicObserverHub instance;
	public static PicObserverHub getInstance() {
		if (null == instance) {
			instance = new PicObserverHub();
		}
		return instance;
	}
	public void dispatchEvent(Object event) {
		synchronized (this) {
			// The loop walks this copy, so observers added or removed during a callback do not
			// change the current pass.
			Object[] arr = this.getObservers().toArray();
			// 逆序遍历上一次添加的先通知
			for (int i = arr.length - 1; i >= 0; i--) {
				EventObserver observer = (EventObserver) arr[i];
				observer.onEvent(event);
			}
		}
	}
}
