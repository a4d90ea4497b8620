/*
 * Shows an administrator's home screen: profile fields, a welcome line with the count of days
 * since joining, and a list of module entries whose length and targets depend on the substation
 * name. initData fills the list with placeholder values and calls getData, which posts two
 * requests. Their replies come back through onRefresh(int, Object...) under request codes 204 and
 * 205. Code 204 fills the profile through setData, and code 205 sets the tip text and the tip
 * list. CurrentSubstation decides both how many entries setData creates and what each position
 * opens in onUItemClick, so the two must stay in step.
 */
package com.valvolio.yingchuang.admin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.adapter.AdminModelAdapter;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.ManageIndexInfo;
import com.valvolio.yingchuang.entity.ManagerInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMember.MemberWebActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ComponentUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.CircleImageView;
import com.valvolio.yingchuang.view.MyCustomHeader;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.VerticalScrollView;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AdminActivity extends BaseActivity {
	@Bind(R.id.tipLayout)
	RelativeLayout tipLayout;//提示布局
	@Bind(R.id.list)//应用列表
			MyListView list;
	/**
	 * Built once in initData over messageNums. setData refreshes it by changing that same list in
	 * place and passing it the substation name.
	 */
	private AdminModelAdapter userAdapter;
	@Bind(R.id.scrollView)
	VerticalScrollView scrollView;//滑动控件
	@Bind(R.id.headPortrait)
	CircleImageView headPortrait;//头像
	@Bind(R.id.account_name)
	TextView account_name;//昵称
	@Bind(R.id.account_id)
	TextView account_id;//账号
	@Bind(R.id.tel)
	TextView tel;//电话
	@Bind(R.id.substation)
	TextView substation;//子站
	@Bind(R.id.role)
	TextView role;//角色
	@Bind(R.id.springView)
	SpringView springView;//刷新控件
	@Bind(R.id.tipcontent)
	TextView tipcontent;//提示内容

	private String sort = "10001";
	/**
	 * Set by the pull-to-refresh callback. getData passes its negation to HttpUtil, so after a
	 * pull refresh false is sent there instead of true.
	 */
	protected boolean isRefresh;
	private ManageIndexInfo manageIndexInfo;//个人信息bean
	private ManagerInfo managerInfo;//管理员信息bean
	private int managerCount;//管理员数量
	private int userCount;//用户数量
	/**
	 * Stays empty until a 205 reply carries a non-empty day count. A count of 12, for example,
	 * makes it "第12天". It is passed on to AdminTipActivity.
	 */
	private String totalDay = "";//加入天数
	/**
	 * Replaced by the server's substation manager list when that list is non-empty, and otherwise
	 * left cleared. It is sent as a Serializable extra when the tip layout is clicked.
	 */
	private List<ManagerInfo.SubManagerInfo> tipList;//提示列表
	/**
	 * Compared with "高新区" to choose between 9 and 7 list entries and the matching click mapping.
	 * setData overwrites it with the substation name from the 204 reply.
	 */
	private String CurrentSubstation = "高新区";

	/**
	 * Holds one "0" per list entry, so its size must match the positions that onUItemClick
	 * handles.
	 */
	private List<String> messageNums;


	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SystemBarUtil.alphaTopBar(R.color.transparent, this);
		setContentView(R.layout.activity_admin);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initSpringView(SpringView springView) {
		springView.setListener(this);
		springView.setHeader(new MyCustomHeader(context));
		springView.setGive(SpringView.Give.BOTH);
		springView.setType(SpringView.Type.FOLLOW);
		springView.setMoveTime(500);
		springView.setMoveTimeOver(500);
	}

	@Override
	protected void initData() {
		scrollView.smoothScrollTo(0, 0);
		tipList = new ArrayList<>();
		messageNums = new ArrayList<>();
		// CurrentSubstation still holds its initial "高新区" here unless setData has already run, so
		// the first build has nine entries.
		if (CurrentSubstation.equals("高新区")) {
			for (int i = 0; i < 9; i++) {
				messageNums.add("0");
			}
		} else {
			for (int i = 0; i < 7; i++) {
				messageNums.add("0");
			}
		}


		userAdapter = new AdminModelAdapter(messageNums, context);
		list.setAdapter(userAdapter);
		initSpringView(springView);
		getData();
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		getData();
	}

	@Override
	protected void getData() {
		// Request code 204 routes the profile reply to setData. The pull-refresh state decides the
		// fourth HttpUtil argument.
		requestParams = new RequestParams(UrlConfig.manageIndex);
		requestParams.addBodyParameter("userid", StringUtil.getUserId(this));
		httpUtil = new HttpUtil(this, refresh, 204, !isRefresh, true, 1);
		httpUtil.httpPost(requestParams);
		// getTips reassigns the requestParams and httpUtil fields right after this post. The two
		// requests therefore run together, and their replies may arrive in either order.
		getTips();
	}

	private void getTips() {
		requestParams = new RequestParams(UrlConfig.manageInfo);
		// The query goes through a general endpoint that receives the data path and a JSON string
		// holding the username as two body fields.
		requestParams.addBodyParameter("dataurl", "/user/managerInfo");
		JSONObject jo = new JSONObject();
		try {
			jo.put("username", StringUtil.getUserId(this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		requestParams.addBodyParameter("parameters", jo.toString());
		// Code 205 routes this reply to the tip handling in onRefresh(int, Object...).
		httpUtil = new HttpUtil(this, refresh, 205, true, true, 1);
		httpUtil.httpPost(requestParams);

	}

	@Override
	public void onRefresh(int requestCode, Object... postDate) {
		// The code, message and data fields are read below only after the base handler has run.
		super.onRefresh(requestCode, postDate);
		// The pull animation is stopped before the status check, so it ends even when the reply is
		// rejected.
		springView.onFinishFreshAndLoad();
		// A reply that HttpCodeUtil rejects is dropped without touching the screen.
		if (!HttpCodeUtil.CodeUtil(this, code, message)) {
			return;
		}
		switch (requestCode) {
			case 204://主页数据
				try {
					// Any parse or display error is swallowed, which leaves the previous profile
					// on screen.
					manageIndexInfo = gson.fromJson(data, ManageIndexInfo.class);
					setData();
				} catch (Exception e) {
				}
				break;
			case 205://管理员
				try {
					managerInfo = gson.fromJson(data, ManagerInfo.class);
					// With no current-manager record the text shows day 0. With a record but an
					// empty count, both the text and totalDay are left as they were.
					if (managerInfo.getCurManagerInfo() == null) {
						tipcontent.setText(SpannableStringUtils.getBuilder("这是您加入云启科技金融服务平台的").append("第0天").setProportion(1f).setBold().setForegroundColor(Color.BLACK).append("...").create());
					} else if (!StringUtil.isNullOrEmpty(managerInfo.getCurManagerInfo().getNum())) {
						totalDay = "第" + managerInfo.getCurManagerInfo().getNum() + "天";
						tipcontent.setText(SpannableStringUtils.getBuilder("这是您加入云启科技金融服务平台的").append(totalDay).setProportion(1f).setBold().setForegroundColor(Color.BLACK).append("...").create());
					}
					// Clearing first means that an empty or missing manager list leaves no tips
					// from an earlier reply.
					tipList.clear();
					if (managerInfo.getSubstationManager() != null && managerInfo.getSubstationManager().size() > 0) {
						tipList = managerInfo.getSubstationManager();
					}
				} catch (Exception e) {

				}
				break;
			case 1001://退出登录
				try {
					// Only a successful logout reply clears the stored user, sets the app type to
					// "user", opens the login screen and closes this one.
					if (HttpCodeUtil.CodeUtil(context, code, message)) {
						submitPrivateKey();
						ShareUserInfoUtil.getInstance(context).clearCache();
						ShareUserInfoUtil.getInstance(context).setString("appType", "user");
						startActivity(new Intent(this, LoginActivity.class).putExtra("isToMainActivity", true));
						finish();
					}
				} catch (Exception e) {

				}
				break;
		}
	}

	private void setData() {
		// Each field is written only when it is non-empty, so a blank value keeps whatever was
		// shown or stored before.
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getSubstation()))
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ADMIN_SUBSTATION, manageIndexInfo.getSubstation());
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getSubstationname())) {
			ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ADMIN_SUBSTATIONNAME, manageIndexInfo.getSubstationname());
			// This name drives the list size below and the click mapping in onUItemClick.
			CurrentSubstation = manageIndexInfo.getSubstationname();
		}
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getHeadimg())) {
			LoaderBitmap.loadImage(headPortrait, R.drawable.icon_default_portrait, manageIndexInfo.getHeadimg(), false, ImageView.ScaleType.CENTER_CROP);
		} else {
			headPortrait.setImageResource(R.drawable.icon_default_portrait);
		}
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getNickname()))
			account_name.setText(manageIndexInfo.getNickname());
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getUsername()))
			account_id.setText("ID:" + manageIndexInfo.getUsername());
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getCellphonenum()))
			tel.setText(manageIndexInfo.getCellphonenum());
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getSubstationname()))
			substation.setText(manageIndexInfo.getSubstationname());
		if (!StringUtil.isNullOrEmpty(manageIndexInfo.getRid()))
			role.setText(manageIndexInfo.getRid());

		// The list is refilled in place rather than replaced, so the list object given to the
		// adapter's constructor is the one that changes. For example, a reply naming another
		// substation shrinks it from 9 to 7 entries before notifyDataSetChanged is called.
		messageNums.clear();
		List<String> list = new ArrayList<>();
		if (CurrentSubstation.equals("高新区")) {
			for (int i = 0; i < 9; i++) {
				list.add("0");
			}
		} else {
			for (int i = 0; i < 7; i++) {
				list.add("0");
			}
		}
		messageNums.addAll(list);
		userAdapter.setCurrentSubstation(CurrentSubstation);
		userAdapter.notifyDataSetChanged();

	}

	@Override
	@OnClick({R.id.tipLayout, R.id.exitlogin})
	protected void onUClick(View view) {
		switch (view.getId()) {
			case R.id.tipLayout:
				// The extras carry the tip list, the day text, both counts and the displayed
				// substation name to AdminTipActivity.
				Intent intent = new Intent();
				intent.setClass(this, AdminTipActivity.class);
				intent.putExtra("list", (Serializable) tipList);
				intent.putExtra("totalDay", totalDay);
				intent.putExtra("managerCount", managerCount);
				intent.putExtra("userCount", userCount);
				intent.putExtra("substationName", substation.getText());
				startActivity(intent);
				break;
			case R.id.exitlogin:
				requestParams = new RequestParams(UrlConfig.loginOut);
				// x.task().run clears the cache off the main thread. post then returns to the main
				// thread to send the logout request under code 1001, using the requestParams field
				// set just above.
				x.task().run(new Runnable() {
					@Override
					public void run() {
						ShareUserInfoUtil.getInstance(context).clearCache();
						x.task().post(new Runnable() {
							@Override
							public void run() {
								httpUtil = new HttpUtil(context, refresh, 1001, true, true, 1);
								httpUtil.httpPost(requestParams);
							}
						});
					}
				});
				break;
		}

	}

	@Override
	@OnItemClick(R.id.list)
	protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions must line up with the entries built in setData. The "高新区" mapping has 9 cases
		// and the other has 7, dropping the two MemberWebActivity pages. For example,
		// caseapp.jsp?10001 is position 4 in the first mapping and position 2 in the second. Any
		// other position does nothing.
		if (CurrentSubstation.equals("高新区")) {
			switch (position) {
				case 0:
					startActivity(new Intent(context, MemberListActivity.class).putExtra("type", ""));
					break;
				case 1:
					startActivity(new Intent(context, MemberWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "getFundList.action?userid=" + StringUtil.getUserId(context)));
					break;
				case 2:
					startActivity(new Intent(context, MemberWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "visitqiyelist.action?userid=" + StringUtil.getUserId(context)));
					break;
				case 3:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/actiapp.jsp"));
					break;
				case 4:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10001"));
					break;
				case 5:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10002"));
					break;
				case 6:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10003"));
					break;
				case 7:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/finanapp.jsp"));
					break;
				case 8:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/searchapp.jsp"));
					break;
			}
		} else {
			switch (position) {
				case 0:
					startActivity(new Intent(context, MemberListActivity.class).putExtra("type", ""));
					break;
				case 1:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/actiapp.jsp"));
					break;
				case 2:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10001"));
					break;
				case 3:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10002"));
					break;
				case 4:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/caseapp.jsp?" + "10003"));
					break;
				case 5:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/finanapp.jsp"));
					break;
				case 6:
					startActivity(new Intent(context, AdminWebActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "manage/searchapp.jsp"));
					break;
			}
		}


	}

	/**
	 * Holds the time of the last back press that showed the exit hint. Its start value of 0 makes
	 * the first press always show the hint.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit the app. A second press 1500 ms after the hint
			// exits, while one at 2500 ms shows the hint again and restarts the window.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				new ShowToastUtil(context).showToastBottom("再按一次退出应用程序");
				exitTime = System.currentTimeMillis();
			} else {
				// On exit, every activity tracked by activityManager is finished and the process
				// is ended with System.exit.
				new ComponentUtil(getBaseContext()).changeDefaultIcon();
				activityManager.finishAllActivity();
				System.exit(0);
			}
			// Back is always consumed here, so the default back handling never finishes this
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
