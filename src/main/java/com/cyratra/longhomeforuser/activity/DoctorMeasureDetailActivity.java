/*
 * Shows one measurement record: the person's photo, name, age and masked phone at the top, then
 * the readings, a read-only comment and a photo grid. onCreate reads the record id and user id
 * from the intent and sets up the title and the grid. It then starts two independent requests:
 * getUserData fills the header and getMeasureData fills the readings, the comment and mPicList.
 * mAdapter draws mPicList as square tiles, and tapping a tile opens PlusImageActivity at that
 * photo.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DoctorMeasureDetailBean;
import com.cyratra.longhomeforuser.model.OlderInfoBean;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;

public class DoctorMeasureDetailActivity extends BaseActivity {

    /**
     * These fields are package-private so that DoctorMeasureDetailActivity_ViewBinding can assign
     * them by view id.
     */
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.iv_head_pic)
    CircleImageView2 ivHeadPic;
    @BindView(R.id.tv_name_and_age)
    TextView tvNameAndAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_device_temp_status)
    TextView tvDeviceTempStatus;
    @BindView(R.id.tv_device_temp_value)
    TextView tvDeviceTempValue;
    @BindView(R.id.tv_device_blood_pressure_status)
    TextView tvDeviceBloodPressureStatus;
    @BindView(R.id.tv_device_blood_high_pressure_value)
    TextView tvDeviceBloodHighPressureValue;
    @BindView(R.id.tv_device_blood_low_pressure_value)
    TextView tvDeviceBloodLowPressureValue;
    @BindView(R.id.tv_device_pulse_value)
    TextView tvDevicePulseValue;
    @BindView(R.id.tv_device_blood_sugar_status)
    TextView tvDeviceBloodSugarStatus;
    @BindView(R.id.tv_device_blood_sugar_value)
    TextView tvDeviceBloodSugarValue;
    @BindView(R.id.tv_uric_acid_value)
    TextView tvUricAcidValue;
    @BindView(R.id.tv_device_blood_oxygen_status)
    TextView tvDeviceBloodOxygenStatus;
    @BindView(R.id.tv_device_blood_oxygen_value)
    TextView tvDeviceBloodOxygenValue;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;

    /**
     * Record id for the detail request and the person's id for the profile request; both are read
     * in onCreate before any request is sent.
     */
    private String id;
    private String userId;
    /**
     * Photo URLs drawn by mAdapter, refilled from each measure response.
     */
    private ArrayList<String> mPicList =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_detail);
        id=getIntent().getStringExtra("id");
        userId=getIntent().getStringExtra("userId");
        initView();
        initRecyclerView();
        // The two requests run independently, so the header and the readings can arrive in either
        // order.
        getUserData();
        getMeasureData();
    }

    private void getMeasureData() {
        GetRequest getRequest = OkGo.get(Urls.GetMeasureRecordDetail).params("id", id);
        getRequest.execute(new JsonCallback<JECHealthResponse<DoctorMeasureDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<DoctorMeasureDetailBean>> response) {
                // The list is cleared before refilling so a repeated response does not duplicate
                // photos; the adapter is then told that the whole set changed.
                mPicList.clear();
                for (DoctorMeasureDetailBean.PicsBean bean : response.body().data.getPics()) {
                    mPicList.add(bean.getUrl());
                }
                mAdapter.notifyDataSetChanged();
                etDesc.setText(response.body().data.getComment_alias());
                // The comment is display-only: disabling the field and removing touch focus keeps
                // the keyboard from opening.
                etDesc.setEnabled(false);
                etDesc.setFocusableInTouchMode(false);
                // Each health entry is routed by its type string to one value view, showing the
                // value and unit with no space between them. A type the switch does not list, such
                // as "6", is skipped, and that view keeps its layout text.
                if (response.body().data.getHealthData() != null && response.body().data.getHealthData().size() > 0) {
                    for (DoctorMeasureDetailBean.HealthDataBean bean : response.body().data.getHealthData()) {
                        switch (bean.getType()) {
                            case "1"://体温
                                tvDeviceTempValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "2"://收缩压
                                tvDeviceBloodHighPressureValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "3"://舒张压
                                tvDeviceBloodLowPressureValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "4"://脉率
                                tvDevicePulseValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "5"://血糖
                                tvDeviceBloodSugarValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "7"://尿酸
                                tvUricAcidValue.setText(bean.getValue()+bean.getUnit());
                                break;
                            case "8"://血氧
                                tvDeviceBloodOxygenValue.setText(bean.getValue()+bean.getUnit());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<DoctorMeasureDetailBean>> response) {
                super.onError(response);
            }
        });
    }

    private void getUserData() {
        GetRequest getRequest = OkGo.get(Urls.GetUserInfoByUserId).params("userId", userId);
        getRequest.execute(new JsonCallback<JECHealthResponse<OlderInfoBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<OlderInfoBean>> response) {
                // The photo is loaded only for a non-empty URL; otherwise the view keeps its
                // layout image.
                if (!TextUtils.isEmpty(response.body().data.getPhoto_url())) {
                    Glide.with(DoctorMeasureDetailActivity.this).load(response.body().data.getPhoto_url()).into(ivHeadPic);
                }
                // The name gets a space, the age and 岁 appended only when age is non-empty. The
                // phone is masked by StringUtil.phoneHide, or left blank when missing.
                tvNameAndAge.setText(response.body().data.getName()+(!TextUtils.isEmpty(response.body().data.getAge())? " "+response.body().data.getAge()+"岁" : ""));
                tvPhone.setText(!TextUtils.isEmpty(response.body().data.getMobile()) ? StringUtil.phoneHide(response.body().data.getMobile()) : "");
            }

            @Override
            public void onError(Response<JECHealthResponse<OlderInfoBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 大图浏览
     */
    private void viewPluImg(int position, ArrayList<String> imgs) {
        // Passes the full URL list, the tapped index and the type "watch" to PlusImageActivity.
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", imgs);
        intent.putExtra("position", position);
        intent.putExtra("type", "watch");
        startActivity(intent);
    }

    /**
     * Set up as a field initializer, so it exists before initRecyclerView attaches it and before
     * getMeasureData notifies it.
     */
    RecyclerView.Adapter mAdapter = new RecyclerView.Adapter<PaypicHolder>() {

        @Override
        public PaypicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_pic, null);
            PaypicHolder holder = new PaypicHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final PaypicHolder holder, final int position) {
            // Width is known only after layout. A one-shot pre-draw listener copies the measured
            // width into the height to make the tile square. It removes itself first, so it runs
            // once per bind rather than before every frame.
            holder.item_pic.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            holder.item_pic.getViewTreeObserver().removeOnPreDrawListener(this);
                            int width = holder.item_pic.getMeasuredWidth();
                            ViewGroup.LayoutParams lp = holder.item_pic.getLayoutParams();
                            lp.width = width;
                            lp.height = width;
                            holder.item_pic.setLayoutParams(lp);
                            return true;
                        }
                    });
            Glide.with(DoctorMeasureDetailActivity.this)
                    .load(mPicList.get(position))
                    .into(holder.item_pic);

            holder.item_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer at the index this holder was bound with.
                    viewPluImg(position, mPicList);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPicList.size();
        }

    };

    /**
     * Caches the two image views found in the item_pic layout.
     */
    class PaypicHolder extends RecyclerView.ViewHolder {
        ImageView item_pic,start_video;

        public PaypicHolder(View itemView) {
            super(itemView);
            item_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
            start_video = (ImageView) itemView.findViewById(R.id.start_video);
        }
    }


    private void initRecyclerView() {
        // Three columns, with every photo taking one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        rvPic.setLayoutManager(gridLayoutManager);
        rvPic.setAdapter(mAdapter);
    }

    private void initView() {
        back.setOnClickListener(v -> finish());
        registerTvTitle.setText("测量详情");
    }
}
