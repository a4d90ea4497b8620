/*
 * Reuses PpNeedFourActivity's form. It sets the technology-supply genre, endpoint, titles and task
 * id before super.initData, because that method reads those fields.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.httpUtil.UrlConfig;

/**
 * Publishes a technology supply (genre 11206) through publishSupply05, or shows a published one
 * read-only; the form is PpNeedFourActivity's.
 */
public class PpNeedFiveActivity extends PpNeedFourActivity {

    @Override
    protected void initData() {
        publishTitle = "发布技术供应";
        viewTitle = "技术供应";
        genre = "11206";
        url = UrlConfig.publishSupply05;
        taskId = 125;
        super.initData();
    }
}
