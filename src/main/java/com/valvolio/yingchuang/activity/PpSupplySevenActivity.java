/*
 * Reuses PpSupplySixActivity's form. It sets the technology-need genre, endpoint, titles and task
 * id before super.initData, because that method reads them.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.httpUtil.UrlConfig;

/**
 * Publishes a technology need (genre 11226) through publishNeed07, or shows a published one
 * read-only; the form is PpSupplySixActivity's.
 */
public class PpSupplySevenActivity extends PpSupplySixActivity {

    @Override
    protected void initData() {
        publishTitle = "发布技术需求";
        viewTitle = "技术需求";
        genre = "11226";
        url = UrlConfig.publishNeed07;
        taskId = 119;
        super.initData();
    }
}
