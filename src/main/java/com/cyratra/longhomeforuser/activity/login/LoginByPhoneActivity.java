/*
 * Signs a user in either with an account and password or by handing off to a role-specific login
 * page picked from a list the server supplies. onCreate builds the views, prefills the last saved
 * account, then fetches the role list into a list that the RecyclerView adapter shares. The two
 * tabs switch modes by toggling view visibility and the isJk flag, and the login button acts on
 * that flag. A successful password login saves the user's details through UserInfo and static
 * fields, registers push tags, opens a screen chosen by role code and institution count, and then
 * finishes this activity.
 */
package com.cyratra.longhomeforuser.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.MyApplication;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.BaseActivity;
import com.cyratra.longhomeforuser.activity.CommunityActivity;
import com.cyratra.longhomeforuser.activity.SelectInsActivity;
import com.cyratra.longhomeforuser.activity.WorkTableActivity;
import com.cyratra.longhomeforuser.adapter.XZSLoginAdapter;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.jpush.ExampleUtil;
import com.cyratra.longhomeforuser.jpush.TagAliasOperatorHelper;
import com.cyratra.longhomeforuser.model.UserBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.model.XZSLoginBean;
import com.cyratra.longhomeforuser.utils.CustomTextChangeListenerUtil;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.MyClickSpan;
import com.cyratra.longhomeforuser.wxapi.WxShareAndLoginUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LoginByPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Keys under which UserInfo stores the login result; USER_NAME is also read back in onCreate
     * to prefill the account field.
     */
    private static final String INSID = "ins_id";
    private static final String INSINFO = "ins_info";
    private static final String INSNAME = "ins_name";
    private static final String USERID = "user_id";
    private static final String INSTYPE = "ins_type";
    private static final String NAME = "name";
    private static final String PHOTO = "photo";
    private static final String ROLECODE = "role_code";
    private static final String ROLENAME = "role_name";
    private static final String USER_NAME = "user_name";
    private static final String PASSWORD = "password";
    private static final String REGION_ID="region_id";
    private static final String IDEN = "password";
    private static final String ISNEEDAUDIT="isNeedAudit";//是否为新注册用户

    public static IWXAPI wxApi;
    private TextView tv_secret;
    private TextView tv_register;
    private EditText etUserName;
    private EditText etPassword;
    private TextView btFoget;
    private Button btLogin;
    private Context context;
    private ImageView iv_isCheck;
    /**
     * Agreement checkbox state. It starts false, so a password login is refused with a toast until
     * the user taps iv_isCheck.
     */
    private boolean isCheck = false;
    private UserInfo userInfo;
    private RecyclerView rv_xzs;
    private XZSLoginAdapter xzsLoginAdapter;
    private TextView tv_jk_login;
    private TextView tv_xzs_login;
    private boolean isJk = true;//用来判断是否为账号密码登录界面
    private RelativeLayout rl_account;
    private RelativeLayout rl_psw;
    /**
     * The same list instance is handed to XZSLoginAdapter in setViews, so getXZSLoginWay can
     * append to it and only needs to notify the adapter.
     */
    private List<XZSLoginBean> mList = new ArrayList<>();
    private ImageView iv_input_type;
    /**
     * True while the password is masked. Each eye-icon tap flips it before the matching
     * transformation is chosen, so the first tap reveals the text.
     */
    private boolean isClose = true;
    /**
     * Login button enabled state, saved when switching to role-list mode so it can be put back
     * when switching to password mode.
     */
    private boolean OldEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        context = this;
        userInfo = new UserInfo(this);
        // setViews must run before getXZSLoginWay, because the request's success handler calls
        // notifyDataSetChanged on xzsLoginAdapter, which setViews creates.
        setViews();
        // Prefills the account saved by the last successful LoginUser call; if nothing was saved
        // the field is left as laid out.
        if (!TextUtils.isEmpty(userInfo.getStringInfo(USER_NAME))){
            etUserName.setText(userInfo.getStringInfo(USER_NAME));
        }
        getXZSLoginWay();
    }

    private void getXZSLoginWay() {

        OkGo.<JECHealthResponse<List<XZSLoginBean>>>get(Urls.GETXZSLOGINWAY)
                .execute(new JsonCallback<JECHealthResponse<List<XZSLoginBean>>>() {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<List<XZSLoginBean>>> response) {
                        // Appends the server's role entries to mList. Since the adapter holds this
                        // same list, notifyDataSetChanged is enough to show them. Each entry
                        // carries the url and selection flag that onClick reads later.
                        mList.addAll(response.body().data);
                        xzsLoginAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<List<XZSLoginBean>>> response) {
                        super.onError(response);
                    }
                });
    }

    private void setViews() {
        findViewById(R.id.bt_chat_login).setOnClickListener(this);
        tv_secret = (TextView) findViewById(R.id.tv_secret);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_secret).setOnClickListener(this);
        iv_isCheck = (ImageView) findViewById(R.id.iv_isCheck);
        // Flips the agreement flag and swaps the tick image so the picture always matches isCheck.
        iv_isCheck.setOnClickListener(v -> {
            if (isCheck) {
                isCheck = false;
                iv_isCheck.setImageResource(R.mipmap.iv_uncheck);
            } else {
                isCheck = true;
                iv_isCheck.setImageResource(R.mipmap.iv_check);
            }
        });
        etUserName = findViewById(R.id.albp_username);
        etPassword = findViewById(R.id.albp_password);
        btFoget = findViewById(R.id.albp_forget);
        btFoget.setOnClickListener(this);
        btLogin = findViewById(R.id.albp_login_btn);
        btLogin.setOnClickListener(this);
        iv_input_type = (ImageView) findViewById(R.id.iv_input_type);
        tv_jk_login = (TextView) findViewById(R.id.tv_jk_login);
        tv_xzs_login = (TextView) findViewById(R.id.tv_xzs_login);
        tv_register = (TextView) findViewById(R.id.tv_register);
        rv_xzs = (RecyclerView) findViewById(R.id.rv_xzs);
        rv_xzs.setLayoutManager(new LinearLayoutManager(this));
        xzsLoginAdapter = new XZSLoginAdapter(mList);
        rv_xzs.setAdapter(xzsLoginAdapter);
        rl_account = (RelativeLayout) findViewById(R.id.rl_account);
        rl_psw = (RelativeLayout) findViewById(R.id.rl_psw);
        tv_jk_login.setOnClickListener(this);
        tv_xzs_login.setOnClickListener(this);
        iv_input_type.setOnClickListener(this);
        iv_input_type.setOnClickListener(this);
        // The password and account fields go to the text-change helper together with btLogin,
        // which is the button the helper is set to observe them for.
        final List<EditText> editTextList = new ArrayList<>();
        editTextList.add(etPassword);
        editTextList.add(etUserName);
        CustomTextChangeListenerUtil utils = new CustomTextChangeListenerUtil();
        utils.setNeedObserveView(editTextList,btLogin);

        // Span offsets count characters of this 20-character text: 11 to 15 covers the four
        // user-agreement characters, and 16 to 20 covers the four privacy-policy characters,
        // leaving the joining character at 15 plain.
        SpannableString spanStr = new SpannableString("已阅读并同意示例机构的用户协议和隐私政策");

        spanStr.setSpan(new MyClickSpan(this, ContextCompat.getColor(this, R.color.color_FB6448), true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                // The two spans differ only in the type extra passed to SecretProtocolActivity:
                // "1" here and "2" in the span below.
                startActivity(new Intent(LoginByPhoneActivity.this,SecretProtocolActivity.class).putExtra("type","1"));
            }
        }, 11, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new MyClickSpan(this, ContextCompat.getColor(this, R.color.color_FB6448), true) {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                startActivity(new Intent(LoginByPhoneActivity.this,SecretProtocolActivity.class).putExtra("type","2"));
            }
        }, 16, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the spans' onClick. Without it the spans
        // would show their colour but would not respond to taps.
        tv_secret.setMovementMethod(LinkMovementMethod.getInstance());
        tv_secret.setHintTextColor(Color.TRANSPARENT);
        tv_secret.setText(spanStr);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.albp_login_btn:
                // In password mode the checks run in order: empty account, then empty password,
                // then agreement not ticked. The first failure shows a toast and returns before
                // any request is sent.
                if (isJk){
                    final String phonenumber = etUserName.getText().toString();
                    final String password = etPassword.getText().toString();
                    if (TextUtils.isEmpty(phonenumber)) {
                        ToastUtils.showShortToast("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils.showShortToast("请输入密码");
                        return;
                    }
                    if (!isCheck){
                        ToastUtils.showShortToast("请先阅读用户协议和隐私政策");
                        return;
                    }
                    LoginUser(phonenumber, password);
                }else {
                    //按选中的角色跳转到对应的登录页
                    String url="";
                    // If several entries report selected, the loop keeps the url of the last one.
                    // If none is selected, url stays empty and the user is asked to pick a role.
                    List<XZSLoginBean> xzsLoginBeans = xzsLoginAdapter.getData();
                    for (int i = 0; i < xzsLoginBeans.size(); i++) {
                        if (xzsLoginBeans.get(i).isSelect()){
                            url=xzsLoginBeans.get(i).getUrl();
                        }
                    }
                    if (!TextUtils.isEmpty(url)){
                        startActivity(new Intent(this,XZSLoginActivity.class).putExtra("url",url));
                    }else {
                        ToastUtils.showLongToast("请先选择登录角色");
                    }
                }

                break;
            case R.id.bt_chat_login:
                WxShareAndLoginUtils.WxLogin();
                break;

            case R.id.albp_forget:
                // Forgot-password and register both open RegisteredAndForgetPasswordActivity and
                // differ only in the type extra: "0" here and "1" below.
                startActivity(new Intent(context, RegisteredAndForgetPasswordActivity.class).putExtra("type", "0"));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisteredAndForgetPasswordActivity.class).putExtra("type", "1"));
                break;
            case R.id.tv_jk_login:
                //切换回账号密码登录时恢复按钮原先的可用状态
                if (!isJk){
                    if (!OldEnable){
                        btLogin.setEnabled(false);
                    }else {
                        btLogin.setEnabled(true);
                    }
                }
                isJk = true;
                tv_xzs_login.setTextColor(ContextCompat.getColor(this, R.color.black));
                tv_jk_login.setTextColor(ContextCompat.getColor(this, R.color.color_F1613B));
                btLogin.setText("登录");
                rl_account.setVisibility(View.VISIBLE);
                rl_psw.setVisibility(View.VISIBLE);
                btFoget.setVisibility(View.VISIBLE);
                tv_register.setVisibility(View.VISIBLE);
                tv_secret.setVisibility(View.VISIBLE);
                rv_xzs.setVisibility(View.GONE);
                break;
            case R.id.tv_xzs_login:
                // Saves the button state only when leaving password mode, then forces the button
                // on because confirming a role needs no typed input. Without the isJk guard, a
                // second tap here would record the forced true as the saved state.
                if (isJk){
                    if (!btLogin.isEnabled()){
                        OldEnable=false;
                        btLogin.setEnabled(true);
                    }else {
                        OldEnable=true;
                    }
                }
                isJk=false;
                rl_account.setVisibility(View.GONE);
                rl_psw.setVisibility(View.GONE);
                tv_xzs_login.setTextColor(ContextCompat.getColor(this, R.color.color_F1613B));
                tv_jk_login.setTextColor(ContextCompat.getColor(this, R.color.black));
                btLogin.setText("确认");
                btFoget.setVisibility(View.GONE);
                tv_register.setVisibility(View.GONE);
                tv_secret.setVisibility(View.GONE);
                rv_xzs.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_input_type:
                // After the transformation is swapped, setSelection puts the cursor back at the
                // end of the password text.
                isClose = !isClose;
                if (isClose) {
                    iv_input_type.setImageResource(R.mipmap.close_eyes);
                    //设置密码隐藏
                    PasswordTransformationMethod method1 = PasswordTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method1);
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    iv_input_type.setImageResource(R.mipmap.open_eyes);
                    //设置密码可见
                    HideReturnsTransformationMethod method2 = HideReturnsTransformationMethod.getInstance();
                    etPassword.setTransformationMethod(method2);
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the account and the SHA-256 hash of the password. tag(this) lets onDestroy cancel the
     * request if the activity closes before it answers.
     */
    private void LoginUser(final String phonenumber, final String password) {
        OkGo.<JECHealthResponse<UserBean>>get("https://api.example/api/Login/ByPsw/VisitStaff")
                .tag(this)
                .params("account", phonenumber)
                .params("psw", SHA256Util.getSHA256StrJava(password))
                .execute(new DialogCallback<JECHealthResponse<UserBean>>(this) {
                    @Override
                    public void onSuccess(Response<JECHealthResponse<UserBean>> response) {
                        // User data goes into the application and static state before any routing,
                        // so the screens opened below can read the user bean and USER_ID.
                        MyApplication.setUb(response.body().data);
                        Urls.USER_ID = response.body().data.getUser_id();
                        userInfo.setUserInfo(USERID, response.body().data.getUser_id());
                        userInfo.setUserInfo(USER_NAME, phonenumber);
                        // Stores the hash, which is the same value sent as psw, rather than the
                        // typed password.
                        userInfo.setUserInfo(PASSWORD, SHA256Util.getSHA256StrJava(password));
                        userInfo.setUserInfo(PHOTO, response.body().data.getPhoto());
                        userInfo.setUserInfo(NAME, response.body().data.getName());
                        userInfo.setUserInfo(ROLECODE, response.body().data.getRole_code());
                        userInfo.setUserInfo(ROLENAME, response.body().data.getRole_name());
                        userInfo.setUserInfo(REGION_ID, response.body().data.getRegion_id());//region_id
                        // 0 records that this login is not a newly registered user.
                        userInfo.setUserInfo(ISNEEDAUDIT, 0);//用来存储是否为新注册的用户
                        // Push tags are set only when the server sent a tag array; a null array
                        // skips setTag.
                        if (response.body().data.getJpushTags() != null)
                            setTag(response.body().data.getJpushTags());
                        // Routing by role code: "3", "15" and "16" go through institution choice,
                        // "9" and "10" open CommunityActivity, and any other code uses the single
                        // ins_id from the response. The "15"/"16" branch differs from "3" only by
                        // also storing the institution name.
                        if ("3".equals(response.body().data.getRole_code())) {
                            Urls.insBeanList = response.body().data.getIns_info();
                            // Exactly one institution enters directly. A null list, an empty list,
                            // or more than one entry all go to SelectInsActivity with the list
                            // from the response.
                            if (Urls.insBeanList != null && Urls.insBeanList.size() == 1) {//一个身份直接进入
                                userInfo.setUserInfo(INSID, Urls.insBeanList.get(0).getIns_id());
                                userInfo.setUserInfo(INSTYPE, Urls.insBeanList.get(0).getIns_type());
                                // WorkTableActivity is started only when its static instance is
                                // null, so an already running one is not opened a second time.
                                if (WorkTableActivity.instance == null)
                                    startActivity(new Intent(context, WorkTableActivity.class));
                            } else {
                                //多个身份跳转选择身份界面
                                startActivity(new Intent(context, SelectInsActivity.class).putExtra("ins_info", (Serializable) response.body().data.getIns_info()));
                            }
                        }else if("9".equals(response.body().data.getRole_code())||"10".equals(response.body().data.getRole_code())){
                            // Stores an empty institution id for this role before
                            // CommunityActivity opens.
                            userInfo.setUserInfo(INSID, "");
                            startActivity(new Intent(context, CommunityActivity.class));
                        }
                        else if ("16".equals(response.body().data.getRole_code())||"15".equals(response.body().data.getRole_code())) {
                            Urls.insBeanList = response.body().data.getIns_info();
                            if (Urls.insBeanList != null && Urls.insBeanList.size() == 1) {//一个身份直接进入
                                userInfo.setUserInfo(INSID, Urls.insBeanList.get(0).getIns_id());
                                userInfo.setUserInfo(INSTYPE, Urls.insBeanList.get(0).getIns_type());
                                userInfo.setUserInfo(INSNAME, Urls.insBeanList.get(0).getIns_name());
                                if (WorkTableActivity.instance == null)
                                    startActivity(new Intent(context, WorkTableActivity.class));
                            } else {
                                //多个身份跳转选择身份界面
                                startActivity(new Intent(context, SelectInsActivity.class).putExtra("ins_info", (Serializable) response.body().data.getIns_info()));
                            }
                        } else {
                            userInfo.setUserInfo(INSID, response.body().data.getIns_id());
                            if (WorkTableActivity.instance == null)
                                startActivity(new Intent(context, WorkTableActivity.class));
                        }
                        // finish runs after every branch, so this screen closes whichever screen
                        // was opened.
                        finish();
                    }

                    @Override
                    public void onError(Response<JECHealthResponse<UserBean>> response) {
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);//取消当前activity的所有请求
    }

    /**
     * tags 处理
     */
    private void setTag(String[] tags) {
        // 检查 tag 的有效性

        Set<String> tagSet = new LinkedHashSet<String>();
        // One invalid tag aborts the whole operation with a toast, so no tags are set.
        // LinkedHashSet drops duplicate tags while keeping the order the server sent.
        for (String tag : tags) {
            if (!ExampleUtil.isValidTagAndAlias(tag)) {
                ToastUtils.showShortToast("格式不对");
                return;
            }
            tagSet.add(tag);
        }
        //调用JPush API设置Tag
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.tags = tagSet;
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared sequence counter is bumped before the call, so each request to the helper
        // carries a new number.
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }
}
