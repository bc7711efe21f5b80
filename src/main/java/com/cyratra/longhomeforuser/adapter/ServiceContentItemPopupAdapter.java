/*
 * Lists service content choices with a check icon, one row per ServiceContentBean. A single chosen
 * position, set through setSelectPosition, decides which row shows check_camera; all other rows
 * show un_check_camera.
 */
package com.cyratra.longhomeforuser.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceContentBean;

import java.util.List;

public class ServiceContentItemPopupAdapter extends BaseQuickAdapter<ServiceContentBean, BaseViewHolder> {

    public ServiceContentItemPopupAdapter(List<ServiceContentBean> data) {
        super(R.layout.item_service_content_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceContentBean item) {

        TextView tv = helper.getView(R.id.item_popupwindows);
        tv.setText(item.getName_alias());


        // Every row is set from the chosen position, so rebinding keeps the same state.
        item.setSelected(position == helper.getAdapterPosition());
        {

            if (item.isSelected()) {

                ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.check_camera);
            } else {

                ((ImageView) helper.getView(R.id.iv_check)).setImageResource(R.mipmap.un_check_camera);

            }

        }


    }

    /**
     * Starts at -1, so until a position is set, no row at position 0 or above is marked.
     */
    private int position = -1;

    /**
     * Only stores the position; rows change once they are bound again.
     */
    public void setSelectPosition(int position) {

        this.position = position;

    }


}
