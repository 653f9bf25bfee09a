package com.veltanor.lockwechat.mini.filecrypt;

import android.util.Log;

import com.veltanor.utils.NetworkUtils;

class UploadThread extends Thread {
	final ProtectManager owner;

	UploadThread(ProtectManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		if (NetworkUtils.isNetworkAvailable(owner.context)) {
			Log.e(ProtectManager.TAG, "upload");
			owner.upload();
		} else {
			owner.buildReport();
		}
	}
}
