// Stand-in for yzq Android-ZXing's ZxingConfig (library not served): the scanner options the app
// passes to CaptureActivity as the "zxingConfig" extra. The stand-in scanner only keeps them.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Has setters only, unlike the library's class, whose scanner reads each option back through
 * getters such as isPlayBeep; here nothing can read the options.
 */
public class ZxingConfig implements Serializable {

    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private int reactColor;
    private int frameLineColor;
    private int scanLineColor;
    private boolean fullScreenScan = true;
    private boolean showbottomLayout = true;
    private int scanBitmap;

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public void setDecodeBarCode(boolean decodeBarCode) {
        this.decodeBarCode = decodeBarCode;
    }

    public void setReactColor(int reactColor) {
        this.reactColor = reactColor;
    }

    public void setFrameLineColor(int frameLineColor) {
        this.frameLineColor = frameLineColor;
    }

    public void setScanLineColor(int scanLineColor) {
        this.scanLineColor = scanLineColor;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public void setScanBitmap(int scanBitmap) {
        this.scanBitmap = scanBitmap;
    }
}
