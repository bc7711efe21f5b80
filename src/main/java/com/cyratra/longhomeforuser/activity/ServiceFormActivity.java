/*
 * Records one home-service visit for an elder. It opens or resumes a service process on the
 * server, lets the worker build a list of service items, each with one uploaded photo, and then
 * either commits the list with the device location or deletes the process. onCreate reads which
 * elder is served from the intent extras and starts a Baidu location fix; the listener stores the
 * result in lat, lng and addrStr. onResume calls upDateData, which sets processId and restarts the
 * header timer, and both httpCommit and deleteService send that processId. Photos go from the
 * camera or gallery through onActivityResult, Luban compression and httpImg into url and fileName,
 * which bt_sure copies into a new ServiceFormBean in mList before clearing them.
 */
package com.cyratra.longhomeforuser.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.adapter.ServiceFormContentAdapter;
import com.cyratra.longhomeforuser.dialog.ServiceContentPopWindow;
import com.cyratra.longhomeforuser.dialog.ServiceLocationDialog;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.ElderServiceBean;
import com.cyratra.longhomeforuser.model.InServiceBean;
import com.cyratra.longhomeforuser.model.ServiceFormBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.cyratra.longhomeforuser.utils.PictureCompressUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.TimeUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.CircleImageView2;
import com.cyratra.longhomeforuser.view.ShowTimeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * All input widgets live in one header view shown above the adapter rows. The code changes mList
 * directly and then calls notifyDataSetChanged, so each change to mList needs a notify call before
 * the rows show it.
 */
public class ServiceFormActivity extends BaseActivity {

    private RecyclerView rv_release_pic;
    private RecyclerView rv_content;
    private ImageView iv_add_pic;
    private Uri imageUri;
    /**
     * Request code for the camera capture started from PhotoOrVedioPop; onActivityResult then
     * reads the photo from filePath rather than from the result Intent.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    public static final int RESULT_CODE_CAMERA = 667;
    /**
     * Request code handed to PictureSelectorConfig for gallery picks; the chosen items are read
     * back with Matisse.obtainResult.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Rebuilt from mPicList on each httpImg call.
     */
    private List<File> picfiles;
    private List<DynamicPicBean> dynamicPicBeanList;
    private List<String> dynamicPicBeanUpLoadList;
    private int maxTotal = 1;   //最大数量
    private List<ServiceContentBean> mDatas;
    /**
     * Built by the location listener from district, town, street and street number, and sent as
     * locAddress on commit; it is still null if no location callback has arrived.
     */
    private String addrStr;
    private String city;
    /**
     * Absolute paths of compressed pictures waiting for an item. Each Luban success appends one
     * and httpImg uploads the whole list; bt_sure clears it once the item is added.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Items added with bt_sure. They are the adapter rows and, serialized, the serviceDetailList
     * payload of httpCommit.
     */
    private List<ServiceFormBean> mList = new ArrayList<>();
    private ServiceFormContentAdapter serviceFormContentAdapter;
    /**
     * Id of the chosen top-level service. "0" means none is chosen yet and is also the parentId
     * asked for the top-level list, so the sub-item picker will not open while it is "0" or empty.
     */
    private String parentId = "0";
    /**
     * Set by upDateData from the start-service response; deleteService and httpCommit both send
     * it, so both depend on that call having returned.
     */
    private String processId;
    private Button bt_save;
    private ShowTimeView tv_time;
    private TextView tv_service_content;
    private TextView tv_service_second;
    /**
     * Free-text note for the sub-item "其他". It is set just before an item is built and reset to
     * empty afterwards, so every other item carries an empty note.
     */
    private String otherDesc = "";
    private EditText et_other;
    private LinearLayout ll_other;
    private LinearLayout ll_list_title;
    private String contentOption;
    /**
     * Id of the chosen sub-item. It is cleared whenever the top-level choice changes, so an old
     * sub-item id is not paired with a new service.
     */
    private String serviceOptionId = "";
    private TextView tv_list_title;
    private TextView tv_serviced_name;
    private RelativeLayout rl_serviced_name;
    private Button bt_sure;
    private EditText et_serviced_name;
    /**
     * Set from the elder picker result and used as userId only when neither "data" nor
     * "userInfoBean" was passed.
     */
    private String elderId;
    private InServiceBean.UserInfoBean userInfoBean;
    private ElderServiceBean.MemberBean memberBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target path when the activity is recreated while the camera app is
        // in front, so onActivityResult can still find the photo.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        // The client is created and its listener registered before location() configures it and
        // checkLocationPermission() may start it; both calls use mLocationClient.
        mLocationClient = new LocationClient(getApplicationContext());
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        location();
        checkLocationPermission();
        // The caller passes "data" or "userInfoBean"; initView, upDateData and httpCommit read the
        // name, photo and user id from whichever one is set. With neither (the ledger's entry) the
        // elder picked through rl_serviced_name (elderId) is the one served.
        memberBean = (ElderServiceBean.MemberBean) getIntent().getSerializableExtra("data");
        if (memberBean == null) {
            userInfoBean = (InServiceBean.UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        }
        // setContentView must come before initView, which looks up views. initView also reads
        // memberBean and userInfoBean for the header, so those are set first.
        setContentView(R.layout.activity_service_form);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with the restore in onCreate. filePath is the only value kept across recreation;
        // the list, the picture and the selections are not saved.
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    /**
     * Only configures the client. Starting it happens in checkLocationPermission or after a
     * permission grant. The listener stops the client after its first callback, so the 1000 ms
     * interval gives one fix per start.
     */
    public void location() {
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true); //返回的定位结果包含地址信息
        option.setCoorType("bd09ll"); //设置返回值的坐标类型。
        option.setLocationMode(LocationClientOption.LocationMode. Battery_Saving); //设置定位模式
        option.setScanSpan(1000); //设置发起定位请求的时间间隔,单位ms
        option.setIsNeedAddress(true); //返回的定位结果包含地址信息
        mLocationClient.setLocOption(option);

    }

    /**
     * Locating starts at once only when all three permissions are already granted. Otherwise a
     * toast is shown and all three are requested under REQUEST_LOCATION_PERMISSIONS, and
     * onRequestPermissionsResult starts the client on a grant.
     */
    public void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            //已有定位权限，启动定位
            mLocationClient.start();
        } else {
            ToastUtils.showShortToast("获取位置权限失败，请手动开启");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, REQUEST_LOCATION_PERMISSIONS);
        }
    }

    private void initView() {
        // Back simply closes the screen; nothing entered so far is sent.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = findViewById(R.id.register_tv_title);
        tv_title.setText("服务台账");
        ImageView iv_right = findViewById(R.id.iv_right);
        bt_save = findViewById(R.id.bt_save);
        iv_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the list of past service records; no extras are passed.
                Intent intent = new Intent(ServiceFormActivity.this, ServiceFormRecordActivity.class);
                startActivity(intent);
            }
        });
        // Inflated with a null parent; the adapter adds it as the header above the rows of mList.
        View headerView = LayoutInflater.from(this).inflate(R.layout.service_form_header, null);
        CircleImageView2 iv_head = headerView.findViewById(R.id.iv_head);
        TextView tv_name_and_age = headerView.findViewById(R.id.tv_name_and_age);
        if (memberBean != null) {
            // Shows the name followed by the age and "岁", or the name alone when the age is empty;
            // an age of "80" appends "80岁".
            tv_name_and_age.setText(memberBean.getUsername() + (!TextUtils.isEmpty(memberBean.getAge()) ? memberBean.getAge() + "岁" : ""));
            Glide.with(this).load(memberBean.getPhoto()).into(iv_head);

        } else if (userInfoBean != null) {
            tv_name_and_age.setText(userInfoBean.getUsername() + (!TextUtils.isEmpty(userInfoBean.getAge()) ? userInfoBean.getAge() + "岁" : ""));
            Glide.with(this).load(userInfoBean.getPhoto()).into(iv_head);
        }
        tv_time = headerView.findViewById(R.id.tv_time);
        tv_service_content = headerView.findViewById(R.id.tv_service_content);
        tv_service_second = headerView.findViewById(R.id.tv_service_second);
        iv_add_pic = headerView.findViewById(R.id.iv_add_pic);
        tv_list_title = headerView.findViewById(R.id.tv_list_title);
        ll_list_title = headerView.findViewById(R.id.ll_list_title);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        serviceFormContentAdapter = new ServiceFormContentAdapter(mList);
        serviceFormContentAdapter.addHeaderView(headerView);
        rv_content.setAdapter(serviceFormContentAdapter);
        serviceFormContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing an item hides the list title once the list is empty. Saving stays
                // enabled only while items remain.
                if (view.getId() == R.id.iv_reduce) {
                    mList.remove(position);
                    if (mList.size() == 0) {
                        ll_list_title.setVisibility(View.GONE);
                        tv_list_title.setVisibility(View.GONE);
                    }
                    bt_save.setEnabled(mList.size() > 0);
                    serviceFormContentAdapter.notifyDataSetChanged();
                }
            }
        });
        iv_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic();
            }
        });
        // Opens the top-level service list, fetched with parentId "0".
        headerView.findViewById(R.id.rl_service_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initServiceContent("0");
            }
        });
        headerView.findViewById(R.id.rl_service_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sub-item list needs a chosen top-level service. parentId stays "0" until
                // initServiceContent stores a pick.
                if (TextUtils.isEmpty(parentId) || "0".equals(parentId)) {
                    ToastUtil.showShort(getApplicationContext(), "请先选择服务");
                    return;
                }
                initServiceContent(parentId);
            }
        });
        tv_serviced_name = headerView.findViewById(R.id.tv_serviced_name);
        rl_serviced_name = headerView.findViewById(R.id.rl_serviced_name);
        bt_sure = headerView.findViewById(R.id.bt_sure);
        // The picker returns under SELECTELDER with "oldId" and "oldName" extras, which
        // onActivityResult handles.
        rl_serviced_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳到选择长者页面
                startActivityForResult(new Intent(ServiceFormActivity.this, StationOldActivity.class).putExtra("type", "selectElder"), SELECTELDER);
            }
        });
        et_other = headerView.findViewById(R.id.et_other);
        ll_other = headerView.findViewById(R.id.ll_other);
        // The commit runs only after the user confirms in the dialog. ok() calls httpCommit, which
        // closes the screen on success.
        findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoFastClickUtils.isDoubleClick()) {
                    return;
                }
                ServiceLocationDialog serviceLocationDialog = new ServiceLocationDialog(ServiceFormActivity.this) {
                    @Override
                    public void ok() {
                        super.ok();
                        httpCommit();
                    }
                };
                serviceLocationDialog.setContentAndBtText("确定要结束本次服务么？", "取消", "确定");
                serviceLocationDialog.show();
            }
        });
        // Delete also asks for confirmation first. On ok it removes the server record for
        // processId and closes the screen on success.
        findViewById(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceLocationDialog serviceLocationDialog = new ServiceLocationDialog(ServiceFormActivity.this) {
                    @Override
                    public void ok() {
                        super.ok();
                        deleteService();
                    }
                };
                serviceLocationDialog.setContent("确定要删除这条上门服务记录吗？");
                serviceLocationDialog.setOkText("确定");
                serviceLocationDialog.setReturnText("取消");
                serviceLocationDialog.show();
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks run in order: service, sub-item, uploaded picture, then the note for
                // "其他". The first failing check shows its toast and nothing is added. url is set
                // only when httpImg's upload returns, so a picture that is still uploading counts
                // as missing.
                if (tv_service_content.getText().toString().trim().length() <= 0) {
                    ToastUtil.showShort(getApplicationContext(), "请选择服务");
                } else if (tv_service_second.getText().toString().trim().length() <= 0) {
                    ToastUtil.showShort(getApplicationContext(), "请选择服务子项目");
                } else if (TextUtils.isEmpty(url)) {
                    ToastUtil.showShort(getApplicationContext(), "请选择图片");
                } else {
                    // Only the sub-item "其他" needs a note. For any other sub-item, otherDesc stays
                    // empty, as reset after the previous add.
                    if ("其他".equals(tv_service_second.getText().toString().trim())) {
                        if (et_other.getText().toString().trim().length() <= 0) {
                            ToastUtil.showShort(getApplicationContext(), "请输入其他的备注");
                            otherDesc = "";
                            return;
                        } else {
                            otherDesc = et_other.getText().toString().trim();
                        }
                    }

                    // The item copies the uploaded picture's url and fileName, both labels and
                    // serviceOptionId as they are at this moment.
                    ServiceFormBean serviceFormBean = new ServiceFormBean();
                    serviceFormBean.setUrl(url);
                    serviceFormBean.setFileName(fileName);
                    serviceFormBean.setOtherDesc(otherDesc);
                    serviceFormBean.setSecond(tv_service_second.getText().toString().trim());
                    serviceFormBean.setService_content(tv_service_content.getText().toString().trim());
                    serviceFormBean.setServiceOptionId(serviceOptionId);
                    mList.add(serviceFormBean);
                    serviceFormContentAdapter.notifyDataSetChanged();
                    // Resets the form for the next item. The note field is hidden, the picture and
                    // labels are cleared, and mPicList is emptied so the next httpImg uploads only
                    // new pictures. parentId and serviceOptionId are left as they are.
                    setOtherViewVisibily(false);
                    otherDesc = "";
                    url = "";
                    fileName = "";
                    tv_service_second.setText("");
                    tv_service_content.setText("");
                    iv_add_pic.setImageResource(R.mipmap.add_aptitude);
                    mPicList.clear();
                    // Shows the list title and enables saving now that mList holds at least one
                    // item.
                    checkCouldClick();
                }
            }
        });
    }

    /**
     * Posts processId with Urls.USER_ID as the operator and closes the screen on success. On error
     * only the base callback runs and the screen stays open. It needs processId from upDateData.
     */
    final void deleteService() {
        PostRequest<JECHealthResponse<BaseBean>> post = OkGo.<JECHealthResponse<BaseBean>>post(Urls.DeleteServiceById).params("id", processId).params("operatorId", Urls.USER_ID);
        post.execute(new DialogCallback<JECHealthResponse<BaseBean>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<BaseBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Runs upDateData on every resume, including on return from the camera, the gallery, the
     * record screen or the elder picker, so processId and the timer are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        upDateData();
    }

    private void upDateData() {
        // Asks the server to start or continue a service for the elder. userId comes from
        // memberBean, else userInfoBean, else elderId, the same order httpCommit uses.
        PostRequest<JECHealthResponse<BaseBean>> post = OkGo.<JECHealthResponse<BaseBean>>post(Urls.AddStartServer).params("insId", new UserInfo(this).getStringInfo("ins_id")).params("userId", (memberBean != null) ? memberBean.getUser_id() : (userInfoBean != null) ? userInfoBean.getUser_id() : elderId).params("operatorId", new UserInfo(this).getStringInfo("user_id"));
        post.execute(new DialogCallback<JECHealthResponse<BaseBean>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                processId = response.body().data.getProcessId();
                // A start time in the response means the service is already running, so the timer
                // resumes from the elapsed server time. Without one it starts from zero.
                if (!TextUtils.isEmpty(response.body().data.getStartTime())) {
                    // Takes the difference between server time and start time, divides it by 1000
                    // and truncates it with the long cast; for example, 90500 gives 90.5 and then
                    // 90.
                    double time_difference = TimeUtil.getTimeDifferenceMillis(TimeUtil.dataOne(response.body().data.getServerTime()),
                            TimeUtil.dataOne(response.body().data.getStartTime()));
                    tv_time.reStart((long) (time_difference / 1000.0));
                    tv_time.setMaxTime(1440);
                } else {
                    tv_time.reStart(0);
                    tv_time.setMaxTime(31);
                }
            }

            @Override
            public void onError(Response<JECHealthResponse<BaseBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads the children of id and shows them in a popup anchored at tv_service_content. Id "0"
     * fills the service field and any other id fills the sub-item field. The listener's
     * serviceOptionId parameter shadows the field, hence the qualified this.
     */
    private void initServiceContent(final String id) {
        GetRequest<JECHealthResponse<List<ServiceContentBean>>> get = OkGo.<JECHealthResponse<List<ServiceContentBean>>>get(Urls.GetServiceContentList).params("parentId", id);
        get.execute(new DialogCallback<JECHealthResponse<List<ServiceContentBean>>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<ServiceContentBean>>> response) {
                List<ServiceContentBean> conBeanList = response.body().data;
                ServiceContentPopWindow serviceContentPopWindow = new ServiceContentPopWindow(ServiceFormActivity.this, tv_service_content);
                serviceContentPopWindow.setData(conBeanList);
                serviceContentPopWindow.setOnSelectListener((content, serviceOptionId) -> {
                    if ("0".equals(id)) {
                        tv_service_content.setText(content);
                        // Picking the same top-level service again keeps the sub-item, while a
                        // different one clears it. For example, parentId 3 followed by a pick of 5
                        // empties tv_service_second and serviceOptionId.
                        if (!parentId.equals(serviceOptionId)) {
                            parentId = serviceOptionId;
                            tv_service_second.setText("");
                            ServiceFormActivity.this.serviceOptionId = "";
                        }
                    } else {
                        tv_service_second.setText(content);
                        ServiceFormActivity.this.serviceOptionId = serviceOptionId;
                        // The note input appears only for the sub-item "其他", and bt_sure then
                        // requires it to be filled.
                        if ("其他".equals(content)) {
                            setOtherViewVisibily(true);
                        } else {
                            setOtherViewVisibily(false);
                        }
                    }
                });
            }

            @Override
            public void onError(Response<JECHealthResponse<List<ServiceContentBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Gallery picks, camera capture and elder selection are each handled on their own. Photo paths
     * are gathered into imgliststr and then compressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Each content Uri is turned into a file path with ImageUriUtil, since luBanCompress
            // takes path strings.
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            for (Uri uri : mSelected) {
                imgliststr.add(ImageUriUtil.getPhotoPathFromContentUri(this, uri));
            }
            compressImages(imgliststr);
        }
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == Activity.RESULT_OK) {
            if (imgliststr == null) {
                imgliststr = new ArrayList<>();
            }
            imgliststr.clear();
            // The camera wrote to filePath, which was set in PhotoOrVedioPop or restored in
            // onCreate; the result Intent is not read here.
            imgliststr.add(filePath);
            compressImages(imgliststr);
        }
        if (requestCode == SELECTELDER && resultCode == Activity.RESULT_OK) {
            // The id feeds userId when no intent extra was given. onActivityResult runs before
            // onResume, so the upDateData call that follows already sends this elderId.
            elderId = data.getStringExtra("oldId");
            String oldName = data.getStringExtra("oldName");
            tv_serviced_name.setText(oldName);
            checkCouldClick();
        }
    }

    /**
     * Static, so it is shared by every instance of this activity; it is cleared before each result
     * is collected.
     */
    private static List<String> imgliststr;

    /**
     * Each path is compressed on its own, and every success starts a separate httpImg over the
     * whole of mPicList. With two pictures a and b, the first upload sends [a] and the second
     * sends [a, b].
     */
    private void compressImages(List<String> paths) {
        for (String path : paths) {
            luBanCompress(path);
        }

    }

    /**
     * Compresses at THIRD_GEAR into the directory from PictureCompressUtil. On error nothing
     * happens, so the picture is neither shown nor uploaded and url keeps its previous value.
     */
    private void luBanCompress(String localMedia) {
        Luban.with(this)
                .load(localMedia)
                .putGear(Luban.THIRD_GEAR)
                .setTargetDir(PictureCompressUtil.getCompressJpgFileAbsolutePath(getApplicationContext()))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        mPicList.add(file.getAbsolutePath());
                        // The picture is shown before the upload, so it stays visible even if the
                        // upload fails while url keeps its old value.
                        Glide.with(ServiceFormActivity.this).load(file.getAbsolutePath()).into(iv_add_pic);
                        httpImg();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Keeps the list title and the save button in step with mList: shown and enabled with at least
     * one item, hidden and disabled with none. It is called after an add and after an elder is
     * selected.
     */
    public void checkCouldClick() {
        if (mList.size() > 0) {
            ll_list_title.setVisibility(View.VISIBLE);
            tv_list_title.setVisibility(View.VISIBLE);
            bt_save.setEnabled(true);
        } else {
            if (mList.size() == 0) {
                ll_list_title.setVisibility(View.GONE);
                tv_list_title.setVisibility(View.GONE);
            }
            bt_save.setEnabled(false);
        }
    }

    /**
     * Wraps each path in a File in list order without checking that the file exists.
     */
    private List<File> getFiles(List<String> list) {
        List<File> files = new ArrayList<>();
        for (String s : list) {
            File file = new File(s);
            files.add(file);
        }
        return files;
    }

    private String url;
    private String fileName;

    /**
     * All files in mPicList go in one multipart "file" field. Only the last returned entry (the
     * picture just picked and shown) is kept in url and fileName, and those become the image of
     * the next added item.
     */
    private void httpImg() {
        // mPicList is cleared after each add, so here it holds the pictures compressed since the
        // last add.
        picfiles = getFiles(mPicList);
        PostRequest<JECHealthResponse<List<DynamicPicBean>>> post = OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UpLoadServicImg).tag(this);
        post.addFileParams("file", picfiles);

        post.execute(new DialogCallback<JECHealthResponse<List<DynamicPicBean>>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                dynamicPicBeanList = response.body().data;
                url = response.body().data.get(response.body().data.size() - 1).getUrl();
                fileName = response.body().data.get(response.body().data.size() - 1).getFileName();
            }

            @Override
            public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Static and written by the location listener. They are empty until a fix arrives, are emptied
     * again on TypeCriteriaException, and keep their last values across instances in the same
     * process.
     */
    public static String lng = "", lat = "";
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;

    /**
     * Sets each item's photo field to a JSON array holding one object with that item's file name,
     * then serializes all of mList as serviceDetailList. The loop changes the items in mList
     * itself, so a repeated commit sends the same values again.
     */
    private void httpCommit() {
        for (int i = 0; i < mList.size(); i++) {
            ServiceFormBean serviceFormBean = mList.get(i);
            List<ServiceFormBean.ServiceFormPhotoBean> ServiceFormPhotoBeanList = new ArrayList<>();
            ServiceFormBean.ServiceFormPhotoBean serviceFormPhotoBean = new ServiceFormBean.ServiceFormPhotoBean();
            serviceFormPhotoBean.setNama(mList.get(i).getFileName());
            ServiceFormPhotoBeanList.add(serviceFormPhotoBean);
            // One photo object per item; setNama carries the file name returned by the upload.
            serviceFormBean.setPhoto(new Gson().toJson(ServiceFormPhotoBeanList));
        }


        // The location values are whatever the listener last stored, and addrStr is null if no
        // callback has come in yet.
        PostRequest<JECHealthResponse<DynamicBean>> post = OkGo.<JECHealthResponse<DynamicBean>>post(Urls.AddServiceInfoNew).tag(this).
                params("insId", new UserInfo(this).getStringInfo("ins_id")).
                params("userId", (memberBean != null) ? memberBean.getUser_id() : (userInfoBean != null) ? userInfoBean.getUser_id() : elderId).
                params("operatorId", new UserInfo(this).getStringInfo("user_id")).
                params("serviceDetailList", new Gson().toJson(mList)).
                params("locBlng", lng).
                params("locBlat", lat).
                params("locAddress", addrStr).
                params("processId", processId);
        post.execute(new DialogCallback<JECHealthResponse<DynamicBean>>(this) {
            @Override
            public void onSuccess(Response<JECHealthResponse<DynamicBean>> response) {
                // The screen closes only on success; on error the list stays so the commit can be
                // tried again.
                finish();
            }

            @Override
            public void onError(Response<JECHealthResponse<DynamicBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Shows or hides the note input and its row together; hiding does not clear any text already
     * typed.
     */
    public void setOtherViewVisibily(boolean isVisible) {
        if (isVisible) {
            et_other.setVisibility(View.VISIBLE);
            ll_other.setVisibility(View.VISIBLE);
        } else {
            et_other.setVisibility(View.GONE);
            ll_other.setVisibility(View.GONE);
        }
    }

    /**
     * Request code for the elder picker opened from rl_serviced_name.
     */
    private static final int SELECTELDER = 666;
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;//拍照权限请求
    private static final int REQUEST_LOCATION_PERMISSIONS = 999;//定位权限请求

    /*------------------百度定位----------------*/
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * The branches for each location type only read values or show a toast. What gets stored
         * depends only on whether the type is TypeCriteriaException.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的结果

            String coorType = location.getCoorType();

            //获取定位类型、定位错误返回码
            int errorCode = location.getLocType();

            if (location.getLocType() == BDLocation.TypeGpsLocation) {//GPS定位结果
                double speed = location.getSpeed();    // 速度 单位：km/h
                int satellite = location.getSatelliteNumber();    //获取卫星数

                double altitude = location.getAltitude();   //海拔高度 单位：米
                float direction = location.getDirection();    //获取方向信息
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {//网络定位结果
                String operationers = location.getOperators();    //获取运营商信息
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {//离线定位结果
            } else if (location.getLocType() == BDLocation.TypeServerError) {//服务器错误
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {//网络错误
                ToastUtils.showShortToast("无网络");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {//未定位错误
                ToastUtil.showShort(getApplicationContext(), "定位权限未开启");
            }
            // On TypeCriteriaException the coordinates are emptied. Every other type, including
            // the network and server error types, stores getLatitude and getLongitude as strings.
            if (location.getLocType() == BDLocation.TypeCriteriaException) {//未定位错误
                lat = "";
                lng = "";
            } else {
                lat = location.getLatitude() + "";//纬度
                lng = location.getLongitude() + "";//经度
            }
            String district = location.getDistrict();//区
            String town = location.getTown();//镇
            String street = location.getStreet();//街道
            String streetNumber = location.getStreetNumber();// 街道号码
            // Joins the four parts with no separator.
            addrStr = district + town + street + streetNumber;//详细地址
            // Stopping after the first callback turns the 1000 ms scan span into one stored fix
            // per start.
            mLocationClient.stop();
        }
    }
    /*------------------百度定位----------------*/


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is tested. That is CAMERA for the picture request and
        // ACCESS_COARSE_LOCATION for the location request, following the order of the request
        // arrays.
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSIONS:
                // On a grant the picker popup opens straight away, just as selectPic does when the
                // permissions are already held.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已获得拍照权限，弹出选择框
                    new PhotoOrVedioPop(ServiceFormActivity.this, tv_service_content);
                } else {
                    ToastUtils.showShortToast("请打开权限");
                }
                break;
            case REQUEST_LOCATION_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //启动地图定位
                    mLocationClient.start();
                } else {
                    ToastUtils.showShortToast("获取位置权限失败，请手动开启");
                }
        }
    }


    /**
     * The popup opens only when the camera and both storage permissions are held. Otherwise they
     * are requested under REQUEST_CAMERA_PERMISSIONS and the popup opens from
     * onRequestPermissionsResult.
     */
    private void selectPic() {
        //申请权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            new PhotoOrVedioPop(ServiceFormActivity.this, tv_service_content);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }


    /**
     * Target file for the next camera capture. It is saved in onSaveInstanceState because the
     * activity may be recreated while the camera runs.
     */
    private String filePath;

    /**
     * Shows itself from its constructor, full screen at the bottom of rootView, so callers only
     * construct it. Every button dismisses it before acting.
     */
    public class PhotoOrVedioPop extends PopupWindow {
        public PhotoOrVedioPop(Context context, View rootView) {
            View layoutView = View.inflate(context, R.layout.popup_photo_vedio, null);

            layoutView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

            LinearLayout linearLayout1 = (LinearLayout) layoutView.findViewById(R.id.ll_popup);
            linearLayout1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));


            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(layoutView);
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button item_popupwindows_camera = (Button) layoutView
                    .findViewById(R.id.item_popupwindows_camera);   //拍摄/拍照
            Button item_popupwindows_Photo = (Button) layoutView
                    .findViewById(R.id.item_popupwindows_Photo);     //录制/相册
            final Button item_popupwindows_cancel = (Button) layoutView
                    .findViewById(R.id.item_popupwindows_cancel);   //取消
            item_popupwindows_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // Uses the external app pictures directory when storage is mounted or built
                    // in, else the internal files directory. The file name is the current time in
                    // milliseconds plus ".jpg".
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    } else {
                        filePath = context.getFilesDir().getPath() + File.separator + System.currentTimeMillis() + ".jpg";
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // From API level N on the camera gets a FileProvider content Uri. Its authority,
                    // the package name plus ".fileprovider", must match the provider declared in
                    // the manifest. Lower levels pass a file Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(filePath));
                    } else {
                        imageUri = Uri.fromFile(new File(filePath));
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // The result comes back through onActivityResult under
                    // REQUEST_CODE_VEDIO_OR_CAMERA, which reads the photo from filePath.
                    startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
                }
            });
            item_popupwindows_Photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    // Opens the gallery picker with REQUEST_CODE_CHOOSE and maxTotal; the chosen
                    // Uris return through onActivityResult.
                    PictureSelectorConfig.initImgConfig(ServiceFormActivity.this, REQUEST_CODE_CHOOSE, maxTotal);
                }
            });
            item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

}
