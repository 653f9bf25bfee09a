/*
 * Settings screen for the chat lock. onCreate builds the screen only when
 * MyApplication.needsUnlock is set and clears that one-shot pass; otherwise it opens
 * UnLockPwdActivity and finishes. initHelper loads stored preferences into fields, initViews
 * inflates the content and looks up its views, and bindListeners attaches listener objects that
 * are each given this activity. Those listeners can reach the package-visible fields. Each
 * onResume starts and binds LockWechatService, or unbinds and stops it, according to
 * protectEnabled, and refreshes the texts; onDestroy unbinds. The delay choice is stored as an
 * index 0..4 into the five delay texts and is shown on a seek bar running 0..100.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.lockwechat.mini.broad.AntiUninstallReceiver;
import com.veltanor.lockwechat.mini.service.ILockService;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.view.SwitchButton;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;
import com.veltanor.utils.ToastUtil;

/**
 * 设置页面入口
 */
public class LockChatMainActivity extends BaseActivity {
	private final String logTag = "LockChatMainActivity";
	Context appContext;
	private TextView subtitleText, titleText;
	private PopupWindow popupWindow;
	private TextView hintText;
	private Handler handler;
	private View contentView;
	private RelativeLayout protectBtn;
	SwitchButton protectSwitch;
	private View delayBtnLayout, topSpaceView, bottomSpaceView;
	SwitchButton delaySwitch;
	SeekBar delaySeekBar;
	private View mainDelayLayout;
	private TextView protectText;
	private View setLockBtn, upPwdBtn, upIconBtn, upPetPwdBtn, addShortcutBtn;
	private ImageView delayLockLine;
	private TextView unlockModeText;
	SharedPrefs prefs;
	/**
	 * Loaded from prefs in initHelper: protection defaults to on and delayed locking defaults to
	 * off. Both are package-visible, unlike most fields here.
	 */
	boolean protectEnabled, delayEnabled;
	private boolean hideIconFlag;
	Resources resources;
	private long lastBackTime;
	/**
	 * True when fewer than three days have passed since the stored install time.
	 */
	private boolean inTrialPeriod;
	private boolean firstOpen;
	Activity activity;
	Settings settings;
	int lockMode; // 锁屏方式
	String securityQuestion, securityAnswer;
	private int savedDelayIndex, delayMode;
	/**
	 * delayValue is the retryIntervals entry for the stored index. currentDelayIndex holds the
	 * loop index while each delay-text listener is constructed, and is left at 4 after the loop.
	 */
	int delayValue, currentDelayIndex;
	private TextView upIconText;
	private SwitchButton spareSwitch, secondSpareSwitch;
	private View spareDelayLayout, spareLayout;
	private SwitchButton spareDelaySwitch;
	/**
	 * With five delay texts, indexToProgress maps index i to i*25, so the range is 0, 25, 50, 75,
	 * 100.
	 */
	private final int maxDelayProgress = 100;
	private boolean unusedFlag, secondUnusedFlag;
	/**
	 * The array order defines the delay index saved in prefs: 0 is the 5s text and 4 is the 5min
	 * text.
	 */
	private int[] delayTextIds = { R.id.text_5s, R.id.text_15s, R.id.text_30s,
			R.id.text_1min, R.id.text_5min, }; // 锁屏时间文本框ID
	boolean digitalLockFlag;
	private ComponentName adminComponent;
	private DevicePolicyManager devicePolicyManager;
	/**
	 * Created with the activity, so the null checks before bind and unbind always pass.
	 */
	private LockServiceConnection lockServiceConnection = new LockServiceConnection();
	ILockService lockService;

	View.OnClickListener popupClickListener = new LockMainItemClickListener(this);

	long lastKeyBackTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// needsUnlock works as a one-time pass. It is consumed here, so a later creation without
		// it is sent to the unlock screen.
		if (MyApplication.needsUnlock) {
			MyApplication.needsUnlock = false;
			setContentView(R.layout.activity_lock_chat_main);
			initHelper();
			initViews();
			bindListeners();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, UnLockPwdActivity.class);
			MiniHelper.applyIntentFlags(intent);
			startActivity(intent);
			finish();
			// Called after finish so the unlock screen enters with the scale animation.
			overridePendingTransition(R.anim.my_scale_action, 0);
		}
	}

	private void initHelper() {
		appContext = this;
		activity = this;
		resources = getResources();
		settings = Settings.getInstance();
		prefs = SharedPrefs.getInstance(appContext);

		protectEnabled = prefs.getBoolean(settings.getProtectAppKey(), true);
		hideIconFlag = prefs.getBoolean(settings.getHideIconKey(), false);

		delayEnabled = prefs.getBoolean(settings.getDelaySetKey(), false);
		savedDelayIndex = prefs.getInt(settings.getDelayValueKey(), 0);

		// DevicePolicyManager needs API level 8; on failure only a log line is written and both
		// fields stay null.
		if (Build.VERSION.SDK_INT >= 8) {
			try {
				adminComponent = new ComponentName(appContext,
						AntiUninstallReceiver.class);
				devicePolicyManager = (DevicePolicyManager) appContext
						.getSystemService(Context.DEVICE_POLICY_SERVICE);
			} catch (Exception e) {
				Logger.log(logTag, "unsupport 2.1 or other modify rom");
			}
		}

		lastBackTime = 0;

		// The flag is written false on first read, so only the very first creation sees true.
		firstOpen = prefs.getBoolean("isFirstOpen", true);
		if (firstOpen) {
			prefs.putBoolean("isFirstOpen", false);
		}

		// 距记录的时间是否不足三天
		long firstTime = prefs.getLong(Settings.getAppInstallTimeKey(), 0L);
		// Three days is 259,200,000 ms, which fits in an int. If no install time was stored,
		// firstTime is 0, the difference is huge and the result is false.
		inTrialPeriod = System.currentTimeMillis() - firstTime < 3 * 24 * 60 * 60 * 1000;

		lockMode = prefs.getInt(settings.getPwdTypeKey(), settings.defaultLockMode);
		if (lockMode == settings.MODE_DIGITAL) {
			// Only read for digital mode; for any other mode the flag stays false.
			digitalLockFlag = prefs.getBoolean(Settings.getNoPwdLockKey(), false);
		} else if (lockMode == settings.MODE_GRAPHIC) {

		}

		securityQuestion = prefs.getString(settings.getProtectPwdQuesKey(), "");
		securityAnswer = prefs.getString(settings.getProtectPwdContentKey(), "");

		delayMode = prefs.getInt(settings.getDelayModeKey(), 0);
	}

	private void initViews() {
		RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		// Inflated with no parent and then added to content_layout; later delay-text lookups go
		// through contentView.
		contentView = View.inflate(appContext,
				R.layout.layout_lock_chat_main_content, null);
		contentLayout.addView(contentView);

		protectBtn = (RelativeLayout) contentView.findViewById(R.id.protect_btn);
		protectSwitch = (SwitchButton) contentView.findViewById(R.id.protect);
		protectText = (TextView) contentView.findViewById(R.id.protect_text);
		delayBtnLayout = contentView.findViewById(R.id.delay_btn_layout);
		delaySwitch = (SwitchButton) contentView.findViewById(R.id.delay_settings);
		delaySeekBar = (SeekBar) contentView.findViewById(R.id.seekbar);
		mainDelayLayout = contentView.findViewById(R.id.main_delay_layout);
		delayLockLine = (ImageView) contentView.findViewById(R.id.delay_lock_line);
		unlockModeText = (TextView) contentView.findViewById(R.id.unlock_mode_txt);
		setLockBtn = contentView.findViewById(R.id.set_lock);
		upPwdBtn = contentView.findViewById(R.id.up_pwd_btn);
		upIconBtn = contentView.findViewById(R.id.up_icon_btn);
		upIconText = (TextView) contentView.findViewById(R.id.up_icon_text);
		upPetPwdBtn = contentView.findViewById(R.id.up_pet_pwd_btn);
		addShortcutBtn = contentView.findViewById(R.id.add_shortcut);
		// If the stored mode is neither graphic nor digital, the label keeps its layout default.
		if (lockMode == settings.MODE_GRAPHIC) {
			unlockModeText.setText(resources.getString(R.string.setting_lock_graphic));
		} else if (lockMode == settings.MODE_DIGITAL) {
			unlockModeText.setText(resources.getString(R.string.setting_lock_digital));
		}
		// isSetUpIcon and UpIconTipsText are written by UPIconActivity when a different icon is
		// chosen.
		if (prefs.getBoolean("isSetUpIcon", false)) {
			upIconText.setText(prefs.getString("UpIconTipsText", ""));
			upIconText.setTextColor(appContext.getResources().getColor(R.color.lockwebchat_bg));
		}else {
			upIconText.setText(resources.getString(R.string.defualt_app_lock));
		}

	}

	private void bindListeners() {
		protectBtn.setOnClickListener(new FirstProxyClickListener(this));
		protectSwitch.setOnCheckedChangeListener(new DigitalSwitchListener(this));
		// The delay panel's visibility follows the stored delayEnabled before the delay switch
		// gets its listener.
		updateDelayVisibility();
		delaySwitch.setChecked(delayEnabled, false);
		delayBtnLayout.setOnClickListener(new SecondProxyClickListener(this));
		delaySwitch.setOnCheckedChangeListener(new GraphicSwitchListener(this));
		delaySeekBar.setMax(maxDelayProgress);
		// Example: stored index 2 gives 2*(100/4)=50.
		delaySeekBar.setProgress(indexToProgress(savedDelayIndex, maxDelayProgress));
		delaySeekBar.setOnSeekBarChangeListener(new TimeSeekBarListener(this));
		for (int i = 0; i < delayTextIds.length; i++) {
			TextView textView = (TextView) findViewById(delayTextIds[i]);
			// The field is set to i just before each listener is constructed.
			currentDelayIndex = i;
			textView.setOnClickListener(new TimeTextClickListener(this));
		}
		// savedDelayIndex must be a valid index into both settings.retryIntervals and delayTextIds.
		delayValue = settings.retryIntervals[savedDelayIndex];
		// savedDelayIndex must be within 0..4 here, or the array reads above and in
		// highlightDelayText throw.
		highlightDelayText(savedDelayIndex);
		setLockBtn.setOnClickListener(new LockChatActionListener(this));
		// The change-password button gets a listener only when the lock mode differs from the
		// default mode.
		if (lockMode != settings.defaultLockMode) {
			upPwdBtn.setOnClickListener(new OpenChangePswListener(this));
		}
		upIconBtn.setOnClickListener(new IconPickerClickListener(this));
		addShortcutBtn.setOnClickListener(new AddShortcutClickListener(this));
	}

	final void showPopup() {
		// Created lazily and reused until dismissPopup clears it, so the next show builds a fresh
		// popup.
		if (popupWindow == null) {
			popupWindow = MiniHelper.createUnlockMethodPopup(appContext,
					popupClickListener);
		}
		int[] location = new int[2];
		setLockBtn.getLocationOnScreen(location);
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		// Anchored to setLockBtn's on-screen position, shifted 13dp down.
		popupWindow.showAtLocation(setLockBtn, Gravity.TOP | Gravity.RIGHT,
				location[0], location[1] + DensityUtil.dip2px(appContext, 13.0F));
	}

	final void dismissPopup() {
		// Expects a popup to exist; onPause checks for one that is showing before calling.
		popupWindow.dismiss();
		popupWindow = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (popupWindow != null && popupWindow.isShowing()) {
			dismissPopup();
		}
	}

	final void updateDelayVisibility() {
		if (this.delayEnabled) {
			delayLockLine.setVisibility(View.VISIBLE);
			mainDelayLayout.setVisibility(View.VISIBLE);
		} else {
			delayLockLine.setVisibility(View.GONE);
			mainDelayLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Index 4 maps to max through the first branch, and the others to index*(max/4): index 1 gives
	 * 25 and index 3 gives 75. The result is then clamped to 0..max.
	 */
	final int indexToProgress(int xValue, int maxProgress) {
		int progress = 0;
		if (delayTextIds.length - 1 == xValue)
			progress = maxProgress;
		else if (xValue == 0)
			progress = 0;
		else
			progress = xValue * (maxProgress / (delayTextIds.length - 1));
		if ((progress > maxProgress))
			progress = maxProgress;
		if (progress < 0)
			progress = 0;
		return progress;
	}

	/**
	 * Middle values are divided by max/length, which is 20 rather than 25. For example, 50 gives
	 * 2, 75 gives 3, 99 gives 4 and 19 gives 0. Each value from indexToProgress maps back to its
	 * own index, and the result is clamped to 0..4.
	 */
	final int progressToIndex(int progress, int maxProgress) {
		int index = 0;
		if (progress == 0)
			index = 0;
		else if (maxProgress == progress)
			index = delayTextIds.length - 1;
		else
			index = progress / (maxProgress / delayTextIds.length);
		if (index >= delayTextIds.length)
			index = delayTextIds.length - 1;
		if (index < 0)
			index = 0;
		return index;
	}

	void highlightDelayText(int index) {
		// Every text is reset to the normal colour and size first, so only the chosen index stays
		// highlighted. The index must be 0..4.
		for (int i = 0; i < delayTextIds.length; i++) {
			TextView itemText = (TextView) contentView.findViewById(delayTextIds[i]);
			itemText.setTextColor(resources.getColor(R.color.main_text_tishi));
			itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.main_tishi_sp));
		}

		TextView textView = (TextView) contentView.findViewById(delayTextIds[index]);
		textView.setTextColor(resources.getColor(R.color.seek_bar_text_select));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				resources.getDimensionPixelSize(R.dimen.seek_bar_text_select));
	}

	/**
	 * A first press, or one more than 2000 ms after the last, shows the hint, records the time and
	 * returns true. A repeat press within 2000 ms returns false.
	 */
	public boolean initFields() {
		long now = System.currentTimeMillis();
		if (now - lastBackTime > 2000) {
			ToastUtil.show(appContext, R.string.back_up_pwd);
			lastBackTime = now;
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first Back press shows a hint. A second press within 1500 ms finishes every
			// activity tracked by MyApplication. The key is always consumed.
			if (System.currentTimeMillis() - lastKeyBackTime > 1500) {
				ToastUtil.show(appContext, R.string.back_up_pwd);
				lastKeyBackTime = System.currentTimeMillis();
			} else {
				MyApplication.getInstance().finishAllActivities();
				overridePendingTransition(0, R.anim.my_scale_exit);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Protection state is re-applied on every resume, which starts or stops the service to
		// match protectEnabled.
		refreshProtectState();
		protectSwitch.setChecked(protectEnabled, false);
		// A pass set while this screen was in the background is dropped here.
		if (MyApplication.needsUnlock) {
			MyApplication.needsUnlock = false;
		}
		// The question and answer are re-read on each resume, so changes saved on another screen
		// are picked up.
		securityQuestion = prefs.getString(settings.getProtectPwdQuesKey(), "");
		securityAnswer = prefs.getString(settings.getProtectPwdContentKey(), "");
		refreshUnlockModeText();
		if (prefs.getBoolean("isSetUpIcon", false)) {
			showIconTips(prefs.getString("UpIconTipsText", ""));
		}
	}

	final void refreshProtectState() {
		toggleService();
		updateProtectText();
	}

	private void toggleService() {
		// Binding happens after startService. When disabling, unbinding comes first, because a
		// service bound with BIND_AUTO_CREATE keeps running while a client stays bound.
		if (protectEnabled) {
			appContext.startService(new Intent(appContext,LockWechatService.class));
			if (lockServiceConnection != null) {
				lockServiceConnection.bindLockService();
			}
		} else {
			if (lockServiceConnection != null) {
				lockServiceConnection.unbindLockService();
			}
			appContext.stopService(new Intent(appContext,LockWechatService.class));
		}
	}

	private void updateProtectText() {
		if (protectEnabled) {
			protectText.setText(R.string.text_protect_open);
		} else {
			protectText.setText(R.string.text_protect_colss);
		}
	}

	final void refreshUnlockModeText() {
		// Reads prefs rather than the lockMode field, so a mode changed on another screen shows
		// after resume.
		int mode = prefs.getInt(settings.getPwdTypeKey(), settings.defaultLockMode);
		if (mode == settings.MODE_GRAPHIC) {
			unlockModeText.setText(resources.getString(R.string.setting_lock_graphic));
		}
		if (mode == settings.MODE_DIGITAL) {
			unlockModeText.setText(resources.getString(R.string.setting_lock_digital));
		}
	}

	public void showIconTips(String str) {
		if (str != null && upIconText != null) {
			upIconText.setText(str);
			upIconText.setTextColor(appContext.getResources().getColor(R.color.lockwebchat_bg));
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// unbindLockService does nothing unless a bind was recorded, so this cannot unbind twice.
		if (lockServiceConnection != null) {
			lockServiceConnection.unbindLockService();
		}
	}

	/**
	 * The bound flag makes repeated bind and unbind calls no-ops. The service interface is stored
	 * in lockService on connect and cleared on disconnect.
	 */
	private class LockServiceConnection implements ServiceConnection {
		private boolean bound = false;

		public LockServiceConnection() {
			super();
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			lockService = ILockService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			lockService = null;
		}

		public void bindLockService() {
			if (!bound) {
				Intent serviceIntent = new Intent(appContext,
						LockWechatService.class);
				appContext.bindService(serviceIntent, this, BIND_AUTO_CREATE);
				// Marked bound right after bindService, whatever bindService returned.
				bound = true;
			}
		}

		public void unbindLockService() {
			if (bound) {
				appContext.unbindService(this);
				bound = false;
			}
		}
	}

}
