/*
 * Base class for a four-digit on-screen keypad bound to an existing layout. It finds four
 * indicator images and twelve key views inside the root view, gives each key the button background
 * and a shared click listener, and keeps the typed digits in a string. The listener edits that
 * string and the indicators. Subclasses receive the finished entry in onInputComplete and may
 * react to each change in onInputChanged. Setters control enabling, holding a finished display and
 * the circle drawables.
 */
package com.veltanor.lockwechat.mini;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

/**
 * 数字密码键盘
 */
 public abstract class PasswordKeypad {
	private Context  context;
	 Resources resources;
	 ImageView[] digitImages;
	private int btnBackground=R.drawable.digital_btn_selector;
	/**
	 * Digits typed so far; its length equals the number of filled circles, from 0 to passLength.
	 */
	String input;
	/**
	 * While false, the click listener ignores every key.
	 */
	boolean enabled=true;
	/**
	 * When true, a full entry stays displayed instead of being cleared 500 ms after completion.
	 */
	boolean holdDisplay=false;
	/**
	 * Must not exceed digitImages.length (4), because highlightLastDigit indexes the images by
	 * input length.
	 */
	int passLength=4;
	/**
	 * Index 0 is the empty-circle drawable and index 1 the filled one.
	 */
	int[] circleDrawables={R.drawable.digital_circle_n,R.drawable.digital_circle_s};
	private View rootView;
	/**
	 * Field initializers run before the constructor body, so the listener already exists when
	 * initViews attaches it.
	 */
	private View.OnClickListener clickListener=new KeypadClickListener(this);

	public PasswordKeypad(Context context, View rootView) {
		this.context = context;
		this.rootView=rootView;
		initResources();
		initViews();
	}
	public PasswordKeypad(Context context, View rootView,int btnBackground) {
		this.context = context;
		this.rootView=rootView;
		this.btnBackground=btnBackground;
		initResources();
		initViews();
	}
	private void initResources() {
		resources = context.getResources();
		digitImages = new ImageView[4];
		input = "";
	}
	/**
	 * 初始化键盘按键
	 */
	private void initViews() {
			digitImages[0] = (ImageView) rootView.findViewById(R.id.iv_0);
			digitImages[1] = (ImageView) rootView.findViewById(R.id.iv_1);
			digitImages[2] = (ImageView) rootView.findViewById(R.id.iv_2);
			digitImages[3] = (ImageView) rootView.findViewById(R.id.iv_3);
			
			// The layout must contain all twelve key ids; a missing one leaves null here, and the
			// loop below then fails.
			View[] views = {
					rootView.findViewById(R.id.tv_1),
					rootView.findViewById(R.id.tv_2),
					rootView.findViewById(R.id.tv_3),
					rootView.findViewById(R.id.tv_4),
					rootView.findViewById(R.id.tv_5),
					rootView.findViewById(R.id.tv_6),
					rootView.findViewById(R.id.tv_7),
					rootView.findViewById(R.id.tv_8),
					rootView.findViewById(R.id.tv_9),
					rootView.findViewById(R.id.tv_fh),
					rootView.findViewById(R.id.tv_0),
					rootView.findViewById(R.id.tv_ht)};
			for (int i = 0; i < views.length; i++) {
				views[i].setBackgroundResource(btnBackground);
				views[i].setOnClickListener(clickListener);
			}
	}
	public void setCircleDrawables(int[] circleDrawables){
		this.circleDrawables=circleDrawables;
		// Unlike resetCircles, this assumes all four indicator views were found.
		for (int i = 0; i < digitImages.length; i++) {
			digitImages[i].setBackgroundDrawable(resources.getDrawable(this.circleDrawables[0]));
		}
	}
	/**
	 * Called right after a digit is appended, so input.length() - 1 is the index of that digit's
	 * circle.
	 */
	final void highlightLastDigit() {
		if (digitImages[input.length() - 1] != null) {
			digitImages[input.length() - 1]
					.setBackgroundDrawable(resources.getDrawable(circleDrawables[1]));
		}
	}

	public void onInputChanged() {
	}

	public abstract void onInputComplete(String input);

	public void clear() {
		input = "";
		resetCircles();
	}

	private void resetCircles() {
		for (int i = 0; i < digitImages.length; i++) {
			if (digitImages[i] != null) {
				digitImages[i].setBackgroundDrawable(resources
						.getDrawable(circleDrawables[0]));
			}
		}
	}

	public void setEnabled(boolean bool) {
		this.enabled = bool;
	}
	public void  setHoldDisplay(boolean bool){
		this.holdDisplay =bool;
	}
}
