/*
 * Shows one category of paged list entries, picked by the "type" intent extra, with sort buttons
 * and a filter panel that slides in from the right to choose a sub-type and an area. Start-up runs
 * as a chain: initData maps the category label to incretype and asks for the sub-types, that reply
 * builds the label buttons and then loads the area list (from cache or server) and the first page.
 * Every reply comes back through onRefresh and is routed by its request code, 51 for list pages,
 * 197 for sub-types and 185 for areas. The fields sort, subclass and subCode hold the current
 * choices and are sent with every page request, while refreshData, onRefresh and onLoadmore set
 * page and isRefresh before calling getData.
 */
package com.valvolio.yingchuang.newMid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.PolicyTypeAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyFilterAddressInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class MidListActivity extends TitleBaseActivity
{
	@Bind(R.id.serviceParkList)
	ListView serviceParkList;
	@Bind(R.id.springView)
	SpringView springView;
	@Bind(R.id.alphaView)
	View alphaView;

	@Bind(R.id.radioButton01)
	RadioButton radioButton01;
	@Bind(R.id.radioButton02)
	RadioButton radioButton02;
	@Bind(R.id.radioButton03)
	RadioButton radioButton03;
	@Bind(R.id.radioButton04)
	RadioButton radioButton04;
	@Bind(R.id.radioButton05)
	RadioButton radioButton05;

	@Bind(R.id.filterLinear)
	LinearLayout filterLinear;
	@Bind(R.id.filterLinearRight)
	LinearLayout filterLinearRight;

	@Bind(R.id.typeList)
	SearchFlowLayout typeList;

	@Bind(R.id.addressLinear)
	LinearLayout addressLinear;

	@Bind(R.id.scrollView)
	ScrollView scrollView;

	/**
	 * Shared with the adapter: cleared when page 1 arrives and appended to for later pages.
	 */
	private List<MidListInfo.PagemodelBean> dataList;
	private MidListAdapter adapter;

	/**
	 * Passed inverted as the fourth HttpUtil argument: false for reloads started by buttons, true
	 * for pull-to-refresh and load-more.
	 */
	private boolean isRefresh;

	private MidListInfo midListInfo;

	/**
	 * Created on each panel opening; animationClose reads it to avoid closing while it runs.
	 */
	private ObjectAnimator animatorOpen;

	/**
	 * Matches radioButton01, which initData checks at start.
	 */
	private String sort = "10001";
	private String incretype = "";//大类型
	private String subclass = "";//小类型

	/**
	 * Id of the city chosen in the area grids, sent as "substation"; empty when none is chosen.
	 */
	private String subCode = "";

	private MidTypeInfo midTypeInfo;

	private List<MidTypeInfo.IncredateBean.ListBean.ChildsBean> childsBeans;

	private List<PolicyFilterAddressInfo.AreaBean> areaBeans;
	private PolicyFilterAddressInfo areaInfo;//地址;

	private ObjectAnimator animatorClose;

	/**
	 * clickGrid and clickPosition locate the marked city (province index and position in its
	 * grid), clickText the marked sub-type label; -1 means nothing is marked.
	 */
	private int clickGrid = -1;
	private int clickPosition = -1;
	private int clickText = -1;

	/**
	 * Maps each province index to its grid's adapter so resetAddress can unmark a city later.
	 */
	private SparseArray sparseArray;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		SystemBarUtil.alphaTopBar(R.color.blackColor, this);
		setContentView(R.layout.mid_activity_list);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData()
	{
		super.initData();
		initSpringView(springView);
		dataList = new ArrayList<>();
		adapter = new MidListAdapter(dataList, this);
		serviceParkList.setAdapter(adapter);

		// The same "type" label titles the screen and selects the category code below.
		setTool_bar_tx_left(getIntent().getStringExtra("type"));
		areaBeans = new ArrayList<>();
		sparseArray = new SparseArray();
		radioButton01.setChecked(true);
		// A label outside these eight cases leaves incretype empty.
		switch (getIntent().getStringExtra("type"))
		{
		case "信用评级":
			incretype = "12501";
			break;
		case "财税服务":
			incretype = "12502";
			break;
		case "法律服务":
			incretype = "12503";
			break;
		case "品牌策划":
			incretype = "12507";
			break;
		case "科技保险":
			incretype = "12505";
			break;
		case "人才服务":
			incretype = "12506";
			break;
		case "知识产权":
			incretype = "12504";
			break;
		case "其它":
			incretype = "12508";
			break;
		}

		// A sub-type passed in is sent with requests, though no label is marked for it since
		// clickText stays -1.
		if (getIntent().getStringExtra("subclass") != null)
		{
			subclass = getIntent().getStringExtra("subclass");
		}

		// The first page is not requested here; it waits for the sub-type reply in onRefresh.
		getType();
	}

	@Override
	@OnClick({R.id.radioButton01, R.id.radioButton02, R.id.radioButton03, R.id.radioButton04, R.id.radioButton05, R.id.closeActivity, R.id.clean, R.id.sure})
	protected void onUClick(View view)
	{
		switch (view.getId())
		{
		case R.id.radioButton01:
		{
			// The default sort also clears any sub-type chosen in the filter panel, so it returns
			// to the list of the whole category (in the picked area, if any).
			subclass = "";
			sort = "10001";
			refreshData();
			break;
		}
		case R.id.radioButton02:
			// Unlike the default sort, these keep the chosen sub-type.
			sort = "10002";
			refreshData();
			break;
		case R.id.radioButton03:
			sort = "10003";
			refreshData();
			break;
		case R.id.radioButton04:
			sort = "10004";
			refreshData();
			break;
		case R.id.radioButton05:
			// The filter button is not a sort: it unchecks itself and rechecks the button for the
			// active sort, e.g. with sort "10003" radioButton03 is checked again, then opens the
			// panel.
			radioButton05.setChecked(false);
			switch (sort)
			{
			case "10001":
				radioButton01.setChecked(true);
				break;
			case "10002":
				radioButton02.setChecked(true);
				break;
			case "10003":
				radioButton03.setChecked(true);
				break;
			case "10004":
				radioButton04.setChecked(true);
				break;
			}
			animationOpen();
			break;
		case R.id.closeActivity:
			animationClose(false);
			break;
		// Clearing only resets the marks and both filter values; nothing reloads until the panel
		// is confirmed.
		case R.id.clean:
			resetAddress();
			resetType();
			break;
		case R.id.sure:
			animationClose(true);
			break;
		}

	}

	private void animationOpen()
	{
		// The panel stays shut until the sub-type reply has set midTypeInfo.
		if (midTypeInfo == null) return;
		filterLinear.setVisibility(View.VISIBLE);
		// Each opening starts the filter list at its top.
		scrollView.smoothScrollTo(0, 0);
		// 筛选面板从右侧滑入
		animatorOpen = ObjectAnimator.ofFloat(filterLinearRight, "translationX", DimensUtil.getDimensValue(R.dimen.x540), 0);
		animatorOpen.setDuration(500);//设置动画的时间
		animatorOpen.start();
	}

	private void animationClose(boolean isGetData)
	{
		// A close during the slide-in is ignored, so two animations never fight over translationX.
		if (animatorOpen.isRunning()) return;
		// The reverse of the opening slide, from 0 back out to the x540 offset.
		animatorClose = ObjectAnimator.ofFloat(filterLinearRight, "translationX", 0, DimensUtil.getDimensValue(R.dimen.x540));
		animatorClose.setDuration(500);//设置动画的时间
		animatorClose.start();
		// Added after start, the listener still runs because the end comes later; the panel is
		// hidden only once it has slid out, and data reloads only when confirmed with sure.
		animatorClose.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				super.onAnimationEnd(animation);
				filterLinear.setVisibility(View.GONE);
				if (isGetData)
				{
					refreshData();
				}
			}
		});
	}

	@Override
	@OnItemClick(R.id.serviceParkList)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The tapped position indexes dataList directly; the detail URL is the fixed base plus the
		// entry's id.
		startActivity(new Intent(context, MidDetailActivity.class)
				.putExtra("id", dataList.get(position).getId())
				.putExtra("url",UrlConfig.midWebDetail+dataList.get(position).getId())
				.putExtra("describe", dataList.get(position).getBewrite()));
	}

	@Override
	protected void getData()
	{
		// Each page request carries the page number and all current choices; empty strings are
		// sent as they are.
		requestParams = new RequestParams(UrlConfig.serviceMidList);
		requestParams.addBodyParameter("curpage", "" + page);
		requestParams.addBodyParameter("sort", sort);
		requestParams.addBodyParameter("incretype", incretype);
		requestParams.addBodyParameter("subclass", subclass);
		requestParams.addBodyParameter("substation", subCode);
		// Code 51 routes the reply to the list branch of onRefresh.
		httpUtil = new HttpUtil(MidListActivity.this, refresh, 51, !isRefresh, true, 1);
		// On a timeout the base class calls back link below.
		httpUtil.setLinkTimeOut(this);
		httpUtil.httpPost(requestParams);
	}

	@Override
	public void link()
	{
		// Stops the spinner and undoes the increment from onLoadmore, so a timeout on page 3 sets
		// page back to 2 and the next load asks for 3 again.
		springView.onFinishFreshAndLoad();
		if (page > 1)
			page--;
	}

	private void getType()
	{
		requestParams = new RequestParams(UrlConfig.midType);
		requestParams.addBodyParameter("incretype", incretype);
		// Code 197 is the sub-type reply, which goes on to start the area and list loads.
		httpUtil = new HttpUtil(MidListActivity.this, refresh, 197, false, true, 1);
		httpUtil.httpPost(requestParams);
	}

	/**
	 * 获取地址;
	 */
	private void getAddress()
	{
		requestParams = new RequestParams(UrlConfig.policyAddress);
		// Code 185 is the area reply, which caches the data and builds the grids.
		httpUtil = new HttpUtil(context, refresh, 185, true, true, 1);
		httpUtil.httpPost(requestParams);
	}

	/**
	 * 获取地址;
	 */
	private void setAchaceAddress()
	{
		// The saved time is in milliseconds and defaults to "0", so a first run gives a huge
		// offset and fetches from the server.
		long savedNumber = Long.valueOf(ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SAVE_ADDRESS_TIME, "0"));
		long currentTimeMillis = new Date().getTime();
		// The division is done in long arithmetic before widening, so only whole hours count: 30 h
		// 40 min gives 30.
		float timeOffset = (currentTimeMillis - savedNumber) / (1000 * 60 * 60);
		LogUtil.i("timeOffset--->" + timeOffset);
		// Cached areas are reused only when present and saved less than 24 hours ago; otherwise
		// they are fetched again.
		if (!StringUtil.isNullOrEmpty(aCache.getAsString("areaAddress"))&timeOffset<24)
		{
			data = aCache.getAsString("areaAddress");
			areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
			areaBeans.addAll(areaInfo.getArea());
			creatAddress();
		} else
		{
			getAddress();
		}
	}

	/**
	 * 创建地址列表;
	 */
	private void creatAddress()
	{
		// For each province a header TextView and a three-column grid of its cities are appended
		// to addressLinear.
		for (int i = 0; i < areaInfo.getArea().size(); i++)
		{
			TextView textView = new TextView(context);
			addressLinear.addView(textView);
			textView.setText(areaInfo.getArea().get(i).getProname());
			textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size28));
			textView.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20));

			MyGridView gridView = new MyGridView(context);
			gridView.setNumColumns(3);
			gridView.setSelector(R.color.white);
			gridView.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x10));
			gridView.setVerticalSpacing(DimensUtil.getDimensValue(R.dimen.x10));
			gridView.setHorizontalSpacing(DimensUtil.getDimensValue(R.dimen.x10));
			gridView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

			// Cities come from areaBeans at the same index as areaInfo's list, which lines up
			// because areaBeans starts empty and is filled from areaInfo just before this call.
			List<PolicyFilterAddressInfo.AreaBean.CitysBean> citysBeans = areaBeans.get(i).getCitys();
			PolicyTypeAdapter typeAdapter = new PolicyTypeAdapter(citysBeans, context, "2");
			sparseArray.put(i, typeAdapter);
			gridView.setAdapter(typeAdapter);

			addressLinear.addView(gridView);

			// A final copy of the index for the listener, since the loop variable changes.
			int finalI = i;
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					// Unmarking the previous city first keeps a single selection across all
					// province grids.
					resetAddress();
					clickGrid = finalI;
					clickPosition = position;
					// The city's proid becomes the area filter sent with the next page request.
					subCode = areaInfo.getArea().get(clickGrid).getCitys().get(position).getProid();
					typeAdapter.getArrayMap().put(position, true);
					typeAdapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * 重置地址
	 */
	private void resetAddress()
	{
		// clickPosition stays -1 until a city is chosen, and then there is no mark to clear; the
		// area code is cleared either way.
		if (clickPosition >= 0)
		{
			// clickGrid picks the grid whose adapter marked the city.
			PolicyTypeAdapter typeAdapter = (PolicyTypeAdapter) sparseArray.get(clickGrid);
			typeAdapter.getArrayMap().put(clickPosition, false);
			typeAdapter.notifyDataSetChanged();
		}
		subCode = "";
	}
	/**
	 * 重置小类型
	 */
	private void resetType()
	{
		// Only a marked label needs its normal background and colour back.
		if(	clickText>=0)
		{
			TextView textView = (TextView) (typeList.getChildAt(clickText));
			textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item));
			textView.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
		}
		subclass="";
	}

	/**
	 * 展示标签列表;
	 */
	private void getLabelInfo()
	{
		// One label per sub-type is added to typeList in order, so clickText matches the child
		// index.
		for (int i = 0; i < childsBeans.size(); i++)
		{
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimensUtil.getDimensValue(R.dimen.y78));
			if (i == 0)
			{
				// The first label has no left margin; the others get x5 on all sides.
				params.setMargins(0, DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
			} else
			{
				params.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
			}
			final TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(DimensUtil.getDimensValue(R.dimen.x20), 0, DimensUtil.getDimensValue(R.dimen.x20), 0);
			textView.setText(childsBeans.get(i).getName());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size24));
			textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item));
			textView.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
			typeList.addView(textView, params);

			int position = i;
			textView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Resetting first keeps exactly one label highlighted.
					resetType();
					clickText = position;
					textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_mid_grid_item_select));
					textView.setTextColor(ContextCompat.getColor(context, R.color.white));
					// Selecting only records the sub-type; it is sent after sure closes the panel.
					subclass = childsBeans.get(position).getId();
				}
			});
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back closes an open panel without reloading instead of leaving the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && filterLinear.getVisibility() == View.VISIBLE)
		{
			animationClose(false);
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onRefresh(int requestCode, Object... result)
	{
		// The code, message and data read below come from the base class after super.onRefresh.
		super.onRefresh(requestCode, result);
		// The spinner stops for every reply, successful or not.
		springView.onFinishFreshAndLoad();
		if (HttpCodeUtil.CodeUtil(MidListActivity.this, code, message))
		{
			switch (requestCode)
			{
			case 51:
				// Page 1 replaces the list; later pages append.
				if (page == 1)
					dataList.clear();
				try
				{
					midListInfo = gson.fromJson(data, MidListInfo.class);
					dataList.addAll(midListInfo.getPagemodel());
					// An empty result swaps the list for the empty layout.
					if(dataList.size()==0)
					{
						visibleLayout();
						springView.setVisibility(View.GONE);
					}else
					{
						goneLayout();
						springView.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e)
				{
					// A reply without a page leaves the list as it is by then (empty on page 1),
					// and the adapter is told so.
					e.printStackTrace();
					adapter.notifyDataSetChanged();
				}
				break;
			case 185:
				// The fetch time and raw reply are stored together, and setAchaceAddress compares
				// against that time.
				ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.SAVE_ADDRESS_TIME,""+new Date().getTime());
				aCache.put("areaAddress", data);
				areaInfo = gson.fromJson(data, PolicyFilterAddressInfo.class);
				areaBeans.addAll(areaInfo.getArea());
				creatAddress();
				break;
			case 197:
				midTypeInfo = gson.fromJson(data, MidTypeInfo.class);
				// Only the first category entry's children become labels.
				childsBeans = midTypeInfo.getIncredate().get(0).getList().getChilds();
				// Old labels are removed so a repeated reply does not duplicate them.
				typeList.removeAllViews();
				getLabelInfo();

				// Areas and the first page load only after the sub-types have arrived.
				setAchaceAddress();
				getData();
				break;
			}
		} else if (requestCode == 51 && page > 1)
		{
			// A rejected load-more puts page back so the same page is asked for again.
			page--;
		}
	}

	@Override
	protected void refreshData()
	{
		// Button-driven reload from page 1; isRefresh false makes the fourth HttpUtil argument
		// true.
		isRefresh = false;
		page = 1;
		getData();
	}

	@Override
	public void onRefresh()
	{
		// Pull-to-refresh also restarts at page 1 but with isRefresh true.
		isRefresh = true;
		page = 1;
		getData();
	}

	@Override
	public void onLoadmore()
	{
		isRefresh = true;
		// Load-more moves to the next page; link or a failed reply undoes this.
		page++;
		getData();
	}
}
