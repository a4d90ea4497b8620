/*
 * Full-screen image viewer. It reads a list of image URIs and a start index from the launching
 * intent, hands the list to ShowPagerAdapter on the ViewPager and opens at that index.
 * onPageSelected keeps a "current/total" title in step as the user swipes.
 */
package com.valvolio.yingchuang.showBigImage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.List;

public class ShowBigImageActivity extends BaseActivity {
    @Bind(R.id.showImageTitle)
    TextView showImageTitle;
    @Bind(R.id.viewPage)
    ViewPager viewPage;

    private ShowPagerAdapter pagerAdapter;

    private List<String> uris;
    private int currentPosition=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_show_big_image);
        // The layout is set first so it is in place before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // Both values come from the caller's intent; without a "uris" list, uris.size() below
        // fails.
        uris= (List<String>) getIntent().getSerializableExtra("uris");
        currentPosition=getIntent().getIntExtra("currentPosition",0);

        // Positions are zero-based, so index 2 of 5 images shows "3/5".
        showImageTitle.setText((currentPosition+1)+"/"+uris.size());

        viewPage.addOnPageChangeListener(this);
        pagerAdapter=new ShowPagerAdapter(uris,this);
        viewPage.setAdapter(pagerAdapter);

        viewPage.setCurrentItem(currentPosition);

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition=position;
        showImageTitle.setText((currentPosition+1)+"/"+uris.size());
    }
}
