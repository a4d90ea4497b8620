/*
 * Shows one paged server list in a pull-to-refresh SpringView: news entries when the launching
 * intent has no "flag" extra, hot-list entries when it does. initData picks url, task id, title
 * and adapter from that extra and starts the first request; getData posts the current page, and
 * onRefresh(int, Object...) parses the inherited data string into the list the adapter shows.
 * Pull-down restarts at page 1, pull-up asks for the next page, and a timeout callback or a
 * rejected code steps the page back.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.YCNewsAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.HotListInfo;
import com.valvolio.yingchuang.entity.NewsListInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class YCNewsActivity<T> extends TitleBaseActivity {
	@Bind(R.id.springView)
	protected SpringView springView;
	@Bind(R.id.listView)
	protected ListView listView;

	private YCNewsAdapter ycNewsAdapter;

	private List<T> justForTestDatas;
	private String url;
	private int taskId;
	private boolean isRefresh;

	protected void onCreate(Bundle savedInstanceState) {
		SystemBarUtil.alphaTopBar(R.color.blackColor, this);
		setContentView(R.layout.activity_yc_news);

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		super.initData();

		initSpringView(springView);

		// This one list object is handed to the adapter below, cleared and filled in onRefresh,
		// and read on item clicks.
		justForTestDatas = new ArrayList<>();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the news list opens a detail page; the cast holds because without the flag
				// the list is filled from task 22 only.
				if (getIntent().getStringExtra("flag") == null) {
					NewsListInfo.PagemodelBean pagemodelBean = (NewsListInfo.PagemodelBean) justForTestDatas.get(position);

					startActivity(new Intent(context, WebViewActivity.class)
							.putExtra("url", UrlConfig.newsDetail + pagemodelBean.getNewsId())
							.putExtra("isNews", "isNews")
							.putExtra("describe", pagemodelBean.getNewsTitle())
							.putExtra("newsIcon", pagemodelBean.getImgUrl())
					);
				}
			}
		});

		// The task id chosen here comes back in onRefresh and decides which JSON type the reply is
		// parsed into.
		if (getIntent().getStringExtra("flag") != null) {
			setTool_bar_tx_center("盈创动态");

			url = UrlConfig.hotList;
			taskId = 23;
			ycNewsAdapter = new YCNewsAdapter(justForTestDatas, this, "hot");

		} else {
			setTool_bar_tx_center("盈创新闻");

			ycNewsAdapter = new YCNewsAdapter(justForTestDatas, this);
			url = UrlConfig.newsList;
			taskId = 22;
		}
		listView.setAdapter(ycNewsAdapter);

		getData();
	}

	@Override
	protected void getData() {
		requestParams = new RequestParams(url);
		// Sends the current page and a fixed size of 20, e.g. page 3 posts curpage "3" and
		// perpagesize "20".
		requestParams.addBodyParameter("curpage", page + "");
		requestParams.addBodyParameter("perpagesize", "20");
		// The fourth argument is true only for the first load from initData; onRefresh() and
		// onLoadmore set isRefresh first, which makes it false.
		httpUtil = new HttpUtil(this, refresh, taskId, !isRefresh, true, 1);//刷新页面
		httpUtil.setLinkTimeOut(this);
		httpUtil.httpPost(requestParams);
	}

	@Override
	public void link() {
		// Called back through the setLinkTimeOut registration in getData: stops the spinner and
		// undoes a load-more increment, so page 2 falls back to 1 and that page is asked for
		// again.
		springView.onFinishFreshAndLoad();
		if (page > 1)
			page--;
	}

	@Override
	public void onRefresh(int taskId, Object... result) {
		super.onRefresh(taskId, result);
		isRefresh = false;
		springView.onFinishFreshAndLoad();
		if (HttpCodeUtil.CodeUtil(this, code, message)) {
			// Page 1 replaces the list; later pages append to it.
			if (page == 1) {
				justForTestDatas.clear();
			}
			switch (taskId) {
				case 22:

					try {
						// Any exception from parsing is only printed; on page 1 the list was
						// already cleared before it.
						NewsListInfo newsListInfo = gson.fromJson(data, NewsListInfo.class);
						for (int i = 0; i < newsListInfo.getPagemodel().size(); i++) {
							justForTestDatas.add((T) newsListInfo.getPagemodel().get(i));
						}
						// An empty list shows the empty layout and hides the SpringView instead of
						// redrawing the rows.
						if (justForTestDatas.size() == 0) {
							visibleLayout();
							springView.setVisibility(View.GONE);
						} else {
							goneLayout();
							springView.setVisibility(View.VISIBLE);
							ycNewsAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;
				case 23:

					try {
						HotListInfo hotListInfo = gson.fromJson(data, HotListInfo.class);
						for (int i = 0; i < hotListInfo.getPagemodel().size(); i++) {
							justForTestDatas.add((T) hotListInfo.getPagemodel().get(i));
						}
						if (justForTestDatas.size() == 0) {
							visibleLayout();
							springView.setVisibility(View.GONE);
						} else {
							goneLayout();
							springView.setVisibility(View.VISIBLE);
							ycNewsAdapter.notifyDataSetChanged();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				default:
					break;
			}
		} else if (page > 1) {
			page--;
		}
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		page = 1;
		getData();
	}

	@Override
	public void onLoadmore() {
		// The page goes up before the request is sent; a failed request steps it back, so the
		// next load-more asks for that page again.
		page++;
		isRefresh = true;
		getData();
	}
}
