/*
 * Renders list rows from one of three record kinds: dynamics entries, reviewer entries, or grouped
 * member audit records. getView reuses or inflates a row, then asks getItemViewType whether the
 * position is first, middle or last. It uses that to set the visibility of the two circle images
 * and the L1 and L3 containers. It then fills the texts according to the runtime class of the item
 * at that position. For an audit group it rebuilds L6's children, one TextView per record, and
 * reaches all row views through the ViewHolder kept as the row's tag.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.FinancingDynamicInfo;
import com.valvolio.yingchuang.entity.ProcessInfo;
import com.valvolio.yingchuang.newMember.MemberAuditRecordGroupInfo;
import com.valvolio.yingchuang.newMember.MemberAuditRecordInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class MyFinancingProjectDynamicAdapter extends MyBaseAdapter {

    /**
     * Reassigned from the row tag on every getView call, so it only ever refers to the holder of
     * the row being bound at that moment.
     */
    private ViewHolder viewHolder;


    /**
     * 第一个
     */
    private static final int TYPE_First = 0;

    /**
     * 中间那些
     */
    private static final int TYPE_Middle = 1;

    /**
     * 最后一个
     */
    private static final int TYPE_Last = 2;

    public MyFinancingProjectDynamicAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when the list offers nothing to recycle. The holder is stored as
        // the tag, so later passes over the same row skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fragment_financing_project_dynamic_listview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();

        // All four views are made visible first because a recycled row keeps the visibility set
        // for its previous position. The middle case below never touches L3 and relies on this
        // reset to show it.
        viewHolder.bigCircle1.setVisibility(View.VISIBLE);
        viewHolder.bigCircle2.setVisibility(View.VISIBLE);
        viewHolder.L3.setVisibility(View.VISIBLE);
        viewHolder.L1.setVisibility(View.VISIBLE);

        switch (getItemViewType(position)) {
            // The literal 0 matches TYPE_First. L1 is made INVISIBLE, not GONE, so it keeps its
            // space in the layout instead of collapsing.
            case 0:
                viewHolder.bigCircle1.setVisibility(View.VISIBLE);
                viewHolder.bigCircle2.setVisibility(View.GONE);
                viewHolder.L3.setVisibility(View.VISIBLE);
                viewHolder.L1.setVisibility(View.INVISIBLE);
                break;
            case TYPE_Middle:
                viewHolder.bigCircle1.setVisibility(View.GONE);
                viewHolder.bigCircle2.setVisibility(View.VISIBLE);
                viewHolder.L1.setVisibility(View.VISIBLE);
                break;
            // A list of one item never reaches this case, because position 0 is matched first by
            // getItemViewType.
            case TYPE_Last:
                viewHolder.bigCircle2.setVisibility(View.VISIBLE);
                viewHolder.bigCircle1.setVisibility(View.GONE);
                viewHolder.L3.setVisibility(View.GONE);
                viewHolder.L1.setVisibility(View.VISIBLE);
                break;
        }

        // The three instanceof checks are separate ifs, so one list can mix these item types.
        if (dataList.get(position) instanceof FinancingDynamicInfo.DynamicsBean) {
            FinancingDynamicInfo.DynamicsBean dynamicsBean = (FinancingDynamicInfo.DynamicsBean) dataList.get(position);
            viewHolder.time.setText(dynamicsBean.getRiqi());
            viewHolder.content.setText(dynamicsBean.getShijian());
        }

        if (dataList.get(position) instanceof ProcessInfo.ReviewersBean) {
            ProcessInfo.ReviewersBean reviewersBean = (ProcessInfo.ReviewersBean) dataList.get(position);
            viewHolder.time.setText(reviewersBean.getReview_date());
            // Content is the remark followed by the bracketed operator name, with the red colour
            // applied through the project's span builder.
            viewHolder.content.setText(SpannableStringUtils.getBuilder(reviewersBean.getRemark())
                    .append("(操作人：" + reviewersBean.getReviewer_name() + ")")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.red))
                    .create());
        }

        if (dataList.get(position) instanceof MemberAuditRecordGroupInfo) {
            MemberAuditRecordGroupInfo groupInfo = (MemberAuditRecordGroupInfo) dataList.get(position);
            // Only the first record supplies the heading, so every group must contain at least one
            // bean, otherwise get(0) throws.
            MemberAuditRecordInfo.RowsBean rowsBean = (MemberAuditRecordInfo.RowsBean) groupInfo.getBeans().get(0);

            // Only the row at position 0 gets the orange-coloured marker before the node name. A
            // node name that StringUtil.isNullOrEmpty accepts yields empty text in either branch.
            if (position == 0) {
                viewHolder.time.setText(StringUtil.isNullOrEmpty(rowsBean.getNodename()) ? "" : SpannableStringUtils.getBuilder("[\t最新\t]")
                        .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                        .append(rowsBean.getNodename())
                        .create());
            } else {
                viewHolder.time.setText(StringUtil.isNullOrEmpty(rowsBean.getNodename()) ? "" : rowsBean.getNodename());
            }

            // Children are removed first because a recycled row still holds the record views of
            // the group it showed before; without this the records would pile up.
            viewHolder.L6.removeAllViews();
            for (int i = 0; i < groupInfo.getBeans().size(); i++) {
                MemberAuditRecordInfo.RowsBean bean = (MemberAuditRecordInfo.RowsBean) groupInfo.getBeans().get(i);

                TextView item = new TextView(context);

                // Sizes come from dimension resources in pixels, which is why the text size below
                // uses COMPLEX_UNIT_PX rather than the default scaled unit.
                item.setPadding(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x20), 0);

                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
                item.setTextColor(ContextCompat.getColor(context, R.color.darkGray));

                item.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_member_audit_record));

                item.setLineSpacing(DimensUtil.getDimensValue(R.dimen.x20), 1);

                // Each record shows time, operator and operation on three lines. Empty fields
                // print as blanks, and comments are appended in parentheses only when present.
                item.setText(SpannableStringUtils.getBuilder("时    间：")
                        .append(StringUtil.isNullOrEmpty(bean.getDealtime()) ? "" : bean.getDealtime())
                        .append("\n")
                        .append("操作人：")
                        .append(StringUtil.isNullOrEmpty(bean.getDealuserid()) ? "" : bean.getDealuserid())
                        .append("\n")
                        .append("操    作：")
                        .append(StringUtil.isNullOrEmpty(bean.getOperation()) ? "" : bean.getOperation())
                        .append(StringUtil.isNullOrEmpty(bean.getComments()) ? "" : "(" + bean.getComments() + ")")
                        .create());

                // Each record fills the container width and sits the x20 dimension below the view
                // above it.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x20), 0, 0);
                viewHolder.L6.addView(item, itemParams);

            }
        }

        return convertView;
    }


    /**
     * Field names match the ids bound by the ViewBinder class; the constructor binds them at once
     * from the inflated row.
     */
    class ViewHolder {
        @Bind(R.id.L1)
        LinearLayout L1;
        @Bind(R.id.bigCircle1)
        ImageView bigCircle1;
        @Bind(R.id.bigCircle2)
        ImageView bigCircle2;
        @Bind(R.id.L3)
        RelativeLayout L3;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.L6)
        LinearLayout L6;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Example with three items: position 0 gives TYPE_First, position 2 equals size minus 1 and
     * gives TYPE_Last, and position 1 gives TYPE_Middle. With one item, position 0 is tested
     * first, so the only row is styled as first.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_First;
        } else if (position == dataList.size() - 1) {
            return TYPE_Last;
        }
        return TYPE_Middle;
    }

}
