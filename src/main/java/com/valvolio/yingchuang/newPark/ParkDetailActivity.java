/*
 * Shows one park's details and a paged list of recommended parks, and reloads the whole screen in
 * place when a recommendation is tapped. initData starts two posts that share the inherited
 * request fields and are told apart by their what codes: 129 fills the header, labels, pictures
 * and FAQ rows from the detail reply, and 128 appends to the recommendation list. The inherited
 * page counter drives list paging; onLoadmore raises it before posting, and a failure lowers it
 * again. Scrolling fades the title bar in, and onUClick ignores clicks until a detail reply has
 * set detailInfo.
 */
package com.valvolio.yingchuang.newPark;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.ConsultListActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;
import com.valvolio.yingchuang.util.BottomMapUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Registered as scrollView's scroll listener in initData, which is how onScrollChange receives
 * positions.
 */
public class ParkDetailActivity extends TitleBaseActivity implements NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.image)
    AppCompatImageView image;
    @Bind(R.id.parkName)
    TextView parkName;
    @Bind(R.id.tips)
    SearchFlowLayout tips;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.policyArea)
    TextView policyArea;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.park_text01)
    TextView parkText01;
    @Bind(R.id.park_text02)
    TextView parkText02;
    @Bind(R.id.park_text03)
    TextView parkText03;
    @Bind(R.id.park_text04)
    TextView parkText04;
    @Bind(R.id.park_text05)
    TextView parkText05;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.viewPager)
    LinearLayout viewPager;
    @Bind(R.id.goMap)
    AppCompatImageView goMap;
    @Bind(R.id.answerList)
    LinearLayout answerList;
    @Bind(R.id.recommendList)
    MyListView recommendList;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Backing rows for recommendList; onRefresh clears and appends to it in place and then
     * notifies listAdapter, and onUItemClick reads a pkid from it by row position.
     */
    private List<ParkListInfo.PagemodelBean> dataList;
    private ParkListAdapter listAdapter;
    /**
     * Last parsed detail reply; it stays null until the first 129 reply, and onUClick checks for
     * that before using it.
     */
    private ParkDetailInfo detailInfo;
    /**
     * Template margins for label views, rewritten for each label in getLabelInfo and then copied
     * into that view's own params.
     */
    private MarginLayoutParams layoutParams;
    private int offSetY;
    /**
     * Current title bar alpha, kept between 0 and 1 by onScrollChange.
     */
    private float scaleScroll = 0;
    private BottomMapUtil mapUtil;
    /**
     * True while a load-more is pending; getRecommendList passes its negation to HttpUtil, and a
     * row tap resets it to false.
     */
    private boolean isRefresh;
    /**
     * pkid of the park on screen; it starts as the intent extra and is replaced when a
     * recommendation is tapped.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent and installs the layout before super.onCreate; the
        // bound fields above rely on this layout's view ids.
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.park_activity_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        mapUtil = new BottomMapUtil(context, R.layout.include_bottom_map, R.style.bindDialog);
        scrollView.setOnScrollChangeListener(this);
        layoutParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        // scroll distance over which the title bar fades in
        offSetY = DimensUtil.getDimensValue(R.dimen.x384) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.y98);
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.policyMainTitle));
        // Height is y98 plus the status bar height, the same two amounts subtracted from x384 for
        // offSetY above.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        // Starts fully transparent, and onScrollChange raises the alpha as the page scrolls.
        tool_barView.setAlpha(0);
        setTool_bar_tx_left("园区介绍");
        initSpringView(springView);
        dataList = new ArrayList<>();
        listAdapter = new ParkListAdapter(dataList, context);
        recommendList.setAdapter(listAdapter);
        recommendList.setFocusable(false);
        // Both requests go out back to back, and the second reassigns requestParams and httpUtil,
        // so onRefresh tells the replies apart by their what code, not by those fields.
        getData();
        getRecommendList();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The activity receives the refresh and load-more callbacks; only a footer is set here.
        springView.setListener(this);
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void getData() {
        // Posts the current id as pkid, and the reply reaches onRefresh with what 129.
        requestParams = new RequestParams(UrlConfig.parkDetail);
        requestParams.addBodyParameter("pkid", id);
        httpUtil = new HttpUtil(context, this, 129, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    protected void getRecommendList() {
        // Asks for page number page of the park list for the stored location code, falling back to
        // an empty string; the inherited refresh object is passed as the callback, with what 128.
        requestParams = new RequestParams(UrlConfig.parkList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("substation", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, ""));
        httpUtil = new HttpUtil(context, refresh, 128, !isRefresh, true, 1);
        // Registers this activity, whose link() undoes the page step if the request does not go
        // through.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Stops the spring animation and moves page back by one, so the next load-more asks for the
     * same page again; page 1 is never lowered. Example: page 3 after a load-more becomes 2.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @OnClick({R.id.goMap, R.id.park_text01, R.id.park_text02, R.id.park_text03, R.id.park_text04, R.id.park_text05, R.id.introduce, R.id.sure})
    @Override
    public void onUClick(View v) {
        // Before the first detail reply detailInfo is null, so every click here is ignored.
        if (detailInfo == null) {
            return;
        }
        // park_text03 and park_text04 are routed here but have no case, so their clicks do
        // nothing; introduce and sure share the branches of park_text01 and park_text02.
        switch (v.getId()) {
            case R.id.goMap:
                mapUtil.setAddr(detailInfo.getAddress());
                mapUtil.showDialog();
                break;
            case R.id.park_text01:
            case R.id.introduce:
                // The same parkintro address, built from the current id, is passed as both url and
                // shareUrl.
                startActivity(new Intent(context, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.PBLIC_HOME1 + "parkintro.action?id=" + id)
                        .putExtra("id", id)
                        .putExtra("parkName", detailInfo.getTitle())
                        .putExtra("shareUrl", UrlConfig.PBLIC_HOME1 + "parkintro.action?id=" + id));
                break;
            case R.id.sure:
            case R.id.park_text02:
                startActivity(new Intent(context, ParkEnterActivity.class).putExtra("id", id)
                        .putExtra("parkName", detailInfo.getTitle()));
                break;
            case R.id.park_text05:
                // With an empty contact list the tap has no effect, which matches the dark icon
                // that onRefresh sets in that case.
                if (detailInfo.getLinkman().size() == 0) {
                    return;
                }
                // The cast succeeds only when the runtime list type is Serializable, which the
                // intent extra requires.
                startActivity(new Intent(context, ConsultListActivity.class).putExtra("linkList", (Serializable) detailInfo.getLinkman()));
                break;
        }
    }

    /**
     * Reloads the screen for the tapped park: paging restarts at 1, the list is marked as a fresh
     * load, the park id is taken from the row, and both requests go out again. this.id is needed
     * because the long parameter id hides the field.
     */
    @OnItemClick(R.id.recommendList)
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        page = 1;
        isRefresh = false;
        this.id = dataList.get(position).getPkid();
        getData();
        getRecommendList();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // title bar alpha follows the scroll position up to offSetY
        if (scrollY <= offSetY) {
            // Example: with offSetY 300, scrollY 150 gives alpha 0.5, and scrollY 450 takes the
            // else branch and gives 1.
            scaleScroll = scrollY * 1.0F / offSetY;
        } else {
            scaleScroll = 1;
        }
        tool_barView.setAlpha(scaleScroll);
    }

    @Override
    public void onRefresh(final int what, Object... objects) {
        super.onRefresh(what, objects);
        // The spring animation is ended for every reply, whether it succeeds or fails, before the
        // code check.
        springView.onFinishFreshAndLoad();
        // HttpCodeUtil.CodeUtil judges success from code and message; on failure only a list reply
        // moves the page back.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 128:
                    // Page 1 means a fresh list, either the first load or a new park, so the old
                    // rows are dropped before the new ones are added.
                    if (page == 1) {
                        dataList.clear();
                    }
                    ParkListInfo listInfo = gson.fromJson(data, ParkListInfo.class);
                    // An empty page notifies the adapter and returns early, so the view does not
                    // scroll. After a reset to page 1 the cleared list is shown empty.
                    if (listInfo.getPagemodel().size() == 0) {
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    dataList.addAll(listInfo.getPagemodel());
                    listAdapter.notifyDataSetChanged();
                    // On the first page, scrolls back to the top so a freshly loaded park is seen
                    // from its header.
                    if (page == 1) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                    break;
                case 129:
                    detailInfo = gson.fromJson(data, ParkDetailInfo.class);
                    LoaderBitmap.loadImage(image, detailInfo.getImgurl(), ScaleType.FIT_XY);
                    parkName.setText(detailInfo.getTitle());
                    // Old labels are removed first because getLabelInfo only adds, and a tapped
                    // recommendation reloads into the same views.
                    tips.removeAllViews();
                    getLabelInfo(detailInfo.getLabel());
                    price.setText(SpannableStringUtils.getBuilder("租金(月)：")
                            .append(detailInfo.getPrice())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.red))
                            .setProportion(1.2f)
                            .setBold()
                            .create());
                    area.setText(SpannableStringUtils.getBuilder("占地面积：")
                            .append(detailInfo.getAcreage())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.darkBlue))
                            .append("m²")
                            .setForegroundColor(ContextCompat.getColor(context, R.color.darkBlue))
                            .create());
                    time.setText(SpannableStringUtils.getBuilder("建成时间：")
                            .append(detailInfo.getBuildtime())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.darkBlue))
                            .create());
                    policyArea.setText(SpannableStringUtils.getBuilder("行政区域：")
                            .append(detailInfo.getArea())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.darkBlue))
                            .create());
                    address.setText(SpannableStringUtils.getBuilder("具体地址：")
                            .append(detailInfo.getAddress())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.darkBlue))
                            .create());
                    describe.setText(detailInfo.getBewrite());
                    addView(detailInfo.getDetailpic());
                    LoaderBitmap.loadImage(goMap, detailInfo.getMappic(), ScaleType.FIT_XY);
                    addAnswer(detailInfo.getFaqs());
                    // With no contacts, park_text05 gets the dark icon on top;
                    // setCompoundDrawables uses the bounds as they are, so the bounds are first
                    // set to the drawable's minimum size.
                    if (detailInfo.getLinkman().size() == 0) {
                        Drawable right = ContextCompat.getDrawable(context, R.drawable.icon_park_text05_dark);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        parkText05.setCompoundDrawables(null, right, null, null);
                    }
                    // Scrolls to the top so the reloaded park is seen from its header.
                    scrollView.smoothScrollTo(0, 0);
                    break;
            }
        } else if (what == 128 && page > 1) {
            page--;
        }
    }

    /**
     * Adds one coloured TextView per label to tips, and an empty list adds nothing. The first
     * label has no left margin, and the others get x5 on both sides. Colours cycle by index mod 3:
     * indexes 0 and 3 are blue, 1 and 4 red, 2 and 5 orange.
     */
    private void getLabelInfo(List<String> label) {
        for (int i = 0; i < label.size(); i++) {
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10),
                        DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }
            TextView textView = new TextView(context);
            textView.setText(label.get(i));
            // COMPLEX_UNIT_PX makes the dimen value a raw pixel size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3),
                    DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            if (i % 3 == 0) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_blue_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.tipBlue));
            } else if (i % 3 == 1) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_red_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.midMainTitle));
            } else if (i % 3 == 2) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_orange_tab));
                textView.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
            }
            // The shared layoutParams is copied for each view because the next iteration
            // overwrites it.
            tips.addView(textView, new MarginLayoutParams(layoutParams));
        }
    }

    /**
     * Rebuilds the picture strip: for each picture it inflates a thumbnail with its name and
     * records the big image address in uris at the same index. Tapping the thumbnail at index i
     * opens the viewer on the whole uris list at position i; for example, the third thumbnail
     * opens at 2.
     */
    private void addView(List<ParkDetailInfo.DetailpicBean> detailpic) {
        viewPager.removeAllViews();
        final List<String> uris = new ArrayList<>();
        for (int i = 0; i < detailpic.size(); i++) {
            LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
            if (i == 0) {
                viewParams.setMargins(0, 0, DimensUtil.getDimensValue(R.dimen.x5), 0);
            } else {
                viewParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), 0, DimensUtil.getDimensValue(R.dimen.x5), 0);

            }
            final ParkDetailInfo.DetailpicBean pic = detailpic.get(i);
            // Inflated with no parent, and viewParams are applied when the view is added below.
            View view = getLayoutInflater().inflate(R.layout.park_detail_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            TextView name = (TextView) view.findViewById(R.id.name);
            LoaderBitmap.loadImage(image, pic.getSmall(), ScaleType.FIT_XY);
            uris.add(pic.getBig());
            name.setText(pic.getName());
            viewPager.addView(view, viewParams);
            // finalI copies the loop index because the anonymous listener can only capture
            // effectively final locals.
            final int finalI = i;
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // uris is read at click time, when the loop has already filled it with every
                    // big image address.
                    startActivity(new Intent(context, ShowBigImageActivity.class).putExtra("uris", (Serializable) uris).putExtra("currentPosition", finalI));
                }
            });
        }
    }

    /**
     * Replaces the FAQ rows with one inflated row per entry, each holding a question and its
     * answer in order; an empty list leaves the section blank.
     */
    private void addAnswer(List<ParkDetailInfo.FaqsBean> faqs) {
        answerList.removeAllViews();
        for (int i = 0; i < faqs.size(); i++) {
            ParkDetailInfo.FaqsBean faqsBean = faqs.get(i);
            View answerView = getLayoutInflater().inflate(R.layout.park_detail_answer, null);
            TextView request = (TextView) answerView.findViewById(R.id.request);
            TextView answer = (TextView) answerView.findViewById(R.id.answer);
            request.setText(faqsBean.getAsk());
            answer.setText(faqsBean.getAnswer());
            answerList.addView(answerView);
        }
    }

    /**
     * Marks a load-more and moves page forward before the request; link() or a failed reply moves
     * it back.
     */
    @Override
    public void onLoadmore() {
        isRefresh = true;
        page++;
        getRecommendList();
    }
}
