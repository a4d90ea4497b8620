/*
 * Shows an equity project card with a name, a picture and up to three tag labels, taken from a
 * NewHomeInfo.Guquanproject passed to notifyData. Tapping the look view opens
 * FinancingDetailActivity with the project's id. notifyData ignores any other object, including
 * null, and the card then keeps the project it showed before.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.List;

public class FragmentStockPro extends BaseFragment {

    @Bind(R.id.nameProject)
    TextView nameProject;

    @Bind(R.id.linear_bq)
    LinearLayout linear_bq;

    @Bind(R.id.image)
    ImageView imageView;

    private NewHomeInfo.Guquanproject guquanproject;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_stock_pro);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * initData does nothing here; the card's content comes only from notifyData.
     */
    @Override
    protected void initData() {
    }

    @OnClick({R.id.stock_pro_look})
    @Override
    protected void onUClick(View v) {
        // There is no default branch, so clicks on any other id are ignored.
        switch (v.getId()) {
            case R.id.stock_pro_look:
                // Does nothing if the button is tapped before notifyData has stored a Guquanproject.
                if (guquanproject == null) break;
                startActivity(new Intent(fActivity, FinancingDetailActivity.class).putExtra("id", guquanproject.getId()));
                break;
        }
    }

    public void notifyData(Object obj) {
        if (obj instanceof NewHomeInfo.Guquanproject) {
            guquanproject = (NewHomeInfo.Guquanproject) obj;

            nameProject.setText(guquanproject.getMingcheng());//股权项目名称
            LoaderBitmap.loadImage(imageView,guquanproject.getPicture(), ImageView.ScaleType.CENTER_CROP);//股权项目图片
            // Tags are redrawn only for a non-empty list. A project without tags leaves linear_bq
            // with its earlier labels and visibility.
            if (guquanproject.getBiaoqian()!=null&&guquanproject.getBiaoqian()
                    .size()>0)
                showListData(guquanproject.getBiaoqian());//股权项目标签
        }
    }

    //添加数据
    private void showListData(List<String> list) {
        // The container is cleared, then labels are added for indices 0 to 2 only. The labels have
        // no margins or background, and their padding is 0 on the left, x13 on the right and x5 at
        // top and bottom.
        linear_bq.setVisibility(View.VISIBLE);
        linear_bq.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            if (i > 2) break;

            TextView textView = new TextView(fActivity);
            textView.setGravity(Gravity.CENTER);
            textView.setLineSpacing(1.0f, 1.3f);//增加行间距
            textView.setTextColor(0xFF666666);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x24));
            textView.setPadding(0, DimensUtil.getDimensValue(R.dimen.x5),
                    DimensUtil.getDimensValue(R.dimen.x13),
                    DimensUtil.getDimensValue(R.dimen.x5));
            textView.setText(list.get(i));

            linear_bq.addView(textView);
        }
    }
}
