/*
 * Runs 500 ms after a pattern ends and checks passwordCode with checkPassword. A rejected pattern
 * turns the selected circles to the error drawable, redraws the path and schedules
 * ClearPatternRunnable to reset 500 ms later; an accepted one resets at once unless enabled is
 * false.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.widget.ImageView;

class WrongPatternRunnable implements Runnable {
	final GraphicLockView patternView;

	WrongPatternRunnable(GraphicLockView patternView) {
		this.patternView = patternView;
	}

	@Override
	public void run() {
		// 密码错误
		if (!patternView.checkPassword(patternView.passwordCode)) {
			// 圈圈标红
			for (int i = 0; i < patternView.selectedCircles.size(); ++i) {
				((ImageView) patternView.selectedCircles.get(i)).setBackgroundDrawable(
						patternView.resources.getDrawable(patternView.drawableIds[2]));
			}

			// 重新绘制路径
			patternView.paint.setColor(patternView.lineColor);
			// Uses the current lineColor, so a color set in onPatternEnded shows here.
			patternView.canvas.drawPath(patternView.path, patternView.paint);
			patternView.imageView.invalidate();

			// 清空 被选定的
			patternView.selectedCircles.clear();
			new Handler().postDelayed(new ClearPatternRunnable(this), 500);
		} else {
			// 密码正确 设置 reset 置回初始状态
			if (patternView.enabled) {
				patternView.reset();
			} else {
				// enabled set to false skips a single reset: the pattern stays shown, passwordCode
				// is kept, and the flag returns to true.
				patternView.enabled = true;
			}
		}
	}
}
