/*
 * Walks the user through a four-step personal information form, with one fragment per step stacked
 * in fl_content and swapped by hiding and showing. onCreate creates all four fragments, shows the
 * first, and requests the existing record for oldId; when it arrives, stationDetailBean is set and
 * the basic and important fragments are told to load it. A 1-based process counter drives the
 * StepView, the fragment shown through setFragment, and the label and visibility of the previous
 * and next buttons. The previous button steps back directly, while forward moves happen only
 * through clickNextStep.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.BasicFragment;
import com.cyratra.longhomeforuser.fragment.ImportantFragment;
import com.cyratra.longhomeforuser.fragment.LiveEnvironmentFragment;
import com.cyratra.longhomeforuser.fragment.PesrsonalHistoryFragment;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.StationDetailBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

/**
 * 用户个人基本信息录入页面
 */

public class PersonalBasicInfoActivity extends BaseActivity {
    /**
     * Filled from the response in httpOldDetail; it stays null until that request succeeds.
     */
    public StationDetailBean stationDetailBean = null;

    public static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * 1-based current step, kept within 1..totalProcess; the visible fragment index is process -
     * 1, so step 1 shows basicFragment.
     */
    private int process = 1;
    private int totalProcess = 4;

    private StepView sv_basic_info;
    private BasicFragment basicFragment;
    private ImportantFragment importantFragment;
    private PesrsonalHistoryFragment pesrsonalHistoryFragment;
    private LiveEnvironmentFragment liveEnvironmentFragment;

    private Button bt_privious;
    private Button bt_next;

    /**
     * These public form fields are not read or written by this class; they are reachable from
     * anything holding the activity.
     */
    public String sex;//性别
    public String nation;//民族
    public String mobile;//联系电话
    public String province;//现住址 省
    public String city;//城市
    public String region;//区县
    public String street;//乡镇
    public String community;//社区
    public String idcard;//身份证号
    public String birth;//出生日期
    public String resigerRegionId;//户籍所在行政区域
    public String registercCommunity;//户籍所在行政区域--社区
    public String resigerRegionAddress;//户籍详细地址
    public String medicaInsurance;//医疗保险
    public String education;//文化程度
    public String occupation;//职业
    public String familyPopulation;//家庭人口数
    public String familyAnnualIncome;//全家年收入
    public String myAnnualIncome;//本人年收入
    public String permanentType;//常住类型
    public String liveType;//居住类型
    public String liveProp;//房产所有
    public String demand;//需求
    public String typeAlias;
    public String healthyId;
    public String disability;
    public String bloodType;//血型
    public String marriage;//婚姻状况
    public String selfCareAbility;//自理能力
    public String address;
    public String face_photo;
    public String name;
    public String oldId;

    public String registerProvince;//户籍所在行政区域
    public String registerCity;
    public String registerRegion;
    public String registerStreet;

    public String regionId;
    public String signUrl;


    public UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // oldId may stay null; it is sent as the userId parameter of the detail request.
            oldId = getIntent().getStringExtra("oldId");
        }

        userInfo = new UserInfo(this);
        setContentView(R.layout.activity_personal_basic);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.register_tv_title)).setText("个人基本信息");
        FrameLayout fl_content = findViewById(R.id.fl_content);
        sv_basic_info = findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "基本信息");
        sv_basic_info.setTitle(2, "重要情况");
        sv_basic_info.setTitle(3, "个人历史");
        sv_basic_info.setTitle(4, "生活环境 ");

        // Calling setFragment for every index creates and adds all four fragments up front, each
        // call hiding those added before it, and the final setFragment(0) leaves only the basic
        // step shown. This also makes basicFragment and importantFragment non-null before
        // httpOldDetail's callback uses them.
        setFragment(0);
        setFragment(1);
        setFragment(2);
        setFragment(3);
        setFragment(0);

        httpOldDetail();

        bt_privious = findViewById(R.id.bt_privious);
        // Hidden on step 1, where there is nothing to go back to.
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(v -> {
            // Acts only on steps 2..totalProcess, so process never drops below 1.
            if (process > 1 && process < totalProcess + 1) {
                process--;
                bt_privious.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    bt_privious.setVisibility(View.GONE);
                } else if (process == 1) {
                    // Returning to step 1 restores the next button's label and visibility, which
                    // step 2 may have changed to 提交 or hidden.
                    bt_next.setText("下一页");
                    bt_next.setVisibility(View.VISIBLE);
                    bt_privious.setVisibility(View.GONE);
                } else if (process == 2) {
                    // On step 2 the next button shows only when Urls.CanEdit is true, the same
                    // rule clickNextStep applies when entering that step.
                    bt_next.setVisibility(Urls.CanEdit ? View.VISIBLE : View.GONE);
                    bt_privious.setVisibility(View.VISIBLE);
                }
                sv_basic_info.setProcess(totalProcess, process);
                // Example: from step 3, process becomes 2 and setFragment(1) shows
                // importantFragment.
                setFragment(process - 1);
            }
        });
        bt_next = findViewById(R.id.bt_next);
        // Next does not advance by itself; it posts the current step number as a NextStepEvent,
        // and the step moves only when clickNextStep is called with isFinishLoad true.
        bt_next.setOnClickListener(v -> EventUtil.post(new NextStepEvent(String.valueOf(process))));
    }

    private void httpOldDetail() {
        OkGo.<JECHealthResponse<StationDetailBean>>get(Urls.GetStationOldDetail)
                .params("userId", oldId)
                .execute(new JsonCallback<JECHealthResponse<StationDetailBean>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<StationDetailBean>> response) {
                        // Stored before the two fragments are notified, so the field is already
                        // set when setOldDetailData runs.
                        stationDetailBean = response.body().data;
                        basicFragment.setOldDetailData();
                        importantFragment.setOldDetailData();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<StationDetailBean>> response) {
                        // Failures go only to JsonCallback's default handling; stationDetailBean
                        // stays null and neither fragment is notified.
                        super.onError(response);
                    }
                });
    }

    /**
     * Advances one step when the caller passes isFinishLoad true; on the last step it finishes the
     * activity whatever the flag. Example: 1 → 2 labels next 提交 and hides it without Urls.CanEdit,
     * 2 → 3 and 3 → 4 label it 下一页, and a call at step 4 closes the screen.
     */
    public void clickNextStep(boolean isFinishLoad) {
        if (process == totalProcess) {
            finish();
        } else if (isFinishLoad && process > 0 && process < totalProcess) {
            process++;
            bt_privious.setVisibility(View.VISIBLE);
            if (process == 2) {
                if (!Urls.CanEdit) {
                    bt_next.setVisibility(View.GONE);
                }
                bt_next.setText("提交");
            } else if (process == 1) {
                bt_privious.setVisibility(View.GONE);
                bt_next.setVisibility(View.VISIBLE);
                bt_next.setText("下一页");
            } else {
                bt_next.setText("下一页");
            }
            sv_basic_info.setProcess(totalProcess, process);
            setFragment(process - 1);
        }
    }

    /**
     * Shows the step fragment at index 0..3, creating it on first use. Fields are first refilled
     * by tag from the FragmentManager, so fragments the manager already holds are reused instead
     * of added twice. All existing fragments are then hidden in one transaction, and only the
     * chosen one is added or shown, so an index outside 0..3 just hides everything.
     */
    private void setFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        if (basicFragment == null)
            basicFragment = (BasicFragment) manager.findFragmentByTag("basic");
        if (importantFragment == null)
            importantFragment = (ImportantFragment) manager.findFragmentByTag("important");
        if (pesrsonalHistoryFragment == null)
            pesrsonalHistoryFragment = (PesrsonalHistoryFragment) manager.findFragmentByTag("history");
        if (liveEnvironmentFragment == null)
            liveEnvironmentFragment = (LiveEnvironmentFragment) manager.findFragmentByTag("environment");
        FragmentTransaction transaction = manager.beginTransaction();
        if (basicFragment != null) {
            transaction.hide(basicFragment);
        }
        if (importantFragment != null) {
            transaction.hide(importantFragment);
        }
        if (pesrsonalHistoryFragment != null) {
            transaction.hide(pesrsonalHistoryFragment);
        }
        if (liveEnvironmentFragment != null) {
            transaction.hide(liveEnvironmentFragment);
        }
        switch (position) {
            case 0:
                if (this.basicFragment == null) {
                    this.basicFragment = new BasicFragment();
                    transaction.add(R.id.fl_content, basicFragment, "basic");
                } else {
                    transaction.show(this.basicFragment);
                }
                break;
            case 1:
                if (importantFragment == null) {
                    importantFragment = new ImportantFragment();
                    transaction.add(R.id.fl_content, importantFragment, "important");
                } else {
                    transaction.show(importantFragment);
                }
                break;
            case 2:
                if (this.pesrsonalHistoryFragment == null) {
                    this.pesrsonalHistoryFragment = new PesrsonalHistoryFragment();
                    transaction.add(R.id.fl_content, pesrsonalHistoryFragment, "history");
                } else {
                    transaction.show(this.pesrsonalHistoryFragment);
                }
                break;
            case 3:
                if (this.liveEnvironmentFragment == null) {
                    this.liveEnvironmentFragment = new LiveEnvironmentFragment();
                    transaction.add(R.id.fl_content, liveEnvironmentFragment, "environment");
                } else {
                    transaction.show(this.liveEnvironmentFragment);
                }
                break;
        }
        // commit schedules the transaction to run later, but the fields were assigned immediately,
        // so callers can use them as soon as this returns.
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed to basicFragment, which the first
        // setFragment call in onCreate has already set.
        basicFragment.onActivityResult(requestCode, resultCode, data);
    }
}
