/*
 * Shows a paged list of school audio or video albums, with a sort popup and a genre bar as
 * filters, and a shortcut to the player screen. initData builds the adapters, the popup and the
 * bar, then sends two POST requests: the genre list (call 173) and the first album page (call
 * 127). Both replies come back through onRefresh, which branches on the call id. Every filter
 * control writes one of the shared fields sort, genre or page and then calls refreshData or
 * getData, which rebuild the album request from those fields. Mp3Service callbacks store the
 * current track id and position for the floating container's click.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumBean;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.Mp3Service;
import com.tb.medialibrary.view.CustomRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 音频/视频列表
 */
public class SchoolMediaListActivity extends TitleBaseActivity implements Mp3Service.Mp3StausListener {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.springView)
    SpringView springView;

    /**
     * Sent as sourcetype, and "14201" selects the audio course title in initData.
     */
    private String mediaType = "";// 音频/视频
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.radioButton01)
    RadioButton radioButton01;
    @Bind(R.id.radioButton02)
    RadioButton radioButton02;

    /**
     * True for pull-to-refresh and load-more, false for filter reloads; getData passes its inverse
     * to HttpUtil.
     */
    private boolean isRefresh;

    /**
     * Backing list of mainListAdapter, replaced on page 1 and appended to on later pages.
     */
    private List<SchoolAlbumBean.PagemodelBean> beanList;
    private SchoolAlbumBean listInfo;
    private SchoolAlbumListAdapter mainListAdapter;

    @Bind(R.id.typeGrid)
    CustomRadioGroup typeGrid;
    @Bind(R.id.alphaView)
    View alphaView;
    @Bind(R.id.typeList)
    GridView typeListGridview;
    @Bind(R.id.typeRelative)
    RelativeLayout typeRelative;

    private MedialTypeAdapter medialTypeAdapter;// 类型列表
    private Drawable drawableDown;// 向下箭头
    private Drawable drawableUp;// 向上箭头

    /**
     * Genres from the call 173 reply, shared by the "more" grid adapter and the first radio
     * buttons of typeGrid, so index i means the same genre in both.
     */
    private List<PublicEnumInfo.ChildsBean> typeList;

    /**
     * Starts with the code the first popup option writes; the popup and radioButton02 overwrite
     * it.
     */
    private String sort = "10001";
    private String type = "10001";
    /**
     * Empty until a genre is chosen from the bar or the grid.
     */
    private String genre = "";// 类型
    private String rele;
    private LinearLayout linearLayout;
    private PopWindowUtil popWindowUtil;
    private Animation animation;
    /**
     * Index of the chosen sort option in the popup, -1 until one is picked.
     */
    private int clickFilter = -1;

    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    /**
     * Track id and position from the latest changePlayPosition, passed on when the floating
     * container is tapped.
     */
    private String id = "";
    private Mp3Service.PlayStatusListener listener;
    private long playtime;
    /**
     * Index in typeList of the genre last tapped in the bar, -1 before any tap.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Layout and bindings are set before super.onCreate, so the @Bind fields are filled before
        // any later step reads them.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.school_activity_media_list);
        ButterKnife.bind(this);

        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        mediaType = getIntent().getStringExtra("mediaType");// 音频/视频

        beanList = new ArrayList<>();
        typeList = new ArrayList<>();
        // Both adapters hold the same list objects the response handler fills, so
        // notifyDataSetChanged is enough to show new data.
        mainListAdapter = new SchoolAlbumListAdapter(beanList, context);
        listView.setAdapter(mainListAdapter);

        medialTypeAdapter = new MedialTypeAdapter(typeList, context);
        typeListGridview.setAdapter(medialTypeAdapter);

        if (mediaType.equals("14201")) {
            setTool_bar_tx_left("音频课程");
        } else {
            setTool_bar_tx_left("视频课程");
        }

        // setCompoundDrawables draws with the drawable's bounds, so bounds are set once here
        // before the arrows are swapped onto radioButton01.
        drawableUp = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_up);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

        drawableDown = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_down);
        drawableDown.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());

        initPop();

        typeGrid.setHorizontalSpacing(8);
        typeGrid.setVerticalSpacing(8);

        // getType sends its request before getData reuses the requestParams and httpUtil fields.
        getType();
        getData();

        // Registers for play status callbacks, which land in play, changePlayPosition and
        // complete.
        Mp3Service.setOnMp3StausListener(this);
        wmParams = getMywmParams();
        tool_barView.setBackground(getDrawable(R.color.white));
    }

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.schoolAlbum);
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("genre", genre);
        requestParams.addBodyParameter("sourcetype", mediaType);
        // page is 1-based; onLoadmore raises it before calling here and failure paths lower it
        // again.
        requestParams.addBodyParameter("curpage", page + "");

        // Call id 127 routes the reply to the album branch of onRefresh.
        httpUtil = new HttpUtil(context, refresh, 127, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * 获取类型
     */
    private void getType() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "mediagenre");
        // Call id 173 routes the reply to the genre branch of onRefresh.
        httpUtil = new HttpUtil(context, refresh, 173, false, true, 1);
        httpUtil.httpPost(requestParams);
    }


    @Override
    public void onRefresh(int call, Object... data1) {
        super.onRefresh(call, data1);
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (call) {
                case 127:
                    listInfo = gson.fromJson(data, SchoolAlbumBean.class);
                    // Page 1 replaces the list (fresh load or filter change); later pages append,
                    // so page 2 adds its items after page 1's.
                    if (page == 1)
                        beanList.clear();
                    beanList.addAll(listInfo.getPagemodel());
                    // With no albums the spring gestures are turned off and visibleLayout is
                    // called, otherwise both are reversed.
                    if (beanList.size() == 0) {
                        springView.setEnable(false);
                        visibleLayout();
                    } else {
                        springView.setEnable(true);
                        goneLayout();
                    }

                    mainListAdapter.notifyDataSetChanged();
                    break;
                case 173:
                    PublicEnumInfo publicEnumInfo = gson.fromJson(data, PublicEnumInfo.class);
                    typeList.addAll(publicEnumInfo.getChilds());

                    // At most three genres become radio buttons: five genres give buttons 0 to 2,
                    // two genres give buttons 0 and 1; the rest are reached through the typeList
                    // grid.
                    if (typeList.size() <= 3) {
                        for (int i = 0; i < typeList.size(); i++) {
                            addRadioAndText(i, "radio");
                        }
                    } else {
                        for (int i = 0; i < 3; i++) {
                            addRadioAndText(i, "radio");
                        }
                    }

                    typeGrid.setListener(new CustomRadioGroup.OnclickListener() {
                        @Override
                        public void OnText(String text) {
                            // The "更多" entry toggles the genre panel and checks typeGrid's child 3
                            // while the panel opens, unchecking it when the panel closes.
                            if (text.equals("更多")) {
                                if (typeGrid.getChildAt(3) instanceof RadioButton) {
                                    RadioButton radioButton = (RadioButton) typeGrid.getChildAt(3);
                                    radioButton.setChecked(true);
                                }
                                if (typeRelative.getVisibility() == View.VISIBLE) {
                                    typeRelative.setVisibility(View.GONE);
                                    if (typeGrid.getChildAt(3) instanceof RadioButton) {
                                        RadioButton radioButton = (RadioButton) typeGrid.getChildAt(3);
                                        radioButton.setChecked(false);
                                    }
                                } else {
                                    typeRelative.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // The tapped label is matched by name against typeList, so genre,
                                // the reload and clickPosition follow the first matching index
                                // onward.
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (text.equals(typeList.get(i).getName())) {
                                        genre = typeList.get(i).getId();
                                        refreshData();
                                        clickPosition = i;
                                    }
                                }

                                // Keeps children 0 to 4 and removes any above, hiding alphaView on
                                // each removal.
                                for (int i = typeGrid.getChildCount() - 1; i > 4; i--) {
                                    typeGrid.removeViewAt(i);
                                    alphaView.setVisibility(View.GONE);
                                }

                                // When the tapped button is checked, the panel closes and the grid
                                // adapter's flags are reset so only clickPosition is marked,
                                // keeping bar and grid in step.
                                if (((RadioButton) typeGrid.getChildAt(clickPosition)).isChecked()) {
                                    typeRelative.setVisibility(View.GONE);
                                    ArrayMap<Integer, Boolean> arrayMap = medialTypeAdapter.getArrayMap();
                                    for (int i = 0; i < arrayMap.size(); i++) {
                                        arrayMap.put(i, false);
                                    }
                                    arrayMap.put(clickPosition, true);
                                    medialTypeAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });

                    // initArray runs after typeList is filled so the adapter's selection map
                    // covers the loaded genres.
                    medialTypeAdapter.initArray(typeList);
                    medialTypeAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (call == 127 && page > 1) {
            page--;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any focus change, such as returning from another screen, leaves the genre panel
        // invisible.
        typeRelative.setVisibility(View.INVISIBLE);
    }

    /**
     * 添加单选按钮和文本框
     *
     * @param position
     * @param type
     */
    private void addRadioAndText(int position, String type) {
        if (type.equals("radio")) {
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.school_item_radiobutton, null);
            radioButton.setPadding(DimensUtil.getDimensValue(R.dimen.x18),
                    DimensUtil.getDimensValue(R.dimen.x12),
                    DimensUtil.getDimensValue(R.dimen.x18),
                    DimensUtil.getDimensValue(R.dimen.x12));
            radioButton.setText(typeList.get(position).getName());
            typeGrid.addView(radioButton);
        } else {
            TextView textView = new TextView(context);
            textView.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
            textView.setCompoundDrawables(null, null, drawableDown, null);
            textView.setCompoundDrawablePadding(DimensUtil.getDimensValue(R.dimen.x5));
            textView.setPadding(0, DimensUtil.getDimensValue(R.dimen.x12), 0, DimensUtil.getDimensValue(R.dimen.x12));
            textView.setText("更多");
            typeGrid.addView(textView);
        }
    }

    @Override
    public void onLoadmore() {
        // page goes up before the request; link and the failure branch of onRefresh lower it again
        // if the load fails.
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over from page 1 with isRefresh true; refreshData does the same
        // with isRefresh false.
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    protected void refreshData() {
        page = 1;
        isRefresh = false;
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.radioButton01, R.id.radioButton02, R.id.alphaView, R.id.moreType, R.id.transView, R.id.ll_floating_container})
    @Override
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.ll_floating_container:
                Intent it = new Intent(getApplicationContext(), SchoolMusicDetailActivity.class);
                it.putExtra("id", id);
                it.putExtra("playtime", playtime);
                startActivity(it);
                break;
            case R.id.radioButton01:
                radioButton01.setChecked(true);
                // Recolours the popup rows and highlights the child at clickFilter + 1, one past
                // the chosen option's index; with clickFilter at -1 nothing is picked yet, so that
                // is child 0.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (linearLayout.getChildAt(i) instanceof TextView) {
                        TextView t = (TextView) linearLayout.getChildAt(i);
                        t.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        if (i == clickFilter + 1) {
                            t.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
                        }
                    }

                }
                // Opening the popup shows the dim overlay and turns the arrow up; the popup's
                // dismiss listener in initPop reverses both.
                popWindowUtil.showAsDropDown(radioGroup, 0, 0, Gravity.TOP);
                alphaView.setVisibility(View.VISIBLE);

                radioButton01.setCompoundDrawables(null, null, drawableUp, null);
                break;
            case R.id.radioButton02:
                sort = "10002";
                refreshData();
                break;
            case R.id.alphaView:
                // Children above index 4 are removed, and alphaView is hidden only if at least one
                // is removed, that is when typeGrid has six or more children.
                for (int i = typeGrid.getChildCount() - 1; i > 4; i--) {
                    typeGrid.removeViewAt(i);
                    alphaView.setVisibility(View.GONE);
                }
                break;
            case R.id.moreType:
                if (typeRelative.getVisibility() == View.VISIBLE) {
                    typeRelative.setVisibility(View.GONE);
                } else {
                    typeRelative.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.transView:
                typeRelative.setVisibility(View.GONE);
                break;
        }
    }

    @OnItemClick({R.id.listView, R.id.typeList})
    @Override
    protected void onUItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.listView:

                // position indexes beanList directly, the list shown by mainListAdapter.
                goDetail(beanList.get(position).getSourcetype(), beanList.get(position).getPkid(), 0);
                break;
            case R.id.typeList:
                // Picking from the grid sets genre, marks only that position in the adapter's
                // selection map, and unchecks every bar child.
                genre = medialTypeAdapter.getList().get(position).getId();

                ArrayMap<Integer, Boolean> arrayMap = medialTypeAdapter.getArrayMap();

                for (int i = 0; i < arrayMap.size(); i++) {
                    arrayMap.put(i, false);
                }
                arrayMap.put(position, true);

                for (int i = 0; i < typeGrid.getChildCount(); i++) {
                    ((RadioButton) typeGrid.getChildAt(i)).setChecked(false);
                }
                // Only positions 0 to 2 have a mirrored radio button in the bar; choosing position
                // 4 leaves none checked.
                switch (position) {
                    case 0:
                        RadioButton radioButton = (RadioButton) typeGrid.getChildAt(0);
                        radioButton.setChecked(true);
                        break;
                    case 1:
                        RadioButton radioButton1 = (RadioButton) typeGrid.getChildAt(1);
                        radioButton1.setChecked(true);
                        break;
                    case 2:
                        RadioButton radioButton2 = (RadioButton) typeGrid.getChildAt(2);
                        radioButton2.setChecked(true);
                        break;
                }
                medialTypeAdapter.notifyDataSetChanged();

                // Closes the panel, then reloads from page 1 with the new genre.
                typeRelative.setVisibility(View.GONE);
                refreshData();
                break;
        }
    }


    /**
     * 进入详情
     *
     * @param sourceType 分类
     * @param id         id
     */
    private void goDetail(String sourceType, String id, long time) {
        // Both branches start SchoolAlbumListActivity with id and the item's sourceType as
        // mediaType.
        if (sourceType.equals("14202")) {
            startActivity(new Intent(context, SchoolAlbumListActivity.class)
                    .putExtra("id", id)
                    .putExtra("mediaType", sourceType));
        } else {
            startActivity(new Intent(context, SchoolAlbumListActivity.class)
                    .putExtra("id", id)
                    .putExtra("mediaType", sourceType));
        }
    }

    /**
     * 初始化选择条件的popwindow
     */
    private void initPop() {
        popWindowUtil = new PopWindowUtil();
        View view = LayoutInflater.from(context).inflate(R.layout.item_base_linear, null);
        linearLayout = (LinearLayout) view.findViewById(R.id.itemBaseLinear);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // Row i maps to a sort code in the switch below: 0 to "10001", 1 to "10003", 2 to "10004".
        final String[] strings = new String[]{"智能排序", "价格排序", "浏览量排序"};
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x45),
                    DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x45),
                    DimensUtil.getDimensValue(R.dimen.x20));
            textView.setText(strings[i]);

            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the pick so the next opening highlights it, shows the option's text
                    // on radioButton01, and reloads from page 1 before closing the popup.
                    clickFilter = finalI;
                    radioButton01.setText(strings[finalI]);
                    switch (finalI) {
                        case 0:// 智能排序
                            sort = "10001";
                            break;
                        case 1:// 价格排序
                            sort = "10003";
                            break;
                        case 2:// 浏览量排序
                            sort = "10004";
                            break;
                    }
                    refreshData();

                    popWindowUtil.dissmiss();
                }
            });
            linearLayout.addView(textView);
        }


        PopupWindow popupWindow = popWindowUtil.makePopupWindow(context, view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0, R.color.white, false);
        // Runs however the popup closes, so the overlay and down arrow are restored on a pick as
        // well as on an outside dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                alphaView.setVisibility(View.GONE);
                radioButton01.setCompoundDrawables(null, null, drawableDown, null);
            }
        });
    }

    @Override
    public void play(int pos) {

    }

    @Override
    public void changePlayPosition(int pos, long playtime, long total, boolean isPlaying, String id) {
        if (playtime != 0L) {
            long progress = 100L * playtime / total;
        }
        LogUtil.d(isPlaying + "----------------------------------------------");
        this.id = id;
        this.playtime = playtime;
    }

    @Override
    public void complete() {

    }
}
