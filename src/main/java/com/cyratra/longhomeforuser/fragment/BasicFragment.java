/*
 * Collects a person's basic profile inside PersonalBasicInfoActivity: typed text fields, choices
 * from lists loaded from the server, a step-by-step address picker, a head photo and a handwritten
 * signature. Each pick and each finished upload is written straight into public fields of the host
 * activity, so the activity holds the values that are later submitted. onActivityCreated binds the
 * views through initViews and then starts the list requests in initDataSelected. The address
 * picker chains province, city, region, street and community requests, and each level opens from a
 * pick in the level before it. A NextStepEvent with message "1" triggers validation, copies the
 * typed text into the activity and calls clickNextStep; setOldDetailData fills the form back from
 * the activity's stationDetailBean.
 */
package com.cyratra.longhomeforuser.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.OldSignActivity;
import com.cyratra.longhomeforuser.activity.PersonalBasicInfoActivity;
import com.cyratra.longhomeforuser.dialog.AddressPickPopwindow;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.ProvincesBean;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.KeyBoardUtil;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.easypopview.CustomPopWindow;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The host must be PersonalBasicInfoActivity. onActivityCreated casts getActivity() to it, and
 * every picker, upload and event handler here writes into its fields.
 */
public class BasicFragment extends Fragment {
    /**
     * These views are bound in initViews and stay null until onActivityCreated has run, so
     * setOldDetailData and the event handler must not be called before then.
     */
    private EditText et_name, et_home_address, et_phone_num, et_card_num, et_register_address, et_population, et_personal_incoming, et_family_incoming;
    private TextView tv_sex, tv_birth_day, tv_sign, tv_nation, tv_blood, tv_job, tv_old_type, tv_live_prop, tv_home_address, tv_register;
    private RelativeLayout rl_old_type, rl_live_prop, rl_home_address, rl_sex, rl_birth_day, rl_nation, rl_blood, rl_job, rl_register;
    /**
     * Static, so it is shared by every instance of this fragment. It is filled through setBitmap,
     * read in onActivityResult and httpUploadSignPic, and recycled and cleared in onDestroy. After
     * onDestroy it is null until setBitmap is called again.
     */
    private static Bitmap bitmap;
    /**
     * iv_sign shows the captured signature and reopens the signing screen; iv_old_head previews
     * the head photo and opens the camera or gallery choice.
     */
    private ImageView iv_sign, iv_old_head;
    /**
     * The last signature file written by saveMyBitmap, which httpUploadSignPic then posts.
     */
    private File signfile;

    /**
     * Only inflates the layout. It passes false for attachToRoot because the fragment manager adds
     * the view itself; initViews later reaches the views through getView().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_basic, container, false);
    }

    /**
     * The cast to PersonalBasicInfoActivity must come before initDataSelected, which reads the
     * activity's userInfo. Registering with EventUtil here lets onMessageEventMain receive
     * NextStepEvent; onDestroy removes that registration.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the camera output path, so a photo taken while the fragment was being recreated
        // can still be decoded in onActivityResult.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
        }
        personalBasicInfoActivity = (PersonalBasicInfoActivity) getActivity();
        EventUtil.register(this);
        initViews();
        initDataSelected();
    }

    /**
     * The camera app can run long enough for this fragment to be recreated. Without the saved
     * path, the camera branch of onActivityResult would decode and upload a null path.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    /**
     * Formats picked birth dates as year-month-day. For example, 5 March 1950 becomes
     * "1950-03-05".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Option lists for the pop-up pickers. initDataSelected fills them asynchronously, so a row
     * tapped before its request succeeds hands its CustomPopWindow an empty list.
     */
    private List<PopBean> sexList = new ArrayList<>();
    private List<PopBean> oldTypeList = new ArrayList<>();
    private List<PopBean> nationList = new ArrayList<>();
    private List<PopBean> bloodList = new ArrayList<>();
    private List<PopBean> occupationList = new ArrayList<>();
    private List<PopBean> livePropList = new ArrayList<>();
    /**
     * One list per level of the address cascade. Each request clears and refills its own list, and
     * the home-address and registered-address flows share these lists.
     */
    private List<ProvincesBean> mDatas = new ArrayList<>();
    private List<ProvincesBean> mCityDatas = new ArrayList<>();
    private List<ProvincesBean> mRegionDatas = new ArrayList<>();
    private List<ProvincesBean> mStreetDatas = new ArrayList<>();
    private List<ProvincesBean> mCommunityDatas = new ArrayList<>();
    /**
     * Kept as fields so that the street and community levels can dismiss every window opened
     * earlier in the same cascade.
     */
    private AddressPickPopwindow addressProvincePickWindow, addressCityPickWindow, addressRegionPickWindow, addressStreetPickWindow;
    /**
     * Set in onActivityCreated. It is the single place where picked ids, uploaded file names and
     * typed values are gathered.
     */
    PersonalBasicInfoActivity personalBasicInfoActivity;
    /**
     * Request code passed to PictureSelectorConfig for the gallery. onActivityResult reads the
     * picked Uris for it through Matisse.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for the camera intent started from PhotoOrVedioPop.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;

    /**
     * Binds every view and attaches the click handlers. It relies on getView(), so it only works
     * after onCreateView has returned the inflated layout.
     */
    private void initViews() {
        et_name = getView().findViewById(R.id.et_name);
        tv_sex = getView().findViewById(R.id.tv_sex);
        tv_birth_day = getView().findViewById(R.id.tv_birth_day);
        tv_nation = getView().findViewById(R.id.tv_nation);
        tv_blood = getView().findViewById(R.id.tv_blood);
        tv_job = getView().findViewById(R.id.tv_job);
        tv_register = getView().findViewById(R.id.tv_register);
        tv_old_type = getView().findViewById(R.id.tv_old_type);
        tv_live_prop = getView().findViewById(R.id.tv_live_prop);
        tv_home_address = getView().findViewById(R.id.tv_home_address);
        et_home_address = getView().findViewById(R.id.et_home_address);
        et_phone_num = getView().findViewById(R.id.et_phone_num);
        et_card_num = getView().findViewById(R.id.et_card_num);
        et_population = getView().findViewById(R.id.et_population);
        et_personal_incoming = getView().findViewById(R.id.et_personal_incoming);
        et_family_incoming = getView().findViewById(R.id.et_family_incoming);
        et_register_address = getView().findViewById(R.id.et_register_address);
        tv_sign = getView().findViewById(R.id.tv_sign);
        iv_sign = getView().findViewById(R.id.iv_sign);
        rl_old_type = getView().findViewById(R.id.rl_old_type);
        rl_live_prop = getView().findViewById(R.id.rl_live_prop);
        rl_home_address = getView().findViewById(R.id.rl_home_address);
        rl_sex = getView().findViewById(R.id.rl_sex);
        rl_birth_day = getView().findViewById(R.id.rl_birth_day);
        rl_nation = getView().findViewById(R.id.rl_nation);
        rl_blood = getView().findViewById(R.id.rl_blood);
        rl_job = getView().findViewById(R.id.rl_job);
        rl_register = getView().findViewById(R.id.rl_register);

        // The placeholder text and the signature image both open OldSignActivity with signId "old"
        // and request code 1. onActivityResult handles that code only when the result code is also
        // 1.
        tv_sign.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), OldSignActivity.class).putExtra("signId", "old"), 1));
        iv_sign.setOnClickListener(view -> startActivityForResult(new Intent(getActivity(), OldSignActivity.class).putExtra("signId", "old"), 1));
        iv_old_head = getView().findViewById(R.id.iv_old_head);
        // Opening the photo choice goes through selectPhoto, which checks runtime permissions
        // first.
        iv_old_head.setOnClickListener(view -> {
            selectPhoto();
        });
        // Read-only mode disables the rows before their listeners are attached below.
        // setOnClickListener makes a view clickable but leaves it disabled, so those rows still
        // ignore taps. The text fields stay visible but cannot take focus from touch.
        if (!Urls.CanEdit) {
            iv_old_head.setEnabled(false);
            tv_sign.setEnabled(false);
            iv_sign.setEnabled(false);
            et_name.setFocusableInTouchMode(false);
            et_home_address.setFocusableInTouchMode(false);
            et_phone_num.setFocusableInTouchMode(false);
            et_card_num.setFocusableInTouchMode(false);
            et_register_address.setFocusableInTouchMode(false);
            et_population.setFocusableInTouchMode(false);
            et_personal_incoming.setFocusableInTouchMode(false);
            et_family_incoming.setFocusableInTouchMode(false);
            getView().findViewById(R.id.rl_old_type).setEnabled(false);
            getView().findViewById(R.id.rl_sex).setEnabled(false);
            getView().findViewById(R.id.rl_birth_day).setEnabled(false);
            getView().findViewById(R.id.rl_nation).setEnabled(false);
            getView().findViewById(R.id.rl_blood).setEnabled(false);
            getView().findViewById(R.id.rl_job).setEnabled(false);
            getView().findViewById(R.id.rl_register).setEnabled(false);
            getView().findViewById(R.id.rl_live_prop).setEnabled(false);
            getView().findViewById(R.id.rl_home_address).setEnabled(false);
        }
        // Each selector row follows the same pattern. It opens a CustomPopWindow anchored at its
        // text view, shows the picked name in that view and stores the picked id in the matching
        // activity field, so the text on screen and the submitted id are kept apart.
        getView().findViewById(R.id.rl_old_type).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_old_type);
            customPopWindow.setData(oldTypeList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_old_type.setText(returnName);
                    personalBasicInfoActivity.typeAlias = returnID;
                }
            });

        });
        // The keyboard opened for et_name is hidden first so that it does not cover the pop-up.
        getView().findViewById(R.id.rl_sex).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_sex);
            customPopWindow.setData(sexList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_sex.setText(returnName);
                    personalBasicInfoActivity.sex = returnID;
                }
            });

        });
        // The picker is built on the first tap and reused after that, so it starts at the date of
        // that first tap. A pick only changes the text view; onMessageEventMain later copies that
        // text into the activity's birth field.
        getView().findViewById(R.id.rl_birth_day).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            if (pvTime == null) {
                Calendar selectedDate = Calendar.getInstance();
                pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tv_birth_day.setText(getDay(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确认")//确认按钮文字
                        .setDate(selectedDate)//系统当前时间
                        .isCenterLabel(false) //是否显示为对齐样式
                        .build();
            }
            pvTime.show();

        });
        getView().findViewById(R.id.rl_nation).setOnClickListener(view -> {
            KeyBoardUtil.hideKeyboard(et_name);
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_nation);
            customPopWindow.setData(nationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_nation.setText(returnName);
                    personalBasicInfoActivity.nation = returnID;
                }
            });

        });
        getView().findViewById(R.id.rl_blood).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_blood);
            customPopWindow.setData(bloodList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_blood.setText(returnName);
                    personalBasicInfoActivity.bloodType = returnID;
                }
            });

        });
        getView().findViewById(R.id.rl_job).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_job);
            customPopWindow.setData(occupationList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_job.setText(returnName);
                    personalBasicInfoActivity.occupation = returnID;
                }
            });

        });
        // Type 2 runs the cascade for the registered address and type 1, from the home address
        // row, runs it for the home address. Both start at the province level.
        getView().findViewById(R.id.rl_register).setOnClickListener(view -> {
            httpProvince("", 2);
        });
        getView().findViewById(R.id.rl_live_prop).setOnClickListener(view -> {
            CustomPopWindow customPopWindow = new CustomPopWindow(getActivity(), tv_live_prop);
            customPopWindow.setData(livePropList);
            customPopWindow.setOnSelectListener(new CustomPopWindow.OnSelectListener() {
                @Override
                public void onSelect(String returnName, String returnID) {
                    tv_live_prop.setText(returnName);
                    personalBasicInfoActivity.liveProp = returnID;
                }
            });

        });
        getView().findViewById(R.id.rl_home_address).setOnClickListener(view -> {
            httpProvince("", 1);
        });
    }

    /**
     * If the camera or either storage permission is missing, it requests all three at once.
     * Otherwise it opens the camera-or-gallery pop-up directly, because the PhotoOrVedioPop
     * constructor shows the window itself.
     */
    private void selectPhoto() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the activity, so the answer comes back in the activity's
            // onRequestPermissionsResult before the fragment override below can see it.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        } else {
            PhotoOrVedioPop photoOrVedioPop = new PhotoOrVedioPop(getActivity(), iv_old_head);
        }
    }

    /**
     * The request code that onRequestPermissionsResult matches for the permissions asked for in
     * selectPhoto.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;

    /**
     * Requests made with code REQUEST_CAMERA_PERMISSIONS arrive here. Because selectPhoto asks
     * through the activity, this runs only if the host activity passes the result on to the
     * fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//第一个结果对应申请的第一个权限
                // Opens the same pop-up that selectPhoto opens when the permissions are already
                // held.
                PhotoOrVedioPop photoOrVedioPop = new PhotoOrVedioPop(getActivity(), iv_old_head);
            } else {
                // When the first permission is denied, or the result array is empty, only a short
                // toast is shown and no pop-up opens.
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }

    /**
     * Fetches the province list and shows it in a picker anchored at tv_home_address; this anchor
     * is used for the registered address too. A pick stores the province name in the home or
     * register field chosen by type, then requests cities using the picked id. The first three
     * levels leave onSure empty, so only the street and community levels can close the chain.
     */
    private void httpProvince(String name, int type) {
        KeyBoardUtil.hideKeyboard(et_name);
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetProvinceCity)
                .params("name", "")
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        // The picker window is created only after data arrives. A failed request
                        // therefore opens nothing, and onError just hands over to JsonCallback.
                        mDatas.clear();
                        mDatas.addAll(response.body().data);
                        addressProvincePickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressProvincePickWindow.setData(mDatas);
                        addressProvincePickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                if (1 == type) {
                                    personalBasicInfoActivity.province = text;
                                } else {
                                    personalBasicInfoActivity.registerProvince = text;
                                }
                                httpCity(id, type);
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
     * The city level of the cascade. parentId is the id picked at the province level, and a city
     * pick leads on to httpRegion.
     */
    private void httpCity(String parentId, int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCity)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCityDatas.clear();
                        mCityDatas.addAll(response.body().data);
                        addressCityPickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressCityPickWindow.setData(mCityDatas);
                        addressCityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                if (1 == type) {
                                    personalBasicInfoActivity.city = text;
                                } else {
                                    personalBasicInfoActivity.registerCity = text;
                                }
                                httpRegion(id, type);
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
     * The region level. For the home address nothing is shown yet. For the registered address a
     * region pick is already enough to display and submit, because resigerRegionId takes the
     * region id and later levels overwrite both values.
     */
    private void httpRegion(String parentId, int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetRegion)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mRegionDatas.clear();
                        mRegionDatas.addAll(response.body().data);
                        addressRegionPickWindow = new AddressPickPopwindow(getActivity(), tv_home_address);
                        addressRegionPickWindow.setData(mRegionDatas);
                        addressRegionPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                            @Override
                            public void onSelect(String text, String id) {
                                if (1 == type) {
                                    personalBasicInfoActivity.region = text;
                                } else {
                                    personalBasicInfoActivity.registerRegion = text;
                                    personalBasicInfoActivity.resigerRegionId = id;
                                    // For example, picks named A, B and C show "A - B - C" in the
                                    // registered-address row.
                                    tv_register.setText(personalBasicInfoActivity.registerProvince+" - "+personalBasicInfoActivity.registerCity+" - "+personalBasicInfoActivity.registerRegion);
                                }
                                httpStreet(id, type);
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
     * The street level. An empty list ends the home-address flow: the three earlier windows are
     * dismissed and a toast explains why. For the registered address, an empty list still opens a
     * street picker with no entries.
     */
    private void httpStreet(String parentId, int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetStreet)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mStreetDatas.clear();
                        mStreetDatas.addAll(response.body().data);
                        if (1 == type && mStreetDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            ToastUtil.showShort(getActivity().getApplicationContext(), "该区(县)无街道(镇)信息，请联系管理员");
                        } else {
                            // The street and community pickers are anchored at et_home_address and
                            // call setSure. The onSure handler below dismisses every open level.
                            addressStreetPickWindow = new AddressPickPopwindow(getActivity(), et_home_address);
                            addressStreetPickWindow.setData(mStreetDatas);
                            addressStreetPickWindow.setSure();
                            addressStreetPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                                @Override
                                public void onSelect(String text, String id) {
                                    // The community request is sent before the name fields are
                                    // written. Its callback reads them only after a later
                                    // community pick, and by then the lines below have already
                                    // run.
                                    httpCommunity(id, type);
                                    if (1 == type) {
                                        personalBasicInfoActivity.street = text;
                                    } else {
                                        personalBasicInfoActivity.registerStreet = text;
                                        personalBasicInfoActivity.resigerRegionId = id;
                                        // The street part is joined with "-" and no spaces. For
                                        // example, A, B, C and D give "A - B - C-D".
                                        tv_register.setText(personalBasicInfoActivity.registerProvince+" - "+personalBasicInfoActivity.registerCity+" - "+personalBasicInfoActivity.registerRegion+"-"+personalBasicInfoActivity.registerStreet);
                                    }
                                }

                                @Override
                                public void onSure() {
                                    addressProvincePickWindow.dismiss();
                                    addressCityPickWindow.dismiss();
                                    addressRegionPickWindow.dismiss();
                                    addressStreetPickWindow.dismiss();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * The last level. An empty list ends the home-address flow with four dismissals and a toast. A
     * pick closes all five windows and stores the community id, in regionId for the home address
     * or in resigerRegionId for the registered one, then writes the full address text.
     */
    private void httpCommunity(String parentId, int type) {
        OkGo.<JECHealthResponse<List<ProvincesBean>>>get(Urls.GetCommunity)
                .params("parentId", parentId)
                .execute(new JsonCallback<JECHealthResponse<List<ProvincesBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        mCommunityDatas.clear();
                        mCommunityDatas.addAll(response.body().data);
                        if (1 == type && mCommunityDatas.size() == 0) {
                            addressProvincePickWindow.dismiss();
                            addressCityPickWindow.dismiss();
                            addressRegionPickWindow.dismiss();
                            addressStreetPickWindow.dismiss();
                            ToastUtil.showShort(getActivity().getApplicationContext(), "该街道(镇)无村(社区)信息，请联系管理员");
                        } else {
                            // This window is a local variable and not a field, because only its
                            // own listener, which captures it, ever needs to dismiss it.
                            AddressPickPopwindow addressCommunityPickWindow = new AddressPickPopwindow(getActivity(), et_home_address);
                            addressCommunityPickWindow.setData(mCommunityDatas);
                            addressCommunityPickWindow.setSure();
                            addressCommunityPickWindow.setOnSelectListener(new AddressPickPopwindow.OnSelectListener() {
                                @Override
                                public void onSelect(String text, String id) {

                                    addressProvincePickWindow.dismiss();
                                    addressCityPickWindow.dismiss();
                                    addressRegionPickWindow.dismiss();
                                    addressStreetPickWindow.dismiss();
                                    addressCommunityPickWindow.dismiss();
                                    if (1 == type) {
                                        // For the home address, regionId receives the id of the
                                        // picked community, the deepest level chosen.
                                        personalBasicInfoActivity.regionId = id;
                                        personalBasicInfoActivity.community = text;
                                        // For example, picks A, B, C, D and E show "A - B - C - D
                                        // - E".
                                        tv_home_address.setText(personalBasicInfoActivity.province + " - " + personalBasicInfoActivity.city + " - " + personalBasicInfoActivity.region + " - " + personalBasicInfoActivity.street + " - " + personalBasicInfoActivity.community);
                                    } else {
                                        personalBasicInfoActivity.resigerRegionId = id;
                                        personalBasicInfoActivity.registercCommunity = text;
                                        tv_register.setText(personalBasicInfoActivity.registerProvince+" - "+personalBasicInfoActivity.registerCity+" - "+personalBasicInfoActivity.registerRegion+"-"+personalBasicInfoActivity.registerStreet+"-"+personalBasicInfoActivity.registercCommunity);

                                    }
                                }

                                @Override
                                public void onSure() {
                                    addressProvincePickWindow.dismiss();
                                    addressCityPickWindow.dismiss();
                                    addressRegionPickWindow.dismiss();
                                    addressStreetPickWindow.dismiss();
                                    addressCommunityPickWindow.dismiss();
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<ProvincesBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    //将日期格式化为 yyyy-MM-dd 字符串
    final String getDay(Date date) {
        // Uses the shared sdf, which takes the device's default locale and time zone.
        String result = sdf.format(date);
        return result;
    }

    /**
     * Created lazily the first time the birth-day row is tapped, then reused.
     */
    private TimePickerView pvTime;


    /**
     * Local file paths of the images waiting to be uploaded. It is created on first use and
     * cleared at the start of each gallery or camera result.
     */
    private List<String> imgliststr;

    /**
     * Each path is compressed and uploaded on its own. The gallery is opened with a limit of 1
     * image, so a normal pick leads to one upload.
     */
    private void compressImages(List<String> stringList) {
        for (String localMedia : stringList) {
            luBanCompress(localMedia);
        }
    }

    /**
     * Compresses one image into the directory from PictureCompressUtil and uploads the result. If
     * compression fails, the original file is uploaded instead.
     */
    private void luBanCompress(String path) {
        Luban.with(getActivity())
                .load(new File(path))                                   //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)                          //设定压缩档次
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getActivity()))   //设定压缩文件的存放目录
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The uploaded file's server name ends up in face_photo through
                        // httpOldHeadPic.
                        httpOldHeadPic(new File(file.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        httpOldHeadPic(new File(path));
                    }
                }).launch();                                                                 //启动压缩
    }

    /**
     * A full-screen pop-up with camera, gallery and cancel buttons. It is an inner class so that
     * its button handlers can start activities for results on this fragment and set the fragment's
     * path field. Building it also shows it, so callers never call show themselves.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.popup_photo_vedio, null);
            Animation fadeIn = AnimationUtils.loadAnimation(mContext, R.anim.fade_ins);
            view.startAnimation(fadeIn);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext,R.color.transparent)));
            // Because the window fills the screen, every tap lands on its content view, and this
            // setting keeps taps from being treated as outside touches.
            setOutsideTouchable(false);
            setContentView(view);
            // The window is already on screen when the soft-input mode is set, so update() is
            // needed to apply that later change to the visible window.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            btn_camera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//用来打开相机的Intent
                    // The capture goes to a JPEG at the root of external storage, named with the
                    // current time in milliseconds, for example "1000.jpg". path is set before the
                    // camera starts so that onActivityResult knows which file to decode.
                    File file = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                    path = file.getPath();
                    // FileProvider.getUriForFile needs a provider declared with the authority
                    // "<package name>.fileprovider" whose paths cover this file; otherwise it
                    // throws and the camera never opens.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file));//根据文件路径构建File并用Uri进行封装后传递给Intent
                    // Started on the fragment rather than the activity, so the result comes back
                    // to this fragment's onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);//打开相机设置requestCode
                }
            });
            btn_pic.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                    // Opens the gallery picker for one image with REQUEST_CODE_CHOOSE. The result
                    // is read back through Matisse.
                    PictureSelectorConfig.initImgConfig(getActivity(), REQUEST_CODE_CHOOSE, 1);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Absolute path of the latest camera output file. It is set just before the camera starts and
     * survives recreation through the saved state.
     */
    private String path;

    /**
     * Three independent branches, each keyed on request code and result code. The gallery branch
     * previews and uploads picked files, the camera branch previews and uploads the file at path,
     * and the signature branch shows and uploads the static bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {

            // Each returned Uri is turned into a file path, because Luban compresses from a File.
            List<Uri> result = Matisse.obtainResult(data);

            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            for (Uri uri : result) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(getActivity(), uri));
                // Every picked Uri is loaded into the same image view, so with more than one image
                // the last load decides the preview.
                Glide.with(getActivity()).load(uri).into(iv_old_head);
            }
            compressImages(imgliststr);
        }
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == Activity.RESULT_OK) {
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            // This local variable shadows the static signature bitmap, which stays untouched here.
            // The full-size file is decoded only to show the preview.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Glide.with(getActivity()).load(bitmap).into(iv_old_head);
            imgliststr.add(path);
            compressImages(imgliststr);
        }
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                // data is only checked for null and its contents are never read. The image comes
                // from the static bitmap, so setBitmap must have been called before this result
                // arrives.
                iv_sign.setImageBitmap(bitmap);
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                httpUploadSignPic();
            }
        }
    }

    /**
     * 保存手写签名图片
     */
    public File saveMyBitmap(Bitmap mBitmap) throws IOException {
        // Always writes to the same sign.png under AndroidUtil.getSDPath, so each new signature
        // overwrites the last. If the file already exists, createNewFile returns false without
        // throwing, and FileOutputStream then truncates it.
        File f = new File(AndroidUtil.getSDPath(getActivity()) + "sign.png");
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;


    }


    /**
     * Static, so it can be called without a reference to a fragment instance. The value is read
     * when the signing screen returns its result.
     */
    public static void setBitmap(Bitmap pic) {
        bitmap = pic;
    }

    /**
     * Posts the image as a multipart field named "File". On success, face_photo receives the file
     * name returned by the server, not the local path, and that name is what the activity submits.
     */
    private void httpOldHeadPic(File file) {
        OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UploadPhoto)
                .params("File", file)

                .execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                        personalBasicInfoActivity.face_photo = response.body().data.getFileName();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Writes the static bitmap to sign.png and posts it, tagged with this fragment. On success,
     * signUrl receives the server's file name. If saving throws IOException, nothing is uploaded
     * and a toast asks the user to sign again.
     */
    private void httpUploadSignPic() {
        try {
            signfile = saveMyBitmap(bitmap);
            OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.UploadSign)
                    .tag(this)
                    .params("File", signfile)
                    .execute(new JsonCallback<JECHealthResponse<DynamicPicBean>>() {

                        @Override
                        public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                            personalBasicInfoActivity.signUrl = response.body().data.getFileName();
                        }

                        @Override
                        public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                            super.onError(response);
                        }

                    });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast("签名保存失败，请重新签名");
        }
    }

    /**
     * Undoes the registration made in onActivityCreated and recycles the signature bitmap. Because
     * that field is static, clearing it affects every instance of this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Runs on the main thread with priority 1, so among main-thread subscribers to NextStepEvent
     * it is called before those with the default priority of 0. Only the message "1" is handled.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if ("1".equals(messageEvent.getMessage())) {
            if (!Urls.CanEdit) {
                // In read-only mode nothing is validated or copied; the activity keeps the values
                // that setOldDetailData loaded.
                personalBasicInfoActivity.clickNextStep(true);
            } else {
                if (checkCouldClickNext()) {
                    // Only typed fields and the birth text are copied here, because picker ids and
                    // upload names were written into the activity at the moment they were chosen.
                    personalBasicInfoActivity.name = et_name.getText().toString().trim();
                    personalBasicInfoActivity.address = et_home_address.getText().toString().trim();
                    personalBasicInfoActivity.birth = tv_birth_day.getText().toString().trim();
                    personalBasicInfoActivity.mobile = et_phone_num.getText().toString().trim();
                    personalBasicInfoActivity.idcard = et_card_num.getText().toString().trim();
                    personalBasicInfoActivity.familyPopulation = et_population.getText().toString().trim();
                    personalBasicInfoActivity.myAnnualIncome = et_personal_incoming.getText().toString().trim();
                    personalBasicInfoActivity.familyAnnualIncome = et_family_incoming.getText().toString().trim();
                    personalBasicInfoActivity.resigerRegionAddress = et_register_address.getText().toString().trim();
                    personalBasicInfoActivity.clickNextStep(true);
                }
            }
        }
    }

    /**
     * Checks the rules in order and stops at the first failure with its own toast. Name, old type
     * and live prop are required. After that, either an id card number or both parts of the home
     * address must be filled: the picked region text and the typed detail. For example, a picked
     * address with an empty detail line and no id card fails, while an empty address with an id
     * card passes.
     */
    private boolean checkCouldClickNext() {
        if (et_name.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请输入老人姓名");
            return false;
        } else if (tv_old_type.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择老人属性");
            return false;
        } else if (tv_live_prop.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "请选择是否空巢独居老人");
            return false;
        } else if ((tv_home_address.getText().toString().trim().length() <= 0 || et_home_address.getText().toString().trim().length() <= 0) && et_card_num.getText().toString().trim().length() <= 0) {
            ToastUtil.showShort(getActivity().getApplicationContext(), "身份证、家庭地址请至少选其一填写");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends independent requests whose replies can arrive in any order. Each list is refilled on
     * success and left unchanged on error. When role_code is "15" or "16", the old-type list comes
     * from GetOldTypeXZ; otherwise it comes from GetOldType.
     */
    private void initDataSelected() {
        if ("15".equals(personalBasicInfoActivity.userInfo.getStringInfo("role_code")) || "16".equals(personalBasicInfoActivity.userInfo.getStringInfo("role_code"))) {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetOldTypeXZ)
                    .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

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
        } else {
            OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetOldType)
                    .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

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
        // The options for the live-prop row.
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.isBlankElder)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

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
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListNation)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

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
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListSex)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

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
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListBloodType)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        bloodList.clear();
                        bloodList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
        OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.GetListOccupation)
                .execute(new JsonCallback<JECHealthResponse<List<PopBean>>>() {

                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
                        occupationList.clear();
                        occupationList.addAll(response.body().data);
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fills the form and the activity's id fields from stationDetailBean, so an unchanged record
     * submits the ids it was stored with. Display names and ids come from separate getters. It
     * reads views bound in initViews, so it can only run after onActivityCreated.
     */
    public void setOldDetailData() {
        et_name.setText(personalBasicInfoActivity.stationDetailBean.getName());
        tv_sex.setText(personalBasicInfoActivity.stationDetailBean.getSex_name());
        personalBasicInfoActivity.sex = personalBasicInfoActivity.stationDetailBean.getSex();
        personalBasicInfoActivity.bloodType = personalBasicInfoActivity.stationDetailBean.getBlood_type();
        personalBasicInfoActivity.liveProp = personalBasicInfoActivity.stationDetailBean.getLive_prop();
        personalBasicInfoActivity.nation = personalBasicInfoActivity.stationDetailBean.getNation();
        personalBasicInfoActivity.typeAlias = personalBasicInfoActivity.stationDetailBean.getType_alias();
        personalBasicInfoActivity.occupation = personalBasicInfoActivity.stationDetailBean.getOccupation();
        personalBasicInfoActivity.regionId = personalBasicInfoActivity.stationDetailBean.getRegion_id();
        personalBasicInfoActivity.birth = personalBasicInfoActivity.stationDetailBean.getBirth();
        personalBasicInfoActivity.address = personalBasicInfoActivity.stationDetailBean.getAddress();
        personalBasicInfoActivity.resigerRegionAddress = personalBasicInfoActivity.stationDetailBean.getResiger_region_address();
        personalBasicInfoActivity.resigerRegionId = personalBasicInfoActivity.stationDetailBean.getResiger_region_id();
        tv_register.setText(personalBasicInfoActivity.stationDetailBean.getResiger_region_merge_name());
        et_register_address.setText(personalBasicInfoActivity.stationDetailBean.getResiger_region_address());
        tv_home_address.setText(personalBasicInfoActivity.stationDetailBean.getRegion_merge_name());
        tv_birth_day.setText(personalBasicInfoActivity.stationDetailBean.getBirth());
        tv_nation.setText(personalBasicInfoActivity.stationDetailBean.getNation_name());
        tv_blood.setText(personalBasicInfoActivity.stationDetailBean.getBlood_type_name());
        tv_job.setText(personalBasicInfoActivity.stationDetailBean.getOccupation_name());
        tv_old_type.setText(personalBasicInfoActivity.stationDetailBean.getType_alias_name());
        tv_live_prop.setText(personalBasicInfoActivity.stationDetailBean.getLive_prop_name());
        et_home_address.setText(personalBasicInfoActivity.stationDetailBean.getAddress());
        et_phone_num.setText(personalBasicInfoActivity.stationDetailBean.getMobile());
        et_card_num.setText(personalBasicInfoActivity.stationDetailBean.getId_card());
        // Concatenating with "" always passes a String to setText. If the getter returned an int,
        // setText(int) would treat the number as a string resource id.
        et_population.setText(personalBasicInfoActivity.stationDetailBean.getFamily_population() + "");
        et_personal_incoming.setText(personalBasicInfoActivity.stationDetailBean.getMy_annual_income());
        et_family_incoming.setText(personalBasicInfoActivity.stationDetailBean.getFamily_annual_income());
        personalBasicInfoActivity.healthyId = personalBasicInfoActivity.stationDetailBean.getHealthy_id();
        // An empty photo string leaves the default image and face_photo as they were. Otherwise
        // face_photo takes the stored file name, while Glide loads the separate photo value.
        if (!"".equals(personalBasicInfoActivity.stationDetailBean.getPhoto())) {
            personalBasicInfoActivity.face_photo = personalBasicInfoActivity.stationDetailBean.getPhoto_name();
            Glide.with(getActivity()).load(personalBasicInfoActivity.stationDetailBean.getPhoto()).into(iv_old_head);
        }
        // An empty signature URL shows the "tap to sign" text instead of the image. Otherwise
        // signUrl takes the stored sign name, so the existing signature is submitted unless a new
        // one is uploaded.
        if (!"".equals(personalBasicInfoActivity.stationDetailBean.getSign_url())) {
            tv_sign.setVisibility(View.GONE);
            iv_sign.setVisibility(View.VISIBLE);
            personalBasicInfoActivity.signUrl = personalBasicInfoActivity.stationDetailBean.getSign_name();
            Glide.with(getActivity()).load(personalBasicInfoActivity.stationDetailBean.getSign_url()).into(iv_sign);
        } else {
            tv_sign.setVisibility(View.VISIBLE);
            iv_sign.setVisibility(View.GONE);
        }
    }
}
