/*
 * Shows a bottom sheet with three linked pickers for province, city and area. They are filled from
 * a city.json array that the constructor parses once into AddressInfo objects. init must run after
 * construction to bind the views and fill all three pickers. Each picker change then rebuilds the
 * lists below it, using the three selected indexes kept in fields. Tapping sure posts the chosen
 * names through the default EventBus, writes them joined into the supplied TextView and dismisses
 * the sheet.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.AddressInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class BottomAddressUtil extends BaseBottomUtil implements NumberPickerView.OnValueChangeListener {

    private ViewHolder viewHolder;

    private TextView timeTextView;

    private List<AddressInfo> addressInfos;
    private String[] province, city, area;
    private int newValProvince = 0, newValCity = 0, newValArea = 0;
    private Gson gson;
    /**
     * One bundle is kept and reused for every confirm, so each post carries the same object with
     * its values overwritten.
     */
    private Bundle bundle;

    public BottomAddressUtil(Context context, int layoutId, TextView timeTextView) {
        super(context, layoutId);
        this.timeTextView = timeTextView;
        gson = new Gson();
        getData();
        bundle = new Bundle();
    }

    private void getData(){
        addressInfos = new ArrayList<>();
        JSONArray strObj = null;
        AddressInfo addressInfo = null;
        try {
            // A JSONException can only come from building the array here, so on that path
            // addressInfos stays empty and the exception is only printed. Otherwise each element
            // is turned back into JSON text with optString and parsed by Gson into one
            // AddressInfo.
            strObj = new JSONArray(StringUtil.getJson("city.json", context));
            for (int i = 0; i < strObj.length(); i++) {
                addressInfo = gson.fromJson(strObj.optString(i), AddressInfo.class);
                addressInfos.add(addressInfo);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void init() {
        viewHolder = null;
        // A fresh ViewHolder binds to boomSheetView on each call. The pickers are then filled
        // top-down, because the city and area lists are looked up by the province and city
        // indexes.
        viewHolder = new ViewHolder(boomSheetView);
        viewHolder.year.setHintText("");
        viewHolder.month.setHintText("");
        viewHolder.date.setHintText("");
        createProvinceArray();
        createCityArray();
        createAreaArray();
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        if (picker.getId() == R.id.year) {
            newValProvince = newVal;
            createCityArray();
            createAreaArray();
        } else if (picker.getId() == R.id.month) {
            newValCity = newVal;
            createAreaArray();
        } else if (picker.getId() == R.id.date) {
            newValArea = newVal;

        }
    }

    private void createProvinceArray() {
        province = new String[addressInfos.size()];
        for (int i = 0; i < addressInfos.size(); i++) {
            province[i] = addressInfos.get(i).getName();
        }
        viewHolder.year.refreshByNewDisplayedValues(province);

        viewHolder.year.setMinValue(0);
        viewHolder.year.setMaxValue(province.length - 1);
        viewHolder.year.setValue(newValProvince);
        viewHolder.year.setOnValueChangedListener(this);
    }

    private void createCityArray() {
        // The city list comes from the province at newValProvince. A kept city index past its end
        // is clamped: index 5 with a 3-city province becomes 2.
        city = new String[addressInfos.get(newValProvince).getCity().size()];
        for (int i = 0; i < addressInfos.get(newValProvince).getCity().size(); i++) {
            city[i] = addressInfos.get(newValProvince).getCity().get(i).getName();
        }
        if (newValCity>= city.length){
            newValCity = city.length-1;
        }
        viewHolder.month.refreshByNewDisplayedValues(city);

        viewHolder.month.setMinValue(0);
        viewHolder.month.setMaxValue(city.length - 1);
        viewHolder.month.setValue(newValCity);
        viewHolder.month.setOnValueChangedListener(this);
    }

    private void createAreaArray() {
        // Area names are read directly as strings from the selected city, and the area index is
        // clamped the same way, so earlier indexes survive wherever they still fit.
        area = new String[addressInfos.get(newValProvince).getCity().get(newValCity).getArea().size()];
        for (int i = 0; i < addressInfos.get(newValProvince).getCity().get(newValCity).getArea().size(); i++) {
            area[i] = addressInfos.get(newValProvince).getCity().get(newValCity).getArea().get(i);
        }
        if (newValArea>=area.length){
            newValArea = area.length-1;
        }
        viewHolder.date.refreshByNewDisplayedValues(area);
        viewHolder.date.setMinValue(0);
        viewHolder.date.setMaxValue(area.length - 1);
        viewHolder.date.setValue(newValArea);
        viewHolder.date.setOnValueChangedListener(this);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
    }

    class ViewHolder {
        @Bind(R.id.year)
        NumberPickerView year;
        @Bind(R.id.month)
        NumberPickerView month;
        @Bind(R.id.date)
        NumberPickerView date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.sure)
        public void onUClick(View view) {
            if (view.getId() == R.id.sure) {
                bundle.putString("flag", "BottomAddressUtil");
                // Each name is read from the arrays by its picker's current value, which the 0 to
                // length-1 range keeps in bounds. The flag entry tells subscribers which sheet
                // posted.
                bundle.putString("province", province[viewHolder.year.getValue()]);
                bundle.putString("city", city[viewHolder.month.getValue()]);
                bundle.putString("area", area[viewHolder.date.getValue()]);
                EventBus.getDefault().post(new EventBusInfo(bundle));
                timeTextView.setText(province[viewHolder.year.getValue()] + city[viewHolder.month.getValue()] + area[viewHolder.date.getValue()]);
                dismissDialog();
            }

        }
    }


}
