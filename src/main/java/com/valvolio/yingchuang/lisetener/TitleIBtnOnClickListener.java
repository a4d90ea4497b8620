/*
 * Declares five no-argument void callbacks, each named for a left or right layout or text tap.
 */
package com.valvolio.yingchuang.lisetener;

public interface TitleIBtnOnClickListener {
    void onClickLeftRelativeLayout();
        
    void onClickRightRelativeLayout();
    
    void onClickRightRelativeLayout_l();
    
    void onClickLeftTx();
    
    void onClickRightTx();
}
