/*
 * Shows one featured park (image, title and description) and opens its detail screen when the
 * button is tapped. notifyData records a type number and an entity, and fills the views from
 * whichever of three entity classes it receives. onUClick later picks the stored entity by that
 * type number and passes the entity's pkid and title to ParkDetailActivity. notifyData writes to
 * the bound views, so the view must be created and bound before it is called.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.newPark.ParkDetailActivity;
import com.valvolio.yingchuang.util.StringUtil;

public class FragmentQualityPark extends BaseFragment {

    @Bind(R.id.image)
    ImageView imageView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.bewrite)
    TextView bewrite;
    @Bind(R.id.quality_park_look)
    Button quality_park_look;

    /**
     * Set on every notifyData call, even when the object is null, so it can point at an entity
     * that was never stored.
     */
    private int type;

    /**
     * Each field keeps the last object of its class that notifyData received; storing one does not
     * clear the other two.
     */
    private NewHomeInfo.Parkshare parkshare;
    private NewHomeInfo.Parkindustrial parkindustrial;
    private NewHomeInfo.Parkbuild parkbuild;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id must be set before super.onCreateView, which inflates the layout.
        setViewLayoutId(R.layout.fragment_quality_park);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick({R.id.quality_park_look})
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.quality_park_look:
                // The entity used here is chosen by type, not by which field was last filled. The
                // tap does nothing while notifyData has not stored the entity for that type.
                if ((type == 0 && parkshare == null) || (type == 1 && parkindustrial == null) || (type != 0 && type != 1 && parkbuild == null)) break;
                // Example: after notifyData(industrialPark, 1), a tap takes the type 1 branch and
                // sends that park's pkid and title.
                if (type == 0) {
                    startActivity(new Intent(fActivity, ParkDetailActivity.class)
                            .putExtra("id", parkshare.getPkid())
                            .putExtra("parkName", parkshare.getTitle()));
                } else if (type == 1) {
                    startActivity(new Intent(fActivity, ParkDetailActivity.class)
                            .putExtra("id", parkindustrial.getPkid())
                            .putExtra("parkName", parkindustrial.getTitle()));
                } else {
                    startActivity(new Intent(fActivity, ParkDetailActivity.class)
                            .putExtra("id", parkbuild.getPkid())
                            .putExtra("parkName", parkbuild.getTitle()));
                }
                break;
        }
    }

    /**
     * A null object leaves the views untouched but still updates type. An object whose fields are
     * all null empties both texts, reloads the image with an empty url, and hides and disables the
     * button; the stored entities are kept. An object of any other class enables the button but
     * changes no text.
     */
    public void notifyData(Object o, int type) {

        this.type = type;

        if (o == null) {
            return;
        } else if (StringUtil.isAllFieldNull(o)) {//对象为空时
            quality_park_look.setEnabled(false);
            quality_park_look.setVisibility(View.GONE);
            title.setText("");
            bewrite.setText("");
            LoaderBitmap.loadImage(imageView, "", ImageView.ScaleType.CENTER_CROP);
            return;
        } else {
            quality_park_look.setEnabled(true);
            quality_park_look.setVisibility(View.VISIBLE);
        }


        // The runtime class of o decides which field is filled, not the type argument. If the two
        // disagree, onUClick opens a different entity from the one on screen.
        if (o instanceof NewHomeInfo.Parkshare) {
            this.parkshare = (NewHomeInfo.Parkshare) o;
            title.setText(parkshare.getTitle());
            bewrite.setText(parkshare.getBewrite());
            LoaderBitmap.loadImage(imageView, parkshare.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        } else if (o instanceof NewHomeInfo.Parkindustrial) {
            this.parkindustrial = (NewHomeInfo.Parkindustrial) o;
            title.setText(parkindustrial.getTitle());
            bewrite.setText(parkindustrial.getBewrite());
            LoaderBitmap.loadImage(imageView, parkindustrial.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        } else if (o instanceof NewHomeInfo.Parkbuild) {
            this.parkbuild = (NewHomeInfo.Parkbuild) o;
            title.setText(parkbuild.getTitle());
            bewrite.setText(parkbuild.getBewrite());
            LoaderBitmap.loadImage(imageView, parkbuild.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Nothing to prepare here; all content arrives through notifyData.
     */
    @Override
    protected void initData() {

    }
}
