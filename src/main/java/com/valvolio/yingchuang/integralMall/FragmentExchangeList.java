/*
 * Shows one list of exchanged items in the integral mall, chosen by the genre string set through
 * newInstance or notifyData. Genres 14201 and 14202 use MyExchangeAdapter over list and request
 * the school history endpoint. Genres 14203 and 14204 use MyOtherExchangeAdapter over otherList
 * and request the integral cash list with a type detail. Each request carries a flag (136, 212,
 * 216 or 281) that onRefresh switches on to parse the shared data string, filter it into the list
 * for the current genre, and swap the empty placeholder qx with springView. Pull-to-refresh resets
 * page to 1, load-more advances it, and a failed list request steps it back.
 */
package com.valvolio.yingchuang.integralMall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.ExchangeOther;
import com.valvolio.yingchuang.newBean.MyOtherExchangeAdapter;
import com.valvolio.yingchuang.newSchool.MyExchangeAdapter;
import com.valvolio.yingchuang.newSchool.SchoolHistoryInfo;
import com.valvolio.yingchuang.newSchool.SchoolMediaListActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.RecyclerViewSpacesItemDecoration;
import com.liaoinstan.springview.widget.SpringView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * The five bound view fields are package-visible so that the view binder in the same package can
 * assign them and clear them; they are null before binding and after unbind.
 */
public class FragmentExchangeList extends BaseFragment {
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.ivTop)
    AppCompatImageView ivTop;
    @Bind(R.id.qx)
    RelativeLayout qx;
    @Bind(R.id.text1)
    TextView textView1;
    /**
     * The last parsed flag-136 response; list holds its filtered, de-duplicated entries, gathered
     * across pages.
     */
    private SchoolHistoryInfo historyInfo;
    private IntegralIndexInfo integralIndexInfo;
    /**
     * The last parsed flag-212 response; otherList is built from its integrals, filtered by
     * commodity genre.
     */
    private ExchangeOther.DataBean OtherExchangeInfo;
    private CommodityDetailInfo commodityDetailInfo;
    private List<SchoolHistoryInfo.SchoolhisBean> list;
    private List<ExchangeOther.DataBean.IntegralsBean> otherList;
    private MyExchangeAdapter adapter;
    private MyOtherExchangeAdapter otherAdapter;
    /**
     * Set by whichever adapter setup ran last, and read by its scroll listener to find the first
     * visible row; each setup replaces it with a new single-column grid.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * title is used only to build the empty-list message, while genre picks the adapter, endpoint
     * and filters. Both start empty, and with an empty genre, initData, notifyData, onLoadmore and
     * onRefresh send no request.
     */
    private String title = "";
    private String genre = "";
    /**
     * Set to true by both pull actions and never set back in this class; its negation is passed to
     * HttpUtil for the list requests.
     */
    private boolean isRefresh;
    /**
     * The index in list of the row whose play button started a float-view request; the flag-281
     * response reads list.get(num) to fill the service intent, so list must still hold that index
     * when the response arrives.
     */
    private int num;
    public SchoolVideoDetailInfo detailInfo1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_point_exchange);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();

        // springView is a bound field, so this runs only after binding; it registers this fragment
        // for the pull callbacks onRefresh and onLoadmore.
        initSpringView(springView);
        // Sets up the adapter for the current genre and loads its data. The
        // type detail is "10001" for "14203" and "10002" for "14204".
        if (!StringUtil.isNullOrEmpty(genre)) {
            // Any other non-empty genre leaves the RecyclerView without an adapter and sends no
            // request.
            if (genre.equals("14201") ||
                    genre.equals("14202")) {
                initAdapter();
                getData();
            }


            else if (genre.equals("14203")) {
                initOtherAdapter();
                getOtherData("10001");
            } else if (genre.equals("14204")) {
                initOtherAdapter();
                getOtherData("10002");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initSpringView(SpringView springView) {

        springView.setListener(this);
        springView.setFooter(new MyCustomFooterGrey(fActivity));
        springView.setHeader(new MyCustomHeaderGrey(fActivity));

        // BOTH lets the view be pulled from the header and from the footer, so refresh and
        // load-more can both fire.
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Stores title and genre straight into the fields of the new instance; initData reads genre
     * once the view is bound to choose the adapter and the first request.
     */
    public static FragmentExchangeList newInstance(String title, String genre) {

        FragmentExchangeList mFragment = new FragmentExchangeList();
        mFragment.title = title;
        mFragment.genre = genre;
        return mFragment;
    }

    private void initAdapter() {
        // Both lists are replaced, not cleared, so anything still holding the old list objects no
        // longer sees updates.
        list = new ArrayList<>();
        otherList = new ArrayList<>();
        Map<String, Integer> space = new HashMap<>();
        space.put("bottom", 10);
        space.put("left", 10);
        space.put("right", 10);
        space.put("top", 10);
        // The decoration gets the spacing by side name, and each of the four sides gets 10.
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(space));
        adapter = new MyExchangeAdapter(getActivity(), R.layout.exchange_main_item, list);
        adapter.openLoadAnimation();
        // A span count of 1 makes the grid a single vertical column.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Only the play child is handled; other child clicks do nothing here.
                    case R.id.play:

                        switch (genre) {
                            case "14201":
                                // For 14201 the position is saved before the request, because the
                                // flag-281 response reads the row back through num; initFloatView
                                // sets the preference flags right away, before that response
                                // arrives.
                                num = position;
                                getFloatViewData(list.get(position).getRele_id());

                                initFloatView();
                                break;
                            case "14202":
                                // For 14202 the detail screen opens directly with the row's
                                // rele_id, and no request is made.
                                startActivity(new Intent(getActivity(), SchoolVideoDetailActivity.class)
                                        .putExtra("id", list.get(position).getRele_id()));
                                break;
                        }
                        break;

                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates the scroll offset as the rows above times the first visible row's
                // height, minus that row's top. For example, position 3, height 200 and top -50
                // give 3*200+50 = 650, so ivTop shows, while position 0 with top 0 gives 0, so
                // ivTop hides. The estimate treats every row as having the first visible row's
                // height.
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                View item = gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
                int itemHeight = 0;
                if (item != null) {
                    itemHeight = item.getHeight();//获取每个item的高度
                }
                int itemTop = 0;                                                    //定义变量 用来表示每个列表项距离顶部的位置
                if (item != null) {
                    itemTop = item.getTop();
                }
                //firstVisibleItemPosition 当前显示的第一个item的位置   从0开始
                //firstVisibleItemPosition*itemHeight 表示 完全隐藏的列表项高度之和
                int distance = 0;                                         //定义变量 表示滚动的距离
                // When the first visible position has no view, distance stays 0 and ivTop is
                // hidden.
                if (item != null) {
                    distance = (firstVisibleItemPosition * itemHeight - itemTop);
                }
                // The over-100 branch and the else branch both show ivTop, so any positive
                // distance makes it visible.
                if (distance <= 0) {
                    ivTop.setVisibility(View.GONE);
                } else if (distance > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else
                    ivTop.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void initOtherAdapter() {
        list = new ArrayList<>();
        otherList = new ArrayList<>();
        Map<String, Integer> space = new HashMap<>();
        space.put("bottom", 10);
        space.put("left", 10);
        space.put("right", 10);
        space.put("top", 10);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(space));
        // Same setup as initAdapter, but with MyOtherExchangeAdapter over otherList and the
        // exchange_item layout; list is also recreated empty.
        otherAdapter = new MyOtherExchangeAdapter(getActivity(), R.layout.exchange_item, otherList);
        otherAdapter.openLoadAnimation();
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(otherAdapter);
        otherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.play:

                        switch (genre) {
                            case "14203":

                                // For 14203 the row opens in FileDisplayActivity: the row's
                                // coursenotes path is appended to UrlConfig.PBLIC_HOME2, and its
                                // name, id and collect state are passed along.
                                FileDisplayActivity.show(getActivity(), UrlConfig.PBLIC_HOME2 + otherList.get(position).getCoursenotes(),
                                        otherList.get(position).getRelename(),
                                        otherList.get(position).getReleid(), otherList.get(position).getIscollect());
                                break;
                            case "14204":

                                // For 14204 a commodity detail request goes out, and the flag-216
                                // response builds the dialog.
                                getOtherInfoData(otherList.get(position).getReleid());
                                break;
                        }
                        break;

                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                View item = gridLayoutManager.findViewByPosition(firstVisibleItemPosition);
                // The same estimate as in initAdapter, except that a missing first view leaves
                // height and top at 0, so distance becomes 0 and ivTop hides.
                int itemHeight = item != null ? item.getHeight() : 0;                          //获取每个item的高度
                int itemTop = item != null ? item.getTop() : 0;
                //firstVisibleItemPosition 当前显示的第一个item的位置   从0开始
                //firstVisibleItemPosition*itemHeight 表示 完全隐藏的列表项高度之和
                int distance = (firstVisibleItemPosition * itemHeight - itemTop);                                         //定义变量 表示滚动的距离
                if (distance <= 0) {
                    ivTop.setVisibility(View.GONE);
                } else if (distance > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else
                    ivTop.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Reached through the binder's debounced listeners for ivTop and find_more.
     */
    @OnClick({R.id.find_more, R.id.ivTop})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.ivTop:
                // Posting queues the jump on the view's message queue, so it runs after work
                // already queued on the UI thread, such as a pending layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(0);
                    }
                });

                break;
            case R.id.find_more:

                // Genres 14203 and 14204 both open PointMoreActivity, while 14201 and 14202 open
                // SchoolMediaListActivity with mediaType set to their own genre; an empty or other
                // genre starts nothing.
                if (genre.equals("14203") ||
                        genre.equals("14204")) {
                    startActivity(new Intent(getActivity(), PointMoreActivity.class));
                }


                if (genre.equals("14201")) {
                    startActivity(new Intent(getActivity(), SchoolMediaListActivity.class)
                            .putExtra("mediaType", "14201"));
                }
                if (genre.equals("14202")) {
                    startActivity(new Intent(getActivity(), SchoolMediaListActivity.class)
                            .putExtra("mediaType", "14202"));
                }
                break;
        }
    }

    /**
     * Must be called only after the view is bound. Each call
     * replaces the adapter and list objects, adds another spacing decoration and scroll listener,
     * and sends a request.
     */
    public void notifyData(String title, String genre) {
        this.title = title;
        this.genre = genre;
        // Same genre dispatch as initData, but page is not reset, so the request uses whatever
        // page the last pull left.
        if (!StringUtil.isNullOrEmpty(genre)) {
            if (genre.equals("14201") ||
                    genre.equals("14202")) {
                initAdapter();
                getData();
            } else if (genre.equals("14203")) {
                initOtherAdapter();
                getOtherData("10001");
            } else if (genre.equals("14204")) {
                initOtherAdapter();
                getOtherData("10002");
            }
        }

    }


    @Override
    protected void loadData() {
        // isFirst comes from the base fragment; the event is posted only while isFirst is false,
        // and isFirst is then set, so later loads skip it.
        if (!isFirst) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "FragmentPointExchange");
            EventBus.getDefault().post(new EventBusInfo(bundle));
            isFirst = true;
        }
    }


    @Override
    protected void getData() {

        // Requests the school history page for the current genre, with curpage and sourcetype sent
        // as strings; the response comes back to onRefresh under flag 136.
        RequestParams params = new RequestParams(UrlConfig.schoolHistory);
        params.addBodyParameter("curpage", page + "");
        params.addBodyParameter("sourcetype", genre + "");

        HttpUtil listHttpUtil = new HttpUtil(getActivity(), this, 136, !isRefresh, true, 1);
        listHttpUtil.setLinkTimeOut(this);
        listHttpUtil.httpPost(params);
    }

    protected void getOtherData(String typeDetail) {

        RequestParams params = new RequestParams(UrlConfig.integralCashList);
        // This endpoint takes the key page where getData sends curpage; the response comes back
        // under flag 212.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("typedetail", typeDetail + "");

        HttpUtil listHttpUtil = new HttpUtil(getActivity(), this, 212, !isRefresh, true, 1);
        listHttpUtil.setLinkTimeOut(this);
        listHttpUtil.httpPost(params);
    }

    @Override
    public void link() {
        // Stops the spring animation and undoes the page step made by onLoadmore; because of the
        // page > 1 check, page never drops below 1 here.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    protected void getOtherInfoData(String pkid) {
        // Writes the inherited requestParams and httpUtil fields instead of locals, and passes
        // refresh as the handler instead of this, unlike the list requests; the response comes
        // back under flag 216.
        requestParams = new RequestParams(UrlConfig.commodityDetail);
        requestParams.addBodyParameter("pkid", pkid);
        httpUtil = new HttpUtil(getActivity(), refresh, 216, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    protected void getFloatViewData(String pkid) {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", pkid);
        // Also passes refresh as the handler; the flag-281 response hands the parsed detail to
        // FloatViewService.
        new HttpUtil(getActivity(), refresh, 281, false, true, 1).httpPost(params);
    }


    @Override
    public void onRefresh(int flag, Object... t) {
        // The base handler runs first; code, message, data and gson, which are read below, are
        // inherited fields.
        super.onRefresh(flag, t);
        // The spring animation is stopped for every flag, including the detail and float-view
        // responses.
        springView.onFinishFreshAndLoad();
        // HttpCodeUtil.CodeUtil judges success from code and message. On failure, only the two
        // list flags roll page back, undoing the step from onLoadmore; for example, a failed
        // load-more from page 2 to 3 returns page to 2.
        if (HttpCodeUtil.CodeUtil(getActivity(), code, message)) {
            try {
                switch (flag) {
                    case 136:
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        historyInfo = gson.fromJson(data, SchoolHistoryInfo.class);
                        // Every entry of the response is considered.
                        for (int i = 0; i < historyInfo.getSchoolhis().size(); i++) {
                            // Only entries whose sourcetype equals the current genre are kept.
                            if (genre.equals(historyInfo.getSchoolhis().get(i).getSourcetype())) {
                                list.add(historyInfo.getSchoolhis().get(i));
                            }
                        }
                        //去掉rele_id重复的项
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < i; j++) {
                                if (list.get(i).getRele_id().equals(list.get(j).getRele_id())) {
                                    list.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }
                        // Only an empty list shows qx with a message built from title; because
                        // appended pages keep earlier rows, this happens only when no rows remain.
                        // The break skips notifyDataSetChanged.
                        if (list.size() == 0) {
                            qx.setVisibility(View.VISIBLE);
                            springView.setVisibility(View.GONE);
                            textView1.setText("暂无已兑换" + title);
                            break;
                        } else {
                            goneLayout();
                            qx.setVisibility(View.GONE);
                            springView.setVisibility(View.VISIBLE);
                        }
                        Log.e("asdawgasdafd", "    2   " + list.size());

                        adapter.notifyDataSetChanged();
                        break;
                    case 212:
                        if (page == 1) {
                            otherList.clear();
                        }
                        OtherExchangeInfo = gson.fromJson(data, ExchangeOther.DataBean.class);
                        // For 14203 only commodity genre 16001 is kept, otherwise only 16002;
                        // unlike flag 136, no de-duplication is done here.
                        for (int i=0;i<OtherExchangeInfo.getIntegrals().size();i++) {
                            if (genre.equals("14203")){
                                if (OtherExchangeInfo.getIntegrals().get(i).getCommoditygenre().equals("16001")) {
                                    otherList.add(OtherExchangeInfo.getIntegrals().get(i));
                                }
                            }else{
                                if (OtherExchangeInfo.getIntegrals().get(i).getCommoditygenre().equals("16002")) {
                                    otherList.add(OtherExchangeInfo.getIntegrals().get(i));
                                }
                            }
                        }
                        // Same empty-list handling as flag 136, but for otherList and
                        // otherAdapter.
                        if (otherList.size() == 0) {
                            qx.setVisibility(View.VISIBLE);
                            springView.setVisibility(View.GONE);
                            textView1.setText("暂无已兑换" + title);
                            break;
                        } else {
                            goneLayout();
                            qx.setVisibility(View.GONE);
                            springView.setVisibility(View.VISIBLE);
                        }
                        otherAdapter.notifyDataSetChanged();
                        break;
                    case 216:

                        commodityDetailInfo = gson.fromJson(data, CommodityDetailInfo.class);
                        // Every flag-216 response inflates and shows a new dialog.
                        final Dialog dialog = new Dialog(getActivity());
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.exchange_goods_dialog, null);
                        dialog.setContentView(view);
                        dialog.setTitle("配送费用");
                        dialog.setCanceledOnTouchOutside(true);

                        AppCompatImageView goods = (AppCompatImageView) view.findViewById(R.id.goods);
                        AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.close);
                        // This local title hides the title field for the rest of this case, so the
                        // empty-list text is not affected.
                        TextView title = (TextView) view.findViewById(R.id.title);
                        TextView exchangeCost = (TextView) view.findViewById(R.id.point);
                        TextView myPoint = (TextView) view.findViewById(R.id.all_point);
                        TextView exchange_way = (TextView) view.findViewById(R.id.exchange_way);
                        TextView address_tel = (TextView) view.findViewById(R.id.address_tel);
                        TextView lookGoods = (TextView) view.findViewById(R.id.lookGoods);


                        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getTitle())) {
                            title.setText(commodityDetailInfo.getTitle());
                        }
                        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getPicture())) {
                            LoaderBitmap.loadImage(goods, commodityDetailInfo.getPicture(), ImageView.ScaleType.CENTER_CROP);
                        }
                        // The balance line is written only together with a non-empty amount.
                        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getAmount())) {
                            exchangeCost.setText(" " + commodityDetailInfo.getAmount());
                            myPoint.setText("您的盈点余额:" + commodityDetailInfo.getIntegral());
                        }
                        // The convert way is written with no empty check, unlike the fields above.
                        exchange_way.setText("兑换方式:" + commodityDetailInfo.getConvertway());

                        // The address line is set only when the address field is non-empty.
                        if (!StringUtil.isNullOrEmpty(commodityDetailInfo.getAddresstel())) {
                            address_tel.setText(commodityDetailInfo.getAddresstel().trim());
                            // LinkMovementMethod lets any link spans in the address text react to
                            // taps.
                            address_tel.setMovementMethod(LinkMovementMethod.getInstance());
                        }


                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                            }
                        });
                        // The click reads commodityDetailInfo only when tapped, so if a later
                        // flag-216 response has replaced it, that pkid is the one sent.
                        lookGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                startActivity(new Intent(getActivity(), ExchangeDetailActivity.class)
                                        .putExtra("pkid", commodityDetailInfo.getPkid()));

                            }
                        });
                        dialog.show();

                        break;

                    case 281:

                        // A new Gson replaces the inherited gson before parsing; later cases use
                        // the new one.
                        gson = new Gson();
                        detailInfo1 = gson.fromJson(data, SchoolVideoDetailInfo.class);

                        Intent intent = new Intent(getActivity(), FloatViewService.class);
                        intent.putExtra("type", "buyitem");
                        // pkid comes from the list row saved in num on the play click and rele
                        // from the parsed detail; the service is started with type buyitem.
                        intent.putExtra("pkid", list.get(num).getRele_id());
                        intent.putExtra("rele",detailInfo1.getRele());
                        getActivity().startService(intent);

                        break;
                }


            } catch (Exception e) {

            }
        } else if ((flag == 136 || flag == 212) && page > 1) {
            page--;
        }
    }

    /**
     * Opens a blocking HTTP connection and decodes the body into a BitmapDrawable, so it must not
     * run on the main thread. Any exception is printed and null is returned. If decodeStream
     * cannot decode the body, it returns null, and the drawable wraps a null bitmap.
     */
    public Drawable getImageNetwork(String str) {
        Drawable drawable = null;
        URL url = null;
        try {
            url = new URL(str);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();// 获取URLConnection对象对应的HTTP支持类
            conn.setDoInput(true);
            conn.connect();// 连接会话
            // 获得输入流
            InputStream in = conn.getInputStream();
            // 获取返回值
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            drawable = new BitmapDrawable(bitmap);// 转换成drawable
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    public void onLoadmore() {
        // Uses the same genre dispatch as onRefresh but moves page forward instead of resetting
        // it; for example, from page 1 the request asks for page 2.
        isRefresh = true;
        // The page moves forward before the request, and it is stepped back if the request fails.
        page++;
        Log.d("aavasw", "onLoadmore    " + genre + "   ");
        if (!StringUtil.isNullOrEmpty(genre)) {
            if (genre.equals("14201") ||
                    genre.equals("14202")) {
                getData();
                Log.d("aavasw", "      getData    ");
            } else if (genre.equals("14203")) {
                Log.d("aavasw", "      getOtherData10001    " + page);
                getOtherData("10001");
            } else if (genre.equals("14204")) {
                Log.d("aavasw", "      getOtherData10002    ");
                getOtherData("10002");
            }
        }


    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Resetting page to 1 makes the flag-136 or flag-212 handler clear its list before adding
        // the response.
        page = 1;

        if (!StringUtil.isNullOrEmpty(genre)) {
            if (genre.equals("14201") ||
                    genre.equals("14202")) {

                getData();
            } else if (genre.equals("14203")) {

                getOtherData("10001");
            } else if (genre.equals("14204")) {

                getOtherData("10002");
            }
        }

    }

    private void initFloatView() {
        // Stores isView and isCreat as true in the private floatview preferences; apply writes
        // them in the background.
        SharedPreferences preferences = getActivity().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isView", true);
        editor.putBoolean("isCreat", true);
        editor.apply();
    }
}
