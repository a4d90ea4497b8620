/*
 * Base fragment for a paged comment list. It supplies the comment layout, creates an empty item
 * list with an adapter built over it, and fetches data only on the first loadData call. Subclasses
 * fix the element type, override getData to send the request, and fill evaluationInfos from the
 * response.
 */
package com.valvolio.yingchuang.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情评论界面
 */

public class BaseCommentFragment<T> extends BaseFragment {

    @Bind(R.id.springView)
    protected SpringView springView;
    //评论列表
    @Bind(R.id.myExpandableListView)
    protected MyListView myExpandableListView;

    protected List<T> evaluationInfos;

    protected MyFinancingProjectCommentAdapter evaluationAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_financing_project_comment);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);

        // The adapter is built over this list. Subclasses change evaluationInfos and then notify
        // the adapter, instead of giving it a new list.
        evaluationInfos = new ArrayList<>();

        evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationInfos, fActivity);

        myExpandableListView.setAdapter(evaluationAdapter);
    }

    @Override
    protected void loadData() {
        // isFirst guards a one-time fetch: once it is set, further loadData calls do nothing.
        if (!isFirst) {
            getData();
            isFirst = true;
        }
    }


    @Override
    public void onLoadmore() {

    }
}
