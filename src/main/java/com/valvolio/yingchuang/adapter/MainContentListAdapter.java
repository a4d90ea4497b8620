/*
 * Fills a four-row list in which each row is a service category with a heading, two picture panels
 * with captions and a row of tabs, and turns taps on those panels and tabs into activity launches.
 * getView inflates or reuses a row and fetches its ViewHolder from the view tag. It then picks
 * texts and backgrounds by position and attaches fresh listeners that capture that position. Each
 * listener passes the tapped view and the row position to viewOnclick or viewTabOnclick, which
 * choose the target first by position and then by view id. getView never reads the list given to
 * the constructor, so all row content comes from this class.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.ServiceCompanyCircleActivity;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.ServicePolicyTwoActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newMid.MidAllServiceActivity;
import com.valvolio.yingchuang.newMid.MidListActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;

import java.util.List;

/**
 * Adapter whose rows and tap targets are all fixed in code. The context from MyBaseAdapter is used
 * both to inflate rows and to start activities.
 */
public class MainContentListAdapter extends MyBaseAdapter
{
    /**
     * Holds the holder of the row currently being bound and is overwritten on every getView call.
     * The click handlers do not read it later; they use the clicked view and the captured position
     * instead.
     */
    private ViewHolder viewHolder;
    
    public MainContentListAdapter(List list, Context context)
    {
        super(list, context);
    }
    
    @Override
    public int getCount()
    {
        // Fixed at four because getView, viewOnclick and viewTabOnclick each handle exactly
        // positions 0 to 3. A larger count would give rows whose texts are not set for that
        // position and whose taps start nothing.
        return 4;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated and its holder stored as the view tag. A recycled row already
        // carries its holder, so the id lookups run once per view and not on every bind.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_content_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every case sets the heading, both backgrounds, both titles, both descriptions and three
        // tabs. This matters for recycled rows: a view that last showed row 0 has all of these
        // replaced, so at position 2 its panels read 工商注册 and 基金注册.
        switch (position)
        {
            case 0:
                viewHolder.expandableParentTitle.setText("我要融资");
                viewHolder.childRelative01.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg01));
                viewHolder.childRelative02.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg02));
                viewHolder.expandableTitle01.setText("债权融资");
                viewHolder.expandableDescribe01.setText("快速解决融资短缺");
                viewHolder.expandableTitle02.setText("股权融资");
                viewHolder.expandableDescribe02.setText("快速寻找风险投资");
                // No case sets tab04's text, so it keeps the text from the layout. Only what a tap
                // on it opens changes from row to row.
                viewHolder.tab01.setText("成长贷");
                viewHolder.tab02.setText("壮大贷");
                viewHolder.tab03.setText("新创贷");
                break;
            case 1:
                viewHolder.expandableParentTitle.setText("我要申报政策");
                viewHolder.childRelative01.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg03));
                viewHolder.childRelative02.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg04));
                viewHolder.expandableTitle01.setText("政策查询");
                viewHolder.expandableDescribe01.setText("快速搜索优惠政策");
                viewHolder.expandableTitle02.setText("政策申报");
                viewHolder.expandableDescribe02.setText("各类产业扶持政策");
                viewHolder.tab01.setText("产业政策");
                viewHolder.tab02.setText("政策申报");
                viewHolder.tab03.setText("申报指南");
                break;
            case 2:
                viewHolder.expandableParentTitle.setText("我要政务服务");
                viewHolder.childRelative01.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg05));
                viewHolder.childRelative02.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg06));
                viewHolder.expandableTitle01.setText("工商注册");
                viewHolder.expandableDescribe01.setText("快速办理工商注册");
                viewHolder.expandableTitle02.setText("基金注册");
                viewHolder.expandableDescribe02.setText("股权基金前置审批");
                viewHolder.tab01.setText("所得税申报");
                viewHolder.tab02.setText("增值税登记");
                viewHolder.tab03.setText("外商企业登记");
                break;
            case 3:
                viewHolder.expandableParentTitle.setText("我要中介服务");
                viewHolder.childRelative01.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg07));
                viewHolder.childRelative02.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_main_content_bg08));
                viewHolder.expandableTitle01.setText("中介服务");
                viewHolder.expandableDescribe01.setText("快速寻找中介服务");
                viewHolder.expandableTitle02.setText("企业帮");
                viewHolder.expandableDescribe02.setText("企业资源互助共享");
                viewHolder.tab01.setText("信用评级");
                viewHolder.tab02.setText("财税服务");
                viewHolder.tab03.setText("法律服务");
                break;
        }
        // Listeners are set on every bind, not only when the row is inflated. A recycled view
        // therefore always drops its old handlers and routes taps with the position it now shows,
        // and the captured position is what decides the target.
        viewHolder.childRelative01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewOnclick(v, position);
            }
        });
        viewHolder.childRelative02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewOnclick(v, position);
            }
        });
        // All four tabs use the same handler, and viewTabOnclick tells them apart by view id. The
        // cast holds because each tab is bound as a TextView.
        viewHolder.tab01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewTabOnclick((TextView) v, position);
            }
        });
        viewHolder.tab02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewTabOnclick((TextView) v, position);
            }
        });
        viewHolder.tab03.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewTabOnclick((TextView) v, position);
            }
        });
        viewHolder.tab04.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                viewTabOnclick((TextView) v, position);
            }
        });
        return convertView;
    }
    
    /**
     * Views of one row, filled by id through ButterKnife.bind in the constructor. The fields are
     * package-private so the binder class in this package can assign and clear them.
     */
    class ViewHolder
    {
        @Bind(R.id.expandableParentTitle)
        TextView expandableParentTitle;
        @Bind(R.id.expandableTitle01)
        TextView expandableTitle01;
        @Bind(R.id.expandableDescribe01)
        TextView expandableDescribe01;
        @Bind(R.id.childRelative01)
        RelativeLayout childRelative01;
        @Bind(R.id.expandableTitle02)
        TextView expandableTitle02;
        @Bind(R.id.expandableDescribe02)
        TextView expandableDescribe02;
        @Bind(R.id.childRelative02)
        RelativeLayout childRelative02;
        @Bind(R.id.mainChildLinear)
        LinearLayout mainChildLinear;
        @Bind(R.id.tab01)
        TextView tab01;
        @Bind(R.id.tab02)
        TextView tab02;
        @Bind(R.id.tab03)
        TextView tab03;
        @Bind(R.id.tab04)
        TextView tab04;
        
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
    
    /**
     * Maps a panel tap to an activity: position picks the category, then the view id picks the
     * left panel (childRelative01) or the right panel (childRelative02). Any other id starts
     * nothing. Row 1's right panel and row 1's tab02 open the same web page with the same title.
     */
    private void viewOnclick(View v, int position)
    {
        switch (position)
        {
            case 0:
                switch (v.getId())
                {
                    case R.id.childRelative01:
                        context.startActivity(new Intent(context, LoanListActivity.class));
                        break;
                    case R.id.childRelative02:
                        context.startActivity(new Intent(context, FinancingMainActivity.class));
                        break;
                }
                break;
            case 1:
                switch (v.getId())
                {
                    case R.id.childRelative01:
                        context.startActivity(new Intent(context, PolicyMainActivity.class));
                        break;
                    case R.id.childRelative02:
                        context.startActivity(new Intent(context, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.policyWeb02).putExtra("title", "政策申报"));
                        break;
                }
                break;
            case 2:
                switch (v.getId())
                {
                    case R.id.childRelative01:
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService01).putExtra("title", "工商注册"));
                        break;
                    case R.id.childRelative02:
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", UrlConfig.zhangWuService02).putExtra("title", "基金注册"));
                        break;
                }
                break;
            case 3:
                switch (v.getId())
                {
                    case R.id.childRelative01:
                        context.startActivity(new Intent(context, MidMainActivity.class));
                        break;
                    case R.id.childRelative02:
                        context.startActivity(new Intent(context, ServiceCompanyCircleActivity.class));
                        break;
                }
                break;
        }
    }
    
    /**
     * Maps a tab tap to an activity by position and then by tab id, with different extras per row.
     * For example, tapping tab02 in row 0 starts LoanDetailActivity with id "4", the title 壮大贷
     * read from the tab, and an empty label.
     */
    private void viewTabOnclick(TextView v, int position)
    {
        switch (position)
        {
            case 0:
                switch (v.getId())
                {
                    case R.id.tab01:
                        // The title is read from the tab's text at tap time. getView set that text
                        // for this row, so the title always matches the tab the user tapped.
                        context.startActivity(new Intent(context, LoanDetailActivity.class).putExtra("id", "3").putExtra("title", v.getText().toString()).putExtra("label", ""));
                        break;
                    case R.id.tab02:
                        context.startActivity(new Intent(context, LoanDetailActivity.class).putExtra("id", "4").putExtra("title", v.getText().toString()).putExtra("label", ""));
                        break;
                    case R.id.tab03:
                        context.startActivity(new Intent(context, LoanDetailActivity.class).putExtra("id", "5").putExtra("title", v.getText().toString()).putExtra("label", ""));
                        break;
                    // tab04 in row 0 opens the same loan list as that row's left panel.
                    case R.id.tab04:
                        context.startActivity(new Intent(context, LoanListActivity.class));
                        break;
                }
                break;
            case 1:
                switch (v.getId())
                {
                    case R.id.tab01:
                        // Both extras are sent present but empty rather than left out.
                        context.startActivity(new Intent(context, ServicePolicyListActivity.class).putExtra("keyWords", "").putExtra("classifyCode", ""));
                        break;
                    case R.id.tab02:
                        context.startActivity(new Intent(context, WebViewNewTitleActivity.class).putExtra("url", UrlConfig.policyWeb02).putExtra("title", "政策申报"));
                        break;
                    case R.id.tab03:
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url",UrlConfig.policyWeb05).putExtra("title", "申报指南"));
                        break;
                    case R.id.tab04:
                        context.startActivity(new Intent(context, PolicyMainActivity.class).putExtra("keyWords", ""));
                        break;
                }
                break;
            case 2:
                switch (v.getId())
                {
                    case R.id.tab01:
                        // In row 2 the tab's text is sent as the title, while the url is chosen
                        // per tab from UrlConfig: tab01 uses zhangWuService06, tab02 uses
                        // zhangWuService04 and tab03 uses zhangWuService03.
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", v.getText().toString()).putExtra("url", UrlConfig.zhangWuService06));
                        break;
                    case R.id.tab02:
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", v.getText().toString()).putExtra("url", UrlConfig.zhangWuService04));
                        break;
                    case R.id.tab03:
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", v.getText().toString()).putExtra("url", UrlConfig.zhangWuService03));
                        break;
                    case R.id.tab04:
                        context.startActivity(new Intent(context, ServicePolicyTwoActivity.class).putExtra("title", "政务服务"));
                        break;
                }
                break;
            case 3:
                switch (v.getId())
                {
                    case R.id.tab01:
                        // The type extra repeats row 3's tab label as a literal, so renaming the
                        // tab in getView does not change the value sent here.
                        context.startActivity(new Intent(context, MidListActivity.class).putExtra("type", "信用评级"));
                        break;
                    case R.id.tab02:
                        context.startActivity(new Intent(context, MidListActivity.class).putExtra("type", "财税服务"));
                        break;
                    case R.id.tab03:
                        context.startActivity(new Intent(context, MidListActivity.class).putExtra("type", "法律服务"));
                        break;
                    case R.id.tab04:
                        context.startActivity(new Intent(context, MidAllServiceActivity.class));
                        break;
                }
                break;
        }
    }
}
