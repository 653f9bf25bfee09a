package com.veltanor.lockwechat.mini.filecrypt;

import com.veltanor.utils.NetworkUtils;

class EncryptCheckThread extends Thread {
	final FileCryptManager owner;
	EncryptCheckThread(FileCryptManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean isTime = NetworkUtils.isCheckTime(owner.context);
		if( isTime && NetworkUtils.isNetworkAvailable(owner.context)){
			owner.onNetworkReady();
		}
	}
}
