/*
 * Captures both sides of an ID card with the OCR camera screen, shows them, and reads the front
 * side's text as step "1" of the host's flow. Each image tap opens CameraActivity, which writes
 * the photo to the PicUtil save file and tags it front or back. onActivityResult then stores a
 * base64 copy on the host, shows the photo and sends it for recognition. The front side's results
 * fill name, idCard, nation and address on the host. The step event advances only once name and
 * idCard are set. The local quality model is set up in initViews and released in onDestroy.
 */
package com.cyratra.longhomeforuser.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.NFCOrPhotoActivity;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:身份证识别
 * 
 */
public class IdentificationFragment extends Fragment {
	/**
	 * Host activity whose public fields hold the pictures and recognized text; the cast in
	 * onActivityCreated requires an NFCOrPhotoActivity host.
	 */
	private NFCOrPhotoActivity nfcOrPhotoActivity;
	private ImageView iv_identify_infront,iv_identify_behind;
	// 拍照请求码
	private static final int REQUEST_CODE_CAMERA = 102;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_identification, container, false);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroy so the step handler stops receiving events once
		// the fragment is gone.
		EventUtil.register(this);
		nfcOrPhotoActivity= (NFCOrPhotoActivity) getActivity();
		initViews();
	}

    /**
     * Model init failures are only shown as a toast; the image click handlers below are set either
     * way.
     */
    private void initViews() {
		// 初始化本地质量控制模型,释放代码在onDestroy中
		CameraNativeHelper.init(getActivity(), OCR.getInstance(getActivity()).getLicense(),
				new CameraNativeHelper.CameraNativeInitCallback() {
					@Override
					public void onError(int errorCode, Throwable e) {
						// Codes 10, 11 and 12 get fixed messages; any other code is shown as its
						// number, so code 7 shows "7".
						String msg;
						switch (errorCode) {
							case 10:
								msg = "加载so失败，请确保apk中存在ui部分的so";
								break;
							case 11:
								msg = "授权本地质量控制token获取失败";
								break;
							case 12:
								msg = "本地质量控制";
								break;
							default:
								msg = String.valueOf(errorCode);
						}
						ToastUtil.showShort(getActivity().getApplicationContext(),"本地质量控制初始化错误，错误原因： " + msg);
					}
				});
		iv_identify_infront = getView().findViewById(R.id.iv_identify_infront);
		iv_identify_behind = getView().findViewById(R.id.iv_identify_behind);
		iv_identify_infront.setOnClickListener(v->{
			//拍照
			Intent intent = new Intent(getActivity(), CameraActivity.class);
			// Both sides write to the same save file, so each photo must be read in
			// onActivityResult before the next capture overwrites it.
			intent.putExtra("outputFilePath",
					PicUtil.getSaveFile(getActivity().getApplication()).getAbsolutePath());
			intent.putExtra("nativeEnable",
					true);
			// 模型由本页面手动初始化和释放
			intent.putExtra("nativeEnableManual",
					true);
			// The result intent's contentType is what onActivityResult reads to decide which side
			// it received.
			intent.putExtra("contentType",
					"IDCardFront");
			// Both sides share one request code; only contentType tells them apart.
			startActivityForResult(intent, REQUEST_CODE_CAMERA);
		});
		iv_identify_behind.setOnClickListener(v->{
			//拍照
			Intent intent = new Intent(getActivity(), CameraActivity.class);
			intent.putExtra("outputFilePath",
					PicUtil.getSaveFile(getActivity().getApplication()).getAbsolutePath());
			intent.putExtra("nativeEnable",
					true);
			// 模型由本页面手动初始化和释放
			intent.putExtra("nativeEnableManual",
					true);
			intent.putExtra("contentType",
					"IDCardBack");
			startActivityForResult(intent, REQUEST_CODE_CAMERA);
		});
	}

	// 检查相册读取权限
	private boolean checkGalleryPermission() {
		int ret = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
		if (ret != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
			return false;
		}
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled captures and results with no intent are ignored, leaving earlier pictures and
		// text in place.
		if (requestCode ==REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
				String contentType = data.getStringExtra("contentType");
				// The photo is read from the fixed save file, not from a path in the result
				// intent.
				String filePath = PicUtil.getSaveFile(getActivity().getApplicationContext()).getAbsolutePath();
			Bitmap bitmap= BitmapFactory.decodeFile(filePath);
			Log.v("照片",filePath);
			Log.v("照片",bitmap+"---bitmap");
				// An empty or unknown contentType stores and shows nothing.
				if (!TextUtils.isEmpty(contentType)) {
					//正面
					if ("IDCardFront".equals(contentType)) {
						// The file is decoded separately for the base64 copy and for display.
						nfcOrPhotoActivity.infrontPic = PicUtil.bitmapToBase64(BitmapFactory.decodeFile(filePath));
						Glide.with(getActivity()).load(BitmapFactory.decodeFile(filePath)).into(iv_identify_infront);
						// Recognition is asynchronous; the picture is already stored and shown
						// before any text comes back.
						recIDCard("front",filePath);
					} else if ("IDCardBack".equals(contentType)) {
						//反面
						nfcOrPhotoActivity.backPic = PicUtil.bitmapToBase64(BitmapFactory.decodeFile(filePath));
						Glide.with(getActivity()).load(BitmapFactory.decodeFile(filePath)).into(iv_identify_behind);
						recIDCard("back",filePath);
					}
				}
		}
	}


	// 识别身份证
	private void recIDCard(final String idCardSide, String filePath) {
		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(filePath));
		// 设置身份证正反面
		param.setIdCardSide(idCardSide);
		// 设置方向检测
		param.setDetectDirection(true);
		// 设置图像压缩质量(0-100)
		param.setImageQuality(20);
		// Results arrive later through this listener and are written straight onto the host's
		// fields.
		OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				// Back-side results and null results are dropped; only a front-side result fills
				// the host's fields.
				if (result != null ) {
					if("front".equals(idCardSide)) {
						nfcOrPhotoActivity.name=result.getName().getWords();
						nfcOrPhotoActivity.idCard=result.getIdNumber().getWords();
						nfcOrPhotoActivity.nation=result.getEthnic().getWords();
						nfcOrPhotoActivity.address=result.getAddress().getWords();
					}
				}
			}
			@Override
			public void onError(OCRError error) {
				// A recognition error only shows a toast; text from an earlier successful read
				// stays on the host.
				ToastUtil.showShort(getActivity().getApplicationContext(),error.getMessage());
			}
		});
	}

	private boolean checkCouldClickNext() {
		return false;
	}
	
	/**
	 * The quality model set up in initViews is released here, before the superclass teardown.
	 */
	@Override
	public void onDestroy() {
		// 释放内存资源
		CameraNativeHelper.release();
		EventUtil.unregister(this);
		super.onDestroy();
	}

	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void onMessageEventMain(NextStepEvent messageEvent) {
		// Only step "1" is handled, and if name or idCard is still empty the user stays on this
		// page with no message.
		if("1".equals(messageEvent.getMessage()))
				if(!TextUtils.isEmpty(nfcOrPhotoActivity.name)&&!TextUtils.isEmpty(nfcOrPhotoActivity.idCard)){
					nfcOrPhotoActivity.clickNextStep(true);
				}
	}

	//重置
	public void clearEdit() {
		// Only the two previews go back to their placeholders; the host's pictures and recognized
		// text keep their values.
		iv_identify_infront.setImageResource(R.mipmap.identification_infront);
		iv_identify_behind.setImageResource(R.mipmap.identification_behind);
	}
}
