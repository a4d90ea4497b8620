/*
 * Shows one picture full size and lets the viewer share it or, if they uploaded it themselves,
 * delete it. initData reads the intent extras once and compares the uploader with the current user
 * to set isSelf and choose the toolbar's right-hand control. A tap on the share icon downloads the
 * bitmap off the main thread and shares it. A tap on the delete text opens a confirm dialog whose
 * confirm button calls getData, and the reply's tag 242 leads onRefresh to announce the deletion
 * over EventBus and close the screen.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class PictureDetailActivity extends TitleBaseActivity {

    /**
     * Stays empty when the intent has no pkid extra, and is then sent as is in the delete request.
     */
    private String pkid = "";
    /**
     * True only when the inputuser extra equals the current user's id. Without that extra it stays
     * false, so a tap on the right icon shares and a tap on the right text does nothing.
     */
    private boolean isSelf;
    @Bind(R.id.image)
    AppCompatImageView imageView;

    /**
     * Raw address from the file extra; the share path passes it through StringUtil.loadUrl before
     * downloading.
     */
    private String imageUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.layout_picture_detail);
        // The layout is set before super.onCreate, so it is already in place for whatever the base
        // onCreate does.
        super.onCreate(savedInstanceState);
    }

    private ShareAppUtil shareApp;

    @Override
    protected void initView() {
        tool_bar.setBackgroundColor(getResources().getColor(R.color.blackColor));
        tool_barView.setBackgroundColor(getResources().getColor(R.color.transparent));
        tool_bar_tx_right.setTextSize(0, DimensUtil.getDimensValue(R.dimen.x30));
        if (getIntent().getStringExtra("title") != null) {
            setTool_bar_tx_left(getIntent().getStringExtra("title"));
        }
        shareApp=new ShareAppUtil(context);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("file") != null) {
            imageUrl = getIntent().getStringExtra("file");
            LoaderBitmap.loadImage(imageView,imageUrl,ImageView.ScaleType.FIT_CENTER);
            LogUtil.d("image url:" + imageUrl);
        }
        if (getIntent().getStringExtra("pkid") != null) {
            pkid = getIntent().getStringExtra("pkid");
        }
        if (getIntent().getStringExtra("inputuser") != null) {
            String inputuser = getIntent().getStringExtra("inputuser");
            // Someone else's picture gets a share icon; the viewer's own picture gets a delete
            // text instead.
            if (!StringUtil.getUserId(context).equals(inputuser)) {
                isSelf = false;
                setTool_bar_right_icon(R.drawable.ic_share_white);
            } else {
                isSelf = true;
                setTool_bar_tx_right("删除");
            }
        }
    }

    @Override
    public void onClickRightTx() {
        super.onClickRightTx();
        // Delete is offered only for the viewer's own picture; otherwise this tap does nothing
        // beyond the base handling.
        if (isSelf) {
            createCofirmDialog();
        }
    }

    @Override
    public void onClickRightRelativeLayout() {
        super.onClickRightRelativeLayout();
        if (!isSelf) {
            // The download is network work, so it runs on the io scheduler and only the share call
            // comes back to the main thread. A failed download goes to the error consumer and is
            // only logged.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    Bitmap bit=BitmapUtil.instance().returnBitMap(StringUtil.loadUrl(imageUrl));
                    e.onNext(bit);
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            shareApp.shareImg(bitmap);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.d("share image failed: " + throwable);
                        }
                    });
        }
    }

    @Override
    protected void getData() {
        // Delete request: pkids carries this screen's single pkid, and tag 242 is echoed back to
        // onRefresh so the reply can be told apart.
        requestParams = new RequestParams(UrlConfig.delflowimg);
        requestParams.addBodyParameter("pkids", pkid);
        new HttpUtil(context, refresh, 242, true, true, 1).httpPost(requestParams);
    }

    @Override
    public void onRefresh(final int tag, final Object... obj) {
        super.onRefresh(tag, obj);
        // Only a reply that CodeUtil accepts, judged by the inherited code and message, counts as
        // a successful deletion.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            if (tag == 242) {
                showToast("删除成功!");
                Bundle bundle = new Bundle();
                bundle.putString("flag", "PictureDetailActivity");

                // The flag names this screen, so EventBus subscribers can tell this deletion apart
                // from other events.
                EventBus.getDefault().post(new EventBusInfo(bundle));
                finish();
            }
        }
    }

    /**
     * Builds the confirm dialog from dialog_camera_sure. Nothing is sent until sure is tapped, and
     * cancel only dismisses.
     */
    private void createCofirmDialog() {

        final Dialog dialog = new Dialog(context, R.style.dialog1);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera_sure, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView describe = (TextView) view.findViewById(R.id.describe);
        TextView cancle = (TextView) view.findViewById(R.id.cancle);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        title.setText("确定删除");
        describe.setText("删除之后无法还原，请谨慎操作！");
        dialog.setContentView(view);
        dialog.show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog and then calling getData is the only path that sends the
                // delete request.
                dialog.dismiss();
                getData();
            }
        });

    }

}
