/*
 * Obtains a Baidu location fix and shares it with the rest of the app. initLocation configures a
 * high-accuracy client that returns bd09ll coordinates with address data, then starts it. The
 * listener receives the result, normalizes the city and address text, stores the coordinates and
 * address parts through ShareUserInfoUtil, posts the shared Bundle on the default EventBus, and
 * stops the client. After that stop no further fixes arrive until initLocation runs again.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.devwu.utils.AppUtil;
import com.google.gson.Gson;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class LocationUtil {

	/**
	 * One Bundle is reused for every post, so keys put by an earlier callback stay in it.
	 */
	private Bundle bundle = new Bundle();

	// 定位相关的
	private LocationClient mLocationClient;
	private LocationClientOption option;

	private String city = "";
	private String area = "";
	private String address = "";
	private String adCode = "";
	private Context context;
	private double dLat;
	private double dLon;

	/**
	 * The context is kept for ShareUserInfoUtil, while the client itself is built on the
	 * application context.
	 */
	public void initLocation(Context context) {
		this.context = context;

		// 定位初始化
		mLocationClient = new LocationClient(AppUtil.getApplicationContext());
		// 声明LocationClient类
		mLocationClient.registerLocationListener(mLocationListener);
		// 注册监听函数

		option = new LocationClientOption();
		option.setOpenGps(true);
		// 可选，设置是否使用gps，默认false
		// 使用高精度和仅用设备两种定位模式的，参数必须设置为true
		option.setAddrType("all");
		// 可选，设置是否需要地址信息，默认不需要
		option.setCoorType("bd09ll");
		// 返回百度经纬度坐标
		option.disableCache(true);
		// 不使用缓存定位

		// 可选，设置是否需要地址信息，默认不需要
		option.setIsNeedAddress(true);
		// 高精度定位模式
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

		// 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
		option.setLocationNotify(true);
		// 可选，定位SDK内部是一个service，并放到了独立进程。
		// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

		option.setIgnoreKillProcess(false);

		option.setEnableSimulateGps(false);
		// 可选，设置是否需要过滤gps仿真结果，默认需要，即参数为false
		mLocationClient.setLocOption(option);
		// 需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用

		mLocationClient.start();
		// 开始定位
	}

	private BDLocationListener mLocationListener = new BDLocationListener() {
		@Override
		public void onReceiveLocation(final BDLocation location) {
			// The "flag" entry marks the posted Bundle as coming from this class.
			bundle.putString("flag", "LocationUtil");
			LogUtil.i("------>定位成功");
			if (location != null) {
				city = location.getCity();
				area = location.getDistrict();
				address = location.getAddress().address;
				dLat = location.getLatitude();
				dLon = location.getLongitude();
				adCode = location.getAdCode();
				Log.d("sxdasgasaceacxveacx","   0.1  "+city+"  0.11  "+adCode+"  "+location.getCity()+"   "+location.getLocType());
				LogUtil.i("定位纬度---->" + dLat + "定位经度------>" + dLon);
				LogUtil.i("定位地址---->" + new Gson().toJson(location));
				// A fix without a city is reported as "fail" with a placeholder city name, and the
				// client is stopped without storing anything.
				if (city == null) {
					bundle.putString("locationResult", "fail");
					bundle.putString("cityName", "未知");
					EventBus.getDefault().post(new EventBusInfo(bundle));
					option.setOpenGps(false);
					mLocationClient.stop();
					return;
				} else {
					// The city-suffix character is cut off the city name, and the address keeps
					// only the text after its first such character; for example "XX省YY市ZZ路1号"
					// gives city "YY" and address "ZZ路1号".
					int indexOf = city.indexOf("市");
					if (indexOf != -1) {
						city = city.substring(0, indexOf);
					}

					indexOf = address.indexOf("市");
					if (indexOf != -1) {
						address = address.substring(indexOf + 1, address.length());
					}
					Log.d("sxdasgasaceacxveacx","   2  "+city+"  2  "+adCode);
				}
			}
//以下为高新区、郫都区的纠正逻辑
			if (!StringUtil.isNullOrEmpty(city) && city.contains("成都")) {
				if (area.contains("武侯")) {
					area = "高新区";
					adCode = "510199";
				}
				if (area.contains("郫县")) {
					area = "郫都区";
					adCode = "510117";
				}
			}

			Log.d("sxdasgasaceacxveacx","   1  "+city+"  1  "+adCode);

			bundle.putString("locationResult", "success");
			bundle.putString("cityName", city);
			bundle.putString("adCode", adCode);
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DLAT, String.valueOf(dLat));
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DLON, String.valueOf(dLon));
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.CITY, city);
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.AREA, area);
			// ADDRESS joins city and district with a separator character, while DETAILADDRESS
			// re-joins the trimmed city with the trimmed address, giving "YYZZ路1号" in the example
			// above.
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ADDRESS, (city + "	" + area));
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DETAILADDRESS, (city + address));
			EventBus.getDefault().post(new EventBusInfo(bundle));
			// Turning GPS off and stopping the client here ends the session after this result.
			option.setOpenGps(false);
			// 可选，设置是否使用gps，默认false
			mLocationClient.stop();
		}
	};// 定位监听
}
