/*
 * Overlay screen that shows the strings from the intent extra recommendList as centered rows in a
 * LinearLayout, alternating two background colors. It closes when the close view is tapped, and
 * the window's decor background is set to transparent.
 */
package com.valvolio.yingchuang.newFinancing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.List;

/**
 * description：推荐机构列表
 */

public class RecommendUnitListActivity extends BaseActivity {

    @Bind(R.id.recommendList)
    LinearLayout List;

    private List<String> recommendList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_recommend_list);
        // Views are bound before super.onCreate, so List is already set when the base class's
        // creation step runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recommendList = (List<String>) getIntent().getSerializableExtra("recommendList");
        for (int i = 0; i < recommendList.size(); i++) {
            TextView list = new TextView(context);
            list.setPadding(0, DimensUtil.getDimensValue(R.dimen.x30), 0, DimensUtil.getDimensValue(R.dimen.text_size30));
            list.setText(recommendList.get(i));
            // Even indexes get line_background and odd indexes get white: rows 0 and 2 are shaded
            // and row 1 is white.
            if (i % 2 == 0)
                list.setBackgroundColor(ContextCompat.getColor(context, R.color.line_background));
            else
                list.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            list.setGravity(Gravity.CENTER);
            // COMPLEX_UNIT_PX applies the resource value as pixels, with no further scaling.
            list.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));
            list.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
            // One params object is shared by every row; it is only read, so each row gets full
            // width and wrap-content height.
            list.setLayoutParams(params);
            List.addView(list);
        }
    }

    @Override
    @OnClick({R.id.close})
    protected void onUClick(View view) {
        // The base handling runs first, then the screen finishes.
        super.onUClick(view);
        finish();
    }
}
