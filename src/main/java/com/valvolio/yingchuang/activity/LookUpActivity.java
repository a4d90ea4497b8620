/*
 * Loads the pictures uploaded to one record into a three-column grid and lets the user delete
 * their own pictures, either one at a time from the detail screen or several at once. getData
 * posts the record keys as task 241. onRefresh rebuilds the shared list and the adapter's
 * selection map from the reply, and decides whether the right toolbar text appears at all. A batch
 * delete (task 242), or an event from PictureDetailActivity, reloads from the server, and each
 * reload also leaves selection mode.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.LookUpAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LookPictureInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * Shows the materials uploaded to a workflow record (extras app_key and app_table; button type
 * 14112). A picture opens PictureDetailActivity, which can delete the user's own picture; "选择"
 * turns on selection of the user's own pictures and "删除" deletes the selected ones.
 */
public class LookUpActivity extends TitleBaseActivity {
    private TextView emptyText;
    /**
     * The adapter is given this same list object, so the list is always refilled in place with
     * clear and addAll. Assigning a new list would leave the adapter holding the old one.
     */
    private List<LookPictureInfo.Picture> list = new ArrayList<>();
    private LookUpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_look_up);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_center("查看上传");
        emptyText = findViewById(R.id.emptyText);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new LookUpAdapter(list, context);
        // Item clicks come back to this activity through recyclerOnItemClick.
        adapter.setRecyclerClickListener(this);
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.showflowimg);
        requestParams.addBodyParameter("app_key", getIntent().getStringExtra("app_key"));
        requestParams.addBodyParameter("app_table", getIntent().getStringExtra("app_table"));
        // Task id 241 sends the reply to the list-building case in onRefresh.
        httpUtil = new HttpUtil(context, refresh, 241, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * True when the logged-in user uploaded the picture at this position. This one test decides
     * both what can be selected and what is sent for deletion.
     */
    private boolean isOwn(int position) {
        return StringUtil.getUserId(context).equals(list.get(position).getInputuser());
    }

    @Override
    public <T> void recyclerOnItemClick(T t, int position) {
        // A negative position has no row in the list, so it is ignored.
        if (position < 0) {
            return;
        }
        // In selection mode a tap never opens the detail screen. A tap on someone else's picture
        // does nothing at all.
        if (adapter.isSelect()) {
            if (isOwn(position)) {
                ArrayMap<Integer, Boolean> selected = adapter.getSparseArray();
                // A position with no entry counts as unselected. The first tap on position 3
                // stores true, and a second tap stores false.
                selected.put(position, !Boolean.TRUE.equals(selected.get(position)));
                adapter.notifyDataSetChanged();
            }
            return;
        }
        LookPictureInfo.Picture picture = list.get(position);
        // The detail screen gets the full picture, or picturezip when picture is empty. It also
        // gets pkid and inputuser, so it can offer deletion only to the owner.
        startActivity(new Intent(context, PictureDetailActivity.class)
                .putExtra("file", StringUtil.isNullOrEmpty(picture.getPicture()) ? picture.getPicturezip() : picture.getPicture())
                .putExtra("pkid", picture.getPkid())
                .putExtra("inputuser", picture.getInputuser())
                .putExtra("title", picture.getMaterialnoname()));
    }

    @Override
    public void onClickRightTx() {
        // The first press turns on selection mode and relabels the text "删除". The press after that
        // performs the delete.
        if (!adapter.isSelect()) {
            adapter.setSelect(true);
            setTool_bar_tx_right("删除");
            adapter.notifyDataSetChanged();
            return;
        }
        StringBuilder pkids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Ownership is checked again, so only the user's own pictures are sent, whatever the
            // map holds.
            if (Boolean.TRUE.equals(adapter.getSparseArray().get(i)) && isOwn(i)) {
                // Joins the ids with commas and no leading comma. Selected pkids "a" and "c"
                // become "a,c".
                pkids.append(pkids.length() == 0 ? "" : ",").append(list.get(i).getPkid());
            }
        }
        if (pkids.length() == 0) {
            // Nothing chosen: leave the selection mode.
            adapter.setSelect(false);
            setTool_bar_tx_right("选择");
            adapter.notifyDataSetChanged();
            return;
        }
        requestParams = new RequestParams(UrlConfig.delflowimg);
        requestParams.addBodyParameter("pkids", pkids.toString());
        // Task id 242 sends the reply to the delete case in onRefresh.
        httpUtil = new HttpUtil(context, refresh, 242, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int taskId, Object... obj) {
        super.onRefresh(taskId, obj);
        // When CodeUtil rejects the reply code, the list, selection and toolbar are left as they
        // were.
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            return;
        }
        switch (taskId) {
            case 241:
                list.clear();
                LookPictureInfo info = gson.fromJson(data, LookPictureInfo.class);
                if (info != null && info.getFlowimgs() != null) {
                    list.addAll(info.getFlowimgs());
                }
                // Map entries are keyed by position in the old list, so they are dropped before
                // the map is rebuilt for the new rows.
                adapter.getSparseArray().clear();
                adapter.initArray(list);
                adapter.setSelect(false);
                adapter.notifyDataSetChanged();
                emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                boolean hasOwn = false;
                // The right text is hidden when none of the pictures is the user's own, since
                // there would be nothing to select.
                for (int i = 0; i < list.size(); i++) {
                    hasOwn |= isOwn(i);
                }
                if (hasOwn) {
                    setTool_bar_tx_right("选择");
                } else {
                    tool_bar_tx_right.setVisibility(View.GONE);
                }
                break;
            case 242:
                showToast("删除成功!");
                // Reloading refreshes the grid and resets selection to match what the server now
                // holds.
                getData();
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        // eventBundle is read only after super.onUserEvent has handled this event.
        super.onUserEvent(event);
        // PictureDetailActivity deleted a picture.
        if ("PictureDetailActivity".equals(eventBundle.getString("flag"))) {
            getData();
        }
    }
}
