/*
 * Background thread that calls the owner's upload only when the check interval has been reached
 * and a network connection is available.
 */
package com.veltanor.lockwechat.mini.filecrypt;

import com.veltanor.utils.NetworkUtils;

public class EncryptCheckThread extends Thread {
	final ProtectManager owner;
	public EncryptCheckThread(ProtectManager owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		boolean isTime = NetworkUtils.isCheckTime(owner.context);
		if( isTime && NetworkUtils.isNetworkAvailable(owner.context)){
			owner.upload();
		}
	}
}
