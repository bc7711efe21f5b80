/*
 * Binds a record row with its comment alias and, when photos exist, a three-column nested grid of
 * thumbnails drawn by ContractRecordPhotoAdapter. Tapping a thumbnail opens the image viewer with
 * every photo URL of the record and the tapped index. A record without photos hides the grid.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.model.APtitudeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ContractRecordAdapter extends BaseQuickAdapter<APtitudeRecordBean.MemberBean.DataBean, BaseViewHolder> {

    public ContractRecordAdapter(List<APtitudeRecordBean.MemberBean.DataBean> data) {
        super(R.layout.item_contract_record, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final APtitudeRecordBean.MemberBean.DataBean item) {
        // Text is written only for a non-empty alias.
        if (!TextUtils.isEmpty(item.getComment_alias()) ) {
            helper.setText(R.id.tv_content, item.getComment_alias());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        // Every cell spans 1 of 3 columns, so 5 photos fill one row of 3 and a second row of 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // A null or empty photo list hides the grid; the layout manager above is still set.
        if(item.getPhoto() != null && item.getPhoto().size() > 0){
            ContractRecordPhotoAdapter contractRecordPhotoAdapter = new ContractRecordPhotoAdapter(
                    item.getPhoto());
            recyclerView.setAdapter(contractRecordPhotoAdapter);
            recyclerView.setVisibility(View.VISIBLE);

            contractRecordPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 预览图片
                    ArrayList<String> imgList = new ArrayList<>();
                    // URLs are collected at click time in the same order as the grid, so the
                    // clicked position indexes straight into the list; tapping the third thumbnail
                    // passes 2.
                    for(int i = 0 ;i < item.getPhoto().size(); i++ ){
                        imgList.add(item.getPhoto().get(i).getUrl());
                    }
                    viewPluImg(position, imgList);
                }
            });
        }else{
            // Hiding the grid also stops a recycled row from showing another record's photos.
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the URL list, the starting index and the mode string "watch" into intent extras, then
     * starts the viewer from the adapter's context.
     */
    private void viewPluImg(int position, ArrayList<String> imgList) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgList);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");//watch查看
        mContext.startActivity(intent);
    }

}
