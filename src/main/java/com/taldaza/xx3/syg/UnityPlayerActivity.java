/*
 * Connects a Unity game to the SYGSDK login, payment, role-report and exit flows, and supplies
 * fixed configuration values through public getters. On creation it first clears cached script
 * dlls when the installed app version has changed, then starts the SDK with appid and appkey and
 * registers a user listener. Login and logout results go back to Unity through UnitySendMessage to
 * the object named by CALLBACK_GAME_OBJECT, while Pay and UploadRole take a JSON string that Gson
 * turns into an SDKMessage. Every lifecycle override calls the superclass first and then forwards
 * the event to SYGSDK.
 */
package com.taldaza.xx3.syg;

import SDKFramework.SDKMessage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.sygsdk.common.ApiListenerInfo;
import com.sygsdk.common.ExitListener;
import com.sygsdk.common.InitListener;
import com.sygsdk.common.SYGSDK;
import com.sygsdk.common.UserApiListenerInfo;
import com.sygsdk.model.LoginMessageinfo;
import com.sygsdk.model.PaymentInfo;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

/**
 * Extends Unity's own player activity, so the engine keeps its normal startup and lifecycle while
 * this class adds the SDK calls around them.
 */
public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {

	//APPID,APPKEY
	private static int appid = 0;
	/**
	 * Passed unchanged to SDK init, login and each PaymentInfo, together with appid.
	 */
	private static String appkey = "YOUR_APP_KEY";
	private static String paykey = "YOUR_PAY_KEY";
	/**
	 * UnitySendMessage finds its target GameObject by this name, so the scene must hold an object
	 * with exactly this name to receive onLoginSucc and onLogoutSucc.
	 */
	private final String CALLBACK_GAME_OBJECT = "AndroidDefaultCallbackMessage";
	
	/**
	 * Holds the last role report parsed by UploadRole; Pay parses into its own local instead and
	 * leaves this field untouched.
	 */
	SDKMessage message;
	
	
	/**	自定义区域	发布的版本不同，请自行修改这里面的代码	**/
	/**
	 * 是否有刘海屏
	 */
	public boolean GetIsHeteromorphism()
	{ 
		// Uses the application context's class loader for the reflective check, so the answer is
		// false on any device that lacks the vendor class.
		return UnityPlayerActivity.hasNotchInScreen(this.getApplicationContext()); 
	}
	/**
	 * 版本号
	 */
	public String GetVersion(){ return "1.5.1"; }
	/**
	 * 平台标签
	 */
	public String GetPlatformString(){ return "GP_New_Andriod"; }
	
	/**
	 * 平台
	 */
	public int GetPlatform(){ return 101; }
	
	public String Channel(){ return "BaiduDefault";}
	public String GetPackageTag(){ return "BaiduDefault_Android"; }
	public String Unity3dGetRechargeChannel(){ return "xiaomi"; }
	/**
	 * 是否有SDK退出功能
	 */
	public boolean GetSDKHaveExit()
	{
		return true;
	}
	/**
	 *  是否有退出按钮
	 */
	public boolean GetShowLogOut()
	{
		return false;
	}
	/**
	 *  是否显示公司logo
	 */
	public boolean GetShowCompanyLogo()
	{
		return false;
	}
	public String GetCompanyLogo(){  return "CompanyLogo.png"; }
	public boolean GetShowGameLogo()
	{
		return false;
	}
	public String GetGameLogo(){  return "icon.png"; }
	
	/**
	 * 各种图集
	 */
	public String GetUpdateAssetbundleBG(){ return "updateassetbundle.png"; }
	public String GetLoginBkBG(){return "";}
	public String GetLoginBkEffect(){  return "Effect/UI/Public/denglujiemian02.prefab"; }
	public String GetLoadingBG_Scene_SelectRole(){  return "selectrole.png"; }
	public String GetLoadingBG_Scene_10101(){  return "Scene_10101.png"; }
	public String GetLoadingBG_Scene_10102(){  return "Scene_10102.png"; }
	public String GetLoadingBG_Scene_10103(){  return "Scene_10103.png"; }
	public String GetLoadingBG_Scene_10104(){  return "Scene_10104.png"; }
	public String GetLoadingBG_Scene_10105(){  return "Scene_10105.png"; }
	public String GetLoadingBG_Scene_80101(){  return "Scene_80101.png"; }
	public String GetLoadingBG_Scene_80401(){  return "Scene_80401.png"; }
	public String GetLoadingBG_Scene_Other(){  return "other.png"; }
	public String GetLoadingBG_Scene_BaoZang(){  return "storehouse.png"; }
	
	/**
	 * 是否单独的释放美术字资源
	 */
	public boolean GetCompanyText()
	{
		return true;
	}
	
	
	/**	自定义区域	**/
	
	
	
	/**	我的方法	**/
	public static boolean hasNotchInScreen(Context context) {  
        // Starts false, so every failure below (missing class, missing method, failed call or
        // cast) reports no notch.
        boolean ret = false;  
        try {  
            ClassLoader cl = context.getClassLoader();  
            // Looked up by name at run time, so the code compiles and runs on devices that do not
            // ship this class.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");  
            Method  get = HwNotchSizeUtil.getMethod("hasNotchInScreen");  
            // The method is invoked as a static no-argument call and its Boolean result is unboxed
            // by the cast.
            ret = (boolean) get.invoke(HwNotchSizeUtil);  
        } catch (ClassNotFoundException e) {  
            Log.e("test", "hasNotchInScreen ClassNotFoundException");  
        } catch (NoSuchMethodException e) {  
            Log.e("test", "hasNotchInScreen NoSuchMethodException");  
        } catch (Exception e) {  
            Log.e("test", "hasNotchInScreen Exception");  
        } finally {  
            // Returning from finally makes every path end here with ret and drops any throwable
            // raised in the try.
            return ret;  
        }  
		
    }  
	/**	我的方法	**/
	
	/**
	 *   初始化
	 * @param savedInstanceState
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// Runs before super.onCreate creates the Unity player, so stale dlls are deleted before
		// the engine can read them.
		CheckDllVersion ();
		
		super.onCreate(savedInstanceState);

		Log.i("sdk", "SDK Create");
		
		SYGSDK.onCreate(this);
		// The init listener only logs on success and does nothing on failure, so neither outcome
		// is passed on to Unity.
		SYGSDK.initInterface(this, appid, appkey, new InitListener() {
			
			@Override
			public void fail(String reason) {
			}
			
			@Override
			public void Success(String reason) {
				Log.i("kk", reason);
				Log.i("sdk", "SDK Init Start");
			}
		});
		
		//设置用户监听 比如 登出  切换帐号
		SYGSDK.setUserListener(new UserApiListenerInfo(){

			@Override
			public void onLogout(Object obj) {
				super.onLogout(obj);
				Log.i("sdk", "切换账号");				
				UnityPlayerActivity.this.Logout();
			}
			
		});
	}
	
	
	//初始化接口
	public void Init(){
		
	}
	
	//登录接口
	public void Login() {
		// Login is posted to the UI thread and returns at once; the uid reaches Unity only later
		// through the listener, and no failure callback is sent.
		runOnUiThread(new Runnable() {
			public void run() {
				SYGSDK.login(UnityPlayerActivity.this,appid, appkey,new ApiListenerInfo(){

					@Override
					public void onSuccess(Object obj) {
						super.onSuccess(obj);
						if(obj != null ){
							LoginMessageinfo loginMessageInfo = (LoginMessageinfo)obj;
							String result = loginMessageInfo.getResult();
							String msg = loginMessageInfo.getMsg();
							String time = loginMessageInfo.getTime();
							String uid = loginMessageInfo.getUid();
							
							Log.i("sdk", "登录结果:"+result+"|msg"+msg+"|time"+time+"|uid"+uid);

							// The uid goes to the Unity object named by CALLBACK_GAME_OBJECT as
							// onLoginSucc; a null result sends nothing.
							UnityPlayer.UnitySendMessage(CALLBACK_GAME_OBJECT, "onLoginSucc", uid);
						}
					}
				});
			}
		});
	}
	
	
	//支付接口
	public void Pay(String buffer) {
		Log.i("sdk", "SDK Pay Start");
		
		// The JSON buffer is parsed here on the caller's thread, but the PaymentInfo is built and
		// sent later on the UI thread.
		Gson gson = new Gson();
		final SDKMessage message = gson.fromJson(buffer, SDKMessage.class);
		SDKMessage.debug(message);
		
		runOnUiThread(new Runnable() {
			public void run() {
				// Each name is built from the first RoleNameLength or OrderIdLength elements of
				// its array; a length longer than the array throws inside the posted Runnable.
				String Rolename = new String(message.RoleName,0,message.RoleNameLength);
				String OrderId = new String( message.OrderId ,0 , message.OrderIdLength );
		    	PaymentInfo paymentInfo =new PaymentInfo();
				paymentInfo.setAppid(appid);
				paymentInfo.setAppKey(appkey);
				paymentInfo.setAgent(""); // 这个参数不用填写
				// The int cast drops any fractional part, so a Money of 6.9 is sent as "6".
				paymentInfo.setAmount(String.valueOf((int) message.Money)); // 商品总金额，单位元。
				paymentInfo.setBillno(OrderId); // 商品订单号 不能重复
				paymentInfo.setExtrainfo(String.valueOf(appid));
				paymentInfo.setSubject("元宝"); // 商品名称
				paymentInfo.setIstest("0"); // 0支付环境 1测试环境
				paymentInfo.setRoleid(String.valueOf(message.RoleId)); // 角色id
				paymentInfo.setRolename(Rolename); // 角色昵称
				paymentInfo.setRolelevel(String.valueOf(message.RoleLevel)); // 角色等级
				paymentInfo.setServerid(String.valueOf(message.AreaId)); // 服务器id

				Log.i("sdk", "SDK OrderId:"+OrderId);
				Log.i("sdk", "SDK Rolename:"+Rolename);

				paymentInfo.setUid("");
				
				//调用支付
				SYGSDK.payment(UnityPlayerActivity.this, paymentInfo, new ApiListenerInfo() {
					
					@Override
					public void onSuccess(Object obj) {
						super.onSuccess(obj);
						if(obj!=null){
							Log.i("kk", "充值界面关闭"+obj.toString());
						}
					}
				});
			}
		});
		// Logged once the Runnable is posted, usually before the payment call itself has run.
		Log.i("sdk", "SDK Pay End");
	}
	//提交角色
	public void UploadRole(String buffer) {
		Log.i("sdk", "SDK UploadRole Start");


		
		Gson gson = new Gson();
		// Overwrites the shared message field on each report.
		message = gson.fromJson(buffer, SDKMessage.class);
		SDKMessage.debug(message);
		
		String eventType = null;
		// Maps the report type to an SDK event: 3 gives enterServer, 2 gives createRole, 4 gives
		// levelUp; any other value sends nothing.
		if (message.UploadRoleInfoType == 3) {
			eventType = "enterServer";
		}
		else if (message.UploadRoleInfoType == 2) {
			eventType = "createRole";
		}
		else if (message.UploadRoleInfoType == 4) {
			eventType = "levelUp";
		}
		
		if (eventType != null) {
			try {

				// The three names are URL-decoded as UTF-8 below, so "+" becomes a space and %XX
				// sequences are turned into characters; Reserved1 is sent as built, without
				// decoding.
				String Rolename = new String(message.RoleName,0,message.RoleNameLength);

				String ArenName = new String(message.ArenName,0,message.ArenNameLength);
				String GangName = new String(message.GangName,0,message.GangNameLength);
				// Seconds since the epoch from the millisecond clock (5,000 ms gives 5), kept only
				// for levelUp; the other events send "0".
				long tmpUpgradeTimeSeconds = System.currentTimeMillis()/1000;
				if(message.UploadRoleInfoType != 4 )tmpUpgradeTimeSeconds = 0;
				// Runs on the caller's thread, unlike Login, Pay and ExitSdk, which post to the UI
				// thread.
				SYGSDK.setExtData(this,eventType, String.valueOf(message.RoleId), URLDecoder.decode(Rolename,"UTF-8"),
						String.valueOf(message.RoleLevel), String.valueOf(message.AreaId), URLDecoder.decode(ArenName,"UTF-8"), 
						String.valueOf(message.Diamond), String.valueOf(message.VIPLevel), URLDecoder.decode(GangName,"UTF-8"),
						new String(message.Reserved1,0,message.Reserved1Length),
						String.valueOf(tmpUpgradeTimeSeconds));

				Log.i("sdk", "SDK UploadRole End");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	//退出接口
	public void ExitSdk(){
		Log.i("sdk", "SDK Exit Start");
		
			runOnUiThread(new Runnable() {
				public void run() {
			// On ExitSuccess the process is ended with System.exit(0); the fail callback does
			// nothing, so the game keeps running.
			SYGSDK.exit(UnityPlayerActivity.this, new ExitListener() {
				
				@Override
				public void fail(String reason) {
					
				}
				
				@Override
				public void ExitSuccess(String reason) {
					System.exit(0);
					UnityPlayerActivity.this.finish();
					Log.i("sdk", "SDK Exit End");
				}
			});
		}
	});
	}
	//切换帐号
	public void Logout() {
		Log.i("sdk", "SDK Logout End");
		// Sends an empty message body; the method name alone signals the logout to Unity.
		UnityPlayer.UnitySendMessage(CALLBACK_GAME_OBJECT, "onLogoutSucc", "");
	}
	
	// 安装包版本变化时删除缓存的脚本 dll，并记录当前版本
	private void CheckDllVersion ()	
	{
		// Stays null if the package lookup fails, and then no version file is written; any stored
		// version then never equals it, so the dlls are deleted on every launch.
		String tmpCurrentDllVersion = null;
		PackageManager tmpPackageManager = getApplicationContext().getPackageManager();
		try
		{
			PackageInfo tmpPackageInfo = tmpPackageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
			// Combines versionCode and versionName, e.g. 15 and "1.5" give "15/1.5", so a change
			// in either one counts as a new version.
			tmpCurrentDllVersion = String.valueOf(tmpPackageInfo.versionCode) + "/" + tmpPackageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		Log.i("yhxy", "tmpCurrentDllVersion:" + tmpCurrentDllVersion);

		// The dlls and the version marker all live in the app's internal files directory.
		String tmpDataPath = getApplicationContext().getFilesDir().getPath();
		Log.i("yhxy", "tmpDataPath:" + tmpDataPath);
		
		String tmpAssemblyCSharpDllPath = tmpDataPath + "/Assembly-CSharp.dll";
		Log.i("yhxy", "tmpAssemblyCSharpDllPath:" + tmpAssemblyCSharpDllPath);
		String tmpAssemblyCSharpFirstpassDllPath = tmpDataPath + "/Assembly-CSharp-firstpass.dll";
		Log.i("yhxy", "tmpAssemblyCSharpFirstpassDllPath:" + tmpAssemblyCSharpFirstpassDllPath);
		String tmpDllVersionPath = tmpDataPath + "/DllVersion";
		Log.i("yhxy", "tmpDllVersionPath:" + tmpDllVersionPath);
		
		File tmpAssemblyCSharpDllFile = new File(tmpAssemblyCSharpDllPath);
		File tmpAssemblyCSharpFirstpassDllFile = new File(tmpAssemblyCSharpFirstpassDllPath);
		File tmpDllVersionFile = new File(tmpDllVersionPath);

		// A missing marker is treated like a version change: both cached dlls are removed and the
		// current version is recorded.
		if (tmpDllVersionFile.exists() == false)
		{
			Log.i("yhxy", "No DllVersionFile");
			if (tmpAssemblyCSharpDllFile.exists())
			{
				Log.i("yhxy", "delete tmpAssemblyCSharpDllFile");
				tmpAssemblyCSharpDllFile.delete();
			}
			if (tmpAssemblyCSharpFirstpassDllFile.exists())
			{
				Log.i("yhxy", "delete tmpAssemblyCSharpFirstpassDllFile");
				tmpAssemblyCSharpFirstpassDllFile.delete();
			}
			if(tmpCurrentDllVersion != null)
            {
				try
				{
					// The false append flag overwrites any earlier marker; the writer uses the
					// platform default charset, which is UTF-8 on Android and so matches the UTF-8
					// reader below.
					FileOutputStream tmpFileOutputStream = new FileOutputStream(tmpDllVersionPath,false);  
					BufferedWriter tmpBufferedWriter = new BufferedWriter(new OutputStreamWriter(tmpFileOutputStream));  
					tmpBufferedWriter.write(tmpCurrentDllVersion);  
					tmpBufferedWriter.close();
					tmpFileOutputStream.flush();
					tmpFileOutputStream.close(); 
				}
				catch (FileNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				} 
            }
		}
		else
		{
			try
			{
				InputStreamReader tmpInputStreamReader = new InputStreamReader (new FileInputStream (tmpDllVersionFile), "UTF-8");
				BufferedReader tmpBufferedReader = new BufferedReader(tmpInputStreamReader);
				String tmpLine = "";
				String tmpDllVersionStr = "";
				// readLine strips line endings and the lines are joined with no separator, so a
				// trailing newline in the marker does not break the comparison.
				while ((tmpLine = tmpBufferedReader.readLine()) != null)
				{
					tmpDllVersionStr += tmpLine;
				}
				tmpBufferedReader.close();
				tmpInputStreamReader.close();
				Log.i("yhxy", "DllVersionStr:" + tmpDllVersionStr);
				
				// Equal versions keep the cached dlls; any difference deletes both and rewrites
				// the marker.
				if (tmpDllVersionStr.equals(tmpCurrentDllVersion))
				{
					Log.i("yhxy", "tmpDllVersionStr.equals(tmpCurrentDllVersion)");
				}
				else
				{
					Log.i("yhxy", "tmpDllVersionStr.equals(tmpCurrentDllVersion) == false");
					if (tmpAssemblyCSharpDllFile.exists())
					{
						Log.i("yhxy", "delete tmpAssemblyCSharpDllFile");
						tmpAssemblyCSharpDllFile.delete();
					}
					if (tmpAssemblyCSharpFirstpassDllFile.exists())
					{
						Log.i("yhxy", "delete tmpAssemblyCSharpFirstpassDllFile");
						tmpAssemblyCSharpFirstpassDllFile.delete();
					}
					if(tmpCurrentDllVersion != null)
		            {
						try
						{
							FileOutputStream tmpFileOutputStream = new FileOutputStream(tmpDllVersionPath,false);  
							BufferedWriter tmpBufferedWriter = new BufferedWriter(new OutputStreamWriter(tmpFileOutputStream));  
							tmpBufferedWriter.write(tmpCurrentDllVersion);  
							tmpBufferedWriter.close();
							tmpFileOutputStream.flush();
							tmpFileOutputStream.close(); 
						}
						catch (FileNotFoundException e)
						{
							e.printStackTrace();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
		            }
				}
			}
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			} 
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			} 
			catch (IOException e)
			{
				// Read or write failures are only printed, so onCreate carries on whether or not
				// the cleanup finished.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each lifecycle override below calls the superclass first and then hands the same event to
	 * SYGSDK, keeping the SDK's state in step with the activity.
	 */
	@Override
	protected void onRestart(){
		super.onRestart();
		SYGSDK.onRestart(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		SYGSDK.onResume(this);
	}
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// The SDK receives only the new Intent here, not the activity.
		SYGSDK.onNewIntent(intent);
	}
	@Override
	protected void onPause() {
		super.onPause();
		SYGSDK.onPause(this);
	}
	@Override
	protected void onStop(){
		super.onStop();
		SYGSDK.onStop(this);
	}
	@Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data){
		super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, so the SDK can pick out the ones it
        // started.
        SYGSDK.onActivityResult(this, requestCode, resultCode, data);
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SYGSDK.onDestroy(this);
	}
}
