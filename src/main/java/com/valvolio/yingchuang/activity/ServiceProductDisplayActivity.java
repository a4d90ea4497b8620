/*
 * Shows one service product: a WebView loads the page from the "url" extra, and a POST keyed by
 * the "pkid" extra fills the carousel, title, description, price, sales line, supplier and first
 * comment. onResume sends that request each time, and onRefresh, switching on the numeric tag
 * given to each HttpUtil, stores the parsed detail and derives myEnum, order and collectStr from
 * its genre. Collecting, ordering, commenting, replying and reporting all read that stored detail
 * and those codes, so they rely on a detail response having arrived. Comment text and adapter
 * actions come in through onUserEvent, which switches on the event bundle's "flag" string.
 */
package com.valvolio.yingchuang.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.entity.ServiceCompanyDetailInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 服务神器
 * 产品展示界面
 */
public class ServiceProductDisplayActivity extends TitleBaseActivity {

	@Bind(R.id.carousel)
	ConvenientBanner carousel;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.content)
	TextView content;
	@Bind(R.id.price)
	TextView price;
	@Bind(R.id.sale)
	TextView sale;
	@Bind(R.id.supply)
	TextView supply;
	@Bind(R.id.commentList)
	MyListView commentList;
	@Bind(R.id.scrollView)
	NestedScrollView scrollView;
	@Bind(R.id.webView)
	WebView webView;
	@Bind(R.id.bottomL)
	LinearLayout bottomL;

	@Bind(R.id.first)
	LinearLayout first;

	@Bind(R.id.commitNum)
	TextView commitNum;
	@Bind(R.id.commentR)
	LinearLayout commentR;
	@Bind(R.id.visitTogether)
	Button visitTogether;
	@Bind(R.id.collectIcon)
	RadioButton collectIcon;

	private ShareAppUtil shareApp;// 友盟工具类
	private UMImage thumb;// 分享图标

	private String url;// 获取产品详情的链接

	/**
	 * Set from the detail's genre in onRefresh and sent as "type" when collecting; stays null
	 * until a detail with a known genre arrives.
	 */
	private String collectStr;// 收藏的类型

	/**
	 * Genre code passed to the order screen; it copies the detail's genre for each of the three
	 * genres that are handled.
	 */
	private String order;// 下单的类型；

	private String contentStr;// 回复的内容

	/**
	 * Reply genre sent with both new comments and replies, derived from the detail's genre.
	 */
	private String myEnum;// 评论回复类型

	/**
	 * Set to R.id.publishBtn for a new comment and -1 for a reply, so the shared tag-47 response
	 * can pick the right toast.
	 */
	private int clickId;

	private int position;

	/**
	 * The most recent bottom input dialog; the tag-47 success path dismisses it without a null
	 * check, while tag 50 checks first.
	 */
	private BottomEvaluationUtil evaluationUtil;

	/**
	 * True only until the first onResume request has gone out; it is passed to HttpUtil so later
	 * reloads can behave differently from the first load.
	 */
	private boolean isFirstLoad = true;

	protected MyFinancingProjectCommentAdapter evaluationAdapter;

	/**
	 * Backs the comment list; it is cleared on every detail response and then holds at most the
	 * first comment.
	 */
	private List<EvaluationInfo.PagemodelBean> evaluationInfos;
	/**
	 * Full carousel URLs, each built by putting UrlConfig.PBLIC_HOME2 in front of a relative image
	 * path from the detail.
	 */
	private List<String> images;
	/**
	 * Null until the first successful tag-55 response; the share handler returns early while it is
	 * null.
	 */
	private ServiceCompanyDetailInfo serviceCompanyDetailInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SystemBarUtil.alphaTopBar(R.color.blackColor, this);
		setContentView(R.layout.activity_service_product_display);
		// The content view is set before super.onCreate so the layout already exists when the base
		// class's onCreate runs.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {

		visitTogether.setText("立即订购");

		// A "flag" extra with any value, even an empty string, hides the bottom action bar.
		if(getIntent().getStringExtra("flag") != null ) {
			bottomL.setVisibility(View.GONE);
		}

		setTool_bar_tx_center("产品展示");

		setTool_bar_right_icon(R.drawable.ic_share);

		carousel.setOnItemClickListener(this);

		initConvenientBanner(carousel);

		shareApp = new ShareAppUtil(context);

		images = new ArrayList<>();

		// Renders the price line once from a placeholder detail, before the real detail arrives.
		getPriceInfo(new ServiceCompanyDetailInfo("0"));

		evaluationInfos = new ArrayList<>();
		// The adapter gets the same list instance that onRefresh later clears and refills.
		evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationInfos, this);
		commentList.setAdapter(evaluationAdapter);

		url = getIntent().getStringExtra("url");

		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);//设置是否支持缩放
		webSettings.setBuiltInZoomControls(true);//设置+-号
		webSettings.setDisplayZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		//设置自适应屏幕，两者合用
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// Uses cached resources whenever they exist, even if expired, and goes to the network only
		// when they are missing.
		webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
		webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBlockNetworkImage(false);

		// Returning true consumes the long press, so the page shows no context menu or text
		// selection.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				return true;//true禁止长按，长按无反应
			}
		});

		//设置WebView
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
		// Only the page comes from the "url" extra; the other fields are filled from the separate
		// pkid request in getData.
		webView.loadUrl(url);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the detail each time the screen returns to the foreground, for example after
		// ordering or after reading all comments.
		getData();
		// Cleared after the first request, so every later reload passes false to HttpUtil.
		isFirstLoad = false;
	}

	/**
	 * Writes the normalised price back into the given detail and splits it at the first dot: "128"
	 * becomes "128.00", shown as "￥", an enlarged bold "128.", then "00" and "元起"; a null or empty
	 * price shows as "0.00".
	 */
	private void getPriceInfo(ServiceCompanyDetailInfo financingDetailInfo) {
		if(StringUtil.isNullOrEmpty(financingDetailInfo.getPrice())) {
			financingDetailInfo.setPrice("0.00");
		}
		if(!financingDetailInfo.getPrice().contains(".")) {
			financingDetailInfo.setPrice(financingDetailInfo.getPrice() + ".00");
		}
		// The dot is escaped because split takes a regular expression; thanks to the steps above,
		// split always has at least two parts.
		String[] split = financingDetailInfo.getPrice().split("\\.");
		price.setText(SpannableStringUtils.getBuilder("￥").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
				.append(split[0] + ".").setProportion(1.2f).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
				.append(split[1]).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
				.append("元起").setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).create());
	}

	@Override
	protected void getData() {

		requestParams = new RequestParams(UrlConfig.serviceCompanyCircleDetail);
		// The product id comes from the "pkid" extra; the response is handled under tag 55 in
		// onRefresh.
		requestParams.addBodyParameter("pkid", getIntent().getStringExtra("pkid"));

		httpUtil = new HttpUtil(this, refresh, 55, isFirstLoad, true, 1);
		httpUtil.httpPost(requestParams);

	}

	/**
	 * 点击右边的按钮
	 */
	@Override
	public void onClickRightRelativeLayout() {
		// Needs the loaded detail. Uses the first image as the share thumbnail, or the app icon
		// when the product has no images.
		if(serviceCompanyDetailInfo == null) {
			return;
		}
		// The share link is the companyCircleShare URL followed by the pkid extra; the thumbnail
		// is the raw first imgurl entry, without the PBLIC_HOME2 prefix that the carousel adds.
		shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.companyCircleShare + getIntent().getStringExtra("pkid"), serviceCompanyDetailInfo.getTitle(), serviceCompanyDetailInfo.getBewrite(),
				serviceCompanyDetailInfo.getImgurl() == null || serviceCompanyDetailInfo.getImgurl().isEmpty() ? "" : serviceCompanyDetailInfo.getImgurl().get(0)));
	}

	@Override
	@OnClick({R.id.publishBtn, R.id.visitTogether, R.id.lookMore, R.id.lookFor, R.id.callPhoneBottom})
	public void onUClick(View v) {
		// Calling and viewing all comments work without login; the other three buttons first need
		// a non-empty token.
		switch(v.getId()) {
		case R.id.callPhoneBottom:
			// Passes the servicer's mobile, remark and name from the loaded detail to the call
			// dialog screen.
			startActivity(new Intent(context, DialogCallPhoneActivity.class)
					.putExtra("phoneNum", serviceCompanyDetailInfo.getServicer_mobile())
					.putExtra("remark", serviceCompanyDetailInfo.getServicer_remark())
					.putExtra("name", serviceCompanyDetailInfo.getServicer_name()));
			break;
		case R.id.lookMore:
			// Hands over the whole detail object plus its genre so the comment screen can load
			// comments for the same product.
			startActivity(new Intent(this, ServiceProjectCommentActivity.class)
					.putExtra("object", serviceCompanyDetailInfo).putExtra("genre", serviceCompanyDetailInfo.getGenre()));
			break;
		default:
			// With no token the user is sent to login, and the click is not acted on.
			if(StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
				showToast("请先登录！");
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				switch(v.getId()) {
				case R.id.lookFor:
					// The value compared here is the same one the tag-75 success path writes, so a
					// second tap after a successful collect only shows a toast.
					if(serviceCompanyDetailInfo.getIscollect().equals("10001")) {
						showToast("你已收藏该产品！");
					} else {

						requestParams = new RequestParams(UrlConfig.serviceCollection);
						requestParams.addBodyParameter("type", collectStr);
						requestParams.addBodyParameter("releid", getIntent().getStringExtra("pkid"));

						// Tag 75 routes the collect response to the branch in onRefresh that
						// checks collectIcon.
						httpUtil = new HttpUtil(this, refresh, 75, true, true, 1);
						httpUtil.httpPost(requestParams);

					}
					break;
				case R.id.visitTogether:
					// Orders use the pkid from the loaded detail rather than the intent extra,
					// together with the genre-derived order code.
					startActivity(new Intent(this, MyOrderDetailActivity.class)
							.putExtra("pkid", serviceCompanyDetailInfo.getPkid()).putExtra("genre", order));
					break;
				case R.id.publishBtn:

					clickId = R.id.publishBtn;

					// The extra "companyCircleDetail" argument marks this dialog; onUserEvent
					// handles the flag "BottomEvaluationUtil_companyCircleDetail" as a new
					// top-level comment.
					evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit,
							R.style.dialogBottomEvaluation, "companyCircleDetail");
					evaluationUtil.showDialog();
					// The bottom bar is hidden while the input dialog is open and made visible
					// again by the dismiss listener below.
					bottomL.setVisibility(View.INVISIBLE);

					evaluationUtil.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							bottomL.setVisibility(View.VISIBLE);
						}
					});

					break;
				}
			}
			break;
		}
	}

	@Override
	public void onUserEvent(EventBusInfo eventBusInfo) {
		super.onUserEvent(eventBusInfo);
		// eventBundle is read only after the super call; the flag decides between a new comment,
		// an adapter action and a reply.
		switch(eventBundle.getString("flag")) {
		case "BottomEvaluationUtil_companyCircleDetail":
			contentStr = eventBundle.getString("content");

			requestParams = new RequestParams(UrlConfig.allMessageReply);
			requestParams.addBodyParameter("genre", myEnum);
			requestParams.addBodyParameter("releid", serviceCompanyDetailInfo.getPkid());
			requestParams.addBodyParameter("content", contentStr);
			// The user's address is sent only when the SHOW_ADDRESS preference is on; otherwise an
			// empty string is sent.
			requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
			requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());

			// New comments and replies share tag 47; clickId tells them apart when the response
			// arrives.
			httpUtil = new HttpUtil(this, refresh, 47, true, true, 1);
			httpUtil.httpPost(requestParams);
			break;
		case "MyFinancingProjectCommentAdapter":
			// Stored but not used further here; reply and report always target the first comment,
			// the only one the list shows.
			position = eventBundle.getInt("position");

			switch(eventBundle.getString("type")) {
			case "evaluation":
				// 回复评论：弹出底部输入框
				clickId = -1;
				// Opened without the extra tag, so its submitted text comes back under the
				// "BottomEvaluationUtil_comment" flag handled below.
				evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit,
						R.style.dialogBottomEvaluation);
				evaluationUtil.showDialog();
				break;
			case "report":
				requestParams = new RequestParams(UrlConfig.allMessageReply);
				requestParams.addBodyParameter("pkid", serviceCompanyDetailInfo.getComments().get(0).getPkid());
				// Reports go to the same reply endpoint, with iscensor set instead of content,
				// under tag 50.
				requestParams.addBodyParameter("iscensor", "10001");

				httpUtil = new HttpUtil(this, refresh, 50, true, true, 1);
				httpUtil.httpPost(requestParams);
				break;
			}
			break;
		case "BottomEvaluationUtil_comment":

			contentStr = eventBundle.getString("content");

			// Empty reply text is ignored and no request is sent.
			if(!StringUtil.isNullOrEmpty(contentStr)) {

				requestParams = new RequestParams(UrlConfig.allMessageReply);
				// parent_id makes this a reply to the first comment rather than a new top-level
				// comment.
				requestParams.addBodyParameter("parent_id", serviceCompanyDetailInfo.getComments().get(0).getPkid());
				requestParams.addBodyParameter("genre", myEnum);
				requestParams.addBodyParameter("releid", serviceCompanyDetailInfo.getPkid());
				requestParams.addBodyParameter("content", contentStr);
				requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
				requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());

				httpUtil = new HttpUtil(this, refresh, 47, true, true, 1);
				httpUtil.httpPost(requestParams);

			}

			break;
		}
	}

	@Override
	public void onRefresh(int type, Object... objects) {
		super.onRefresh(type, objects);
		switch(type) {
		case 75:
			// Each branch acts only when HttpCodeUtil.CodeUtil accepts the response code and
			// message.
			if(HttpCodeUtil.CodeUtil(this, code, message)) {

				// Updates the cached flag locally so the collect button rejects a repeat without
				// reloading.
				serviceCompanyDetailInfo.setIscollect("10001");

				collectIcon.setChecked(true);

				showToast("收藏成功！");

			}
			break;
		case 55:
			try {
				if(HttpCodeUtil.CodeUtil(this, code, message)) {

					// Both lists are cleared first so repeated onResume reloads replace entries
					// instead of adding to them.
					evaluationInfos.clear();
					images.clear();

					serviceCompanyDetailInfo = gson.fromJson(data, ServiceCompanyDetailInfo.class);

					// Only ever checks the icon; a later response whose flag no longer matches
					// leaves it checked.
					if(serviceCompanyDetailInfo.getIscollect().equals("10001")) {
						collectIcon.setChecked(true);
					}

					// A genre outside these three leaves myEnum, order and collectStr at their
					// previous values, or null on the first load.
					switch(serviceCompanyDetailInfo.getGenre()) {
					case "11204":
						myEnum = "11304";
						order = "11204";
						collectStr = "11503";
						break;
					case "11205":
						myEnum = "11305";
						order = "11205";
						collectStr = "11504";
						break;
					case "11206":
						myEnum = "11306";
						order = "11206";
						collectStr = "11505";
						break;
					}

					for(int i = 0; i < serviceCompanyDetailInfo.getImgurl().size(); i++) {
						images.add(UrlConfig.PBLIC_HOME2 + serviceCompanyDetailInfo.getImgurl().get(i));
					}

					loadCarousel(carousel, images);

					title.setText(serviceCompanyDetailInfo.getTitle());
					content.setText(serviceCompanyDetailInfo.getBewrite());
					getPriceInfo(serviceCompanyDetailInfo);
					sale.setText(SpannableStringUtils.getBuilder("销量：").append(serviceCompanyDetailInfo.getSellcount() + "    ").append("|")
							.append("    评论：").append("" + serviceCompanyDetailInfo.getComcount()).create());
					supply.setText(SpannableStringUtils.getBuilder("供应商：").append(serviceCompanyDetailInfo.getQiyename()).create());

					// Shows the total comment count, e.g. "(12)", although only one comment is
					// listed below.
					commitNum.setText("(" + serviceCompanyDetailInfo.getComcount() + ")");

					// With no comments the whole comment section is hidden and the adapter list
					// stays empty after the clear above.
					if(serviceCompanyDetailInfo.getComments().size() == 0) {
						commentR.setVisibility(View.GONE);
					} else {
						commentR.setVisibility(View.VISIBLE);
						ServiceCompanyDetailInfo.CommentsBean commentsBean = serviceCompanyDetailInfo.getComments().get(0);

						// Copies the first comment and its replies into the adapter's own bean
						// type, field by field.
						EvaluationInfo.PagemodelBean pagemodelBean = new EvaluationInfo.PagemodelBean();
						pagemodelBean.setHeadimg(commentsBean.getHeadimg());
						pagemodelBean.setCmpname(commentsBean.getCmpname());
						pagemodelBean.setContent(commentsBean.getContent());
						pagemodelBean.setAddress(commentsBean.getAddress());
						pagemodelBean.setDevice(commentsBean.getDevice());

						List<EvaluationInfo.PagemodelBean.CommentsReplysBean> comments_replys = new ArrayList<>();

						for(int i = 0; i < commentsBean.getComments_replys().size(); i++) {
							ServiceCompanyDetailInfo.CommentsBean.CommentsReplysBean commentsReplysBean = commentsBean.getComments_replys().get(i);
							EvaluationInfo.PagemodelBean.CommentsReplysBean pagemodelBean1 = new EvaluationInfo.PagemodelBean.CommentsReplysBean();
							pagemodelBean1.setContent(commentsReplysBean.getContent());
							pagemodelBean1.setUserid(commentsReplysBean.getUserid());
							pagemodelBean1.setUsernike(commentsReplysBean.getUsernike());
							comments_replys.add(pagemodelBean1);
						}

						pagemodelBean.setComments_replys(comments_replys);

						evaluationInfos.add(pagemodelBean);

						// The adapter is handed the list again and then refreshed, so it redraws
						// with the single converted comment.
						evaluationAdapter.initArray(evaluationInfos);
						evaluationAdapter.notifyDataSetChanged();
					}

				}
			} catch(Exception e) {
				// Any exception while parsing or filling the views is only printed; the screen
				// keeps whatever it showed before.
				e.printStackTrace();
			}
			break;
		case 47:
			if(HttpCodeUtil.CodeUtil(this, code, message)) {
				if(clickId == R.id.publishBtn) {
					showToast("评论成功！");
				} else {
					showToast("回复成功！");
				}
				// Reloads the detail so the new comment or reply and the updated count appear,
				// then closes the input dialog.
				getData();
				evaluationUtil.dismissDialog();
			}
			break;
		case 50:
			if(HttpCodeUtil.CodeUtil(this, code, message)) {
				showToast("举报成功");
				// A report can come straight from the adapter with no dialog ever opened, so
				// evaluationUtil may still be null.
				if(evaluationUtil != null) {
					evaluationUtil.dismissDialog();
				}
			}
			break;
		}
	}

	/**
	 * Taps on carousel items are accepted but do nothing.
	 */
	@Override
	public void onItemClick(int position) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the WebView after the base class cleanup so its page and resources are freed
		// with the activity.
		webView.destroy();
	}

	/**
	 * Changes nothing yet; every progress update goes straight to the default handling.
	 */
	class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 新链接在当前WebView中打开
			view.loadUrl(url);
			// Returning true tells the WebView the link was handled, so every link opens inside
			// this WebView and never in an external browser.
			return true;
		}

	}

}
