/*
 * Lock screen shown before a protected app or this app opens. It reads the target package and
 * class from the launching intent and loads the lock type and recovery settings from SharedPrefs.
 * It then builds either a pattern panel or a digit pad inside secretLayout. checkPassword judges
 * each entry; on a match it opens the main screen, or marks the target app through the lock
 * service helper and finishes. Intent handling runs before initViews because isItself and the
 * recovery flags decide what is shown, while the stored password is reloaded in every onResume.
 */
package com.veltanor.lockwechat.mini;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltanor.lockwechat.mini.service.ILockService;
import com.veltanor.lockwechat.mini.service.LockWechatService;
import com.veltanor.lockwechat.mini.settings.MiniHelper;
import com.veltanor.lockwechat.mini.settings.Settings;
import com.veltanor.utils.DensityUtil;
import com.veltanor.utils.Logger;
import com.veltanor.utils.SharedPrefs;
import com.iflytek.voiceads.IFLYAdSize;
import com.iflytek.voiceads.IFLYBannerAd;

public class UnLockPwdActivity extends BaseActivity implements View.OnClickListener
{
  private final String logTag;
  /**
   * Holds a lock-mode value from Settings, such as MODE_GRAPHIC or MODE_DIGITAL, and selects which
   * panel initViews builds.
   */
  private int pwdType;
  private String password; // 锁屏密码
  private String question; // 密保 问题
  private String answer; // 答案
  private String fakePwd; // 伪装密码
  private String packageName;
  private String className;
  /**
   * The fake-password branch in checkPassword only fires when this value is 2.
   */
  private int fakePwdMode; // 伪装密码模式
  private TextView hintText;
  private LinearLayout adLayout; // 广告栏
  private View logoView;
  private Dialog dialog;
  private EditText pwdInput;
  private LinearLayout bottomLayout;
  private LinearLayout linearLayout;
  private RelativeLayout forgetPwdLayout; // 忘记密码
  private LinearLayout digitalNumLayout;
  private TextView surceTextView;
  private ImageView bgImage; // 背景颜色
  private RelativeLayout pwdLayout;
  private LinearLayout secretLayout;
  GraphicLockView passwordPanel;
  private boolean secretFlag;
  /**
   * Loaded from the "wrongNum" preference and defaults to 0.
   */
  private int wrongCount; // 记录密码错误的次数
  private View contentView;
  private boolean hasRecoveryInfo; // 是否有找回信息
  /**
   * Starts true and becomes false only when the intent names both a package and a class.
   */
  boolean isItself; // 是不是本应用
  Activity activity;
  Context context;
  ILockService lockServiceHelper;
  private ServiceConnection serviceConnection;
  private Settings config;
  SharedPrefs prefs;
  Resources resources;
  boolean adShowing;
  private final String removeAdTag = "RemoveAdPayment";
  private final int exitKey;
  boolean trailEnabled;
  boolean lockEnabled;
  private Bundle extras;
  private Handler handler;

  /**
   * The service connection is created here, so it already exists when initFields2 binds it and
   * when onDestroy unbinds it.
   */
  public UnLockPwdActivity()
  {
    logTag = UnLockPwdActivity.class.getSimpleName();
    exitKey = KeyEvent.KEYCODE_BACK;
    adShowing = false;
    serviceConnection = new UnlockServiceConnection(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Called before super.onCreate, while the layout is not yet set.
    MyApplication.getInstance().finishAllActivities();
    super.onCreate(savedInstanceState);
    setTheme(R.style.AppThemeActivity);
    context = this;
    prefs = SharedPrefs.getInstance(this);
    contentView = LayoutInflater.from(context).inflate(
        R.layout.activity_digital_pwd, null);
    setContentView(contentView);
    initFields2();
    initViews();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  private void initFields2()
  {
    activity = this;
    resources = getResources();
    isItself = true;
    config = Settings.getInstance();
    handler = new Handler();
    
    // Handling the intent first sets packageName, className and isItself before any view reads
    // them.
    handleIntent(getIntent());

    // 密保问题和答案都设置了才显示忘记密码
    question = prefs.getString(config.getProtectPwdQuesKey(), "");
    answer = prefs.getString(config.getProtectPwdContentKey(), "");
    // Both the question and the answer must be non-empty; otherwise initViews hides the
    // forget-password row.
    if (!TextUtils.isEmpty(question) && !TextUtils.isEmpty(answer)) {
      hasRecoveryInfo = true;
    } else {
      hasRecoveryInfo = false;
    }
    pwdType = prefs.getInt(config.getPwdTypeKey(), config.defaultLockMode);
    trailEnabled = prefs.getBoolean(config.getDisplayKey(), true);

    lockEnabled = prefs.getBoolean(config.getSetPasswordLockKey(), false);

    secretFlag = prefs.getBoolean(config.getSecretFlagKey(), false);
    wrongCount = prefs.getInt("wrongNum", 0);

    // BIND_AUTO_CREATE starts LockWechatService if it is not already running, and onDestroy undoes
    // the binding.
    bindService(new Intent(context, LockWechatService.class),
        serviceConnection, Context.BIND_AUTO_CREATE);
  }

  final void switchTheme()
  {
    // Advances through six theme slots and wraps around: a stored 4 becomes 5, and a stored 5
    // becomes 6, which wraps to 0.
    int index = prefs.getInt("themestyle", 0);
    int colorType = index + 1;
    if (colorType == 6)
      colorType = 0;
    // The new slot is saved before painting, so initViews restores the same color the next time
    // the screen opens.
    prefs.putInt("themestyle", colorType);
    switch (colorType)
    {
      case 0:
        bgImage.setBackgroundColor(-14312669);
        break;
      case 1:
        bgImage.setBackgroundColor(-12365987);
        break;
      case 2:
        bgImage.setBackgroundColor(-16673914);
        break;
      case 3:
        bgImage.setBackgroundColor(-4243592);
        break;
      case 4:
        bgImage.setBackgroundColor(-13534266);
        break;
      case 5:
        bgImage.setBackgroundColor(-3774414);
        break;
    }
  }

  private void handleIntent(Intent intent)
  {
    // Starts the external package's service only when isServiceRunning reports it absent. When
    // that package is not installed, isServiceRunning returns false, so the start request is still
    // sent.
    boolean bool1 = isServiceRunning(context, "cn.netdroid.shengdiandashi.service.startService");
    if (!bool1) {
      Intent localIntent = new Intent();
      localIntent.setAction("cn.netdroid.shengdiandashi.service.startService");
      localIntent.setPackage("cn.netdroid.shengdiandashi");
      startService(localIntent);
    }
    extras = intent.getExtras();

    // The target is read only while MyApplication.needsUnlock is set. Clearing it right away means
    // later intents keep the current target until checkPassword sets the flag again.
    if (extras != null && MyApplication.needsUnlock)
    {
      packageName = extras.getString("PackageName");
      className = extras.getString("ClassName");
      Logger.debug(logTag, "packageName = " + packageName);
      Logger.debug(logTag, "className = " + className);
      MyApplication.needsUnlock = false;

      // One empty field is enough to treat the unlock as being for this app. For example,
      // PackageName "x" with an empty ClassName gives isItself true.
      isItself = TextUtils.isEmpty(packageName);
      if ((isItself) || (TextUtils.isEmpty(className)))
        isItself = true;

      Logger.debug(logTag, "mIsItself = " + isItself);
    }
    MiniHelper.startLockService(context);
  }

  private void initViews()
  {
    bgImage = (ImageView) findViewById(R.id.bg_img);
    // Uses the same slot-to-color table as switchTheme; a stored value outside 0 to 5 leaves the
    // background as the layout set it.
    int bgType = prefs.getInt("themestyle", 0);
    switch (bgType)
    {
      case 0:
        bgImage.setBackgroundColor(-14312669);
        break;
      case 1:
        bgImage.setBackgroundColor(-12365987);
        break;
      case 2:
        bgImage.setBackgroundColor(-16673914);
        break;
      case 3:
        bgImage.setBackgroundColor(-4243592);
        break;
      case 4:
        bgImage.setBackgroundColor(-13534266);
        break;
      case 5:
        bgImage.setBackgroundColor(-3774414);
        break;
    }

    // 顶部白线
    findViewById(R.id.line)
        .setVisibility(View.INVISIBLE);

    // 忘记密码layout
    forgetPwdLayout = ((RelativeLayout) findViewById(R.id.forget_pwd_layout));
    forgetPwdLayout.setOnClickListener(this);
    if (!hasRecoveryInfo) {
      forgetPwdLayout.setVisibility(View.GONE);
    }

    secretLayout = ((LinearLayout) findViewById(R.id.secret_layout));
    logoView = findViewById(R.id.unlock_pwd_logo);

    if (pwdType == config.MODE_GRAPHIC) // 图形解锁
    {
      initGraphicPwd();
      logoView
          .setBackgroundResource(R.drawable.lock_pwd_logo);

    } else // 数字
    {
      initDigitalPwd();
      logoView
          .setBackgroundResource(R.drawable.lock_pwd_logo);
    }
    Animation localAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_check_scale);
    ImageView localImageView3 = (ImageView) findViewById(R.id.them_set_btn);
    localImageView3.setVisibility(View.VISIBLE);

      localImageView3.setOnClickListener(new AnimatedClickListener(this, localImageView3, localAnimation));

    startCheckingTask();


      // The flag defaults to true, so the ad area stays hidden and no banner loads unless the
      // preference was explicitly stored as false.
      if (prefs.getBoolean("removeAdByChannelAndVersion", true))
      {
        Logger.debug("RemoveAdPayment", "按渠道和版本控制广告的显示:当前不显示。");
        RelativeLayout adParentLayout = (RelativeLayout) findViewById(R.id.ad_parent_layout);
        adParentLayout.setVisibility(View.INVISIBLE);
      }
      else
      {
        Logger.debug("RemoveAdPayment", "按渠道和版本控制广告的显示:走正常显示广告的流程。");
        loadBannerAd();
      }

  }

  private void initGraphicPwd()
  {
    ImageView prompt = (ImageView) findViewById(R.id.graphic_img);
    View graphicView = DensityUtil.inflate(context,
        R.layout.layout_passwordl_graphical);
    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    graphicView.setLayoutParams(linearParams);
    secretLayout.addView(graphicView); // 添加图形密码的布局
    int[] pics =
      { R.drawable.graphic_small_white_circle,
        R.drawable.graphic_green_circle_small_white_layerlist,
        R.drawable.graphic_red_circle_small_white_layerlist };
    // With trails off, the touched-point image is swapped for the plain circle, so selected points
    // look untouched. Index 2 is left unchanged.
    if (!trailEnabled)
      pics[1] = R.drawable.graphic_small_white_circle;

    // The array holds {0, 20}; element 0 keeps Java's default zero.
    long[] vibrateSet = new long[2];
    vibrateSet[1] = 20L;
    passwordPanel = new UnlockGraphicCallback(this, activity, graphicView, pics, prompt, vibrateSet);
  }

  private void initDigitalPwd()
  {
    View digitalView = DensityUtil.inflate(context,
        R.layout.layout_passwordl_digital_gray);
    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    digitalView.setLayoutParams(linearParams);
    secretLayout.addView(digitalView); // 数字密码布局
    // Kept only in digital mode, because checkPassword shakes this layout after a wrong digital
    // entry.
    digitalNumLayout =
        ((LinearLayout) digitalView.findViewById(R.id.digital_num_layout));
    // The callback object is not stored; the activity keeps no reference to it.
    new UnlockPwdCallback(this, context, digitalView);
  }
  
  void onUnlockStateChanged(boolean locked)
  {
  }

  /**
   * Relies on password having been loaded in onResume. It returns true for a match and for the
   * fake-password case, and false otherwise.
   */
  boolean checkPassword(String input)
  {
    String inputPwd = input;
    boolean success = true;

    if (password.equals(inputPwd)) 
    {
      // Unlocking this app opens its main screen and sets needsUnlock back to true so the next
      // lock intent is read again.
      if (isItself)
      {
        Intent localIntent2 = new Intent(context, LockChatMainActivity.class);
        MiniHelper.applyIntentFlags(localIntent2);
        MyApplication.needsUnlock = true;
        startActivity(localIntent2);
        finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
      else
      {
        "com.tencent.mm".equals(packageName);
        try
        {
          // The uninstaller is simply closed. The device-admin settings page is relaunched
          // explicitly by package and class. Every other target is passed to markForeground before
          // this screen finishes.
          if (className.equals("com.android.packageinstaller.UninstallerActivity"))
          {
            finish();
          }
          else
          {
            if (className.equals("com.android.settings.Settings$DeviceAdminSettingsActivity"))
            {
              Intent localIntent3 = new Intent();
              MiniHelper.applyIntentFlags(localIntent3);
              localIntent3.setClassName(packageName, className);
              startActivity(localIntent3);
            }
            lockServiceHelper.markForeground(packageName);
            finish();
          }
          overridePendingTransition(0, R.anim.my_scale_exit);
        }
        catch (Exception localException)
        {
          // Any exception thrown after a match is only logged, and the finish call after this
          // block still closes the screen.
          Logger.debug(logTag, localException.getMessage());
        }
        finish();
      }
    }
    else if (("com.tencent.mm".equals(packageName)) && (fakePwdMode == 2) && fakePwd.equals(inputPwd))
    {
      Logger.debug(this.logTag, "是从微信过来且开启伪装密码 得到的密码是伪装密码");
    }
    else if ((this.pwdType != this.config.MODE_DIGITAL) && (this.pwdType != this.config.secondDigitalPwdType))
    {
      success = false;
    }
    else
    {
      Animation localAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake);
      this.digitalNumLayout.startAnimation(localAnimation);
      success = false;
    }
    return success;
  }

  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
      default:
        return;
      case R.id.forget_pwd_layout:
        onForgetPwdClick();
        return;
      case R.id.surce_text_layout:
        onSurceClick();
        return;
      case R.id.cancle_text_layout:
        dismissDialog();
        return;
    }
  }

  private void onSurceClick()
  {
  }

  private void dismissDialog()
  {
    // Setting dialog to null makes a second call do nothing.
    if ((this.dialog != null) && (this.dialog.isShowing()))
    {
      this.dialog.dismiss();
      this.dialog = null;
    }
  }

  private void onForgetPwdClick()
  {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back and Home both send the user to the home screen and finish this activity; the key event
    // is still passed on to super.
    if ((keyCode == exitKey) || (keyCode == KeyEvent.KEYCODE_HOME))
    {
      MiniHelper.goToHome(context);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Reading the password on every resume picks up changes made elsewhere while this screen was
    // paused. In graphic mode the pattern key is used, and any other type reads the digital key.
    if (pwdType == config.MODE_GRAPHIC) {
      password = prefs.getString(config.getGraphicPwdKey(), "");
    } else {
      password = prefs.getString(config.getDigitalValueKey(), "");
    }

    if (isItself) {
      logoView.setBackgroundResource(R.drawable.lock_pwd_logo);
    }
    fakePwdMode = prefs.getInt(config.getCamouflageTypeKey(), 0);
    fakePwd = prefs.getString(config.getCamouflagePwdKey(), "");

    // A new UnlockDelayThread starts on each resume.
    new UnlockDelayThread(this).start();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (serviceConnection != null)
      unbindService(serviceConnection);
  }

  public void initFields()
  {
    // Hides one logo view and shows the other.
    findViewById(R.id.lockchat_logo).setVisibility(View.GONE);
    findViewById(R.id.lockchat_logo_top).setVisibility(View.VISIBLE);
  }

  public Bundle initHelper()
  {
    // Returns the extras of the most recent intent passed to handleIntent, which may be null.
    return extras;
  }

  private void loadBannerAd()
  {
    IFLYBannerAd localIFLYBannerAd = IFLYBannerAd.createBannerAd(this, "YOUR_IFLY_AD_UNIT_ID");
    localIFLYBannerAd.setAdSize(IFLYAdSize.BANNER);
    localIFLYBannerAd.setParameter("debug_mode", "true");
    adLayout = ((LinearLayout) findViewById(R.id.adLayout));
    // Existing children are removed first, so loading again does not stack a second banner.
    adLayout.removeAllViews();
    adLayout.addView(localIFLYBannerAd);
    Logger.info("IFLYBanner", "请求广告");
    com.b.a.f.b(context, "IFLYBanner_Load");
    localIFLYBannerAd.loadAd(new IflyBannerAdListener(this, localIFLYBannerAd));
  }

  public static boolean isServiceRunning(Context context, String serviceName) {
    boolean ret = false;
    // Returns false without scanning when the package checked by isAppInstalled is absent.
    // Otherwise it compares each running service's class name, looking at no more than 1000
    // entries.
    if (isAppInstalled(context)) {
      ActivityManager manager = (ActivityManager) context
          .getSystemService(Context.ACTIVITY_SERVICE);
      for (ActivityManager.RunningServiceInfo service : manager
          .getRunningServices(1000)) {
        if (serviceName.equals(service.service.getClassName())) {
          ret = true;
          break;
        }
      }
    }
    return ret;
  }

  /**
   * 检测省电应用是否已安装
   *
   * 失败：返回false 成功: true
   *
   */
  public static boolean isAppInstalled(Context context) {
    String packageName = "cn.netdroid.shengdiandashi";
    if (packageName == null || "".equals(packageName)) { return false; }
    try {
      // GET_UNINSTALLED_PACKAGES also finds packages that were removed but kept their data. A
      // lookup that throws NameNotFoundException reports false.
      context.getPackageManager()
          .getApplicationInfo(packageName,
              PackageManager.GET_UNINSTALLED_PACKAGES);
      return true; // 已经安装
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * 启动后台检查线程
   */
  private void startCheckingTask()
  {
    // The check runs on its own thread, so this runnable cannot touch views directly.
    new Thread(new RemoveAdCheckRunnable(this)).start();
  }
}
