/*
 * Reuses PpNeedFourActivity's whole publish form for an intermediary service. It sets titles,
 * genre, endpoint, task id and result type before the base initialises, and can prefill the form
 * from a passed "midInfo" row.
 */
package com.valvolio.yingchuang.newMid;

import com.valvolio.yingchuang.activity.PpNeedFourActivity;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

/**
 * Publishes an intermediary service (genre 11201) through publishSupply03. Started with a
 * "midInfo" row or a "pkid" it shows that service read-only; the form is PpNeedFourActivity's.
 */
public class MidPublishSupplyActivity extends PpNeedFourActivity {

    @Override
    protected void initData() {
        // Assigned before super.initData because the base form reads these fields during its own
        // initData.
        publishTitle = "发布中介服务";
        viewTitle = "中介服务";
        genre = "11201";
        url = UrlConfig.publishSupply03;
        taskId = 123;
        resultType = "medium";
        super.initData();
    }

    @Override
    protected boolean showStartItem() {
        UserInnerMidInfo.PagemodelBean info = (UserInnerMidInfo.PagemodelBean) getIntent().getSerializableExtra("midInfo");
        // Returning false tells the base that no starting item was shown, so it can take its other
        // start path, such as loading by "pkid".
        if (info == null) {
            return false;
        }
        // Fills the form from the row's genre, name, price and description in that argument order,
        // then reports true so the base skips its own start item.
        showItem(info.getGenre(), info.getProname(), info.getPrice(), info.getBewrite());
        return true;
    }
}
