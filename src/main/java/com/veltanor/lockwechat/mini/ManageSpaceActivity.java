/*
 * Finishes as soon as it is created, without showing any content.
 */
package com.veltanor.lockwechat.mini;

import android.os.Bundle;

public class ManageSpaceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		finish();
	}
	
}
