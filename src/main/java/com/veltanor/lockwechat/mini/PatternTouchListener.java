/*
 * Routes the trace view's touch events to GraphicLockView by action: down, move and up reach
 * onActionDown, onActionMove and onActionUp; other actions such as cancel are ignored, and every
 * event is consumed.
 */
package com.veltanor.lockwechat.mini;

import android.view.MotionEvent;
import android.view.View;

/**
 * 图案密码触摸事件监听器。
 */
class PatternTouchListener implements View.OnTouchListener {
	final GraphicLockView view;

	PatternTouchListener(GraphicLockView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.view.onActionDown(event);
				break;
			case MotionEvent.ACTION_UP:
				this.view.onActionUp(event);
				break;
			case MotionEvent.ACTION_MOVE:
				this.view.onActionMove(event);
				break;
		}
		return true;
	}
}
