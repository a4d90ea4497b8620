/*
 * Adapts UserChatActivity's extras to what BaseBigImageActivity reads. It copies the
 * BigImageBean's list into "imgUrls" and the string "pst" into an int "position" before the base
 * onCreate runs.
 */
package com.valvolio.yingchuang.newMsg;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvolio.yingchuang.base.BaseBigImageActivity;

import java.util.ArrayList;

/**
 * A chat's images full screen, opened on the tapped one. UserChatActivity hands them over as a
 * BigImageBean ("list") and the index as a string ("pst"); they are passed on as the "imgUrls" and
 * "position" that BaseBigImageActivity pages through.
 */
public class BigImgActivity extends BaseBigImageActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BigImageBean bigImageBean = (BigImageBean) getIntent().getSerializableExtra("list");
        // When the bean or its list is missing, "imgUrls" is not set and the base receives no
        // image list.
        if (bigImageBean != null && bigImageBean.Imagelist != null) {
            // Wrapped in a new ArrayList so the extra has a concrete list type that can be put
            // into the Intent.
            getIntent().putExtra("imgUrls", new ArrayList<>(bigImageBean.Imagelist));
        }
        // Integer.parseInt throws when "pst" is absent or not a decimal number. For example, "2"
        // becomes position 2, which opens the third image.
        getIntent().putExtra("position", Integer.parseInt(getIntent().getStringExtra("pst")));
        // Runs last, because the base reads the rewritten extras during its own onCreate.
        super.onCreate(savedInstanceState);
    }
}
