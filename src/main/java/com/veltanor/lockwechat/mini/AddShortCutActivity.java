/*
 * A screen for setting up a home-screen shortcut that opens ShortCutActivity. It reads the chosen
 * icon index ("shortcutIconStyle") and the shortcut name ("shortcutName") from SharedPrefs and
 * shows them in the preview views. Button clicks go to separate listener objects that are built
 * with this activity and call back into its public methods, such as showIconDialog, initFields and
 * addShortcut. addShortcut and removeShortcut send the launcher's install and uninstall broadcasts
 * with the same target intent. hasShortcut asks the launcher's favorites provider whether a title
 * already exists, finding that provider's authority with getAuthorityForPermission.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;

import java.util.List;

public class AddShortCutActivity extends BaseActivity {
	private static final int NAME_DIALOG_ID = 2;
	private static final int ICON_DIALOG_ID = 1;
	ImageView iconView;
	TextView nameView;
	TextView addButton;
	Context context2;
	Activity activity2;
	SharedPrefs settings;
	int iconStyle;
	String shortcutName=null;
	/**
	 * The five icon choices. The stored "shortcutIconStyle" value is used directly as an index
	 * here, so it must stay in 0..4; a larger value throws ArrayIndexOutOfBoundsException in
	 * initViews and addShortcut.
	 */
	int[] iconResIds = new int[]{R.drawable.shortcut_icon1,R.drawable.shortcut_icon2,R.drawable.shortcut_icon3,R.drawable.shortcut_icon4,R.drawable.shortcut_icon5};
	/**
	 * The handler gets a reference to this activity so that messages can act on its views.
	 */
	Handler handler=new ShortCutHandler(this);
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_shortcut);
		// initHelper must run before initViews, because initViews reads settings and shortcutName.
		initHelper();
		initViews();
	}

	private void initHelper() {
		context2 = this;
		activity2 = this;
		settings = SharedPrefs.getInstance(context2);
		iconStyle = settings.getInt("shortcutIconStyle", 0);
		shortcutName = settings.getString("shortcutName", "微信");
	}

	private void initViews() {
		ImageView imgView = (ImageView) findViewById(R.id.title_img);
		imgView.setBackgroundResource(R.drawable.back_arrow);
		TextView topTextView = (TextView) findViewById(R.id.toptext);
		topTextView.setText("建立快捷方式");

		iconView = (ImageView) findViewById(R.id.shortcut_icon);
		nameView = (TextView) findViewById(R.id.shortcut_name);
		// The icon index is read from preferences again here instead of using the iconStyle field,
		// so the preview always matches the stored value.
		iconView.setBackgroundDrawable(activity2.getResources().getDrawable(iconResIds[settings.getInt("shortcutIconStyle", 0)]));
		nameView.setText(shortcutName);
		
		findViewById(R.id.btn_sliding_menu).setOnClickListener(new ExitAppListener(this));//退出

		TextView instructionView = (TextView)this.findViewById(R.id.tv2);
		instructionView.setText(Html.fromHtml(this.getResources().getString(R.string.instructions_txt)));
		
		TextView upIconView = (TextView)findViewById(R.id.upicon_btn);
		upIconView.setOnClickListener(new ShortcutStyleListener(this));
		TextView upNameView = (TextView)findViewById(R.id.upname_btn);
		upNameView.setOnClickListener(new ShortcutCreateListener(this));
		addButton = (TextView)findViewById(R.id.add_shortcut_btn);
		addButton.setOnClickListener(new WechatShortcutListener(this));
		// "isFirstCreat" defaults to true, so the label changes to the regenerate text only after
		// a false value has been stored under that key.
		if (!settings.getBoolean("isFirstCreat", true)) {
			addButton.setText(context2.getResources().getString(R.string.generate_shortcut_again));
		}
	
	}

	/**
	 * The launcher builds the shortcut from three extras: the name, a bitmap icon made from the
	 * chosen drawable, and a MAIN/LAUNCHER intent for ShortCutActivity. "duplicate"=false asks the
	 * launcher not to add a second shortcut with the same name.
	 */
	public void addShortcut(String name) {
		Intent addShortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT"); 
		addShortcut.putExtra("duplicate",false); 
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,name); 
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON,this.drawableToBitmap(getResources().getDrawable(iconResIds[settings.getInt("shortcutIconStyle", 0)])));
		Intent shortcutIntent = new Intent(); 
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName comp = new ComponentName(this, ShortCutActivity.class);
		shortcutIntent.setComponent(comp); 
		addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT,shortcutIntent);
		// The broadcast does not report back, so the caller cannot tell whether the launcher added
		// the shortcut.
		sendBroadcast(addShortcut);  
	}

	public Bitmap drawableToBitmap(Drawable drawable)  
	{   		
		// The bitmap takes the drawable's intrinsic size. ARGB_8888 keeps transparency for
		// drawables that are not opaque, and RGB_565 is used for opaque ones. A drawable with no
		// intrinsic size reports -1, and createBitmap rejects that.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565); 
		Canvas canvas = new Canvas(bitmap); 
		// Bounds must be set before draw, because a drawable paints only within its bounds.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()); 
		drawable.draw(canvas);   
		return bitmap;   
	}  

	public static boolean isPackageInstalled(final Context context, final String packageName) {
		boolean installed = false;
		// A null or empty package name returns false without querying the PackageManager.
		if (packageName != null && !"".equals(packageName)) {
			try {
				// GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but whose data
				// was kept. A missing package throws NameNotFoundException, which maps to false.
				context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
				installed = true;
			} catch (PackageManager.NameNotFoundException e) {
				installed = false;
			}
		}
		return installed;
	}
	/**
	 * Grid adapter for the icon dialog. Each cell shows one of the same five icons, and
	 * selectedIndex marks the current choice. selectedIndex is public so that code holding the
	 * adapter can move the mark.
	 */
	class IconStyleAdapter extends BaseAdapter {
		private int[] iconResIds = new int[]{R.drawable.shortcut_icon1,R.drawable.shortcut_icon2,R.drawable.shortcut_icon3,R.drawable.shortcut_icon4,R.drawable.shortcut_icon5};
		private Context context;
		public int selectedIndex;

		public IconStyleAdapter(Context context,int position) {
			this.context = context;
			selectedIndex = position;
		}

		@Override
		public int getCount() {
			return iconResIds.length;
		}

		@Override
		public Object getItem(int position) {
			return iconResIds[position];
		}

		@Override
		public long getItemId(int position) {
			return (long) position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated on every call, without using convertView.
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_upicon_item, null);
			ImageView iconView = (ImageView)view.findViewById(R.id.icon_style);
			iconView.setBackgroundDrawable(context.getResources().getDrawable(iconResIds[position]));
			// Only the cell at selectedIndex shows the marker. INVISIBLE rather than GONE keeps
			// every cell the same size.
			if (selectedIndex == position) {
				view.findViewById(R.id.icon_select).setVisibility(View.VISIBLE);
			} else {
				view.findViewById(R.id.icon_select).setVisibility(View.INVISIBLE);
			}
			return view;
		}

	}
	public void showIconDialog(int iconStyle2) {
		Dialog dialog = MiniHelper.createDialog(context2, R.layout.dialog_up_icon);
		// With setCancelable(false), the back key cannot close the dialog, so it closes only
		// through its confirm and cancel areas.
		dialog.setCancelable(false);
		GridView gridView = (GridView) dialog.findViewById(R.id.dialog_gv);
		IconStyleAdapter adapter = new IconStyleAdapter(context2, iconStyle2);
		gridView.setAdapter(adapter);
		LinearLayout suserLayout = (LinearLayout) dialog.findViewById(R.id.surce_text_layout);
		LinearLayout cancleLayout = (LinearLayout) dialog.findViewById(R.id.cancle_text_layout);
		// Grid clicks go through IconStyleHandler2, which holds the adapter. The cancel listener
		// also receives the icon style the dialog opened with.
		IconStyleHandler2 uiHandler = new IconStyleHandler2(this,adapter);
		gridView.setOnItemClickListener(new IconStyleItemClickListener(this,uiHandler));
		suserLayout.setOnClickListener(new ShortcutConfirmListener(this,dialog));
		cancleLayout.setOnClickListener(new IconStyleSaveListener(this,iconStyle2,dialog));
	}

	public void initFields() {
		Dialog dialog = MiniHelper.createDialog(context2, R.layout.dialog_up_name);
		dialog.setCancelable(false);
		final EditText nameEditText = (EditText) dialog.findViewById(R.id.shortcut_name);
		// Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside the
		// dialog.
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		LinearLayout suserLayout = (LinearLayout) dialog.findViewById(R.id.surce_text_layout);
		LinearLayout cancleLayout = (LinearLayout) dialog.findViewById(R.id.cancle_text_layout);
		suserLayout.setOnClickListener(new ShortcutNameConfirmListener(this,nameEditText,dialog));
		cancleLayout.setOnClickListener(new DismissDialogListener(this,dialog));
	}

	/**
	 * 查询桌面上是否已存在该名称的快捷方式.
	 * 
	 */
	private boolean hasShortcut(final String name ) {
		Logger.log("sadf", name);
		// The favorites provider's authority is looked up at runtime by the launcher's
		// READ_SETTINGS permission, not hard-coded.
		final String AUTHORITY = getAuthorityForPermission("com.android.launcher.permission.READ_SETTINGS");
		final String uriStr = "content://" + AUTHORITY + "/favorites?notify=true";
		final Uri CONTENT_URI = Uri.parse(uriStr);
		final ContentResolver cr = context2.getContentResolver();
		// Only rows whose title equals name are requested. One matching row is enough for a true
		// result.
		Cursor c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?", new String[] { name },
				null);

		boolean result = false;
		// The cursor is closed on both the found and not-found paths. A null cursor gives false.
		if (c != null && c.moveToFirst()) {
			c.close();
			result = true;
		} else if (c != null) {
			c.close();
		}
		return result;
	}

	/**
	 * Scans the providers of every installed package and returns the authority of the first one
	 * whose read or write permission equals the argument. When several match, package order
	 * decides the result. It returns null when nothing matches.
	 */
	private String getAuthorityForPermission(final String permission) {
		if (permission == null)
			return null;
		List<PackageInfo> packInfos = context2.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
		if (packInfos == null)
			return null;
		for (PackageInfo info : packInfos) {
			ProviderInfo[] providers = info.providers;
			if (providers != null) {
				for (ProviderInfo provider : providers) {
					if (permission.equals(provider.readPermission))
						return provider.authority;
					if (permission.equals(provider.writePermission))
						return provider.authority;
				}
			}
		}
		return null;
	}

	/**
	 * 删除微信锁的快捷方式
	 * 
	 * @param name 快捷方式名称
	 */
	final void removeShortcut(final String name) {
		// The target intent repeats the action, category and component used in addShortcut, so
		// that together with the name it identifies the same shortcut.
		Intent shortcut = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

		ComponentName comp = new ComponentName(this, ShortCutActivity.class);
		Intent shortcutIntent = new Intent();
		shortcutIntent.setAction(Intent.ACTION_MAIN);
		shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		shortcutIntent.setComponent(comp);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		sendBroadcast(shortcut);
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Back is routed to the title-bar button, so it does the same thing as tapping that
		// button.
		if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
				findViewById(R.id.btn_sliding_menu).performClick();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
