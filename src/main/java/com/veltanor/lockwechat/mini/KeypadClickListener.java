/*
 * Routes each key tap of a PasswordKeypad into its input string while the keypad is enabled.
 * Backspace removes the last digit and empties its circle, and digit keys append a digit and fill
 * the next circle. A full entry is reported through onInputComplete and, unless display is held,
 * cleared 500 ms later.
 */
package com.veltanor.lockwechat.mini;

import android.os.Handler;
import android.view.View;

class KeypadClickListener implements View.OnClickListener {
	final PasswordKeypad keypad;
	KeypadClickListener(PasswordKeypad keypad) {
		this.keypad = keypad;
	}
	@Override
	public void onClick(View v) {
		if(keypad.enabled){
		// The key with id tv_fh only logs and never changes the input.
		if (v.getId() == R.id.tv_fh) {
			System.out.println("返回");
		} else if (keypad.input.length() > 0 && v.getId() == R.id.tv_ht) {// 删除，退格
			// Example: input "123" gives before 3, the input becomes "12", and circle index 2
			// returns to the empty drawable.
			int before = keypad.input.length();
			keypad.input = keypad.input.substring(0, before - 1);
			System.out.println(keypad.input.length());
			if (keypad.digitImages[before - 1] != null) {
				keypad.digitImages[before - 1].setBackgroundDrawable(keypad.resources.getDrawable(keypad.circleDrawables[0]));
			}
		}else {
			// Reached for digit keys and for backspace on empty input; the latter matches no case
			// but still triggers onInputChanged. Digits beyond passLength are dropped.
			if (keypad.input.length() < keypad.passLength) {
				switch (v.getId()) {
				case R.id.tv_1:
					keypad.input += "1";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_2:
					keypad.input += "2";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_3:
					keypad.input += "3";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_4:
					keypad.input += "4";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_5:
					keypad.input += "5";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_6:
					keypad.input += "6";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_7:
					keypad.input += "7";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_8:
					keypad.input += "8";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_9:
					keypad.input += "9";
					keypad.highlightLastDigit();
					break;
				case R.id.tv_0:
					keypad.input += "0";
					keypad.highlightLastDigit();
					break;
				default:
					break;
				}
				keypad.onInputChanged();
			}
			// This check runs after every enabled non-backspace tap, so while a held entry stays
			// full, each further tap reports completion again.
			if (keypad.input.length() == keypad.passLength) {
				keypad.onInputComplete(keypad.input);
				if(!keypad.holdDisplay){
					// The Handler binds to the looper of the thread handling the click, so the
					// clear runs on the UI thread.
					new Handler().postDelayed(new KeypadResetRunnable(KeypadClickListener.this), 500);
				}
			}
		}
	}
	}
}
