/*
 * Lets the user pick a policy search keyword, either by typing it or by tapping one of the hot
 * keywords loaded from the policyHot address. initData wires the search box and then requests the
 * hot list once. onRefresh parses the reply into HotInfo, and getLabelInfo turns each keyword into
 * a clickable tag in the flow layout. Both ways of choosing hand the keyword to
 * ServicePolicyListActivity and then close this screen: an EventBus event is sent when that screen
 * is already open, and otherwise it is started.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

public class ServicePolicyHotActivity extends BaseActivity {

    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.closeIcon)
    AppCompatImageView closeIcon;
    @Bind(R.id.tips)
    SearchFlowLayout tips;

    /**
     * Last parsed hot-keyword reply.
     */
    private HotInfo hotInfo;

    /**
     * Created once in initData and reused for every tag getLabelInfo adds; its margins are set
     * again before each addView.
     */
    private ViewGroup.MarginLayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_policy_hot);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs on the keyboard's action key. It returns true on both paths, so the action is
        // always consumed; an empty box only shows a toast and keeps the screen open.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(StringUtil.isNullOrEmpty(textView.getText().toString())){
                    showToast("请输入关键字！");
                    return true;
                }

                // The keyword goes by event to an already open list screen, or else starts the
                // list screen, and then this screen closes.
                if(activityManager.checkIsExit(ServicePolicyListActivity.class)){
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","ServicePolicyHotActivity");
                    bundle.putString("keyWords",textView.getText().toString());
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                }else{
                    startActivity(new Intent(context, ServicePolicyListActivity.class)
                            .putExtra("keyWords",textView.getText().toString()));
                }

                finish();
                return true;
            }
        });

        // Only afterTextChanged does work: the clear icon is visible exactly when the box has
        // text, so clearing the box through the icon also hides the icon.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtil.isNullOrEmpty(editable.toString())){
                    closeIcon.setVisibility(View.GONE);
                }else{
                    closeIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        getData();
    }

    /**
     * The back area closes the screen; the close icon empties the box, which in turn hides the
     * icon through the text watcher.
     */
    @Override
    @OnClick({R.id.tool_bar_left_relativeLayout,R.id.closeIcon})
    public void onUClick(View v) {
        switch (v.getId()){
            case R.id.tool_bar_left_relativeLayout :
                finish();
                break;
            case R.id.closeIcon :
                search.setText("");
                break;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.policyHot);

        // Request code 184 is set here, but onRefresh does not check it and treats any reply as
        // the hot list.
        httpUtil = new HttpUtil(context,refresh,184,false,true,1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int requestCode, Object... arr) {
        super.onRefresh(requestCode, arr);
        LogUtil.i("hotInfo.getHots()--->sda");
        if(HttpCodeUtil.CodeUtil(context,code,message)){
            // Gson fills the hots field from the reply's "hots" key by name.
            hotInfo = gson.fromJson(data,HotInfo.class);
            LogUtil.i("hotInfo.getHots()--->"+hotInfo.getHots().size());
            getLabelInfo(hotInfo.getHots());
        }
    }

    private void getLabelInfo(final List<String> label){
        TextView textView;
        // An empty hot list adds no tags. On the first pass the left margin is set to zero, and on
        // later passes to x10; every pass sets x10 on top, right and bottom.
        for(int i = 0;i < label.size();i++){
            if(i == 0){
                layoutParams.setMargins(0,DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x10),
                        DimensUtil.getDimensValue(R.dimen.x10));
            }else{
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x10),
                        DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x10));
            }
            textView = new TextView(context);
            textView.setText(label.get(i));
            // The size is applied as raw pixels, so the dimension value is used without further
            // scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimensUtil.getDimensValue(R.dimen.text_size26));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x40), DimensUtil.getDimensValue(R.dimen.x10),
                    DimensUtil.getDimensValue(R.dimen.x40), DimensUtil.getDimensValue(R.dimen.x10));
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.select_policy_area_tx));
            textView.setTextColor(ContextCompat.getColor(context,R.color.darkGray));
            tips.addView(textView,layoutParams);

            // The loop index is copied to a final local because the anonymous listener can only
            // capture effectively final values; label is final for the same reason.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same hand-off as the keyboard action: an event goes to an open list screen,
                    // or else a new one starts with the keyword as an extra.
                    if(activityManager.checkIsExit(ServicePolicyListActivity.class)){
                        Bundle bundle = new Bundle();
                        bundle.putString("flag","ServicePolicyHotActivity");
                        bundle.putString("keyWords",label.get(finalI));
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                    }else{
                        startActivity(new Intent(context, ServicePolicyListActivity.class)
                                .putExtra("keyWords",label.get(finalI)));
                    }
                    finish();
                }
            });
        }

    }

    /**
     * Shape of the hot-keyword reply, holding the list of keyword strings.
     */
    class HotInfo implements Serializable{
        private List<String> hots;

        public List<String> getHots() {
            return hots;
        }

        public void setHots(List<String> hots) {
            this.hots = hots;
        }
    }
}
