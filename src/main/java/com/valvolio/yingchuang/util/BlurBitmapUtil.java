/*
 * Provides a lazily created single instance whose blurBitmap scales a bitmap to w by h. It then
 * runs RenderScript's built-in blur over the scaled copy and returns the blurred result. The
 * caller's bitmap is only read and is not changed.
 */
package com.valvolio.yingchuang.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {
    private BlurBitmapUtil(){}
    private static BlurBitmapUtil sInstance=null;
    /**
     * The check is repeated inside the synchronized block, so two threads that both see null on
     * the first call still create only one instance.
     */
    public static BlurBitmapUtil instance(){
        if(sInstance==null){
            synchronized (BlurBitmapUtil.class){
                if(sInstance==null){
                    sInstance= new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * bitmap  图片数据资源
     * radius 模糊程度
     * w, h  缩放后的宽高
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blurBitmap(Context context,Bitmap bitmap,float radius,int w,int h){


        Bitmap outputBmp = null;

        // Scaling first cuts the work the blur has to do. For example, 1080x1920 shrunk to 108x192
        // has 100 times fewer pixels.
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bitmap,w,h,false);
        // 计算出模糊后的的Bitmap
        outputBmp = Bitmap.createBitmap(scaledBmp);
        // 构造一个RenderScript
        RenderScript renderScript = RenderScript.create(context);
        // 加载RenderScript内置的模糊算法
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur
                .create(renderScript, Element.U8_4(renderScript));
        // 绑定要模糊的源数据
        Allocation blurInput = Allocation.createFromBitmap(renderScript,scaledBmp);

        // The output allocation is tied to outputBmp, and the blurred pixels are written into that
        // bitmap after forEach. Its dimensions are w by h, not those of the source bitmap.
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, outputBmp);
        // 设置模糊半径。模糊半径可以通过这个setRadius设置，radius的值在0到25之间。此值越大越模糊
        // API Level 17(android 4.2 的版本才开放了模糊度设置）
        if(Build.VERSION.SDK_INT >= 17) {
            blurScript.setRadius(radius);
        }
        blurScript.setInput(blurInput);
        // Perform the Renderscript    // 执行渲染脚本，模糊计算
        blurScript.forEach(blurOutput);
        // Copy the final bitmap created by the out Allocation to the outBitmap  // 将最终的输出数据copy到新生成的Output Bitmap上
        blurOutput.copyTo(outputBmp);
        return outputBmp;
    }

}
