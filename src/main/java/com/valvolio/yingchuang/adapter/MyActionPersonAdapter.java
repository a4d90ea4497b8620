/*
 * Shows a list of people as rows with a checkbox and lets the user tick at most selectMax of them.
 * Each item is either an ActiveJoinPersonInfo.AttendsBean (attendee: name, duty and masked phone)
 * or, otherwise, a CustomerInfo.AccountmanagerBean (agency, manager and mobile). Checked state
 * lives in arrayMap, keyed by list position. initArray must build that map before rows are drawn,
 * because getView unboxes arrayMap.get(position). A row click flips that position's entry and
 * redraws the list, and getMap hands the same map to the caller.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.entity.CustomerInfo;
import com.valvolio.yingchuang.util.ShowToastUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.view.CircleImageView;

import java.util.List;

public class MyActionPersonAdapter<T> extends MyBaseAdapter {

    /**
     * Holds only the holder of the row currently being built; each getView call overwrites it.
     */
    private ViewHolder viewHolder;

    /**
     * Maps each dataList position 0..size-1 to whether that row is checked. It stays null until
     * initArray receives a non-empty list.
     */
    private ArrayMap<Integer, Boolean> arrayMap;

    /**
     * Upper bound on checked rows, enforced on click. It defaults to 3 unless the three-argument
     * constructor sets it.
     */
    private int selectMax=3;

    /**
     * Recomputed from arrayMap on every click that tries to check a row. It carries no meaning
     * between clicks.
     */
    private int selectNum=0;

    public MyActionPersonAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    public MyActionPersonAdapter(List dataList, Context context,int selectMax) {
        super(dataList,context);
        this.selectMax=selectMax;
    }

    /**
     * Builds a fresh map with one entry per dataList index. A null argument returns without a
     * redraw; an empty list leaves the map as it was but still redraws. selectArray is read with
     * dataList indices, so it needs at least dataList.size() items.
     */
    public void initArray(List<T> selectArray){
        if(selectArray==null){
            return ;
        }
        if(selectArray.size()>0){
            arrayMap = new ArrayMap<>();
            for (int i=0;i<dataList.size();i++){
                // The type test is made on the selectArray element, while the cast and getIsgo
                // read the dataList element at the same index.
                if(selectArray.get(i) instanceof ActiveJoinPersonInfo.AttendsBean){
                    // An attendee whose getIsgo equals "10001" starts checked; every other item
                    // starts unchecked.
                    if(((ActiveJoinPersonInfo.AttendsBean)dataList.get(i)).getIsgo().equals("10001")){
                        arrayMap.put(i,true);
                    }else {
                        arrayMap.put(i,false);
                    }

                }else {
                    arrayMap.put(i,false);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its holder stored as the tag only when
        // convertView is null.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.item_active_person_bottom_list,null,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // A recycled row keeps the visibility its previous item left behind, so all optional views
        // are hidden first and each branch re-shows its own.
        viewHolder.personCheck.setVisibility(View.VISIBLE);
        viewHolder.logImg.setVisibility(View.GONE);
        viewHolder.personType.setVisibility(View.GONE);
        viewHolder.personType1.setVisibility(View.GONE);
        viewHolder.personPhone.setVisibility(View.GONE);
        if(dataList.get(position) instanceof ActiveJoinPersonInfo.AttendsBean) {
            viewHolder.personType1.setVisibility(View.VISIBLE);
            viewHolder.personPhone.setVisibility(View.VISIBLE);
            ActiveJoinPersonInfo.AttendsBean info= (ActiveJoinPersonInfo.AttendsBean) dataList.get(position);
            // The same "10001" value that pre-checks a row in initArray disables it here. On
            // Android a disabled view does not fire its click listener on a tap, so such a row
            // cannot be unticked.
            if(info.getIsgo().equals("10001")){
                convertView.setEnabled(false);
                viewHolder.personName.setText(SpannableStringUtils.getBuilder(info.getAttendname()).create());
            }else {
                convertView.setEnabled(true);
                viewHolder.personName.setText(info.getAttendname());
            }
            viewHolder.personType1.setText(info.getAttendduty());
            // mask the middle digits of the phone number
            String phone=info.getAttendcell().substring(0,4)+"***"+info.getAttendcell().substring(7,11);
            viewHolder.personPhone.setText(SpannableStringUtils.getBuilder("手机号码： ").append(phone).create());
        }else {
            // Any item that is not an attendee is cast to AccountmanagerBean, so any other type
            // throws ClassCastException.
            viewHolder.personType.setVisibility(View.VISIBLE);
            viewHolder.logImg.setVisibility(View.GONE);
            CustomerInfo.AccountmanagerBean info = (CustomerInfo.AccountmanagerBean) dataList.get(position);
            viewHolder.personName.setText(info.getAgencyname());
            // Builds two lines in one TextView: a label with the manager's name, a newline, then a
            // label with the mobile number.
            viewHolder.personType.setText(SpannableStringUtils.getBuilder("客户经理：")
                    .append(info.getUsername() + "\n")
                    .append("手机号码：").append(info.getMobile())
                    .create());
            // Loads the agency logo URL into logImg with centre-crop scaling.
            LoaderBitmap.loadImage(viewHolder.logImg, info.getAgencylogo(), ImageView.ScaleType.CENTER_CROP);
        }
        // The checkbox of a recycled row would otherwise show the old item's state. Reading the
        // map also needs initArray to have built arrayMap.
        viewHolder.personCheck.setChecked(arrayMap.get(position));
        final CheckBox checkBox=viewHolder.personCheck;
        // The listener records only the new state in the map and redraws; it never toggles the
        // checkbox directly. The captured position comes from this bind, and the listener is
        // replaced on every getView.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkBox.isChecked()){
                    arrayMap.put(position,false);
                }else {
                    // Counts the true entries by index 0..size-1, which matches the keys initArray
                    // wrote.
                    selectNum=0;
                    for(int i=0;i<arrayMap.size();i++){
                        if(arrayMap.get(i)){
                            selectNum++;
                        }
                    }
                    // Refuses when the count has already reached selectMax. With selectMax 3 and
                    // three rows ticked, selectNum is 3 > 2, so a toast appears and nothing
                    // changes. Unchecking is never limited.
                    if(selectNum>selectMax-1){
                        new ShowToastUtil(context).showToastBottom("最多选择"+selectMax+"个");
                        return;
                    }
                    arrayMap.put(position,true);
                }
                // The redraw runs getView again, which reapplies the map to every visible
                // checkbox.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Holder for one row's widgets, bound from the row view by the generated ViewBinder.
     */
    class ViewHolder{

        @Bind(R.id.logImg)
        CircleImageView logImg;

        @Bind(R.id.personName)
        TextView personName;

        @Bind(R.id.personType)
        TextView personType;

        @Bind(R.id.personType1)
        TextView personType1;

        @Bind(R.id.personPhone)
        TextView personPhone;

        @Bind(R.id.personCheck)
        CheckBox personCheck;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Returns the adapter's own map rather than a copy, so the caller sees later clicks. It is
     * null if initArray never built it.
     */
    public ArrayMap<Integer, Boolean> getMap() {
        return arrayMap;
    }


}
