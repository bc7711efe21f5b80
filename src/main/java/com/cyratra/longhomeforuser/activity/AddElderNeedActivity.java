/*
 * Form for adding or editing one elder need: the need text, its completion status and a staff
 * signature. The signature image is captured in SignActivity and arrives through the static
 * setBitmap. onActivityResult then shows it, writes it to a PNG file and uploads it, keeping the
 * returned file name in signUrl. Committing posts the form, including signUrl as "staff", to
 * EditDemand in edit mode or to AddDemand otherwise. When Urls.CanEdit is false, every input is
 * disabled and the commit control is hidden.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.http.DialogCallback;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.DynamicPicBean;
import com.cyratra.longhomeforuser.model.ElderInfoBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.AndroidUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddElderNeedActivity extends BaseActivity {

    /**
     * "edit" means an existing need passed in as "data"; any other value means a new one.
     */
    private String type;
    /**
     * Set only in edit mode and null otherwise; commitElderNeed reads its id only when type is
     * "edit".
     */
    private ElderInfoBean.MemberBean memberBean;

    private ImageView iv_sign;
    private EditText et_need;
    private EditText et_finish;
    private TextView tv_sign;

    /**
     * Server-side file name of the signature, sent as "staff". It stays null until an existing
     * signature is loaded or an upload succeeds.
     */
    private String signUrl;
    /**
     * Static, so it is shared across instances of this screen. It is filled by setBitmap and
     * recycled and cleared in onDestroy.
     */
    private static Bitmap bitmap;
    private File signfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_elder_need);
        type = getIntent().getStringExtra("type");
        if ("edit".equals(type)) {
            memberBean = (ElderInfoBean.MemberBean) getIntent().getSerializableExtra("data");
        }
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        iv_sign = (ImageView) findViewById(R.id.iv_sign);
        et_need = (EditText) findViewById(R.id.et_need);
        et_finish = (EditText) findViewById(R.id.et_finish);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        // Both the hint text and the signature image open SignActivity with request code 1 and
        // where = "elderNeed".
        tv_sign.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, SignActivity.class).putExtra("where", "elderNeed"), 1);
        });

        iv_sign.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, SignActivity.class).putExtra("where", "elderNeed"), 1);
        });

        if ("edit".equals(type)) {
            ((TextView) findViewById(R.id.register_tv_title)).setText(memberBean.getCreate_dt());
            et_need.setText(memberBean.getDemand());
            et_finish.setText(memberBean.getCompletion_status());
            // Only the first staff entry is used: its file name becomes signUrl, while its URL is
            // loaded into the image.
            if (memberBean.getStaff() != null && memberBean.getStaff().size() > 0) {
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                signUrl = memberBean.getStaff().get(0).getFileName();
                Glide.with(this)
                        .load(memberBean.getStaff().get(0).getUrl())
                        .error(R.drawable.empty_drawable)
                        .placeholder(R.drawable.empty_drawable)
                        .into(iv_sign);
            }
        } else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("新增需求");
        }

        LinearLayout ll_commit = (LinearLayout) findViewById(R.id.ll_commit);
        ll_commit.setOnClickListener(view -> {
            if ("edit".equals(type)) {
                commitElderNeed(Urls.EditDemand);
            } else {
                commitElderNeed(Urls.AddDemand);
            }
        });

        if (!Urls.CanEdit) {
            et_need.setEnabled(false);
            et_finish.setEnabled(false);
            iv_sign.setEnabled(false);
            tv_sign.setEnabled(false);
            iv_sign.setEnabled(false);
            ll_commit.setVisibility(View.GONE);
        }
    }

    public static void setBitmap(Bitmap pic) {
        AddElderNeedActivity.bitmap = pic;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1, not RESULT_OK. The intent must be non-null even though the image
        // comes from the static bitmap, not from the intent.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                Glide.with(this).load(bitmap).into(iv_sign);
                tv_sign.setVisibility(View.GONE);
                iv_sign.setVisibility(View.VISIBLE);
                httpUploadSignPic();
            }
        }
    }

    private void httpUploadSignPic() {
        try {
            // Without a bitmap nothing is uploaded, although the image view has already been
            // switched to show.
            if (bitmap == null) {
                return;
            }
            // Every signature overwrites the same file, since the path never changes.
            signfile = saveMyBitmap(bitmap);
            PostRequest<JECHealthResponse<DynamicPicBean>> request = OkGo.<JECHealthResponse<DynamicPicBean>>post(Urls.ElderNeedUploadSign)
                    .tag(this);
            request.params("file", signfile);
            request.execute(new DialogCallback<JECHealthResponse<DynamicPicBean>>(this) {
                @Override
                public void onSuccess(Response<JECHealthResponse<DynamicPicBean>> response) {
                    // signUrl changes only on success, so after a failed upload the previous
                    // signature name is still sent.
                    signUrl = response.body().data.getFileName();
                }

                @Override
                public void onError(Response<JECHealthResponse<DynamicPicBean>> response) {
                    ToastUtils.showShortToast("签名上传失败，请重新签名");
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // Reached when the PNG file cannot be created or written.
            ToastUtils.showShortToast("签名保存失败，请重新签名");
        }
    }

    public File saveMyBitmap(Bitmap mBitmap) throws IOException {
        // The file name is appended directly to getSDPath's result with no separator added.
        // createNewFile does nothing when the file already exists, and it is then reused.
        File f = new File(AndroidUtil.getSDPath(this)+"edlerSign"+".png");
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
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

    private void commitElderNeed(String url) {
        // The trimmed need text must be non-empty. In add mode the id is sent as "", and "staff"
        // may be null when no signature exists.
        if (!TextUtils.isEmpty(et_need.getText().toString().trim())) {
            PostRequest<JECHealthResponse<BaseBean>> postRequest = OkGo.<JECHealthResponse<BaseBean>>post(url)
                    .params("id", "edit".equals(type) ?
                            memberBean.getId() : "")
                    .params("insId", new UserInfo(this).getStringInfo("ins_id"))
                    .params("demand", et_need.getText().toString().trim())
                    .params("completionStatus", et_finish.getText().toString().trim())
                    .params("staff", signUrl)
                    .params("operatorId", new UserInfo(this).getStringInfo("user_id"));
            postRequest.execute(new DialogCallback<JECHealthResponse<BaseBean>>(this) {
                @Override
                public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
                    ToastUtils.showShortToast("操作成功");
                    // Closes only after the server accepts the request; on failure the form stays
                    // open with its input.
                    finish();
                }
            });
        } else {
            ToastUtils.showShortToast("请输入长者需求");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field means the next time this screen opens it starts without a
        // stale signature.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
