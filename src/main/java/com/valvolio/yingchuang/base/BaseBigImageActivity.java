/*
 * Displays the image URLs passed in the launching Intent as the serializable "imgUrls" extra in a
 * black-themed pager that opens at the "position" extra. initData checks the list and sets up the
 * pager and adapter. onPageSelected then keeps the centered title in the form current/total.
 */
package com.valvolio.yingchuang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.NoScrollViewPager;

import java.util.List;

public class BaseBigImageActivity extends TitleBaseActivity {

    protected List<String> imgUrls;

    protected int currentPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.black, this);
        // The layout is set before super.onCreate, so views looked up afterwards, such as
        // R.id.frame_viewPager in initData, already exist.
        setContentView(R.layout.activity_big_img);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        // 获取传过来的参数
        if (getIntent().getSerializableExtra("imgUrls") == null) {
            new ShowToastUtil(context).showToastBottom("请至少传一张图片");
            return;
        }else {
            this.imgUrls = (List<String>) getIntent().getSerializableExtra("imgUrls");

            // An empty list returns silently and leaves the pager without an adapter; only a
            // missing extra shows the toast.
            if (imgUrls.size() == 0){
                return;
            }
        }
        viewPager = (NoScrollViewPager) findViewById(R.id.frame_viewPager);
        // 设置viewpager中图片之间的间距
        float density = getResources().getDisplayMetrics().density;
        // Converts 15 dp to pixels; on a screen with density 2.0 the gap is 30 px.
        int mPageMargin = (int) (15 * density);
        viewPager.setPageMargin(mPageMargin);

        viewPager.addOnPageChangeListener(this);

        // The title first reflects position 0. setCurrentItem below fires onPageSelected when the
        // requested page differs, so a "position" of 2 in a list of 5 ends up showing 3/5.
        setTool_bar_tx_center(currentPosition + 1 + "/" + imgUrls.size());
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(imgUrls,context);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        setTool_bar_tx_center(currentPosition + 1 + "/" + imgUrls.size());
    }

}
