/*
 * Collects the basic details of one or two elders for a visit record hosted by
 * AddElderVisitActivity, with one ElderBasicView per elder stacked in ll_container. In edit mode
 * the first view, and the second when the stored record names a second elder, is filled from the
 * host's memberBean; otherwise the views start empty and a second one is added on demand. Photo
 * taps either open the stored photo in a viewer or go through permissions, a camera/gallery pop-up
 * and an upload. Picking an elder returns an id and name, then a detail request fills the view. On
 * a NextStepEvent with message "1" the views are validated, copied into the public fields, and the
 * host is told to advance; every asynchronous result is routed by the shared position field.
 */
package com.cyratra.longhomeforuser.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddElderVisitActivity;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.activity.StationOldActivity;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.ElderContactBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.ImageUriUtil;
import com.cyratra.longhomeforuser.utils.PictureSelectorConfig;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.ElderBasicView;
import com.cyratra.longhomeforuser.view.ElderContactView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.app.Activity.RESULT_OK;

public class ElderbasicLedgerFragment extends Fragment {

    /**
     * Request code for the camera and storage permission request, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSIONS = 200;
    private LinearLayout ll_container;
    /**
     * Slot of the elder the user last acted on: 0 for elderBasicView, 1 for elderBasicView2, -1
     * until the first tap. Activity results and network callbacks read it when they arrive, not
     * when they were started, so it decides which view and which set of fields receive each picked
     * elder, upload or removal.
     */
    int position=-1;
    private AddElderVisitActivity addElderVisitActivity;
    /**
     * Request code for the camera capture started in takePhoto; onActivityResult then uploads the
     * file at path.
     */
    public static final int REQUEST_CODE_VEDIO_OR_CAMERA = 999;
    /**
     * elderBasicView always exists after initViews; elderBasicView2 stays null until a second
     * elder is added, and its presence is tested through ll_container's child count rather than
     * through this field.
     */
    public ElderBasicView elderBasicView,elderBasicView2;
    /**
     * File path given to the camera in takePhoto and read back when the capture returns, so it
     * must outlive the round trip to the camera activity.
     */
    private String path;
    /**
     * Values handed on after a successful Next step, suffix 1 for the first elder and 2 for the
     * second. oldId is the id chosen in the elder picker or loaded for editing; elderPic holds the
     * uploaded file name, and a non-empty value is what makes a photo tap open the viewer instead
     * of the picker. sex starts at "2", the same code used when no sex is chosen.
     */
    public String oldId1="",oldId2="",elderPic1="",elderPic2="",no1 = "", name1 = "", sex1 = "2", sexName1 = "", age1 = "", phone1 = "",
            address1 = "", baseInfo1 = "", hasChronicDiseases1 = "", chronicDisease1 = "", allergy1 = "", relevantDescription1 = "";
    public String no2 = "", name2 = "", sex2 = "2", sexName2 = "", age2 = "", phone2 = "",
            address2 = "", baseInfo2 = "", hasChronicDiseases2 = "", chronicDisease2 = "", allergy2 = "", relevantDescription2 = "";
    /**
     * Contact rows of each elder, rebuilt from the views' viewData on every successful Next step.
     */
    public List<ElderContactBean> dataList1 = new ArrayList<>();
    public List<ElderContactBean> dataList2 = new ArrayList<>();
    /**
     * URL of each elder's current photo, set on edit load or upload and shown by the image viewer.
     */
    private String elderPicUrl1;
   String elderPicUrl2;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_elder_basic_ledger, container, false);
    }

    /**
     * The host cast must come before initViews, which reads the host's type, memberBean and
     * click-next method; the event bus registration here is undone in onDestroy.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addElderVisitActivity=(AddElderVisitActivity)getActivity();
        EventUtil.register(this);
        initViews();
    }

    /**
     * Builds the first elder view and wires the add-elder row. In edit mode, data for elder 1 (and
     * elder 2 if the record has a second name) comes from memberBean; in any other mode the first
     * view starts empty. The add row is hidden once a second view exists, so the container holds
     * at most two views.
     */
    private void initViews() {
        ll_container=getView().findViewById(R.id.ll_container);
        LinearLayout ll_add_elder_info=getView().findViewById(R.id.ll_add_elder_info);
        //编辑访视
        if("edit".equals(addElderVisitActivity.type)){
            elderBasicView=new ElderBasicView(getActivity(),addElderVisitActivity.type);
            elderBasicView.setFirstData(addElderVisitActivity.memberBean);
            oldId1=addElderVisitActivity.memberBean.getUser_id1();
            // Only the first image of the stored list is used; its file name marks the photo as
            // present and its URL feeds the viewer.
            if(addElderVisitActivity.memberBean.getImages1()!=null&&addElderVisitActivity.memberBean.getImages1().size()>0){
                elderPic1 = addElderVisitActivity.memberBean.getImages1().get(0).getFileName();
                elderPicUrl1 = addElderVisitActivity.memberBean.getImages1().get(0).getUrl();
            }
            ll_container.addView(elderBasicView);
            //老人1
            elderBasicView.setClickListener(new ElderBasicView.ClickListener() {
                @Override
                public void clickPic() {
                    position=0;
                    // With a photo already set, the tap opens the one-image viewer at index 0;
                    // with none, it starts the selection path, which needs permissions first.
                    if(!TextUtils.isEmpty(elderPic1)){
                        ArrayList<String>  urlList=new ArrayList<>();
                        urlList.add(elderPicUrl1);
                        viewPluImg(0,urlList);
                    }else {
                        selectPic();
                    }
                }

                @Override
                public void selectOld() {
                    position=0;
                    // Request code 9999 returns the chosen elder's id and name to
                    // onActivityResult, which writes them into slot 0 here.
                    startActivityForResult(new Intent(getActivity(), StationOldActivity.class).putExtra("type","selectElder"),9999);
                }
            });
            //判断老人2
            if(!TextUtils.isEmpty(addElderVisitActivity.memberBean.getName2())){
                elderBasicView2=new ElderBasicView(getActivity(),addElderVisitActivity.type);
                oldId2=addElderVisitActivity.memberBean.getUser_id2();
                if(addElderVisitActivity.memberBean.getImages2()!=null&&addElderVisitActivity.memberBean.getImages2().size()>0){
                    elderPic2 = addElderVisitActivity.memberBean.getImages2().get(0).getFileName();
                    elderPicUrl2 = addElderVisitActivity.memberBean.getImages2().get(0).getUrl();
                }
                elderBasicView2.setSecondData(addElderVisitActivity.memberBean);
                elderBasicView2.setClickListener(new ElderBasicView.ClickListener() {
                    @Override
                    public void clickPic() {
                        position=1;
                        if(!TextUtils.isEmpty(elderPic2)){
                            ArrayList<String>  urlList=new ArrayList<>();
                            urlList.add(elderPicUrl2);
                            viewPluImg(0,urlList);
                        }else {
                            selectPic();
                        }
                    }

                    @Override
                    public void selectOld() {
                        position=1;
                        startActivityForResult(new Intent(getActivity(), StationOldActivity.class).putExtra("type","selectElder"),9999);
                    }
                });
                ll_container.addView(elderBasicView2);
                // Two views are the maximum, so the add row disappears once the second view is in
                // place.
                ll_add_elder_info.setVisibility(View.GONE);
            }
            // Reached only when the record had no second elder; adds an empty second view with
            // slot 1 handlers.
            ll_add_elder_info.setOnClickListener(v -> {
                //添加第二个老人
                elderBasicView2=new ElderBasicView(getActivity(),addElderVisitActivity.type);
                elderBasicView2.setClickListener(new ElderBasicView.ClickListener() {
                    @Override
                    public void clickPic() {
                        position=1;
                        if(!TextUtils.isEmpty(elderPic2)){
                            ArrayList<String>  urlList=new ArrayList<>();
                            urlList.add(elderPicUrl2);
                            viewPluImg(0,urlList);
                        }else {
                            selectPic();
                        }
                    }
                    @Override
                    public void selectOld() {
                        position=1;
                        startActivityForResult(new Intent(getActivity(), StationOldActivity.class).putExtra("type","selectElder"),9999);
                    }
                });
                ll_container.addView(elderBasicView2);
                ll_add_elder_info.setVisibility(View.GONE);
            });
        }else {
            // New-record path: one empty view for the first elder, and the add row builds a second
            // empty one on demand.
            elderBasicView=new ElderBasicView(getActivity(),addElderVisitActivity.type);
            ll_container.addView(elderBasicView);
            elderBasicView.setClickListener(new ElderBasicView.ClickListener() {
                @Override
                public void clickPic() {
                    position=0;
                    if(!TextUtils.isEmpty(elderPic1)){
                        ArrayList<String>  urlList=new ArrayList<>();
                        urlList.add(elderPicUrl1);
                        viewPluImg(0,urlList);
                    }else {
                        selectPic();
                    }
                }

                @Override
                public void selectOld() {
                    position=0;
                    startActivityForResult(new Intent(getActivity(),StationOldActivity.class).putExtra("type","selectElder"),9999);
                }
            });
            ll_add_elder_info.setOnClickListener(v -> {
                elderBasicView2=new ElderBasicView(getActivity(),addElderVisitActivity.type);
                elderBasicView2.setClickListener(new ElderBasicView.ClickListener() {
                    @Override
                    public void clickPic() {
                        position=1;
                        if(!TextUtils.isEmpty(elderPic2)){
                            ArrayList<String>  urlList=new ArrayList<>();
                            urlList.add(elderPicUrl2);
                            viewPluImg(0,urlList);
                        }else {
                            selectPic();
                        }
                    }

                    @Override
                    public void selectOld() {
                        position=1;
                        startActivityForResult(new Intent(getActivity(), StationOldActivity.class).putExtra("type","selectElder"),9999);
                    }
                });
                ll_container.addView(elderBasicView2);
                ll_add_elder_info.setVisibility(View.GONE);
            });
        }
        // With editing disabled the add row is hidden in every mode, so no second view can be
        // added.
        if(!Urls.CanEdit){
            ll_add_elder_info.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the image viewer with request code 520. The position parameter is the starting index
     * in imgs and hides the field of the same name; callers pass 0 with a one-item list.
     */
    final void viewPluImg(int position, ArrayList<String> imgs) {
        Intent intent = new Intent(getActivity(), PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list",  imgs);
        intent.putExtra("position", position);
        startActivityForResult(intent,520);
    }

    /**
     * Runs on the main thread at priority 1. Message "1" means Next was pressed; when editing is
     * disabled nothing is read or checked and the host advances directly.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEventMain(NextStepEvent messageEvent) {
        if("1".equals(messageEvent.getMessage())){
            if(!Urls.CanEdit){
                addElderVisitActivity.clickNextStep(true);
            }else {
                if(checkCouldClickNext()){
                    // Two children means the second elder was added, so both views are validated
                    // together and both are read before advancing.
                    if(ll_container.getChildCount()==2){
                        //获得第一个老人
                        getView1Data();
                        //获得另一个老人
                        getView2Data();
                    }else {
                        //获得第一个老人
                        getView1Data();
                    }
                    //下一步进入下一个fragment
                    addElderVisitActivity.clickNextStep(true);
                }
            }

        }
    }
    // 获得另一个老人的数据
    private void getView2Data() {
        // Reads elderBasicView2 into the suffix-2 fields; called only after checkCouldClickNext
        // has passed with two views present.
        no2 = elderBasicView2.et_num.getText().toString().trim();
        name2 = elderBasicView2.tv_name.getText().toString().trim();
        sexName2 = elderBasicView2.tv_sex.getText().toString().trim();
        // The sex label becomes a code: "男" gives "1", "女" gives "0", and any other text, such as
        // an unset label, gives "2".
        if ("男".equals(sexName2)) {
            sex2 = "1";
        } else if ("女".equals(sexName2)) {
            sex2 = "0";
        } else {
            sex2 = "2";
        }
        age2 = elderBasicView2.et_age.getText().toString().trim();
        phone2 = elderBasicView2.et_phone.getText().toString().trim();
        address2 = elderBasicView2.et_address.getText().toString().trim();
        baseInfo2 = elderBasicView2.et_basic_info.getText().toString().trim();
        // Both disease fields are reset first so a value from an earlier Next press cannot survive
        // when the radio group now says no.
        hasChronicDiseases2 = "";
        chronicDisease2 = "";
        // Only the rb_true button counts as yes; any other checked id, or none, stores "0" and
        // leaves the disease text empty.
        if (elderBasicView2.rg_disease.getCheckedRadioButtonId() == R.id.rb_true) {
            hasChronicDiseases2 = "1";
            chronicDisease2 = elderBasicView2.et_disease.getText().toString().trim();
        } else {
            hasChronicDiseases2 = "0";
        }
        // Cleared before rebuilding so pressing Next again does not append the same contacts
        // twice.
        dataList2.clear();
        // Every contact row of the second elder is copied, including rows left blank.
        for (int i = 0; i < elderBasicView2.viewData.size(); i++) {
            ElderContactView contactView = elderBasicView2.viewData.get(i);
            ElderContactBean bean=new ElderContactBean();
            bean.setName(contactView.et_contact_name.getText().toString().trim());
            // Each contact is tagged with the elder id current at read time, so picking another
            // elder before Next changes the id on all rows.
            bean.setUser_id(oldId2);
            bean.setPhone(contactView.et_contact_phone.getText().toString().trim());
            bean.setRelation_name(contactView.tv_relationship.getText().toString().trim());
            bean.setRelation(contactView.relation);
            bean.setRemark(contactView.et_desc.getText().toString().trim());
            dataList2.add(bean);
        }
        allergy2 = elderBasicView2.et_medicine.getText().toString().trim();
        relevantDescription2 = elderBasicView2.et_elder_desc.getText().toString().trim();
    }
// 获得老人1的数据
    private void getView1Data() {
        // Reads elderBasicView into the suffix-1 fields, using the same sex and disease encoding
        // as getView2Data.
        no1 = elderBasicView.et_num.getText().toString().trim();
        name1 = elderBasicView.tv_name.getText().toString().trim();
        sexName1 = elderBasicView.tv_sex.getText().toString().trim();
        if ("男".equals(sexName1)) {
            sex1 = "1";
        } else if ("女".equals(sexName1)) {
            sex1 = "0";
        } else {
            sex1 = "2";
        }
        age1 = elderBasicView.et_age.getText().toString().trim();
        phone1 = elderBasicView.et_phone.getText().toString().trim();
        address1 = elderBasicView.et_address.getText().toString().trim();
        baseInfo1 = elderBasicView.et_basic_info.getText().toString().trim();
        hasChronicDiseases1 = "";
        chronicDisease1 = "";
        if (elderBasicView.rg_disease.getCheckedRadioButtonId() == R.id.rb_true) {
            hasChronicDiseases1 = "1";
            chronicDisease1 = elderBasicView.et_disease.getText().toString().trim();
        } else {
            hasChronicDiseases1 = "0";
        }
        // Cleared before rebuilding, as for the second elder, so repeated Next presses do not
        // duplicate rows.
        dataList1.clear();
        for (int i = 0; i < elderBasicView.viewData.size(); i++) {
            ElderContactView contactView = elderBasicView.viewData.get(i);
            ElderContactBean bean=new ElderContactBean();
            // A row counts as blank only when name, phone, relationship and description are all
            // empty after trimming.
            if (TextUtils.isEmpty(contactView.et_contact_name.getText().toString().trim())&&TextUtils.isEmpty(contactView.et_contact_phone.getText().toString().trim())
                    &&TextUtils.isEmpty(contactView.tv_relationship.getText().toString().trim())&&TextUtils.isEmpty(contactView.et_desc.getText().toString().trim())) {

                // Skips a blank row; filled rows after it are still collected.
                continue;
            }
            bean.setName(contactView.et_contact_name.getText().toString().trim());
            bean.setUser_id(oldId1);
            bean.setPhone(contactView.et_contact_phone.getText().toString().trim());
            bean.setRelation_name(contactView.tv_relationship.getText().toString().trim());
            bean.setRelation(contactView.relation);
            bean.setRemark(contactView.et_desc.getText().toString().trim());
            dataList1.add(bean);
        }
        allergy1 = elderBasicView.et_medicine.getText().toString().trim();
        relevantDescription1 = elderBasicView.et_elder_desc.getText().toString().trim();
    }
//判断是否可以点击下一步  必填项是否已经填写
    private boolean checkCouldClickNext() {
        // Next is allowed only when each present view passes its own checkData; with one child
        // only the first view is checked.
        if(ll_container.getChildCount()==2){
            if(elderBasicView.checkData()&&elderBasicView2.checkData()){
                return true;
            }else {
                return false;
            }
        }else {
            if(elderBasicView.checkData()){
                return true;
            }else {
                return false;
            }
        }
    }
//选照片
    final void selectPic() {
        // Opens the photo pop-up only if camera, write and read storage are all granted. Otherwise
        // it asks for all three under REQUEST_CAMERA_PERMISSIONS and the pop-up opens from the
        // permission callback.
        int hasCameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int hasWritePermi = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasReadStoragePermi = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasWritePermi == PackageManager.PERMISSION_GRANTED
                &&hasReadStoragePermi==PackageManager.PERMISSION_GRANTED ) {
            new PhotoOrVedioPop(getActivity(), ll_container);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSIONS);
        }
    }
    /**
     * Handles only REQUEST_CAMERA_PERMISSIONS, and the decision rests on grantResults[0], the
     * camera entry in the order requested by selectPic.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSIONS) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The pop-up opens here because selectPic returned after asking for permissions.
                new PhotoOrVedioPop(getActivity(), ll_container);
            } else {
                ToastUtils.showShortToast("请打开权限");
            }
        }
    }
//选照片的弹窗

    public class PhotoOrVedioPop extends PopupWindow {
        /**
         * Full-screen transparent pop-up anchored to the bottom of the parent with camera, gallery
         * and cancel buttons; it is shown from the constructor, so creating one is enough to
         * display it. Each button dismisses it first.
         */
        public PhotoOrVedioPop(Context context, View parent) {
            View view = View.inflate(context, R.layout.popup_photo_vedio, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            setOutsideTouchable(false);
            setContentView(view);
            // Shown before the soft input mode is set, and update then applies that mode to the
            // window already on screen.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();

            Button btn_camera = view.findViewById(R.id.item_popupwindows_camera);
            Button btn_pic = view.findViewById(R.id.item_popupwindows_Photo);
            Button btn_cancel = view.findViewById(R.id.item_popupwindows_cancel);
//第一个Button的点击事件
            btn_camera.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                    takePhoto();
                }

            });
//第二个Button的点击事件
            btn_pic.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dismiss();
                    // Starts the gallery picker with request code 23, which onActivityResult
                    // handles through Matisse.obtainResult.
                    PictureSelectorConfig.initImgConfig(getActivity(), 23, 1);
                }

            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
//开启照相
    private void takePhoto() {
        // Saves the capture as a millisecond-timestamp JPEG in external storage root, and passes
        // it to the camera as a content Uri from this app's ".fileprovider" authority; the raw
        // path is kept in the field for upload on return.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File outputImage = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
//        获取照片的路径
        path = outputImage.getPath();
        Uri fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, REQUEST_CODE_VEDIO_OR_CAMERA);
    }
//接收返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Dispatches on request code: 23 gallery, REQUEST_CODE_VEDIO_OR_CAMERA camera, 9999 elder
        // picker, 520 image viewer. Each branch acts on the elder slot held in position at the
        // time the result arrives.
        super.onActivityResult(requestCode, resultCode, data);
        // Each chosen Uri becomes a file path and is uploaded separately; each successful upload
        // overwrites the same slot, so the last reply to arrive sets the photo.
        if(requestCode==23&&resultCode==RESULT_OK){
            List<Uri> urls=Matisse.obtainResult(data);
            for (Uri uri:urls){
                String path= ImageUriUtil.getPhotoPathFromContentUri(getActivity(), uri);
                httpImg(path);
            }
        }
        // Uploads the file written by the camera at the path stored in takePhoto.
        if (requestCode == REQUEST_CODE_VEDIO_OR_CAMERA && resultCode == RESULT_OK) {
            httpImg(path);
        }

        // Stores the picked id and shows the name in the current slot, then requests the full
        // record so the detail request can fill the rest of that view.
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            String oldId = data.getStringExtra("oldId");
            String oldName = data.getStringExtra("oldName");
            if (position==0){
                oldId1=oldId;
                elderBasicView.setName(oldName);
            }else if(position==1){
                oldId2=oldId;
                elderBasicView2.setName(oldName);
            }
            httpOldINfo(oldId);
        }
        // The viewer answers with result code 11 and the remaining list. An empty list means the
        // photo was removed: the file name is cleared so the next tap offers selection again. Any
        // slot other than 0 is treated as the second elder.
        if(requestCode==520&&resultCode==11){
            ArrayList<String> list = data.getStringArrayListExtra("img_list");
            if(list.size()==0){
                if (position==0){
                    elderPic1 = "";
                   elderBasicView.setEmptyPic();
                }else {
                    elderPic2 = "";
                    elderBasicView2.setEmptyPic();
                }
            }
        }
    }

    /**
     * Fetches one elder's details by userId and fills the view of the current slot; a slot of -1
     * leaves both views unchanged.
     */
    private void httpOldINfo(String oldId) {
        OkGo.<JECHealthResponse<StationDetailBean>>get(Urls.GetStationOldDetail)
                .params("userId", oldId)
                .execute(new JsonCallback<JECHealthResponse<StationDetailBean>>(){

                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationDetailBean>> response) {

                        StationDetailBean data = response.body().data;
                        if (position==0){
                            elderBasicView.setOldData(data);
                        }else if(position==1){
                            elderBasicView2.setOldData(data);
                        }
                    }
                    @Override
                    public void onError(Response<JECHealthResponse<StationDetailBean>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Uploads one file as the "file" part, tagged with this fragment. Only the first returned item
     * is used: its file name marks the slot as having a photo, and its URL is kept for the viewer
     * and shown in the view.
     */
    private void httpImg(String path) {
        OkGo.<JECHealthResponse<List<DynamicPicBean>>>post(Urls.UploadElderBasicPic)
                .tag(this)
                .params("file",new File(path))
                .execute(new DialogCallback<JECHealthResponse<List<DynamicPicBean>>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                        if (position==0){
                            elderPic1 = response.body().data.get(0).getFileName();
                            elderPicUrl1 = response.body().data.get(0).getUrl();
                            elderBasicView.setPic(response.body().data.get(0).getUrl());
                        }else if(position==1){
                            elderPic2 = response.body().data.get(0).getFileName();
                            elderPicUrl2 = response.body().data.get(0).getUrl();
                            elderBasicView2.setPic(response.body().data.get(0).getUrl());
                        }
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<DynamicPicBean>>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Matches the registration in onActivityCreated so the event bus stops delivering
     * NextStepEvent to this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventUtil.unregister(this);
    }
}
