/*
 * Reuses PpSupplySixActivity's whole publish form for an intermediary need. It sets the form's
 * titles, genre, endpoint, task id and result type before the base initialises. It also supplies
 * the starting description when a "midInfo" row is passed in.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.activity.PpSupplySixActivity;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.StringUtil;

/**
 * Publishes an intermediary need (genre 11221) through publishNeed05. Started with a "midInfo"
 * row or a "pkid" it shows that need read-only; the form is PpSupplySixActivity's.
 */
public class MidPublishNeedActivity extends PpSupplySixActivity {

    @Override
    protected void initData() {
        // These fields must be set before super.initData, which is where the base form reads them.
        // Setting them afterwards would leave the base using its own defaults.
        publishTitle = "发布中介需求";
        viewTitle = "中介需求";
        genre = "11221";
        url = UrlConfig.publishNeed05;
        taskId = 117;
        resultType = "medium";
        super.initData();
    }

    @Override
    protected String getStartText() {
        UserInnerMidInfo.PagemodelBean info = (UserInnerMidInfo.PagemodelBean) getIntent().getSerializableExtra("midInfo");
        // Returns null when there is no "midInfo" extra, so the caller can tell "no row" apart
        // from a row without text. A row with a null or empty bewrite gives "", and otherwise its
        // bewrite text is returned.
        return info == null ? null : StringUtil.isNullOrEmpty(info.getBewrite()) ? "" : info.getBewrite();
    }
}
