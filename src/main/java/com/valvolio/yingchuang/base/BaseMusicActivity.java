package com.valvolio.yingchuang.base;

/**
 * Base of the school media screens (audio, video, exchange). It shares BaseActivity's whole
 * contract; TitleBaseMusicActivity adds the toolbar on top of it.
 */
public class BaseMusicActivity extends BaseActivity {
}
