/*
 * Shows the introduction tab of a financing project: the jianjie text and a vertical list of
 * pictures from a FinancingDetailInfo. The info comes in through the constructor, is kept in the
 * arguments and is read back in onCreate. initData hooks a scroll listener that posts EventBus
 * messages, sets the text, builds the adapter over imageUrls and calls loadImage. loadImage
 * refills that list at start and on a reLoad event, choosing how many pictures to show from their
 * count and the login token. Tapping a picture opens ShowBigImageActivity at its position.
 */
package com.valvolio.yingchuang.newFinancing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.lisetener.RecyclerClickListener;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.GlideUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.ResizableImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lint is suppressed because the fragment takes its data through a constructor; the data is also
 * kept in the arguments, so a fragment the system recreates through the no-arg path has it again.
 */
@SuppressLint("ValidFragment")
public class FinancingDetailIntroduceFragment extends BaseFragment implements RecyclerClickListener{

    private ImageAdapter imageAdapter;
    /**
     * Shared with ImageAdapter and passed to the big-image screen. loadImage clears and refills
     * this same list instead of replacing it, so the adapter keeps seeing the current entries.
     */
    private List<String> imageUrls;

    @Bind(R.id.viewTop)
    View viewTop;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Bind(R.id.imageList)
    RecyclerView imageList;

    @Bind(R.id.content)
    TextView content;

    @Bind(R.id.title)
    TextView title;

    /**
     * One Bundle is reused for every scroll event: the same object is posted each time with its
     * keys overwritten.
     */
    private Bundle bundle;

    private FinancingDetailInfo financingDetailInfo;

    /**
     * Used by the system when it recreates the fragment; financingDetailInfo is then read back from
     * the arguments in onCreate.
     */
    public FinancingDetailIntroduceFragment() {
    }

    public FinancingDetailIntroduceFragment(FinancingDetailInfo financingDetailInfo) {
        this.financingDetailInfo = financingDetailInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("financingDetailInfo", financingDetailInfo);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments having been set by the one-argument constructor; when the system
        // recreates the fragment, it restores those arguments.
        financingDetailInfo = (FinancingDetailInfo) getArguments().getSerializable("financingDetailInfo");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_financing_project_introduce);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        // Lets the image list scroll as part of the NestedScrollView rather than on its own.
        imageList.setNestedScrollingEnabled(false);
        bundle = new Bundle();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                bundle.putString("flag","nestedScrollView");
                // For example, once scrollY passes the y400 dimension the message carries
                // "visible", and back under it, "invisible". A message is posted on every scroll
                // change, even when that value has not changed.
                if(scrollY > DimensUtil.getDimensValue(R.dimen.y400)){
                    bundle.putString("visible","visible");
                }else {
                    bundle.putString("visible","invisible");
                }
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });

        content.setText(financingDetailInfo.getJianjie());

        imageUrls = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(fActivity,LinearLayoutManager.VERTICAL,false);
        imageList.setLayoutManager(layoutManager);
        // The adapter is built over the still-empty imageUrls; loadImage fills it and notifies the
        // adapter.
        imageAdapter = new ImageAdapter(imageUrls,fActivity);
        imageList.setAdapter(imageAdapter);
        loadImage();
        imageAdapter.setRecyclerClickListener(this);
    }

    @OnClick(R.id.goLogin)
    @Override
    protected void onUClick(View v) {
        startActivity(new Intent(fActivity, LoginActivity.class));

    }

    class ImageAdapter extends BaseRecyclerAdapter{

        ImageAdapter(List dataList,Context context){
            super(dataList,context);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_financing_introduce_image;
        }

        @Override
        public void bindData(BaseViewHolder holder, int position) {
            ResizableImageView image = (ResizableImageView) holder.getView(R.id.image);
            GlideUtil.LoadImage(context, (String) dataList.get(position),image, ImageView.ScaleType.FIT_XY);
        }
    }

    @Override
    public <T> void recyclerOnItemClick(T t, int position) {
        // Passes imageUrls itself plus the tapped position. Without a token that list holds only
        // the first two pictures, so the big-image screen gets only those.
        startActivity(new Intent(fActivity, ShowBigImageActivity.class).putExtra("uris", (Serializable) imageUrls).putExtra("currentPosition",position));
    }

    @Override
    public <T> void recyclerOnLongItemClick(T t, int position) {

    }

    @Override
    public void onUserEvent(EventBusInfo msgInfo) {
        super.onUserEvent(msgInfo);
        // eventBundle is read after super.onUserEvent. The "FinancingDetailActivity" flag scrolls
        // this page back to the top. "reLoad" reruns loadImage, so once a token exists, two shown
        // out of five pictures become all five. The "nestedScrollView" flag this fragment posts
        // matches neither branch.
        if(eventBundle.getString("flag").equals("FinancingDetailActivity")){
            nestedScrollView.smoothScrollTo(0,0);
        }else if(eventBundle.getString("flag").equals("reLoad")){
            loadImage();
        }
    }

    // Without a login token only the first two pictures are shown
    private void loadImage(){
        // Cleared first so a reload does not append duplicates.
        imageUrls.clear();
        // With no pictures the title is hidden, and viewTop keeps whatever visibility it had.
        if(financingDetailInfo.getPicdeatil().size() == 0){
            title.setVisibility(View.GONE);
        }else {
            title.setVisibility(View.VISIBLE);
            // A single picture is shown whether or not a token exists.
            if(financingDetailInfo.getPicdeatil().size() == 1)  {
                viewTop.setVisibility(View.GONE);
                imageUrls.addAll((Collection<? extends String>) financingDetailInfo.getPicdeatil());
                imageAdapter.notifyDataSetChanged();
            }else {
                if(StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))){
                    viewTop.setVisibility(View.VISIBLE);
                    // subList(0,2) cannot go out of range here, since this branch runs only when
                    // there are at least two pictures.
                    imageUrls.addAll((Collection<? extends String>) financingDetailInfo.getPicdeatil().subList(0,2));
                    imageAdapter.notifyDataSetChanged();
                }else {
                    viewTop.setVisibility(View.GONE);
                    imageUrls.addAll((Collection<? extends String>) financingDetailInfo.getPicdeatil());
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
