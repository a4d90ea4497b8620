/*
 * Turns a server status code into a go/no-go answer for the caller and carries out the UI reaction
 * to it: toasts, a jump to the login or phone-binding screen, and finishing the calling Activity.
 * Only 100 and 110 return true; every other code, including unlisted ones, returns false. Two
 * preference flags limit repeats: "bindphone" in "floatview" gates the 600 branch and is cleared
 * after use, and "ReLogin" in "local" gates the 500 branch and is set to false after its first
 * redirect.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MyOrderDetailActivity;
import com.valvolio.yingchuang.activity.UserInnerActivity;
import com.valvolio.yingchuang.activity.UserInnerExtraActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;

public class HttpCodeUtil {

	/**
	 * Mirrors the "ReLogin" preference and is reloaded from storage each time status 500 arrives.
	 */
	public static boolean ReLogin = false;
	private static boolean NoRepeat = true;
	
	public static boolean CodeUtil(Context mContext,int status,String msg){
		// The context must be an Activity, because the cast runs before the switch and so applies
		// to every status.
		Activity activity=(Activity) mContext;
		switch (status) {
		case 100:
			return true;
		case 200:
			// Messages that contain the parameter-error text are not shown.
			if (msg.indexOf("参数错误") == -1) {
				ShowToastUtil showToastUtil=new ShowToastUtil(mContext);
				showToastUtil.showToastBottom(msg);
			}
			return false;
		case 300:
			ShowToastUtil showToastUtil=new ShowToastUtil(mContext);
			showToastUtil.showToastBottom(msg);
			return false;
		case 600:

			SharedPreferences sp = mContext.getSharedPreferences("floatview", Context.MODE_PRIVATE);
			Log.e("sadasfadaca","      "+ sp.getBoolean("bindphone", false));
			if (sp.getBoolean("bindphone", false)) {
				mContext.startActivity(new Intent(mContext, BindPhoneActivity.class));
				ActivityManager activityManager = ActivityManager.getInstance();
				// When the newest entry on the ActivityManager stack is one of these six screens,
				// the Activity passed in is finished.
				if (activityManager.getStack().get(activityManager.getStack().size() - 1)
						instanceof UserInnerActivity
						|| activityManager.getStack().get(activityManager.getStack().size() - 1)
								instanceof UserInnerExtraActivity
						|| activityManager.getStack().get(activityManager.getStack().size() - 1)
								instanceof MyOrderDetailActivity
						|| activityManager.getStack().get(activityManager.getStack().size() - 1)
								instanceof UserMessageBaseActivity
						|| activityManager.getStack().get(activityManager.getStack().size() - 1)
								instanceof UserMessageCompanyActivity
						|| activityManager.getStack().get(activityManager.getStack().size() - 1)
								instanceof UserMessageOrganizationActivity) {
					activity.finish();
				}
				showToastUtil=new ShowToastUtil(mContext);
				showToastUtil.showToastBottom(msg);
				// Clearing the flag means later 600 responses do nothing until "bindphone" is set
				// true again.
				SharedPreferences.Editor editor = mContext.getSharedPreferences("floatview", Context.MODE_PRIVATE).edit();
				editor.putBoolean("bindphone", false);
				editor.apply();
			}

			return false;
		case 700:

			return false;
		case 400:
			mContext.startActivity(new Intent(mContext, LoginActivity.class));
			showToastUtil=new ShowToastUtil(mContext);
			showToastUtil.showToastBottom(msg);
			// MainActivity is left running, while any other caller is closed behind the login
			// screen.
			if(!(activity instanceof MainActivity)){
				activity.finish();
			}
			return false;
		case 500:
			SharedPreferences sharedPreferences = mContext.getSharedPreferences("local", 0);
			// A missing key counts as true, so the first 500 with no stored value redirects to
			// login.
			ReLogin = sharedPreferences.getBoolean("ReLogin", true);
			if (ReLogin) {
				Intent intent=new Intent(mContext, LoginActivity.class).putExtra("isToMainActivity", true);
				mContext.startActivity(intent);
				showToastUtil=new ShowToastUtil(mContext);
				showToastUtil.showToastBottom(msg);

				if(!(activity instanceof MainActivity)){
					activity.finish();
				}
				SharedPreferences.Editor editor2 = sharedPreferences.edit();
				editor2.putBoolean("submitPrivateKey", true);
				editor2.putBoolean("ReLogin", false);
				editor2.apply();
				ReLogin = false;
			}
			return false;
		case 110:
			return true;
		}
		
		return false;
	}
}
