/*
 * Shows a company-credit home screen with pull-to-refresh: a banner carousel, a row of hot company
 * keys, up to two job cards and a news list. Each load posts a request through HttpUtil tagged
 * 196, 226, 227 or 233. onRefresh(int, ...) parses the JSON for that tag with gson and redraws the
 * matching section. initView must run first: it creates the news list and adapter, the banner
 * list, and the measure specs and widths that setHotKey uses to fit keys into one row. The news
 * and banner lists are shared with their adapter and banner, so they are cleared and refilled
 * rather than reassigned.
 */
package com.valvolio.yingchuang.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.CreditInfoAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.CompanyCreditInfo;
import com.valvolio.yingchuang.entity.CompanyCreditJob;
import com.valvolio.yingchuang.entity.CreditBannerInfo;
import com.valvolio.yingchuang.entity.HotInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.JzViewOutlineProvider;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyCustomHeader;
import com.valvolio.yingchuang.view.RecylerScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.convenientbanner.MyConvenientBanner;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class CreditMainActivity extends TitleBaseActivity {


    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.banner)
    MyConvenientBanner banner;

    /**
     * Image URLs shown by the banner. The list is created in initConvenientBanner, handed to the
     * banner in loadCarousel, then refilled in place by each tag 196 response.
     */
    private List<String> bannerList;
    /**
     * News items backing CreditInfoAdapter; recyclerOnItemClick indexes this list by position, so
     * it must match what the adapter shows.
     */
    private List<CompanyCreditInfo.NewsInfo> list;
    private CreditInfoAdapter adapter;
    @Bind(R.id.layoutLinear)
    LinearLayout layoutLinear;
    @Bind(R.id.hotLinear)
    LinearLayout hotLinear;
    @Bind(R.id.hotLayout)
    RelativeLayout hotLayout;
    @Bind(R.id.hotTxt)
    AppCompatImageView hotTxt;
    @Bind(R.id.change)
    TextView change;

    /**
     * Natural widths of the hot label image and the change button. They are measured once in
     * measureViewWidth and subtracted from the available row width in setHotKey.
     */
    private int hotTxtWidth = 0;
    private int changeWidth = 0;

    /**
     * UNSPECIFIED measure specs built in measureViewWidth and reused to measure each hot key at
     * its natural width.
     */
    private int w = 0, h = 0;

    /**
     * Running totals of key widths and per-key margins for the current setHotKey pass; both are
     * reset at the start of each pass.
     */
    private int SumWidth = 0;
    private int SumMargin = 0;

    @Bind(R.id.scrollView)
    RecylerScrollView scrollView;
    @Bind(R.id.layout01)
    RelativeLayout layout01;
    @Bind(R.id.layout02)
    RelativeLayout layout02;

    private CompanyCreditInfo creditInfo;
    private CreditBannerInfo bannerInfo;
    /**
     * False until the first pull-to-refresh. getData passes its negation to HttpUtil, so only
     * loads before any pull get true there.
     */
    private boolean isRefresh;

    /**
     * Latest responses from the change01 and change buttons, parsed under tags 233 and 227.
     */
    private CompanyCreditJob jonInfo;
    private HotInfo hotInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The status bar is made transparent before the layout is set, and initData then grows the
        // toolbar by the status bar height.
        SystemBarUtil.alphaTopBar(R.color.transparent, this);

        setContentView(R.layout.activity_credit_main);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        setTool_bar_tx_left("企业征信");
        tool_bar_tx_left.setTextColor(getResources().getColor(R.color.white));
        tool_bar_tx_left.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x30));
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        // The toolbar height is x98 plus the status bar height so its content clears the
        // transparent status bar. Re-setting the same params object applies the new height.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);
        // Both requests start here; their responses return through onRefresh(int, ...) under tags
        // 226 and 196.
        getData();
        getBanner();
    }

    /**
     * Requests the banner images; the response comes back as tag 196. Unlike getData, it always
     * passes false as the fourth HttpUtil argument.
     */
    private void getBanner() {
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12423");
        httpUtil = new HttpUtil(context, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void getData() {

        // Posts to the shared manageInfo endpoint with the real path in DATA_URL and an empty JSON
        // object as PARAMETERS. getJobHyh and getHotKeyData follow the same pattern with other
        // paths.
        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/homedata");
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, new JSONObject().toString());
        httpUtil = new HttpUtil(this, refresh, 226, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);

    }

    @Override
    public void onRefresh(int TAG, Object... object) {

        // The base class handles the response first. springView is then told to finish on every
        // response, whatever its result code, so the pull header closes even when nothing is
        // parsed.
        super.onRefresh(TAG, object);
        springView.onFinishFreshAndLoad();
        // Only responses whose code passes HttpCodeUtil are parsed. An exception while parsing or
        // drawing is caught, and the rest of that case is skipped.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {

            try {
                switch (TAG) {

                    case 196:
                        // Refilled in place because the banner holds this list. Each BannerBean
                        // adds its image URL in order, so page i matches getBanner1().get(i) in
                        // the click listener.
                        bannerList.clear();
                        bannerInfo = gson.fromJson(data, CreditBannerInfo.class);
                        for (int i = 0; i < bannerInfo.getBanner1().size(); i++) {

                            bannerList.add(bannerInfo.getBanner1().get(i).getImgurl());
                        }
                        // An empty response still leaves one entry so the banner has a page to
                        // draw. A click on that page returns early because getBanner1 is empty.
                        if (bannerList.size() == 0) {
                            bannerList.add("R.drawable.icon_loading");
                        }
                        banner.notifyDataSetChanged();
                        // With one page, auto-turning, looping and the indicator are switched off.
                        // With two or more pages, the banner turns every 3000 with looping and the
                        // indicator on.
                        if (bannerList.size() <= 1) {
                            banner.stopTurning();
                            banner.setCanLoop(false);
                            banner.setPointViewVisible(false);
                        } else {
                            banner.startTurning(3000);
                            banner.setCanLoop(true);
                            banner.setPointViewVisible(true);
                        }
                        break;
                    case 226:

                        creditInfo = gson.fromJson(data, CompanyCreditInfo.class);
                        // The home response fills all three sections at once; tags 227 and 233
                        // later redraw only the hot keys or only the jobs.
                        setHotKey(creditInfo.getHotinfo());
                        setJobs(creditInfo.getJobinfo());
                        // Cleared and refilled rather than reassigned, because the adapter holds
                        // this list. The news block is hidden whenever the list ends up empty.
                        list.clear();
                        list.addAll(creditInfo.getNewsinfo());
                        if (list.size() == 0) {
                            layout02.setVisibility(View.GONE);
                        } else {
                            layout02.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                        break;
                    case 227:
                        hotInfo = gson.fromJson(data, HotInfo.class);
                        setHotKey(hotInfo.getList());
                        break;
                    case 233:
                        jonInfo = gson.fromJson(data, CompanyCreditJob.class);
                        setJobs(jonInfo.getList());
                        break;
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initView() {

        // Order matters here. initAdapter creates list before any response refills it, and
        // initConvenientBanner creates bannerList before loadCarousel passes it on.
        // measureViewWidth sets the specs and widths that setHotKey reads.
        initAdapter();
        initSpringView(springView);
        initConvenientBanner(banner);
        initConvenientListener();
        loadCarousel(banner, bannerList);
        measureViewWidth();


    }


    private void measureViewWidth() {
        // UNSPECIFIED lets each view report its natural size before layout; the results feed the
        // fit check in setHotKey.
        w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        hotTxt.measure(w, h);
        change.measure(w, h);
        hotTxtWidth = hotTxt.getMeasuredWidth();
        changeWidth = change.getMeasuredWidth();
    }


    private void initConvenientListener() {


        // Clips the banner to the outline from JzViewOutlineProvider, built with the x20
        // dimension. setClipToOutline needs API 21, which initView's M annotation covers.
        banner.setOutlineProvider(new JzViewOutlineProvider(DimensUtil.getDimensValue(R.dimen.x20)));
        banner.setClipToOutline(true);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Guards clicks that arrive before any banner data, or after a response with no
                // banners. Otherwise position indexes getBanner1 in the same order bannerList was
                // filled.
                if (bannerInfo == null || bannerInfo.getBanner1() == null || bannerInfo.getBanner1().size() == 0) {
                    return;
                }
                CreditBannerInfo.BannerBean bannerBean = bannerInfo.getBanner1().get(position);

                // The jump target comes entirely from the clicked banner's fields; the third
                // argument is always an empty string.
                BannerGoUtil.bannerGo(context
                        , bannerBean.getLink()
                        , ""
                        , bannerBean.getDatatype()
                        , bannerBean.getReleid()
                        , bannerBean.getTitle()
                        , bannerBean.getJumptype());

            }
        });
    }


    private void initAdapter() {

        // The adapter keeps this list, so later responses must change its contents rather than
        // replace it. Item clicks come back to recyclerOnItemClick.
        list = new ArrayList<>();
        adapter = new CreditInfoAdapter(list, context);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerClickListener(this);

    }

    @Override
    protected void initSpringView(SpringView springView) {

        // Pull events come back to onRefresh() on this activity. Give.BOTH allows pulling at both
        // ends, and the 500 move times set how long the spring animations take.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeader(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    protected void initConvenientBanner(MyConvenientBanner convenientBanner) {

        // bannerList is created here, so this must run before loadCarousel and before any tag 196
        // response arrives.
        bannerList = new ArrayList<>();

        // Turning starts at 3000 here, but loadCarousel stops it right after. Case 196 restarts it
        // only when there are two or more pages.
        convenientBanner.setPageIndicator(new int[]{R.drawable.icon_point_transparent, R.drawable.icon_point_red})
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this).startTurning(3000);

        convenientBanner.getViewPager().setPageTransformer(true, new DefaultTransformer());
    }

    protected void loadCarousel(MyConvenientBanner banner, List<String> myList) {

        // Each page is a LocalImageHolderView with icon_loading as its default image and
        // FIT_CENTER scaling. myList is the bannerList that case 196 refills before calling
        // notifyDataSetChanged.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.FIT_CENTER);
                    }
                }, myList);

        banner.stopTurning();
    }


    /**
     * One handler for every id bound here. search opens the search screen, change and change01
     * reload the hot keys and jobs, and moreJob and moreNews open CreditListActivity.
     */
    @OnClick({R.id.search, R.id.change, R.id.change01, R.id.more01, R.id.change02, R.id.more02, R.id.moreJob, R.id.moreNews})
    @Override
    protected void onUClick(View v) {


        switch (v.getId()) {

            case R.id.search:
                startActivity(CreditSearchAcitivty.class);
                break;
            case R.id.change:
                getHotKeyData();
                break;
            case R.id.change01:
                getJobHyh();
                break;

            case R.id.moreJob:

                // The job and news list screens are the same activity; they differ only in the
                // title and flag extras passed in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("title", "招聘信息");
                bundle.putString("flag", "job");
                startActivity(CreditListActivity.class, bundle);

                break;

            case R.id.moreNews:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", "资讯信息");
                bundle4.putString("flag", "news");
                startActivity(CreditListActivity.class, bundle4);
                break;

        }
    }

    /**
     * Reloads the job cards; the response comes back as tag 233 and goes to setJobs.
     */
    private void getJobHyh() {

        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/jobhyh");
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, new JSONObject().toString());
        httpUtil = new HttpUtil(this, refresh, 233, false, true, 1);
        httpUtil.httpPost(requestParams);

    }


    /**
     * Reloads the hot keys; the response comes back as tag 227 and goes to setHotKey.
     */
    private void getHotKeyData() {

        requestParams = new RequestParams(UrlConfig.manageInfo);
        requestParams.addBodyParameter(UrlConfig.DATA_URL, "/companyCredit/homehot");
        requestParams.addBodyParameter(UrlConfig.PARAMETERS, new JSONObject().toString());
        httpUtil = new HttpUtil(this, refresh, 227, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sets isRefresh, so getData now passes false to HttpUtil. Banner and home
        // data both reload, and the banner stops until case 196 decides whether to restart it.
        page = 1;
        isRefresh = true;
        getData();
        getBanner();
        banner.stopTurning();
    }

    @Override
    public <T> void recyclerOnItemClick(T view, int position) {

        // view is cast to Integer and treated as a view id. Only the news RecyclerView id is
        // handled: it opens the item's detail page, built from its id, in CreditWebActivity.
        switch ((Integer) view) {

            case R.id.recyleview:
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlConfig.PBLIC_HOME2 + "/app/spider/particularsapp.jsp?id=" + list.get(position).getId() + "&exhibition=10008");
                startActivity(CreditWebActivity.class, bundle);
                break;
        }
    }

    /**
     * Fills the hot key row, dropping keys that no longer fit in the available width.
     */
    private void setHotKey(List<CompanyCreditInfo.HotInfo> data) {

        // A null or empty list returns early and leaves the previous keys in place.
        if (data == null || data.size() == 0) {
            return;
        }
        // Each key is added, then removed again if the summed key widths exceed x600 minus the
        // margins so far, two x32 paddings, and the label and change widths. Removed widths still
        // count, and the limit only shrinks as SumMargin grows, so after the first overflow every
        // later key is dropped. Example with x600=600, x12=12, x32=32, label 80 and change 60: a
        // 150 key gives 150 ≤ 384 and stays; a 200 key gives 350 ≤ 372 and stays; a 40 key gives
        // 390 > 360 and is removed.
        SumMargin = 0;
        SumWidth = 0;
        hotLinear.removeAllViews();
        for (int i = 0; i < data.size(); i++) {

            View inflate = LayoutInflater.from(context).inflate(R.layout.item_hot_info, null);
            final HotKeyViewHolder viewHolder = new HotKeyViewHolder(inflate);
            viewHolder.hotKey.setText(StringUtil.isNullOrEmpty(data.get(i).getCompany_shotname()) ? "" : data.get(i).getCompany_shotname());
            // w and h come from measureViewWidth, so this relies on initView having run before any
            // response arrives.
            viewHolder.hotKey.measure(w, h);
            int measuredWidth = viewHolder.hotKey.getMeasuredWidth();
            SumMargin += DimensUtil.getDimensValue(R.dimen.x12);
            hotLinear.addView(inflate);
            SumWidth += measuredWidth;
            if (SumWidth > DimensUtil.getDimensValue(R.dimen.x600) - SumMargin - DimensUtil.getDimensValue(R.dimen.x32) * 2 - hotTxtWidth - changeWidth) {

                hotLinear.removeView(inflate);
            }

            // A click searches for the key text shown on the row by opening
            // CreditSearchListActivity.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString("searchKey", viewHolder.hotKey.getText().toString());
                    startActivity(CreditSearchListActivity.class, bundle);
                }
            });

        }

    }

    private void setJobs(List<CompanyCreditInfo.JobInfo> jobinfo) {
        // With no jobs, the job block is hidden and the old cards are left in layoutLinear.
        if (jobinfo == null || jobinfo.size() == 0) {

            layout01.setVisibility(View.GONE);
            return;
        } else {

            layout01.setVisibility(View.VISIBLE);
        }

        layoutLinear.removeAllViews();
        // Only the first two jobs, at most, become cards.
        for (int i = 0; i < Math.min(2, jobinfo.size()); i++) {

            View inflate1 = LayoutInflater.from(context).inflate(R.layout.item_job_info, null);
            ViewHolder viewHolder = new ViewHolder(inflate1);
            viewHolder.title.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getPost_name()) ? "" : jobinfo.get(i).getPost_name());
            viewHolder.city.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getJob_city()) ? "" : jobinfo.get(i).getJob_city());
            viewHolder.workLife.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getJob_exp()) ? "" : jobinfo.get(i).getJob_exp());
            viewHolder.date.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getUpdate_time()) ? "" : jobinfo.get(i).getUpdate_time());
            viewHolder.education.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getJob_edu()) ? "" : jobinfo.get(i).getJob_edu());
            viewHolder.company.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getCompany_name()) ? "" : jobinfo.get(i).getCompany_name());
            viewHolder.tips.setText(StringUtil.isNullOrEmpty(jobinfo.get(i).getInfo_source()) ? "" : jobinfo.get(i).getInfo_source());
            String str1 = null, str2 = null;
            // Salaries are divided by 1000 and formatted with at most one decimal, ties rounding
            // down. For example, lowest 8250 and upper 12000 give 8.25 → 8.2 and 12.0 → 12, shown
            // as 8.2K-12K. Double.parseDouble throws on non-numeric text, which ends this pass
            // inside onRefresh's try block.
            DecimalFormat df = new DecimalFormat("#.#");
            df.setRoundingMode(RoundingMode.HALF_DOWN);
            if (!StringUtil.isNullOrEmpty(jobinfo.get(i).getSalary_lowest())) {
                str1 = df.format(Double.parseDouble(jobinfo.get(i).getSalary_lowest()) / 1000);
            }
            if (!StringUtil.isNullOrEmpty(jobinfo.get(i).getSalary_upper())) {
                str2 = df.format(Double.parseDouble(jobinfo.get(i).getSalary_upper()) / 1000);
            }
            // The salary text is set only when both bounds are present; otherwise the card keeps
            // its layout text.
            if (!StringUtil.isNullOrEmpty(str1) && !StringUtil.isNullOrEmpty(str2)) {
                viewHolder.salary.setText(str1 + "K" + "-" + str2 + "K");
            }
            layoutLinear.addView(inflate1);

            // finalI fixes the loop index for the listener, which opens that job's detail page in
            // CreditWebActivity.
            final int finalI = i;
            inflate1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString("url", UrlConfig.PBLIC_HOME2 + "/app/spider/particularsapp.jsp?id=" + jobinfo.get(finalI).getId() + "&exhibition=10007");
                    startActivity(CreditWebActivity.class, bundle);

                }
            });
        }
    }

    /**
     * Holds one job card's text views; ButterKnife binds them from each inflated item_job_info
     * row.
     */
    class ViewHolder {

        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.salary)
        TextView salary;
        @Bind(R.id.city)
        TextView city;
        @Bind(R.id.workLife)
        TextView workLife;
        @Bind(R.id.education)
        TextView education;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.company)
        TextView company;
        @Bind(R.id.tips)
        TextView tips;

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }


    /**
     * Holds one hot key label bound from an item_hot_info row. setHotKey keeps the holder so its
     * click listener can read the key text.
     */
    class HotKeyViewHolder {


        @Bind(R.id.hotKey)
        TextView hotKey;

        HotKeyViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }
}
