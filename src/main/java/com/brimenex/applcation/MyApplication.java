/*
 * Application that stores itself as the static instance in onCreate. It then sets up the image
 * loader with a 40 MB disc cache, reads the package version, installs the push message and
 * notification-click handlers, and starts the map manager. Most app state lives in public static
 * fields that any class reads and writes directly. Activities registered with addActivity are
 * finished together by exitApp before the process ends.
 */
package com.brimenex.applcation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.brimenex.model.UserModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 系统Application
public class MyApplication extends Application{
	
	/**
     * 实现单例
     */
    private static MyApplication instance = null;
    
	/** app数据存储**/
	public static List activities = new ArrayList();
	
	public static String imei = "";
	public static String userName = "";
	public static String cityId = "852";
	public static String channel = "";
	public static boolean isDebug = false;
	public static String baseUrlOverride = "";
	public static boolean isOffline = false;
	public static int screenType = 0;
	public static int screenFlag = 0;
	public static String language = "";
	public static String versionCode = "1";
	public static String versionName = "1.1.0";
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static String macAddress = "";
	/** 当前城市 (cityId holds its id) **/
	public static String cityName = "";
	public static boolean cityChanged = false;
	/** 首页列表: false 售票, true 我的票 **/
	public static boolean myTicketMode = false;

	/**
	 * 当前用户
	 */
	public static UserModel currentUser = new UserModel();
	public static String token = "";
	public static String managerId = "";
	
	/** 友盟消息设置 **/
	public PushAgent pushAgent;
	public static boolean isPushEnabled = false;
	public boolean enabled = true;
	
	//百度地图
	BMapManager mapManager = null;
	
	/** 强制升级 **/
	public boolean updateRequired = false;
	
	/** 记录Activity **/
	public Boolean flag = false;
	/**
	 * A raw List of Activity objects. This class only adds and iterates entries, so each
	 * registered activity stays referenced until exitApp or process end.
	 */
	public List activityStack = new ArrayList();

	// 获取实例
    public static MyApplication getInstance() {
        // Null until onCreate sets it. getDeviceType dereferences it, so that method must not run
        // earlier.
        return instance;
    }
    
    /**
     * 设置当前用户
     * @param userModel
     */
    public static void setCurrentUser(UserModel userModel){
    	currentUser = userModel;
    }
    
    public static String getDeviceType()
    {
    	//英寸=根号(宽英寸^2+高英寸^2)，大于6英寸返回"201"，否则"200"
    	Display display = ((WindowManager) instance.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        float screenWidth = display.getWidth();
        float screenHeight = display.getHeight();
        
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        
        // Pixels divided by dots per inch gives inches per side. For example, 1080 x 1920 px at
        // 480 dpi on both axes is 2.25 by 4.0 inches, a diagonal of about 4.59, so "200" is
        // returned.
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);// 屏幕尺寸
        // A diagonal of exactly 6.0 inches is not greater and also gives "200".
        if(screenInches > 6.0){
			return "201";
        }else{
        	return "200";
        }
    }
    
    public void addActivity(Activity act) {
   		activityStack.add(act);
  	}
    
	/**
	 * The manager is created once and reused, but init runs on every call. A false result only
	 * shows a long Toast and leaves mapManager set.
	 */
	public void initMapManager(Context context){
		if (mapManager == null) {
			mapManager = new BMapManager(context);
		}
		if (!mapManager.init(new MapGeneralListener())) {
			Toast.makeText(MyApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Only activities registered through addActivity are finished, in the order they were added,
	 * before System.exit(0) ends the process.
	 */
	public void exitApp() {
		Activity act;
		for (Iterator iter = activityStack.iterator(); iter.hasNext();) {
			act = (Activity) iter.next();
			act.finish();
		}
		System.exit(0);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set right after super.onCreate so the push handlers below, which receive getInstance(),
		// get this object instead of null.
		instance = this;
		
        // Create global configuration and initialize ImageLoader with this configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
		    .discCacheSize(40 * 1024 * 1024) // 40 Mb
		    .build();
		ImageLoader.getInstance().init(config);
		
		// If the package lookup throws, the defaults "1" and "1.1.0" stay in place. The int
		// versionCode becomes text by string concatenation.
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode+"";
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		/** 友盟消息推送 */
		pushAgent = PushAgent.getInstance(getInstance());
		pushAgent.setDebugMode(false);
		PushMessageHandler messageHandler = new PushMessageHandler(getInstance());
		pushAgent.setMessageHandler(messageHandler);
		NotificationClickHandler notificationClickHandler = new NotificationClickHandler(getInstance());
		pushAgent.setNotificationClickHandler(notificationClickHandler);
		
		/** 地图 **/
		initMapManager(this);
	}
	
}
