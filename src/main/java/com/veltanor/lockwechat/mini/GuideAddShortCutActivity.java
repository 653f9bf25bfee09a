/*
 * Guide step that lets the user pick an icon style for a home-screen shortcut and add it, placed
 * between the lock setup step and the completion step. The chosen style index and the shortcut
 * name come from SharedPrefs. The grid highlights the stored style, and installShortcut builds a
 * launcher broadcast whose icon comes from that index. A stored isGuideCreateShortcut flag marks
 * the shortcut as done: it disables the add button and unlocks the next button. The back link
 * returns to the setup screen for the saved lock type, and the next link opens
 * GuideCompleteActivity, each in a new, cleared task.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltanor.utils.SharedPrefs;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;

/**
 * @Title:GuideAddShortCutActivity.java
 * @Description: 添加快捷方式
 */
public class GuideAddShortCutActivity extends BaseActivity implements View.OnClickListener {
	private final static int MODE_DIGITAL = 1;//数字mode 1
	private final static int MODE_GRAPHIC = 2;//图形mode 2
	Context context;
	private Activity activity;
	private Settings settings;
	Resources resources;
	SharedPrefs prefs;

	String TAG = "GUIDE_DEBUG";
	private ImageView iconView;
	private TextView nameView;
	/**
	 * Index into iconResIds and iconNames, from 0 to 4, read from "shortcutIconStyle" with 0 as
	 * the default.
	 */
	int iconStyle;
	/**
	 * Holds the same five drawables in the same order as IconAdapter.icons and iconNames, so one
	 * index picks the matching icon, label and grid cell.
	 */
	private int[] iconResIds = {
			R.drawable.shortcut_icon1,
			R.drawable.shortcut_icon2,
			R.drawable.shortcut_icon3,
			R.drawable.shortcut_icon4,
			R.drawable.shortcut_icon5};
	String[] iconNames = {
			"默认",
			"WX短信",
			"WX时间",
			"WX地图",
			"WX搜索"};

	TextView addShortcutBtn;
	ImageView guideNextBtn;
	TextView guideNextTxtBtn;
	/**
	 * Read from "shortcutName", falling back to the fixed default when unset.
	 */
	String shortcutName = null;

	/**
	 * The next link proceeds only if this field or the stored isGuideCreateShortcut flag is true.
	 */
	boolean guideCompleted = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_guide_shortcut);
		initFields();
		initHelper();
	}

	private void initFields() {
		context = this;
		activity = this;
		settings = Settings.getInstance();
		resources = getResources();
		prefs = SharedPrefs.getInstance(context);
		iconStyle = prefs.getInt("shortcutIconStyle", 0);
		shortcutName = prefs.getString("shortcutName", "微信");
	}

	private void initHelper() {
		TextView textView = (TextView) findViewById(R.id.guide_use_tips_txt);
		//将颜色内容注入字符串，显示不同颜色字体
		textView.setText(Html.fromHtml(resources.getString(R.string.guide_txt_use_tips)));

		setupIconGrid();

		addShortcutBtn = (TextView) findViewById(R.id.add_shortcut_btn);
		// Once the shortcut is recorded as created, the button shows the completed text, is
		// disabled and greyed, and gets no click listener.
		if (prefs.getBoolean("isGuideCreateShortcut", false)) {
			addShortcutBtn.setText(context.getResources().getString(R.string.generate_shortcut_complete));
			addShortcutBtn.setEnabled(false);
			addShortcutBtn.setClickable(false);
			addShortcutBtn.setBackgroundColor(resources.getColor(R.color.guide_normal_disclick_text));
		} else {
			addShortcutBtn.setOnClickListener(new ShortcutCreateClickListener(this));
		}

		RelativeLayout guideLastLayout = (RelativeLayout) findViewById(R.id.guide_last_layout);
		RelativeLayout guideNextLayout = (RelativeLayout) findViewById(R.id.guide_next_layout);
		guideNextBtn = (ImageView) findViewById(R.id.guide_next_btn);
		guideNextTxtBtn = (TextView) findViewById(R.id.guide_next_txt_btn);
		// Without the flag, the next button and its text are drawn in the greyed style; with it,
		// they keep the layout's look.
		if (!prefs.getBoolean("isGuideCreateShortcut", false)) {
			guideCompleted = false;
			guideNextBtn.setBackgroundResource(R.drawable.guide_next_disclick_icon);
			guideNextTxtBtn.setTextColor(resources.getColor(R.color.guide_normal_disclick_text));
		}
		guideLastLayout.setOnClickListener(this);
		guideNextLayout.setOnClickListener(this);
	}

	/**
	 * 删除一个快捷键
	 */
	final void uninstallShortcut(String appName) {
		// 1.创建Intent
		Intent shortCutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		// 2.告诉删除哪个
		shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
		// 3.创建第二个启动页面的意图
		ComponentName comp = new ComponentName(this, ShortCutActivity.class);
		// Removal is matched by the name and by the same ACTION_MAIN/CATEGORY_LAUNCHER intent for
		// ShortCutActivity that installShortcut puts in the shortcut, so the two methods must
		// build it alike.
		Intent shortIntent = new Intent();
		shortIntent.setAction(Intent.ACTION_MAIN);
		shortIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortIntent.setComponent(comp);
		shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortIntent);
		sendBroadcast(shortCutIntent);
	}


	/**
	 * 创建快捷方式
	 */
	public void installShortcut(String name) {
		//true = 允许创建重复的快捷方式
		boolean isAllowedRepeat = false;
		// Setting "duplicate" to false asks the launcher not to add a second identical shortcut.
		// The icon is the bitmap for the stored style index, which must be 0 to 4 or the array
		// lookup throws.
		Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		//设置快捷不允许创建重复的
		shortCutIntent.putExtra("duplicate", isAllowedRepeat);
		//快捷方式的标题
		shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		//快捷方式的图标
		Drawable drawable = getResources().getDrawable(iconResIds[prefs.getInt("shortcutIconStyle", 0)]);
		Bitmap bitmap = drawableToBitmap(drawable);
		shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

		// There are two intents here: shortCutIntent is the broadcast, and shortcutIntent
		// (lower-case c) is what the shortcut launches.
		Intent shortcutIntent = new Intent();//快捷启动的Activity 中创建一个快捷的Intent
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName comp = new ComponentName(this, ShortCutActivity.class);
		shortcutIntent.setComponent(comp);
		shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		// 发送广播
		sendBroadcast(shortCutIntent);
	}

	/**
	 * Drawable对象转换为Bitmap对象
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		// The bitmap size equals the drawable's intrinsic size, so the drawable must report a
		// positive width and height. A non-opaque drawable gets ARGB_8888 to keep transparency,
		// and an opaque one gets RGB_565. Example: a 96x96 translucent icon gives a 96x96
		// ARGB_8888 bitmap.
		final int intrinsicWidth = drawable.getIntrinsicWidth();
		final int intrinsicHeight = drawable.getIntrinsicHeight();
		final Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
				: Config.RGB_565);

		final Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
		drawable.draw(canvas);

		return bitmap;
	}

	/**
	 * 判断应用是否已安装
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		// Null and empty names return false without a lookup; otherwise a found name returns true
		// and NameNotFoundException returns false. GET_UNINSTALLED_PACKAGES also counts packages
		// that were removed but kept their data.
		if (packageName == null || "".equals(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

	}


	/**
	 * 设置快捷样式单选列表
	 */
	private void setupIconGrid() {
		// Reads the stored style again into a local that shadows the field, then gives the same
		// adapter to IconStyleHandler so grid clicks can act on it.
		int iconStyle = prefs.getInt("shortcutIconStyle", 0);
		GridView styleGrid = (GridView) findViewById(R.id.dialog_gv);
		IconAdapter iconAdapter = new IconAdapter(context, iconStyle);
		styleGrid.setAdapter(iconAdapter);
		IconStyleHandler handler = new IconStyleHandler(this, iconAdapter);
		styleGrid.setOnItemClickListener(new IconItemClickListener(this, handler));
	}

	class IconAdapter extends BaseAdapter {
		/**
		 * Position of the cell that shows the selection mark; public and non-final, so code
		 * holding the adapter can change it.
		 */
		public int selectedIndex;
		private Context context;

		private int[] icons = {
				R.drawable.shortcut_icon1,
				R.drawable.shortcut_icon2,
				R.drawable.shortcut_icon3,
				R.drawable.shortcut_icon4,
				R.drawable.shortcut_icon5};

		public IconAdapter(Context context, int index) {
			this.context = context;
			this.selectedIndex = index;
		}

		@Override
		public int getCount() {
			return icons.length;
		}

		@Override
		public Object getItem(int position) {
			return icons[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new item view is inflated on every call; INVISIBLE, rather than GONE, keeps the
			// mark's space so the cells stay the same size.
			View view = LayoutInflater.from(context).inflate(R.layout.guide_up_icon_item, null);
			ImageView imgIv = (ImageView) view.findViewById(R.id.icon_style);
			imgIv.setBackgroundDrawable(context.getResources().getDrawable(icons[position]));

			TextView textTv = (TextView) view.findViewById(R.id.icon_name);
			textTv.setText(iconNames[position]);

			if (selectedIndex == position)
				view.findViewById(R.id.icon_select).setVisibility(View.VISIBLE);
			else
				view.findViewById(R.id.icon_select).setVisibility(View.INVISIBLE);

			return view;
		}

	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.guide_last_layout:
				Intent lastIntent = new Intent();
				// The saved lock type picks the setup screen to return to, defaulting to the
				// graphic one. The extras use the key strings "graphic" and "digital" with the
				// value 1, the same key and first-step value that GraphicActivity and
				// DigitalActivity use.
				int mode = prefs.getInt(settings.getPwdTypeKey(), settings.MODE_GRAPHIC);
				if (mode == settings.MODE_GRAPHIC) {
					lastIntent.setClass(context, GuideSetGraphicActivity.class);
					lastIntent.putExtra("graphic", 1);
				} else if (mode == settings.MODE_DIGITAL) {
					lastIntent.setClass(context, GuideSetDigitalActivity.class);
					lastIntent.putExtra("digital", 1);
				}
				lastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				MiniHelper.applyIntentFlags(lastIntent);
				startActivity(lastIntent);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			case R.id.guide_next_layout:
				// Without either completion mark, the click is ignored and the screen stays.
				if (guideCompleted || prefs.getBoolean("isGuideCreateShortcut", false)) {
					Intent nextIntent = new Intent();
					nextIntent.setClass(context, GuideCompleteActivity.class);
					nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					MiniHelper.applyIntentFlags(nextIntent);
					startActivity(nextIntent);
					finish();
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				}
				break;
		}
	}


}
