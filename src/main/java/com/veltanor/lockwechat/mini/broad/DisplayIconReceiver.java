/*
 * Re-enables and opens the app's launcher entry when a broadcast's data Uri has host 1082. It
 * takes the first activity-alias suffix from UPIconActivity that is not disabled, or the first
 * suffix if all are disabled.
 */
package com.veltanor.lockwechat.mini.broad;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.veltanor.lockwechat.mini.UPIconActivity;

public class DisplayIconReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Uri uri = intent.getData();
		String phoneCode = uri.getHost();
		System.out.println("phoneNumber > "+phoneCode);

		if(phoneCode.equals("1082")){
			PackageManager pm = context.getPackageManager();
			ComponentName toDisplay = null;
			String ownPackageName = context.getPackageName();
			// A component in its default state counts as shown, because only an explicit DISABLED
			// state is skipped.
			for (int i = 0; i < UPIconActivity.activitySuffixes.length; i++) {
				if (pm.getComponentEnabledSetting(new ComponentName(context,
						ownPackageName
								+ UPIconActivity.activitySuffixes[i])) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
					System.out.println(">>>>>>>>>>> "+ownPackageName
							+ UPIconActivity.activitySuffixes[i]+" > true");
					toDisplay = new ComponentName(context, ownPackageName
							+ UPIconActivity.activitySuffixes[i]);
					break;
				}else{
					System.out.println(">>>>>>>>>>> "+ownPackageName
							+ UPIconActivity.activitySuffixes[i]+" > false");
				}
			}
			if (toDisplay == null) {
				toDisplay = new ComponentName(context, ownPackageName
						+ UPIconActivity.activitySuffixes[0]);
			}
			// Flag 1 is PackageManager.DONT_KILL_APP, so the app keeps running; disabling and then
			// enabling leaves the chosen component enabled whatever its earlier state.
			pm.setComponentEnabledSetting(toDisplay,
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 1);
			pm.setComponentEnabledSetting(toDisplay,
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1);

			Intent i = new Intent();
			// NEW_TASK is required because a receiver's Context is not an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setComponent(toDisplay);
			context.startActivity(i);
		}
	}
}
