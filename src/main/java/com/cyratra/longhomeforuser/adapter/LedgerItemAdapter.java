/*
 * Shows LedgerBean.MemberBean entries as tappable tv_kind labels and turns a tap into the start of
 * a screen. The target is chosen from two keys: the type given through setType, which is the
 * parent group's key, and the member's own key. For two entries, Urls.CanEdit picks between a
 * record list and an entry form. setType must be called before any tap, because the click handler
 * reads the type only when it runs.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ActivityRecordFormActivity;
import com.cyratra.longhomeforuser.activity.ActivityRecordListActivity;
import com.cyratra.longhomeforuser.activity.AptitudeDocumentActivity;
import com.cyratra.longhomeforuser.activity.ContractDocumentActivity;
import com.cyratra.longhomeforuser.activity.ConvenienceServiceRecordActivity;
import com.cyratra.longhomeforuser.activity.ElderBasicInfoActivity;
import com.cyratra.longhomeforuser.activity.ElderNeedActivity;
import com.cyratra.longhomeforuser.activity.HardWareFacilityActivity;
import com.cyratra.longhomeforuser.activity.MedicalServicesRecordActivity;
import com.cyratra.longhomeforuser.activity.RegistrationRecordActivity;
import com.cyratra.longhomeforuser.activity.ServiceFormActivity;
import com.cyratra.longhomeforuser.activity.ServiceIntroActivity;
import com.cyratra.longhomeforuser.activity.VisitorsRegistrationActivity;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.LedgerBean;

import java.util.List;

public class LedgerItemAdapter extends BaseQuickAdapter<LedgerBean.MemberBean, BaseViewHolder> {
    /**
     * Group key shared by every row of this adapter; it is null until setType is called, and a tap
     * while it is null throws in the string switch.
     */
    private String type;

    public LedgerItemAdapter(List<LedgerBean.MemberBean> data) {
        super(R.layout.item_ledger_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LedgerBean.MemberBean item) {
        helper.setText(R.id.tv_kind, item.getText());
        // The listener is set again on every bind, replacing the one from the item the view showed
        // before, so a tap always acts on the current item.
        helper.getView(R.id.tv_kind).setOnClickListener(v -> {
            // Handled pairs are type "1" with keys "1" to "9", type "2" with key "1" and type "3"
            // with key "1"; any other pair does nothing on tap.
            switch (type) {
                case "1":
                    switch (item.getKey()) {
                        case "1":
                            mContext.startActivity(new Intent(mContext, ServiceIntroActivity.class));
                            break;
                        case "2":
                            mContext.startActivity(new Intent(mContext, HardWareFacilityActivity.class));
                            break;
                        case "3":
                            mContext.startActivity(new Intent(mContext, AptitudeDocumentActivity.class));
                            break;
                        case "4":
                            mContext.startActivity(new Intent(mContext, ContractDocumentActivity.class));
                            break;
                        case "5":
                            // With editing off the entry opens RegistrationRecordActivity,
                            // otherwise VisitorsRegistrationActivity.
                            if (!Urls.CanEdit) {
                                mContext.startActivity(new Intent(mContext, RegistrationRecordActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, VisitorsRegistrationActivity.class));
                            }
                            break;
                        case "6":
                            mContext.startActivity(new Intent(mContext, ElderNeedActivity.class));
                            break;
                        case "7":
                            mContext.startActivity(new Intent(mContext, ElderBasicInfoActivity.class));
                            break;
                        case "8":
                            mContext.startActivity(new Intent(mContext, ConvenienceServiceRecordActivity.class));
                            break;
                        case "9":
                            mContext.startActivity(new Intent(mContext, MedicalServicesRecordActivity.class));
                            break;
                    }
                    break;
                case "2":
                    switch (item.getKey()) {
                        case "1":
                            // Same choice for this entry: ActivityRecordListActivity without
                            // editing, ActivityRecordFormActivity with it.
                            if (!Urls.CanEdit) {
                                mContext.startActivity(new Intent(mContext, ActivityRecordListActivity.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, ActivityRecordFormActivity.class));
                            }
                            break;
                    }
                    break;
                case "3":
                    switch (item.getKey()) {
                        case "1":
                            mContext.startActivity(new Intent(mContext, ServiceFormActivity.class));
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * LedgerAdapter calls this right after building the adapter, passing the group's key.
     */
    public void setType(String type) {
        this.type = type;
    }
}
