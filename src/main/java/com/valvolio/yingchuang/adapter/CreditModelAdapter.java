/*
 * Binds a sectioned list of CreditModelInfo.CreditModel items through BaseSectionQuickAdapter.
 * Header items show their header text, and other items show an icon, a name and an auth badge.
 * Whether the badge shows depends on both the item's auth value and the authstatus string set
 * through setAuthStaus.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.CreditModelInfo;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class CreditModelAdapter extends BaseSectionQuickAdapter<CreditModelInfo.CreditModel, BaseViewHolder> {
    /**
     * Starts empty, so until setAuthStaus is called every item with auth 1 shows the badge. Only
     * the value "16303" hides the badge, and it does so for all items. Rows already bound keep
     * their badge until they are bound again.
     */
    private String authstatus="";
    private Context context;
    public CreditModelAdapter(int layoutResId, int sectionHeadResId, List<CreditModelInfo.CreditModel> data, Context context) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CreditModelInfo.CreditModel item) {
        TextView baseInfoTitle = helper.getView(R.id.baseInfoTitle);
        baseInfoTitle.setText(item.header);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditModelInfo.CreditModel item) {
        AppCompatImageView icon = helper.getView(R.id.model_icon);
        AppCompatImageView auth = helper.getView(R.id.model_auth);
        // getDrawableId resolves the icon through the context. A result of 0 or less leaves the
        // view's existing image untouched.
        if (item.getDrawableId(context)>0){
            icon.setImageResource(item.getDrawableId(context));
        }
        TextView model_name = helper.getView(R.id.model_name);
        model_name.setText(StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());

        if (item.getAuth()==1&&!authstatus.equals("16303")){
            auth.setVisibility(View.VISIBLE);
        }else{
            auth.setVisibility(View.GONE);
        }

    }

    public void setAuthStaus(String authstatus){
        this.authstatus = authstatus;
    }
}
