/*
 * Hosts a single WebView page and adapts the screen to it, using the intent's "title" extra to
 * choose the toolbar icons, the bottom service bar and the back behaviour. initView sets up the
 * WebView and its JavaScript bridges, and MyWebViewClient keeps the loading, error and toolbar
 * views in step with each page load. Requests from page scripts come back as "JstoAndroid" events
 * in onUserEvent, which answers them by calling page functions with evaluateJavascript. The park
 * entry form runs in three steps: a webBtn post with request code 90, then a
 * "BottomCommitParkFormUtil" event, then a submit post with request code 89.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.entity.ServiceParkDataBeanInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.AnimatorUtil;
import com.valvolio.yingchuang.util.BottomCommitParkFormUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class WebViewActivity extends TitleBaseActivity {

	@ViewInject(R.id.webView)
	private WebView webView;
	/**
	 * Start address read from the "url" extra; shouldOverrideUrlLoading compares hosts against it
	 * and the back handlers check it for "tenyeardetail".
	 */
	private String url;
	@ViewInject(R.id.webBtn)
	private Button webBtn;
	/**
	 * Starts as "" so the title switch and the equals checks still work when no "title" extra is
	 * given.
	 */
	private String title = "";

	/**
	 * Set from a "loadurl" event and cleared on every in-page navigation; while true, back leaves
	 * the activity instead of going back in the WebView history.
	 */
	private boolean isFirst;

	@ViewInject(R.id.loadLinear)
	private LinearLayout loadLinear;

	@ViewInject(R.id.empty_linear)
	private LinearLayout emptylinear;
	@ViewInject(R.id.empty_image)
	private ImageView emptyImage;
	@ViewInject(R.id.empty_describe)
	private TextView emptyDescribe;
	@ViewInject(R.id.refreshData)
	private Button refreshData;

	private BottomCommitParkFormUtil bottomCommitParkFormUtil;
	@ViewInject(R.id.bottomL)
	private LinearLayout bottomL;
	/**
	 * Service id sent as "pkid" and "releid", chosen by title in initData; two titles share "20".
	 */
	private String idStr;
	@ViewInject(R.id.bottomMapLinear)
	private LinearLayout bottomMapLinear;
	@ViewInject(R.id.bgView)
	private View bgView;
	/**
	 * True while the map panel is slid open; back and a bgView tap both close it first.
	 */
	private boolean isExpand;

	/**
	 * Share description sent by the page through a "zxsbShareText" event, used when the title is
	 * the message detail one.
	 */
	private String zxsbShareText = "";

	private boolean isPolicyApply;//是否是政策申报成功的返回
	/**
	 * Last policy detail or guide URL seen in onPageFinished; requestContactSuccess01 shares it.
	 */
	private String policyShareUrl;
	/**
	 * Success dialog built once in initDialog and shown by onPageFinished after a policy apply
	 * reload.
	 */
	private Dialog dialog;
	private ShareAppUtil shareApp;
	/**
	 * Holds the stored mobile number once onResume finds the user logged in; it is passed to the
	 * page's refresh function.
	 */
	public String userId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so the views already exist when the base
		// class's create step runs.
		SystemBarUtil.alphaTopBar(R.color.black, this);
		setContentView(R.layout.activity_web);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		url = getIntent().getStringExtra("url");
		// The toolbar starts hidden and is shown only if a "title" or "isNews" extra is present,
		// or later by onPageFinished.
		tool_bar.setVisibility(View.GONE);
		tool_barView.setBackground(getDrawable(R.color.white));
		if (getIntent().getStringExtra("title") != null) {
			tool_bar.setVisibility(View.VISIBLE);
			title = getIntent().getStringExtra("title");
		}
		if (getIntent().getStringExtra("isNews") != null) {
			setTool_bar_right_icon(R.drawable.ic_share);
			tool_bar.setVisibility(View.VISIBLE);
			setTool_bar_tx_center("资讯详情");
		}
		bottomCommitParkFormUtil = new BottomCommitParkFormUtil(this, R.layout.include_bottom_commit_form_service_park, R.style.dialogBottomEvaluation);

		// Maps service titles to a service id plus the bottom bar, marks share titles with a share
		// icon, and gives park titles the entry button; a title with no case changes nothing.
		switch (title) {
			case "专项审计报告":
				idStr = "29";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "年度审计报告":
				idStr = "20";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "发明专利":
				idStr = "17";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "实用新型专利":
				idStr = "18";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "股权融资服务":
				idStr = "20";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "商标注册":
				idStr = "16";
				bottomL.setVisibility(View.VISIBLE);
				break;
			case "借款企业评级":
				idStr = "22";
				bottomL.setVisibility(View.VISIBLE);
				break;
            case "商战沙盘模拟":
                idStr = "41";
                bottomL.setVisibility(View.VISIBLE);
                break;
			case "盈创APP介绍":
			case "邀请函":
                setTool_bar_right_icon(R.drawable.ic_share);
				break;
			case "NEXT创业空间":
			case "天府软件园":
			case "侠客岛联合办公室":
			case "生命科技园":
                webBtn.setVisibility(View.VISIBLE);
                webBtn.setText("立即入驻");
				break;
			case "商业计划书":
				setTool_bar_right_icon(R.drawable.ic_share);
				break;
			case "自贸通中间":
				setTool_bar_right_icon(R.drawable.ic_share);
				break;
			case "消息详情":
				setTool_bar_right_icon(R.drawable.ic_share);
				break;
		}

		//是否要去掉webview的padding
		boolean isAddPadding = webBtn.getVisibility() == View.GONE | bottomL.getVisibility() == View.GONE;
		if (isAddPadding) webView.setPadding(0, 0, 0, 0);

		initDialog();
		shareApp = new ShareAppUtil(context);
	}

	/**
	 * Builds the policy-apply success dialog once; both the confirm text and the close icon just
	 * dismiss it, so it can be shown again later.
	 */
	private void initDialog() {
		dialog = new Dialog(context, R.style.dialog1);
		View view = LayoutInflater.from(context).inflate(R.layout.dilalog_activity_policy_list, null);
		TextView tips = view.findViewById(R.id.tips);
		TextView sure = view.findViewById(R.id.sure);
		RelativeLayout closeIcon = view.findViewById(R.id.close);
		sure.setText("知道了");
		tips.setText(SpannableStringUtils.getBuilder("申请成功！\n")
				.setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
				.append("政策顾问会在第一时间联系您")
				.setProportion(0.9f)
				.create());
		dialog.setContentView(view);
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		closeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	@Override
	public void onClickRightRelativeLayout() {
		if (title.equals("盈创APP介绍")) {
			MPermissions.requestPermissions(WebViewActivity.this, 23, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else if (title.equals("邀请函")) {
			shareApp.shareWeb(shareApp.getUMWeb(url, "活动邀请函", getIntent().getStringExtra("activeName"), getIntent().getStringExtra("imageUrl")));
		} else if (title.equals("政策申报") | title.equals("政策查询") | title.equals("申报指南")) {
			MPermissions.requestPermissions(WebViewActivity.this, 24, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else if (title.equals("商业计划书")) {
			shareApp.shareWeb(shareApp.getUMWeb(url, "商业技术书", webView.getTitle(), ""));
		} else if (title.contains("自贸通")) {
			shareApp.shareWeb(shareApp.getUMWeb(url, "自贸通", webView.getTitle(), ""));
		} else if (title.equals("消息详情")) {
			shareApp.shareWeb(shareApp.getUMWeb(url, webView.getTitle(), zxsbShareText, ""));
		} else {
			shareApp.shareWeb(shareApp.getUMWeb(url, "新闻详情", getIntent().getStringExtra("describe"), getIntent().getStringExtra("newsIcon")));
		}
	}

	@Override
	@PermissionGrant(23)
	protected void requestContactSuccess() {
		shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.shareApp + "?info=" + 0, getResources().getString(R.string.app_name), "面向中小企业的一站式投融资信息服务平台", ""));
	}

	@PermissionGrant(24)
	protected void requestContactSuccess01() {
		shareApp.shareWeb(shareApp.getUMWeb(policyShareUrl, "政策申报", webView.getTitle(), ""));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// MPermissions sends the result on to the @PermissionGrant method with the same request
		// code.
		MPermissions.onRequestPermissionsResult(WebViewActivity.this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@OnClick({R.id.webBtn, R.id.collect, R.id.buy, R.id.bgView, R.id.refreshData})
	@Override
	protected void onUClick(View v) {
		switch (v.getId()) {
            case R.id.refreshData:
                webView.reload();
                break;
			case R.id.webBtn:
				if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
					showToast("请先登录!");
					startActivity(LoginActivity.class);
					return;
				}
				requestParams = new RequestParams(UrlConfig.serviceParkSummitInfo);
				// The park name is the toolbar's centre text, which onPageFinished sets from the
				// page title.
				requestParams.addBodyParameter("parkname", tool_bar_tx_center.getText().toString());
				// Request code 90 is handled in onRefresh, which fills the bottom form with the
				// returned park data and shows it.
				httpUtil = new HttpUtil(this, refresh, 90, false, true, 1);
				httpUtil.httpPost(requestParams);
				break;
			case R.id.collect:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
                    showToast("请先登录!");
                    startActivity(LoginActivity.class);
                    return;
                }
                requestParams = new RequestParams(UrlConfig.serviceCollection);
                // Code 74 leads to a toast in onRefresh; the "releid" body value is idStr, set
                // only by the title switch.
                requestParams.addBodyParameter("type", "11502");
                requestParams.addBodyParameter("releid", idStr);
                httpUtil = new HttpUtil(this, refresh, 74, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
			case R.id.buy:
				if (StringUtil.isNullOrEmpty(StringUtil.getToken(this))) {
					showToast("请先登录!");
					startActivity(LoginActivity.class);
					return;
				}
				startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("pkid", idStr).putExtra("genre", "11201"));
				break;
			case R.id.bgView:
				// Tapping the dim background closes an open map panel by animating its y from the
				// y230 size back to 0.
				if (isExpand) {
					AnimatorUtil.getValueAnimator(DimensUtil.getDimensValue(R.dimen.y230), 0, bottomMapLinear, "y").start();
					isExpand = false;
					bgView.setVisibility(View.GONE);
				}
				break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);

		webView.setWebChromeClient(new WebChromeClient());
		// Only the zxsbxq, openmap and jumpto bridges get extra arguments, namely the WebView, the
		// map panel and the current title.
		webView.addJavascriptInterface(new JstoAndroid(context, webView), "zcsbxq");
		webView.addJavascriptInterface(new JstoAndroid(context), "zcsbsub");
		webView.addJavascriptInterface(new JstoAndroid(context), "callPhone");
		webView.addJavascriptInterface(new JstoAndroid(context), "dsback");
		webView.addJavascriptInterface(new JstoAndroid(context, bottomMapLinear), "openmap");
		webView.addJavascriptInterface(new JstoAndroid(context), "ticketComplete");
		webView.addJavascriptInterface(new JstoAndroid(context), "getUserid");
		webView.addJavascriptInterface(new JstoAndroid(context), "getSubstation");
		webView.addJavascriptInterface(new JstoAndroid(context), "zxsbShareText");
		webView.addJavascriptInterface(new JstoAndroid(context), "getAuthStatus");
		webView.addJavascriptInterface(new JstoAndroid(context), "isLogin");
		webView.addJavascriptInterface(new JstoAndroid(context), "getToken");
		webView.addJavascriptInterface(new JstoAndroid(context), "toAppIndex");
		// webView.getTitle() is read before any page loads here, so onPageFinished adds "jumpto"
		// again with each loaded page's title.
		webView.addJavascriptInterface(new JstoAndroid(context, webView.getTitle()), "jumpto");

		webView.setWebViewClient(new MyWebViewClient());
		webView.loadUrl(url);

		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Only long presses on images are handled; the image is decoded as a QR code by
				// analyzeBitmap from the base activity.
				WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
				//判断获取到的点击内容类型
				if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
						hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ||
						hitTestResult.getType() == WebView.HitTestResult.IMAGE_ANCHOR_TYPE) {
					imagePath = hitTestResult.getExtra();//获取到图片的路径
					analyzeBitmap(imagePath, new BaseActivity.AnalyzeCallback() {
						@Override
						public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
							if (!StringUtil.isNullOrEmpty(result)) {
								//解密二维码内容
								String desdecrpt = AESSecurity.decrypt(AESSecurity.publicKey, result);
								LogUtil.d("erweima result:" + desdecrpt);
								if (StringUtil.isNullOrEmpty(desdecrpt)) {
									showToast("无法识别该二维码!");
								} else {
									try {
										JSONObject object = new JSONObject(desdecrpt);
										// Only a payload whose "type" is "json" is acted on; its
										// "data" member is itself a JSON string that holds link,
										// datatype, appid and jumptype for BannerGoUtil.bannerGo.
										if (object.optString("type").equals("json")) {
											JSONObject data = new JSONObject(object.optString("data"));
											String link = data.optString("link");
											String datatype = data.optString("datatype");
											String appid = data.optString("appid");
											String jumptype = data.optString("jumptype");
											BannerGoUtil.bannerGo(context, link, "", datatype, appid, "", jumptype);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
						}

						@Override
						public void onAnalyzeFailed() {
							showToast("图片解析失败，换个图片试试");
						}
					});
				}
				// Returns false, so the long press is not marked as consumed and the WebView's own
				// handling still runs.
				return false;
			}
		});

	}

	@Override
	public void onUserEvent(EventBusInfo eventBusInfo) {
		super.onUserEvent(eventBusInfo);
		switch (eventBundle.getString("flag")) {
			case "BottomCommitParkFormUtil":
				String cname = eventBundle.getString("cname");
				String industry = eventBundle.getString("industry");
				String cmpscope = eventBundle.getString("cmpscope");
				String cellphone = eventBundle.getString("cellphone");
				// Checks the fields in a fixed order, showing a toast and stopping at the first
				// empty one or at a mobile number that fails StringUtil.isMobileNO.
				if (StringUtil.isNullOrEmpty(cname)) {
					showToast("企业名称不可为空");
					return;
				}
				if (StringUtil.isNullOrEmpty(industry)) {
					showToast("所属行业不可为空");
					return;
				}
				if (StringUtil.isNullOrEmpty(cmpscope)) {
					showToast("公司规模不可为空");
					return;
				}
				if (StringUtil.isNullOrEmpty(cellphone)) {
					showToast("电话号码不可为空");
					return;
				}
				if (!StringUtil.isMobileNO(cellphone)) {
					showToast("电话号码不正确");
					return;
				}
				requestParams = new RequestParams(UrlConfig.serviceParkSummit);
				requestParams.addBodyParameter("cname", cname);
				requestParams.addBodyParameter("industry", industry);
				requestParams.addBodyParameter("cmpscope", cmpscope);
				requestParams.addBodyParameter("cellphone", cellphone);
				requestParams.addBodyParameter("parkname", tool_bar_tx_center.getText().toString());
				// Request code 89 makes onRefresh close the form and the keyboard after a success
				// toast.
				httpUtil = new HttpUtil(this, refresh, 89, true, true, 1);
				httpUtil.httpPost(requestParams);
				break;
			case "JstoAndroid":
				if (eventBundle.getString("back") != null) {
					finish();
				} else if (eventBundle.getString("userid") != null) {
					final String userid = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USERID, "");
					// Page calls are queued with webView.post so evaluateJavascript runs on the
					// view's UI thread; values are wrapped in single quotes as JS string
					// arguments.
					webView.post(new Runnable() {
						@Override
						public void run() {
							webView.evaluateJavascript("javascript:callUserid('" + userid + "')", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String value) {

								}
							});
						}
					});
				} else if (eventBundle.getString("substation") != null) {
					final String substation = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, "");
					webView.post(new Runnable() {
						@Override
						public void run() {
							webView.evaluateJavascript("javascript:callSubstation('" + substation + "')", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String value) {

								}
							});
						}
					});
				} else if (eventBundle.getString("policyApply") != null) {
					// The reload lets onPageFinished see isPolicyApply, show the success dialog
					// once, and clear the flag.
					isPolicyApply = true;
					webView.reload();
				} else if (eventBundle.getString("loadurl") != null) {
					isFirst = eventBundle.getBoolean("isFirst");
				} else if (eventBundle.getString("zxsbShareText") != null) {
					zxsbShareText = eventBundle.getString("zxsbShareText");
				} else if ("openmap".equals(eventBundle.getString("type"))) {
					// Opens the map panel with the reverse of the close animation, 0 to y230, and
					// shows bgView so a tap outside can close it.
					AnimatorUtil.getValueAnimator(0, DimensUtil.getDimensValue(R.dimen.y230), bottomMapLinear, "y").start();
					isExpand = true;
					bgView.setVisibility(View.VISIBLE);
				} else if (eventBundle.getString("type").equals("token")) {
					final String token = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.TOKEN, "");
					webView.post(new Runnable() {
						@Override
						public void run() {
							webView.evaluateJavascript("javascript:callToken('" + token + "')", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String value) {

								}
							});
						}
					});
				} else if (eventBundle.getString("type").equals("getAuthStatus")) {
					String authority = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USER_AUTHORITY, "");
					String authstatus = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USER_AUTHSTATUS, "");
					String mobile = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MOBILE, "");
					// Sent unquoted, so callAuthStatus gets a JS object literal with authority,
					// authstatus and mobile rather than a string.
					final JSONObject object = new JSONObject();
					try {
						object.put("authority", authority);
						object.put("authstatus", authstatus);
						object.put("mobile", mobile);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					webView.post(new Runnable() {
						@Override
						public void run() {
							webView.evaluateJavascript("javascript:callAuthStatus(" + object + ")", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(String value) {
									//此处为 js 返回的结果
								}
							});
						}
					});
				} else if (eventBundle.getString("type").equals("appindex")) {
					startActivity(MainActivity.class);
				}
				break;
			case "reLoad":
				webView.reload();
				break;
		}
	}

	@Override
	public void onRefresh(int requestCode, Object... result) {
		super.onRefresh(requestCode, result);
		if (HttpCodeUtil.CodeUtil(this, code, message)) {
			switch (requestCode) {
				case 89:
					try {
						showToast("您的入驻信息已成功提交!");
						bottomCommitParkFormUtil.dismissDialog();
						closeKeyboard();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 90:
					try {
						// Parses the inherited data string with gson into the park bean that fills
						// the form before it is shown.
						ServiceParkDataBeanInfo serviceParkDataBeanInfo = gson.fromJson(data, ServiceParkDataBeanInfo.class);
						bottomCommitParkFormUtil.setData(serviceParkDataBeanInfo);
						bottomCommitParkFormUtil.showDialog();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
                case 74:
                    try {
                        showToast("收藏成功！");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
			}
		}


	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		// Returns early while the page is hidden, during loading or on the error view, so no
		// script call is made then.
		if (webView.getVisibility() == View.GONE) return;
		// Logged in means both a token and a mobile number are stored; & evaluates both checks.
		boolean isLogin = !StringUtil.isNullOrEmpty(StringUtil.getToken(context)) & !StringUtil.isNullOrEmpty(StringUtil.getMobile(context));
		if (isLogin) {
			userId = StringUtil.getMobile(context);
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.evaluateJavascript("javascript:refresh('" + userId + "')", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {

						}
					});
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the WebView after the base teardown and drops the form helper reference.
		webView.destroy();
		bottomCommitParkFormUtil = null;
	}

	/**
	 * Keeps the loader, error view and toolbar in step with each load; isErrorPage carries the
	 * error state from onReceivedError to the next onPageFinished.
	 */
	class MyWebViewClient extends WebViewClient {
		private boolean isErrorPage;

		@Override
		public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
			super.onPageStarted(webView, s, bitmap);
			// isShowLoad is false only after a back action, so going back skips the loader once;
			// it is set to true again for the next load.
			if (isShowLoad) {
				webView.setVisibility(View.GONE);
				loadLinear.setVisibility(View.VISIBLE);
			}
			isShowLoad = true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Links to another host than url are opened outside the app; same-host links are
			// loaded into this WebView by hand, so the method always returns true.
			if (!StringUtil.isSameHost(url, request.getUrl().toString())) {
				StringUtil.openExternally(context, request.getUrl().toString());
				return true;
			}
			if (Build.VERSION.SDK_INT >= 21) {
				view.loadUrl(request.getUrl().toString());
			} else {
				view.loadUrl(request.toString());
			}
			// Reads view.getUrl() right after loadUrl; a URL ending in .pdf opens
			// FileDisplayActivity instead.
			if (view.getUrl().endsWith(".pdf")) {
				FileDisplayActivity.show(context, view.getUrl(), "政策申报", "", "");
				return true;
			}
			isFirst = false;
			return true;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Only main-frame failures switch to the error view; failed images or scripts leave
			// the page shown.
			if (request.isForMainFrame()) {
				showErrorPage();
			}
		}

		/**
		 * Hides the WebView and shows the empty view with the reload button, whose click calls
		 * webView.reload().
		 */
		protected void showErrorPage() {
			isErrorPage = true;
			webView.setVisibility(View.GONE);
			emptylinear.setVisibility(View.VISIBLE);
			emptyImage.setVisibility(View.VISIBLE);
			emptylinear.setGravity(Gravity.CENTER);
			emptyImage.setImageResource(R.mipmap.internet_icon);
			emptyDescribe.setText("页面找不到了");
			refreshData.setText("重新加载");
		}

		@Override
		public void onPageFinished(WebView webView, String s) {
			super.onPageFinished(webView, s);
			if (!isErrorPage)
				emptylinear.setVisibility(View.GONE);
			// The park title shows the page title and the entry button once history exists, and
			// the fixed park title with no button on the first page.
			if (title.equals("园区服务")) {
				tool_bar.setVisibility(View.VISIBLE);
				setTool_bar_tx_center(webView.getTitle());
				if (WebViewActivity.this.webView.canGoBack()) {
					webBtn.setVisibility(View.VISIBLE);
					webBtn.setText("立即入驻");
				} else {
					webBtn.setVisibility(View.GONE);
					setTool_bar_tx_center("园区服务");
				}
			} else if (title.equals("信用查询") | title.equals("盈创数据")) {
				tool_bar.setVisibility(View.VISIBLE);
				setTool_bar_tx_center(WebViewActivity.this.webView.getTitle());
			} else {
				if (title.equals("政策申报") | title.equals("政策查询") | title.equals("申报指南")) {
					tool_bar.setVisibility(View.VISIBLE);
					setTool_bar_tx_center(WebViewActivity.this.webView.getTitle());
					// Only policy detail (zcxq.action?id=) and guide (sbzn.action) pages keep a
					// share icon and update policyShareUrl; other policy pages hide the right
					// button.
					if (s.startsWith(UrlConfig.PBLIC_HOME1 + "zcxq.action?id=") | s.startsWith(UrlConfig.PBLIC_HOME1 + "sbzn.action")) {
						setTool_bar_right_icon(R.drawable.ic_share);
						policyShareUrl = s;
					} else {
						tool_bar_right_relativeLayout.setVisibility(View.GONE);
					}
				} else {
					setTool_bar_tx_center(webView.getTitle());
				}
			}
			WebViewActivity.this.webView.post(new Runnable() {
				@Override
				public void run() {
					WebViewActivity.this.webView.evaluateJavascript("javascript:notdown()", new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {

						}
					});
				}
			});
			// Adds "jumpto" again with the title of the page just loaded, replacing the one added
			// in initView.
			webView.addJavascriptInterface(new JstoAndroid(context, webView.getTitle()), "jumpto");

			if (!isErrorPage)
				WebViewActivity.this.webView.setVisibility(View.VISIBLE);
			loadLinear.setVisibility(View.GONE);
			// Reset after use so that one failed load does not hide the next good page.
			isErrorPage = false;
			if (isPolicyApply) {
				dialog.show();
			}
			// Cleared even when the dialog was not shown, so the dialog appears after one reload
			// only.
			isPolicyApply = false;
		}
	}

	/**
	 * Read and reset by MyWebViewClient.onPageStarted; both back handlers clear it.
	 */
	private boolean isShowLoad = true;

	@Override
	public void onClickLeftRelativeLayout() {
		isShowLoad = false;
		if (StringUtil.isNullOrEmpty(title)) {
			finish();
		} else {
			if (title.equals("信用查询") | url.contains("tenyeardetail")) {//返回按钮直接退出页面（其他情况是返回上一页）
				super.onClickLeftRelativeLayout();
			} else {
				if (webView.canGoBack()) {//如果界面可以返回，则点击左上角按钮就会返回页面,不能直接退出
					if (isFirst) {
						super.onClickLeftRelativeLayout();
					} else {
						webView.goBack();
					}
				} else {
					super.onClickLeftRelativeLayout();
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; other keys go to the base class.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		isShowLoad = false;
		// An open map panel takes the first back press, which closes it without leaving or
		// navigating.
		if (isExpand) {
			AnimatorUtil.getValueAnimator(DimensUtil.getDimensValue(R.dimen.y230), 0, bottomMapLinear, "y").start();
			isExpand = false;
			bgView.setVisibility(View.GONE);
			return true;
		}
		// Uses &, so both checks run; a "tenyeardetail" url or an empty history lets the base
		// class handle the key.
		if (webView.canGoBack() & !url.contains("tenyeardetail")) {//按返回键返回上一级，不能退出
			if (isFirst) {
				return super.onKeyDown(keyCode, event);
			}
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);//直接退出
		}
	}
}
