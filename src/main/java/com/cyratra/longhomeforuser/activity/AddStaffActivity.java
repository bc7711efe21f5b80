/*
 * Runs a two-step staff form, personal details then certificates, by keeping both fragments in one
 * container and showing only the one for the current step. The step counter process (1-based)
 * drives the step view, the fragment shown (index process - 1) and the Previous/Next buttons. Next
 * only posts a NextStepEvent carrying that step; the form moves on only when clickNextStep is
 * called with the check result. In "edit" mode, set from the launching intent, a summary header is
 * shown and the staff record is fetched by staffId and pushed into both fragments. Image picks
 * returned under REQUEST_CODE_CHOOSE are handed to the certificates fragment.
 */
package com.cyratra.longhomeforuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.BasicStaffFragment;
import com.cyratra.longhomeforuser.fragment.CertificatesFragment;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.StationStaffDetailBean;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class AddStaffActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; a result with this code and RESULT_OK is passed on
     * to the certificates fragment.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;

    private StepView sv_basic_info;
    /**
     * Current step, starting at 1 and kept within 1..totalProcess by the button handlers; the
     * fragment index used is always process - 1.
     */
    private int process = 1;
    private int totalProcess = 2;
    private Button bt_next;
    private Button bt_privious;
    private BasicStaffFragment basicStaffFragment;
    private CertificatesFragment certificatesFragment;
    private RelativeLayout rl_top;
    private ImageView iv_head_pic;
    private TextView tv_name;
    private TextView tv_education;
    private TextView tv_nation;
    private TextView tv_age;
    private TextView tv_count;
    private TextView tv_native;
    private TextView tv_job;

    /**
     * Public form values that anything holding this activity can read and write; within this class
     * only type, staffId and stationStaffDetailBean are ever assigned.
     */
    public String name, birth, education, idcard;
    public String nation, mobile, registercCommunity;
    public String address, region, street, community;
    public String registerRegion, registerStreet, registerCity, registerProvince;
    public String city, province, position, resigerRegionId, resigerRegionAddress, regionId;
    public String sex, type, staffId;
    /**
     * Null until the edit-mode request succeeds; it is set before setStaffDetailData is called on
     * the fragments.
     */
    public StationStaffDetailBean stationStaffDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff);
        // After a restart the fragment manager has already recreated the fragments, so they are
        // looked up by the tags setFragment gives them; without this, setFragment would add second
        // copies to the container.
        if (null != savedInstanceState) {
            basicStaffFragment = (BasicStaffFragment) getSupportFragmentManager().findFragmentByTag("basic");
            certificatesFragment = (CertificatesFragment) getSupportFragmentManager().findFragmentByTag("certificates");
        }
        // type and staffId must be read before initView, which uses type to choose the title and
        // whether the header panel is shown.
        if (getIntent()!=null){
            type = getIntent().getStringExtra("type");
            staffId = getIntent().getStringExtra("staffId");
        }
        initView();
        if ("edit".equals(type)){
            initData();
        }
    }

    private void initData() {
        GetRequest getRequest = OkGo.get(Urls.GetStaffInfo);
        getRequest.params("userId", staffId);
        // Tagged, so that BaseActivity.onDestroy cancels it and no answer reaches a closed screen.
        getRequest.tag(this);
        getRequest.execute(new JsonCallback<JECHealthResponse<StationStaffDetailBean>>() {
            @Override
            public void onSuccess(Response<JECHealthResponse<StationStaffDetailBean>> response) {
                stationStaffDetailBean = response.body().data;
                // The photo is loaded only when a URL is present, so an empty value leaves the
                // image view as the layout set it.
                boolean isEmpty = TextUtils.isEmpty(stationStaffDetailBean.getPhoto());
                if (!isEmpty){
                    Glide.with(AddStaffActivity.this).load(stationStaffDetailBean.getPhoto()).into(iv_head_pic);
                }
                tv_name.setText(stationStaffDetailBean.getName());
                tv_education.setText("学历: "+stationStaffDetailBean.getEducation_name());
                tv_nation.setText("民族: "+stationStaffDetailBean.getNation_name());
                // Age and service count get unit suffixes, e.g. 35 is shown as 35岁 and 12 as 12次.
                tv_age.setText(stationStaffDetailBean.getAge()+"岁");
                tv_count.setText(stationStaffDetailBean.getServiceCount()+"次");
                tv_native.setText(stationStaffDetailBean.getResiger_name());
                // A missing position hides the job label rather than showing it empty.
                if (TextUtils.isEmpty(stationStaffDetailBean.getPosition())){
                    tv_job.setVisibility(View.GONE);
                }else {
                    tv_job.setText(stationStaffDetailBean.getPosition());
                }

                // Both fragments exist here because initView creates and adds both before this
                // request is sent, and the restore path finds them by tag.
                basicStaffFragment.setStaffDetailData();
                certificatesFragment.setStaffDetailData();
            }

            @Override
            public void onError(Response<JECHealthResponse<StationStaffDetailBean>> response) {
                super.onError(response);
            }
        });

    }

    private void initView() {
        if ("edit".equals(type)){
            ((TextView) findViewById(R.id.register_tv_title)).setText("员工详情");
        }else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("添加员工");
        }
        rl_top = findViewById(R.id.rl_top);
        iv_head_pic = findViewById(R.id.iv_head_pic);
        tv_name = findViewById(R.id.tv_name);
        tv_education = findViewById(R.id.tv_education);
        tv_nation= findViewById(R.id.tv_nation);
        tv_age= findViewById(R.id.tv_age);
        tv_count= findViewById(R.id.tv_count);
        tv_native= findViewById(R.id.tv_native);
        tv_job = findViewById(R.id.tv_job);
        if ("edit".equals(type)){
            rl_top.setVisibility(View.VISIBLE);
        }else {
            rl_top.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        sv_basic_info = findViewById(R.id.sv_basic_info);

        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "个人情况");
        sv_basic_info.setTitle(2, "证书情况");

        // Calling 1 right after 0 creates the certificates fragment up front, so it is ready for
        // initData and onActivityResult; the last call with 0 hides it again and leaves the
        // personal step showing.
        setFragment(0);
        setFragment(1);
        setFragment(0);

        bt_privious = findViewById(R.id.bt_privious);
        // Step 1 has no earlier step, so Previous starts hidden.
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(v -> {
            // Back moves only from steps 2..totalProcess; with two steps, pressing it on step 2
            // lands on step 1, which hides Previous, shows Next and restores its 下一页 label.
            if (process > 1 && process < totalProcess + 1) {
                process--;
                if (process == 2) {
                    bt_privious.setVisibility(View.VISIBLE);
                    // On step 2 Next becomes the Save button; when Urls.CanEdit is false it is
                    // hidden, so no Save button is offered.
                    if (!Urls.CanEdit) {
                        bt_next.setVisibility(View.GONE);
                    }
                    bt_next.setText("保存");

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
        });
        bt_next = findViewById(R.id.bt_next);

        // Next does not change the step itself: it broadcasts the current step as text, e.g. "1",
        // and the step changes only through clickNextStep.
        bt_next.setOnClickListener(v -> EventUtil.post(new NextStepEvent(process+"")));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE &&  resultCode == Activity.RESULT_OK) {
           certificatesFragment.setResultData(data);
        }
    }


    /**
     * Switches to a zero-based step index: every existing fragment is hidden first, then the
     * target is shown, or created and added to fl_content with its tag on first use; any other
     * index just hides both.
     */
    private void setFragment(int position) {
        //开启事务,fragment的控制是由事务来实现的
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //如果非首次实例化的，需要隐藏其他fragment
        if (null != basicStaffFragment) {
            transaction.hide(basicStaffFragment);
        }
        if (null != certificatesFragment) {
            transaction.hide(certificatesFragment);
        }
        switch (position) {
            case 0:
                if (basicStaffFragment == null) {
                    //创建添加首页fragmen实例化
                    basicStaffFragment = new BasicStaffFragment();
                    //Tab实例化的fragment添加到Activity
                    transaction.add(R.id.fl_content, basicStaffFragment, "basic");
                } else {
                    transaction.show(basicStaffFragment);
                }
                break;
            case 1:
                if (certificatesFragment == null) {
                    certificatesFragment = new CertificatesFragment();
                    transaction.add(R.id.fl_content, certificatesFragment, "certificates");
                } else {
                    transaction.show(certificatesFragment);
                }
        }
        transaction.commit();
    }

    private void clearEdit() {

    }

    /**
     * Takes the outcome of checking the current step. On the last step it returns to step 1 before
     * couldNext is looked at, so process 2 with couldNext false still resets; otherwise false
     * keeps the step, and true on step 1 moves to step 2.
     */
    public void clickNextStep(boolean couldNext) {
        //最后一步完成后回到第一步
        if (process == totalProcess){
            clearEdit();
            process = 1;
            sv_basic_info.setProcess(totalProcess, 1);
            setFragment(process - 1);
            bt_privious.setVisibility(View.GONE);
            bt_next.setText("下一页");
            return;
        }
        //校验未通过时不进入下一步
        if (!couldNext){
            return;
        }
        //未到最后一步时前进一步
        if (process > 0 && process < totalProcess) {
            process++;
            bt_privious.setVisibility(View.VISIBLE);
            bt_next.setVisibility(View.VISIBLE);
            if (process == 2) {
                bt_privious.setVisibility(View.VISIBLE);
                // Same read-only rule as in the Previous handler: with Urls.CanEdit false there is
                // no Save button.
                if (!Urls.CanEdit) {
                    bt_next.setVisibility(View.GONE);
                }
                bt_next.setText("保存");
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
}
