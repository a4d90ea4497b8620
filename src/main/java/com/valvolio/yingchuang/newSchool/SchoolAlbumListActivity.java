/*
 * Shows one school album: it posts the album id to the server, fills a list and header from the
 * reply, and lets the user open an item's detail screen or play it through FloatViewService.
 * getData sends request 0x7f, which is 127, and onRefresh parses that reply into beanList and
 * pkids, then posts message 1 so handler fills the adapter and header views. Tapping a row's
 * isplay control sends a 134 detail request, and its reply sets isUrlExist and mediaType before
 * posting to fhandler. fhandler then either highlights the row and sends the item to the service,
 * or opens a detail screen. onResume reloads the list and posts message 100, which reads the float
 * view flags from shared preferences.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.GlideBlurformation;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.xutils.http.RequestParams;

/**
 * Implements the adapter's MyClickListener so that controls inside a row call back into
 * clickListener.
 */
public class SchoolAlbumListActivity extends MyBaseMusicActivity implements SchoolAlbumInfoListAdapter.MyClickListener {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.head)
    AppCompatImageView head;
    @Bind(R.id.img_backgroud)
    AppCompatImageView img_backgroud;
    @Bind(R.id.alubm_name)
    TextView alubmName;
    @Bind(R.id.author)
    TextView Author;
    @Bind(R.id.count)
    TextView Count;
    @Bind(R.id.go_on_paly)
    TextView goOnPaly;
    private List<SchoolAlbumInfoListBean.DataBean.RelelistBean> beanList;
    private SchoolAlbumInfoListAdapter mainListAdapter;
    private SchoolAlbumInfoListBean.DataBean listInfo;
    private boolean isRefresh;
    private String type;
    /**
     * pkids runs parallel to beanList: index i holds the pkid of row i, because both are cleared
     * and appended together, and list positions rely on this.
     */
    ArrayList<String> pkids = new ArrayList<>();
    ArrayList<String> musicList = new ArrayList<>();
    String alubm_name, alubm_title, author_, youxuan_, fImg, fTitle, fLable;
    String img;
    int count;
    @Bind(R.id.title_next)
    RelativeLayout titleNext;
    @Bind(R.id.alubm_title)
    TextView alubmTitle;

    private Animation animation;
    private LinearLayout linearLayout;
    private boolean isNeedPay;
    private long playtime;
    private String setSeekBar;
    private SchoolFileInfo schoolFileInfo;
    /**
     * Starts from the intent's "mediaType" extra and is overwritten by every 134 reply, so the
     * screen a later tap opens follows the last item fetched.
     */
    private String mediaType = "";
    /**
     * pkid is the id sent with the album request, while infopkid keeps the intent's "id" even
     * after a fileInfo extra replaces pkid.
     */
    private String pkid = "";
    private String infopkid = "";
    private Boolean frist = true;
    private SchoolVideoDetailInfo detailInfo;
    private String genre = "";
    private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    @Bind(R.id.youxuan)
    AppCompatImageView youxuan;
    /**
     * Messages 1, 100, 2 and 3 run on the thread that created this Handler, so view updates
     * requested from onRefresh happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 follows a 127 reply and copies the fields onRefresh just set into
                    // the list and header views.
                    listView.setAdapter(mainListAdapter);
                    // A relative image path gets UrlConfig.PBLIC_HOME2 prepended, and the
                    // rewritten value is stored back into img.
                    if (!img.startsWith("http")) {
                        img = UrlConfig.PBLIC_HOME2 + img;
                    }
                    // The same image is drawn blurred as the background and, through LoaderBitmap,
                    // into head.
                    Glide.with(SchoolAlbumListActivity.this).load(img).dontAnimate().apply(RequestOptions.bitmapTransform(new GlideBlurformation(SchoolAlbumListActivity.this))).
                            into(img_backgroud);
                    LoaderBitmap.loadImage(head,img,20,ImageView.ScaleType.FIT_XY);
                    alubmName.setText(alubm_name);
                    Author.setText(author_);
                    // Count holds the size of the latest reply's list, so a reply with 12 rows
                    // shows "共12讲".
                    Count.setText("共" + count + "讲");
                    alubmTitle.setText(alubm_title);
                    // The marker is only ever made visible here, never hidden again.
                    if (youxuan_.equals("10001")) {
                        youxuan.setVisibility(View.VISIBLE);
                    }
                    break;
                case 100:
                    // isCreat is tested before lodeFloatViewData reloads it, so this check uses
                    // the earlier flag value, while the check below uses the fresh ones.
                    if (!mediaType.equals("14202") && !isCreat) {
                        type = "start";
                        starServer();
                    }
                    lodeFloatViewData();
                    if (isCreat && isView) {
                        floatReBind();
                    }
                    break;
                case 2:
                    // An album counts as downloaded when a name returned for the OBB directory
                    // path equals infopkid exactly.
                    List<String> names = getFilesAllName(getBaseContext().getObbDir().getPath());
                    if (names == null || names.size() == 0) {
                        isdownload = false;
                    } else {
                        for (int i = 0; i < names.size(); i++) {
                            if (infopkid.equals(names.get(i))) {
                                isdownload = true;
                            }
                        }
                    }
                    // The download step is queued as message 3 instead of running inline, so it
                    // runs after this message returns.
                    Message m = handler.obtainMessage(3);
                    handler.sendMessage(m);
                    break;
                case 3:
                    if (!isdownload) {
                        // A newly detected file is saved into the OBB directory under the name
                        // infopkid, which is the name case 2 looks for.
                        FileDownloader.detect(StringUtil.loadUrl(detailInfo.getSourceurl_super()), new OnDetectBigUrlFileListener() {

                            @Override
                            public void onDetectNewDownloadFile(String url,
                                                                String fileName, String saveDir, long i) {
                                FileDownloader.createAndStart(url, getBaseContext().getObbDir().getPath(),
                                        infopkid);
                            }

                            @Override
                            public void onDetectUrlFileExist(String url) {
                                // A URL the downloader already knows is simply restarted.
                                FileDownloader.start(url);
                            }

                            @Override
                            public void onDetectUrlFileFailed(String url,
                                                              DetectBigUrlFileFailReason failReason) {
                            }


                        });
                    } else {
                        showToast("请勿重复下载");
                    }
                    break;
            }

        }
    };
    /**
     * 浮窗播放控制：1 播放所选条目，2 暂停/继续
     */
    private Handler fhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Without a stored token the user is sent to LoginActivity, and the tap does
                    // nothing more.
                    if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                        startActivity(new Intent(context, LoginActivity.class));
                        showToast("请先登录！");
                        return;
                    }
                    // With a source URL, row num becomes the highlighted item and is sent to
                    // FloatViewService unless mediaType is "14202". Without a URL, the detail
                    // screen opens instead.
                    if (isUrlExist) {
                        mainListAdapter.enableItemChoser();
                        mainListAdapter.setCurrentItem(num);
                        mainListAdapter.setClick(true);
                        mainListAdapter.notifyDataSetChanged();
                        if (!mediaType.equals("14202")) {
                            type = "updataview";
                            upDataServer(num);
                        }
                    } else {
                        goDetail(mediaType, pkids.get(num), 0);
                    }
                    break;
                case 2:
                    // Case 2 toggles myBinder according to its current isPlaying state.
                    if (myBinder.isPlaying()) {
                        myBinder.pause();
                    } else {
                        myBinder.start();
                    }
                    break;
            }
        }
    };
    private int clickPosition = -1;
    private int clickFilter = -1;
    private String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The views are bound before super.onCreate runs, so they are already set for any setup
        // the base class does there.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_school_new_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    protected void initData() {
        super.initData();
        tool_bar_left_icon.setImageResource(R.mipmap.back_white);
        // The toolbar is made the x98 dimension plus the status bar height tall, and starts at
        // alpha 0.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.schoolMainTitle));
        tool_barView.setAlpha(0);
        refreshData.setVisibility(View.GONE);

        mediaType = getIntent().getStringExtra("mediaType");
        pkid = getIntent().getStringExtra("id");
        // infopkid is captured before a fileInfo extra can replace pkid, so it always keeps the
        // intent's "id".
        infopkid = pkid;
        Log.d("sssssssseaawada", "  " + pkid);
        beanList = new ArrayList<>();
        // The adapter receives this activity as its click listener and the same handler, so it can
        // post to this activity's message queue.
        mainListAdapter = new SchoolAlbumInfoListAdapter(beanList, context, this, handler);
        mainListAdapter.disableAllItemChoser();
        Log.d("asdasdaasdada", "  " + getIntent().getSerializableExtra("fileInfo"));
        if (getIntent().getSerializableExtra("fileInfo") != null) {
            Log.d("asdasdaasdada", " 1111 ");
            schoolFileInfo = (SchoolFileInfo) getIntent().getSerializableExtra("fileInfo");
            pkid = schoolFileInfo.getPikId();

        }
    }

    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    @Override
    protected void getData() {
        // Only pkid goes in the request body, and the reply reaches onRefresh under code 127.
        requestParams = new RequestParams(UrlConfig.schoolAlbumInfo);
        requestParams.addBodyParameter("pkid", pkid);
        httpUtil = new HttpUtil(context, refresh, 0x7f, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 底部播放器的数据
     */
    protected void initFloatViewData(String id) {
        // The reply arrives in onRefresh under code 134, which uses fhandler to choose between
        // playing the item and opening a screen.
        RequestParams requestParams = new RequestParams(UrlConfig.schoolVideoDetail);
        requestParams.addBodyParameter("pkid", id);

        HttpUtil httpUtil = new HttpUtil(SchoolAlbumListActivity.this, this, 134, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume resets to page 1 and reloads, so returning from another screen refreshes the
        // rows.
        page = 1;
        getData();
        getMywmParams();
        Message m = handler.obtainMessage(100);
        handler.sendMessage(m);

    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);


        // A reply whose code fails HttpCodeUtil.CodeUtil stops here, before either case touches
        // the lists.
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            return;
        }

        switch (what) {
            case 127:
                listInfo = gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class);
                // Page 1 clears both lists so a reload replaces the rows, while other pages
                // append. For example, page 2 with 10 rows after 10 gives 20 rows, while count
                // shows 10.
                if (page == 1) {
                    beanList.clear();
                    pkids.clear();
                }
                beanList.addAll(listInfo.getRelelist());
                for (int i = 0; i < listInfo.getRelelist().size(); i++) {
                    pkids.add(listInfo.getRelelist().get(i).getPkid());
                }
                alubm_name = listInfo.getTitle();
                alubm_title = listInfo.getQiyename();
                author_ = listInfo.getUsername();
                count = listInfo.getRelelist().size();
                img = listInfo.getImgurl();
                youxuan_ = listInfo.getPreference();
                // The views are updated through handler message 1 rather than here.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
                break;
            case 134:
                detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                fImg = detailInfo.getImgurl();
                fTitle = detailInfo.getTitle();
                fLable = detailInfo.getBewrite();
                // From here on, taps branch on the exchange value of the last item fetched.
                mediaType = detailInfo.getExchange();
                // A null or empty super source URL sets isUrlExist to false, which makes fhandler
                // open goDetail instead of the player.
                if ("".equals(detailInfo.getSourceurl_super()) || detailInfo.getSourceurl_super() == null) {
                    isUrlExist = false;
                } else {
                    isUrlExist = true;
                }
                Message msg2 = fhandler.obtainMessage(1);
                fhandler.sendMessage(msg2);

                break;
        }
    }

    @Override
    public void onLoadmore() {
        // page advances before getData, so the 127 reply appends instead of clearing.
        page++;
        isRefresh = true;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        getData();
    }

    @Override
    protected void refreshData() {
        page = 1;
        // This matches onRefresh except that isRefresh is false, which flips the flag later passed
        // to HttpUtil in initFloatViewData.
        isRefresh = false;
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is unbound only while isBindLoad marks it bound, and the flag is cleared so
        // it is not unbound twice.
        if (isBindLoad) {
            unbindService(loadConn);
            isBindLoad = false;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick({R.id.go_on_paly, R.id.title_next})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.title_next:
                startActivity(new Intent(context, AlbumAuthorInfo.class)
                        .putExtra("id", infopkid));
                break;
            case R.id.go_on_paly:
                // Each row whose getLastlearn() equals "10001" starts FloatViewService with type
                // "goOnPlay" and its saved progress; if no row matches, the tap does nothing.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getLastlearn().equals("10001")) {
                        Intent intent = new Intent(this, FloatViewService.class);
                        intent.putExtra("type", "goOnPlay");
                        intent.putExtra("mediatype", beanList.get(i).getSourcetype());
                        intent.putExtra("pkid", beanList.get(i).getPkid());
                        intent.putExtra("skbar", beanList.get(i).getPlayedtimepercent());
                        intent.putExtra("sktime", beanList.get(i).getPlayedtimesecond());
                        intent.putExtra("rele", infopkid);
                        startService(intent);
                    }

                }
                break;
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes pkids, which follows beanList row order.
        switch (parent.getId()) {
            case R.id.listView:
                if (mediaType.equals("14202")) {
                    //视频
                    goDetail(mediaType, pkids.get(position), 0);
                } else {
                    //音频
                    goDetail1(pkids.get(position), 0);
                }


                break;
        }
    }

    /**
     * Both target screens receive the same "id" and "playTime" extras; only the activity class
     * differs.
     */
    private void goDetail(String mediatpye, String infoid, long time) {
        if (mediatpye.equals("14202")) {
            startActivity(new Intent(context, SchoolVideoDetailActivity.class).putExtra("id", infoid).putExtra("playTime", time));
        } else {
            startActivity(new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", infoid).putExtra("playTime", time));

        }
    }

    private void goDetail1(String infoid, long time) {
        startActivity(new Intent(context, SchoolInfoActivity.class).putExtra("id", infoid).putExtra("playTime", time));
    }

    /**
     * The row at position goes to FloatViewService with the current type, infopkid as "rele" and
     * isPlay "true"; fhandler sets type to "updataview" just before calling this.
     */
    private void upDataServer(int position) {
        Log.d("asdwafasadada", "" + type);
        Intent intent1 = new Intent(this, FloatViewService.class);
        intent1.putExtra("type", "" + type);
        intent1.putExtra("pkid", beanList.get(position).getPkid());
        intent1.putExtra("rele", infopkid);
        intent1.putExtra("isPlay", "true");
        startService(intent1);
    }

    @Override
    public void clickListener(View view) {
        // The tapped view's tag holds its row position; num stores it so fhandler can highlight
        // that row when the 134 reply arrives.
        switch (view.getId()) {
            case R.id.isplay:
                if (mediaType.equals("14202")) {
                    //视频
                    goDetail(mediaType, pkids.get((Integer) view.getTag()), 0);
                } else {
                    //音频
                    num = (int) view.getTag();
                    initFloatViewData(pkids.get((int) view.getTag()));
                }


                break;
        }
    }

    private int num;
    private boolean isUrlExist;//资源是否存在
    private boolean isdownload;
    /**
     * Reads both float view flags from the "floatview" preferences, and each defaults to false
     * when absent.
     */
    private void lodeFloatViewData() {
        SharedPreferences sharedPreferences= getSharedPreferences("floatview", MODE_PRIVATE);
        isCreat= sharedPreferences.getBoolean("isCreat",false);
        isView= sharedPreferences.getBoolean("isView",false);
    }

    private void floatReBind() {
    }

    private void starServer() {
    }
}
