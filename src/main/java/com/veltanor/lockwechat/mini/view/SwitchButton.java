/*
 * Hand-drawn toggle: a rounded track coloured by checked state, with a white thumb at the left end
 * when off and the right end when on. It keeps the listener it is given so setChecked(checked,
 * notify) can change state silently and then restore it.
 */
package com.veltanor.lockwechat.mini.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 设置页面的开关：开为绿色，关为灰色
 */
public class SwitchButton extends CompoundButton {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();
	private OnCheckedChangeListener listener;

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
		super.setOnCheckedChangeListener(listener);
	}

	/**
	 * 设置开关状态，notify为true时才通知监听器
	 */
	public void setChecked(boolean checked, boolean notify) {
		// CompoundButton calls its listener from inside setChecked, so detaching it first makes
		// the change silent; it is put back afterwards either way.
		super.setOnCheckedChangeListener(notify ? listener : null);
		setChecked(checked);
		super.setOnCheckedChangeListener(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// Defaults to 50 × 28 dp; resolveSize lets an exact spec win and caps the default at an
		// at-most limit.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		track.set(0, 0, w, h);
		paint.setColor(isChecked() ? 0xFF2EA44F : 0xFFBBBBBB);
		canvas.drawRoundRect(track, h / 2, h / 2, paint);
		paint.setColor(0xFFFFFFFF);
		// Thumb radius is 3 px under half the height: at 56 px high, r = 25 and the centre sits 28
		// px in from the chosen end.
		float r = h / 2 - 3;
		canvas.drawCircle(isChecked() ? w - h / 2 : h / 2, h / 2, r, paint);
	}
}
