/*
 * Runs a form that creates an elder archive record by posting its fields to the server. onCreate
 * loads the lookup lists (elder type, living type, nation, sex) and the province list in the
 * background into list fields, and each picker hands its list to a popup when tapped. The address
 * is picked level by level: province, city, region, street, community, each choice fetching the
 * next level and opening a new popup over the previous one. Pickers show a label in a TextView and
 * keep the matching value in a String field, and only those values are posted. After a successful
 * save, a dialog either clears the form for another entry or finishes the activity.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.AddressPickPopwindow;
import com.cyratra.longhomeforuser.dialog.SaveSuccessDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.ProvincesBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Labels and values are kept apart: the TextViews show what the user picked, and parallel String
 * fields (nation, typeAlias, liveProp, mSex, regionId) hold the codes that the save request sends.
 */
public class AddOldDataActivity extends BaseActivity {


    private EditText et_name;
    private EditText et_num;
    private TextView tv_sex;
    private TextView tv_address;
    TextView tv_birth_day;
    TextView tv_nation;
    TextView tv_old_type;
    private EditText et_home_address;
    private EditText et_phone_num;
    private EditText et_card_num;
    private TextView tv_is_blank_type;


    /**
     * Value code from the nation picker, posted as "nation"; set back to "" by the success
     * dialog's ok().
     */
    String nation;


    private boolean isShowing;//是否已经在显示
    /**
     * The address popups are kept as fields so that a later level can dismiss the whole stack,
     * either when its list comes back empty or when the final community is chosen.
     */
    private AddressPickPopwindow addressProvincePickWindow;
    private AddressPickPopwindow addressCityPickWindow;
    private AddressPickPopwindow addressRegionPickWindow;
    private AddressPickPopwindow addressStreetPickWindow;
    /**
     * These names are used only to build the address text in tv_address. regionId holds the id of
     * the chosen community, and it is the only address value posted.
     */
    private String street;
    private String community;
    private String regionId;
    String province;
    private String city;
    private String region;

    /**
     * Birth dates are written as year-month-day, for example 5 March 1950 becomes "1950-03-05".
     * That text is posted as "birth".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Each level's list is cleared and refilled on every fetch for that level, so it holds only
     * the children of the most recent parent chosen.
     */
    private List<ProvincesBean> mDatas = new ArrayList<>();
    private List<ProvincesBean> mCityDatas = new ArrayList<>();
    private List<ProvincesBean> mRegionDatas = new ArrayList<>();
    private List<ProvincesBean> mStreetDatas = new ArrayList<>();
    private List<ProvincesBean> mCommunityDatas = new ArrayList<>();

    /**
     * These lists start empty and are filled when the requests from initDataSelected return. A
     * picker opened before its response arrives gets the list as it stands at that moment.
     */
    private List<PopBean> sexList = new ArrayList<>();
    private List<PopBean> oldTypeList = new ArrayList<>();
    private List<PopBean> nationList = new ArrayList<>();
    private List<PopBean> livePropList = new ArrayList<>();

    private UserInfo userInfo;

    /**
     * Built on the first tap of the birth-day row and reused on later taps.
     */
    private TimePickerView pvTime;
    private String goal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_old_data);

        // "goal" stays null when the extra is absent.
        if (getIntent() != null) {
            goal = getIntent().getStringExtra("goal");
        }

        // userInfo must exist before initDataSelected, because that method reads role_code from it
        // to pick the elder-type endpoint.
        userInfo = new UserInfo(this);
        initDataSelected();
        initView();

        // Provinces are requested up front so the address picker has its first level ready when
        // tapped.
        httpProvince();
    }

    /**
     * Starts four GET requests that run independently, so their order of completion is not fixed.
     * If role_code is "15" or "16", the elder types come from GetOldTypeXZ; otherwise they come
     * from GetOldType. Both fill oldTypeList. Each success handler clears its list before addAll,
     * so a repeated response replaces the list instead of appending to it.
     */
    private void initDataSelected() {
        if ("15".equals(userInfo.getStringInfo("role_code")) || "16".equals(userInfo.getStringInfo("role_code"))) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetOldTypeXZ).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                    oldTypeList.clear();
                    oldTypeList.addAll(response.body().data);
                }

                @Override
                public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                    // Errors only go to JsonCallback's default handling, and the list keeps its
                    // previous contents.
                    super.onError(response);
                }
            });
        } else {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetOldType).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                    oldTypeList.clear();
                    oldTypeList.addAll(response.body().data);
                }

                @Override
                public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                    super.onError(response);
                }
            });
        }

        // Options for the living-type picker, stored in livePropList.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.isBlankElder).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                livePropList.clear();
                livePropList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListNation).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                nationList.clear();
                nationList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });

        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListSex).execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                sexList.clear();
                sexList.addAll(response.body().data);
            }

            @Override
            public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fills mDatas, the province level that the address picker starts from.
     */
    private void httpProvince() {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetProvinceCity)
                .params("name", "")
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        // The list is cleared first, so a repeated call replaces the provinces
                        // instead of duplicating them.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }

                });
    }

    private void initView() {
        ((TextView) findViewById(R.id.register_tv_title)).setText("直接建档");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        et_name = findViewById(R.id.et_name);
        et_num = findViewById(R.id.et_num);
        tv_sex = findViewById(R.id.tv_sex);
        tv_address = findViewById(R.id.tv_address);
        tv_birth_day = findViewById(R.id.tv_birth_day);
        tv_nation = findViewById(R.id.tv_nation);
        tv_old_type = findViewById(R.id.tv_old_type);
        et_home_address = findViewById(R.id.et_home_address);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_card_num = findViewById(R.id.et_card_num);
        tv_is_blank_type = findViewById(R.id.tv_is_blank_type);
        // Only the trimmed name, typeAlias and liveProp are checked. TextUtils.isEmpty is true for
        // both null and "", so a value that was never picked fails the check, and so does one
        // cleared by the success dialog. Every other parameter is sent with whatever it holds at
        // that moment.
        findViewById(R.id.bt_set).setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())
                    ||  TextUtils.isEmpty(typeAlias)
                    ||  TextUtils.isEmpty(liveProp)
            ) {
                ToastUtils.showShortToast("请输入必填项");
                return;
            }
            // birth is the text of tv_birth_day, which is either a getDay result or empty.
            // regionId is set only after a community is chosen. operatorId comes from the static
            // Urls.USER_ID.
            OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddOldManArchive)
                    .params("name", et_name.getText().toString().trim())  // 老人名字
                    .params("insId", userInfo.getStringInfo("ins_id"))  // 机构id
                    .params("code", et_num.getText().toString().trim())  // 编号
                    .params("operatorId", Urls.USER_ID)  // 操作id
                    .params("idCard", et_card_num.getText().toString().trim())  // 身份证
                    .params("mobile", et_phone_num.getText().toString().trim())  // 电话
                    .params("sex", mSex)  // 性别
                    .params("regionId", regionId)  // 地址
                    .params("address", et_home_address.getText().toString().trim())  // 详细地址
                    .params("birth", tv_birth_day.getText().toString().trim())  // 生日
                    .params("typeAlias", typeAlias)        // 老人类型
                    .params("nation", nation)  // 民族
                    .params("liveProp", liveProp)                       //居住类型
            .execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
                @Override
                public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                    // On success the dialog opens without the response body being read.
                    showSaveSuccessDialog();
                }

                @Override
                public void onError(Response<JECHealthResponse<BaseBean>> response) {
                    super.onError(response);
                }
            });
        });

        findViewById(R.id.rl_sex).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // Each tap builds a new popup anchored at tv_sex. A selection shows its label and
            // stores its value in mSex.
            CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_sex);
            customPopWindow.setData(sexList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String value) {
                    tv_sex.setText(content);
                    mSex = value;
                }
            });
        });

        findViewById(R.id.rl_address).setOnClickListener(view -> {
            // The check makes sure the activity has a window before the keyboard is hidden with
            // the clicked view's token.
            if (getWindow().peekDecorView() != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // Each tap restarts the chain at the province level with a fresh window. Choosing a
            // province stores its name and calls httpCity, and the city popup appears only after
            // that response arrives. onSure is left empty at every level.
            addressProvincePickWindow = new AddressPickPopwindow(this, tv_address);
            addressProvincePickWindow.setData(mDatas);
            addressProvincePickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String id) {
                    province = content;
                    httpCity(id);
                }

                @Override
                public void onSure() {
                }
            });
        });

        findViewById(R.id.rl_old_type).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // The label goes to tv_old_type. The value goes to typeAlias, which the save check
            // requires.
            CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_old_type);
            customPopWindow.setData(oldTypeList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String value) {
                    tv_old_type.setText(content);
                    typeAlias = value;
                }
            });
        });

        findViewById(R.id.rl_is_blank_type).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // The label goes to tv_is_blank_type. The value goes to liveProp, which the save check
            // also requires.
            CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_is_blank_type);
            customPopWindow.setData(livePropList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String value) {
                    tv_is_blank_type.setText(content);
                    liveProp = value;
                }
            });
        });


        findViewById(R.id.rl_nation).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            // The nation picker works the same way, storing its value in nation.
            CustomPopWindow customPopWindow = new CustomPopWindow(this, tv_nation);
            customPopWindow.setData(nationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String content, String value) {
                    tv_nation.setText(content);
                    nation = value;
                }
            });
        });
        // The picker shows year, month and day only, and starts at the current date on first
        // build. Because pvTime is reused, later openings reuse the same picker.
        findViewById(R.id.rl_birth_day).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            //时间选择器
            if (pvTime == null) {
                Calendar calendar = Calendar.getInstance();
                pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is formatted by getDay, which uses sdf.
                        tv_birth_day.setText(getDay(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(calendar)
                        .isCenterLabel(false)
                        .build();
            }
            pvTime.show();
        });
    }

    /**
     * These are kept as fields because both the picker listeners and the save handler read them.
     */
    String typeAlias;
    private String liveProp, mSex;

    /*获取市级数据
     *
     * */
    final void httpCity(String id) {
        // Requests the cities whose parentId is the chosen province id. On success it opens a new
        // city popup anchored at tv_address, while the province popup stays open beneath it.
        // Unlike the street and community levels, an empty city list still opens a popup. Choosing
        // a city stores its name and calls httpRegion.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCity)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCityDatas.clear();
                        mCityDatas.addAll(response.body().data);
                        addressCityPickWindow = new AddressPickPopwindow(AddOldDataActivity.this, tv_address);
                        addressCityPickWindow.setData(mCityDatas);
                        addressCityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String content, String id) {
                                city = content;
                                httpRegion(id);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /*
     * 获取区（县）数据
     * */
    private void httpRegion(String id) {
        // Same pattern one level down: fetches the regions under the chosen city, opens a region
        // popup, and on selection stores the region name and calls httpStreet.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetRegion)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mRegionDatas.clear();
                        mRegionDatas.addAll(response.body().data);
                        addressRegionPickWindow = new AddressPickPopwindow(AddOldDataActivity.this, tv_address);
                        addressRegionPickWindow.setData(mRegionDatas);
                        addressRegionPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String content, String id) {
                                region = content;
                                httpStreet(id);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }


    /*
     * 获取街道（乡镇）数据
     * */
    private void httpStreet(String id) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetStreet)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mStreetDatas.clear();
                        mStreetDatas.addAll(response.body().data);
                        // With no streets under the chosen region, the three open popups are
                        // dismissed and a toast tells the user, and the chain stops. regionId and
                        // tv_address keep their earlier values.
                        if (mStreetDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            ToastUtil.showShort(getApplicationContext(), "该区(县)无街道(镇)信息，请联系管理员");
                            return;
                        }
                        // The street popup's selection stores the street name and requests that
                        // street's communities.
                        addressStreetPickWindow = new AddressPickPopwindow(AddOldDataActivity.this, tv_address);
                        addressStreetPickWindow.setData(mStreetDatas);
                        addressStreetPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String content, String id) {
                                street = content;
                                httpCommunity(id);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /*
     * 获取村（社区）数据
     * */
    private void httpCommunity(String id) {
        // Last level: the community popup is anchored at et_home_address rather than tv_address.
        // Only this level writes regionId and the address text.
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCommunity)
                .params("parentId", id)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCommunityDatas.clear();
                        mCommunityDatas.addAll(response.body().data);
                        // An empty community list closes all four earlier popups and shows a
                        // toast, so no address is set.
                        if (mCommunityDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            addressStreetPickWindow.dismiss();
                            ToastUtil.showShort(getApplicationContext(), "该街道(镇)无村(社区)信息，请联系管理员");
                            return;
                        }
                        AddressPickPopwindow addressCommunityPickWindow = new AddressPickPopwindow(AddOldDataActivity.this, et_home_address);
                        addressCommunityPickWindow.setData(mCommunityDatas);
                        addressCommunityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String content, String id) {
                                // Choosing a community closes all five popups, keeps the community
                                // id as regionId, and writes the joined names. For example,
                                // provinces A, city B, region C, street D and community E display
                                // as "A - B - C - D - E".
                                addressProvincePickWindow.dismiss();
                                addressCityPickWindow.dismiss();
                                addressRegionPickWindow.dismiss();
                                addressStreetPickWindow.dismiss();
                                addressCommunityPickWindow.dismiss();
                                regionId = id;
                                community = content;
                                tv_address.setText(province + " - " + city + " - " + region + " - " + street + " - " + community);
                            }

                            @Override
                            public void onSure() {
                            }
                        });
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Formats with the shared sdf into year-month-day text, the same text later posted as birth.
     */
    final String getDay(Date date) {
        return sdf.format(date);
    }

    /**
     * Shows a save-success dialog. If its dismissType is 0 when it closes, the activity finishes.
     */
    final void showSaveSuccessDialog() {
        SaveSuccessDialog saveSuccessDialog = new SaveSuccessDialog(AddOldDataActivity.this, "保存成功") {
            @Override
            public void ok() {
                // ok() empties every visible field and every stored value so another record can be
                // entered. Because typeAlias and liveProp go back to "", the required check blocks
                // the next save until they are picked again.
                super.ok();
                et_name.setText("");
                et_num.setText("");
                tv_sex.setText("");
                tv_address.setText("");
                tv_birth_day.setText("");
                tv_nation.setText("");
                tv_old_type.setText("");
                tv_is_blank_type.setText("");
                et_home_address.setText("");
                et_phone_num.setText("");
                et_card_num.setText("");
                // The province, city, region, street and community names are not reset here. The
                // next full address selection overwrites them before they are shown.
                nation = "";
                liveProp = "";
                mSex = "";
                typeAlias = "";
                regionId = "";
            }
        };
        saveSuccessDialog.setContent("老人档案新建成功");
        // The listener reads dismissType when the dialog closes, so the decision to finish depends
        // on how the dialog was dismissed.
        saveSuccessDialog.setOnDismissListener(dialogInterface -> {
            if (saveSuccessDialog.dismissType == 0) {
                finish();
            }
        });
        saveSuccessDialog.show();
    }

}
