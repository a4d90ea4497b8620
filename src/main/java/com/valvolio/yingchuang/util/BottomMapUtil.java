/*
 * Shows a bottom sheet that opens a stored address in one of two map apps. The constructor binds a
 * ViewHolder that exists only to handle clicks, so no reference to it is kept. Each map button
 * first asks SystemBarUtil.isAvilible whether the matching package is installed. If it is, the
 * button sends an Intent with a search URL built from addr; if not, it shows a toast asking the
 * user to install it.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;

public class BottomMapUtil extends BaseBottomUtil {
    /**
     * Set through setAddr; it should be set before a map button is tapped, because both invoking
     * methods put it into the URL.
     */
    private String addr;

    public BottomMapUtil(Context context, int res, int resStyle) {
        super(context, res, resStyle);

        new ViewHolder(boomSheetView);
    }


    class ViewHolder {
        @Bind(R.id.bottomMapLinear)
        LinearLayout bottomMapLinear;
        @Bind(R.id.baiDuMap)
        TextView baiDuMap;
        @Bind(R.id.gaoDeMap)
        TextView gaoDeMap;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.baiDuMap, R.id.gaoDeMap})
        public void onUClick(View view) {
            switch (view.getId()) {
                case R.id.baiDuMap:
                    // The package name checked here is the same one invokingBaiDu targets with
                    // setPackage.
                    boolean isAvilible = SystemBarUtil.isAvilible(context, "com.baidu.BaiduMap");//传入包名
                    if (isAvilible) {
                        invokingBaiDu();
                    } else {
                        new ShowToastUtil(context).showToastBottom("请先安装百度地图！");
                    }
                    break;
                case R.id.gaoDeMap:
                    boolean isGD = SystemBarUtil.isAvilible(context, "com.autonavi.minimap");//传入包名
                    if (isGD) {
                        invokingGD();
                    } else {
                        new ShowToastUtil(context).showToastBottom("请先安装高德地图！");
                    }
                    break;
            }
        }
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void invokingGD() {
        Intent intent = new Intent();
        // setPackage limits the Intent to that one app, so no other handler of the URL scheme is
        // offered.
        intent.setPackage("com.autonavi.minimap");//用包名调用高德地图。此时不需要经纬度坐标
        // Uri.encode percent-escapes the address so spaces, non-ASCII text or '&' cannot break the
        // query; for example "A B" becomes "A%20B".
        String url = "androidamap://poi?sourceApplication=softname&keywords=" + Uri.encode(addr);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public void invokingBaiDu() {
        Intent intent = new Intent();
        intent.setPackage("com.baidu.BaiduMap");//用包名调用百度地图。此时不需要经纬度坐标
        String url = "baidumap://map/geocoder?src=openApiDemo&address=" + Uri.encode(addr);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
