/*
 * Drives a four-step identity flow: ID capture by NFC or by photo, confirmation, liveness check,
 * then completion. It swaps one fragment per step into a single container as the process counter
 * moves. The "type" extra picks NFC or photo once in onCreate, and later branches reread it. In
 * NFC mode, foreground dispatch hands tags to onNewIntent and onResume, and resolvIntent starts an
 * NFCReadTask that reads and parses the card; the portrait is then decoded locally or fetched over
 * UDP by ShowHeadThread, and results leave as EventUtil events. When the liveness screen returns,
 * the face image is sent with name and idCard for comparison, and only a score above 80 posts
 * MonitorSuccessEvent.
 */
package com.cyratra.longhomeforuser.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.keshengxuanyi.mobilereader.NFCReaderHelper;

import com.google.gson.stream.JsonReader;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.fragment.FaceMnitorFragment;
import com.cyratra.longhomeforuser.fragment.IdentificationFragment;
import com.cyratra.longhomeforuser.fragment.InSureInfoFragment;
import com.cyratra.longhomeforuser.fragment.NFCFragment;
import com.cyratra.longhomeforuser.http.Convert;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.FaceMatchBean;
import com.cyratra.longhomeforuser.model.MonitorSuccessEvent;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.UpDateBitmapEvent;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.utils.PicUtil;
import com.cyratra.longhomeforuser.utils.ToastUtil;
import com.cyratra.longhomeforuser.utils.ToastUtils;
import com.cyratra.longhomeforuser.view.carrousel.StepView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import okhttp3.Response;

/**
 * 身份识别页面（NFC或拍照）
 */
public class NFCOrPhotoActivity extends BaseActivity {
    /**
     * bt_next only broadcasts the current step, while bt_privious steps back locally;
     * clickNextStep and the back listener set the text and visibility of both.
     */
    private Button bt_next, bt_privious;
    private StepView sv_basic_info;
    /**
     * Current step, from 1 to totalProcess (4); the fragment shown is index process - 1 while the
     * step bar receives process itself.
     */
    private int process = 1;
    private int totalProcess = 4;
    /**
     * One instance per step, created lazily by setFragment or recovered by tag; only one of
     * nfcFragment and identificationFragment is ever created, chosen by type.
     */
    private AuthenticationFragment authenticationFragment;
    private IdentificationFragment identificationFragment;
    private InSureInfoFragment inSureInfoFragment;
    private FaceMnitorFragment faceMnitorFragment;
    private UserInfo userInfo;
    private NFCFragment nfcFragment;
    /**
     * Request code expected back from the liveness screen; only a resultCode equal to SUCCESSCODE
     * (1) starts the face comparison.
     */
    public static final int MONITORCODE = 999;
    private static final int SUCCESSCODE = 1;
    //个人身份信息
    public String name;
    /**
     * idCard and name are sent as id_card_number and name in the face comparison request;
     * clearEdit resets all six identity and picture fields to empty strings.
     */
    public String idCard;
    public String nation;
    public String address;

    public String infrontPic;
    public String backPic;
    private String type;
    private NFCReaderHelper mNFCReaderHelper;
    /**
     * The key and secret go into the NFCReaderHelper constructor together with uiHandler.
     */
    private static String appKey = "YOUR_APP_KEY";
    private static String appSecret = "YOUR_APP_SECRET";
    /**
     * mNfcPendingIntent stays null unless NFC is present and enabled, and onResume relies on that
     * to skip foreground dispatch.
     */
    NfcAdapter mNfcAdapter;
    PendingIntent mNfcPendingIntent;
    /**
     * Set to this in onCreate and passed to every NFCReadTask.
     */
    private Context context = null;
    /*是否使用本地解析，false则可以从服务器获取图片*/
    private Boolean isLocalParsingImage = false; // 开关:false为服务器，true为本地；默认为服务器
    /*图片服务器*/
    //系统属性 longhome.cardphoto.host / longhome.cardphoto.port 给出时, 头像请求改发到这个地址
    static String headip = System.getProperty("longhome.cardphoto.host", "203.0.113.10"); // IP地址
    /**
     * ShowHeadThread contacts this host only after the primary gives no reply within 1500 ms; both
     * hosts use headport.
     */
    static String headipbak = System.getProperty("longhome.cardphoto.host", "avatar-backup.example"); // 备用地址，当主IP无法连接时
    static int headport = Integer.getInteger("longhome.cardphoto.port", 9098); // 图片服务器端口
    /**
     * Created only in NFC mode and passed to NFCReaderHelper; MyHandler is an inner class holding
     * this activity, so onDestroy nulls this static field to release that reference.
     */
    static Handler uiHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfcor_photo);
        // Only "nfc" selects the NFC path; any other value, or a missing extra, gives the photo
        // path because the comparison is null-safe.
        type = getIntent().getStringExtra("type");
        // initView runs before the NFC checks, so the title, step bar and fragments exist even
        // when NFC setup returns early below.
        initView();
        context = this;
        if ("nfc".equals(type)) {
            uiHandler = new MyHandler(this);
            /*  NFC初始化*/
            // Obtain an instance of the NfcAdapter class.
            mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
            // Without an adapter the screen stays open on the NFC fragment, but dispatch is never
            // enabled because mNfcPendingIntent stays null.
            if (mNfcAdapter == null) {
                toast("该设备不支持nfc!");
                return;
            }
            if (mNfcAdapter != null) {
                // 判断NFC是否启用
                if (!mNfcAdapter.isEnabled()) {
                    Toast.makeText(this, "请在系统设置中先启用NFC功能", Toast.LENGTH_SHORT)
                            .show();
                    // Opens the system NFC settings and closes this screen, so the flow has to be
                    // started again after NFC is turned on.
                    startActivity(new Intent("android.settings.NFC_SETTINGS"));
                    finish();
                    return;
                }
            }
            // FLAG_ACTIVITY_SINGLE_TOP sends tag intents back to this running instance through
            // onNewIntent instead of launching a new one.
            mNfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(
                    this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
            // Every read and parse in NFCReadTask goes through this helper.
            mNFCReaderHelper = new NFCReaderHelper(this, uiHandler, appKey, appSecret, true);
            /*   NFC初始化完成*/
        }
    }

    private void initView() {
        if ("nfc".equals(type)) {
            ((TextView) findViewById(R.id.register_tv_title)).setText("nfc识别");
        } else {
            ((TextView) findViewById(R.id.register_tv_title)).setText("拍照识别");
        }
        findViewById(R.id.back).setOnClickListener(view -> finish());
        sv_basic_info = (StepView) findViewById(R.id.sv_basic_info);
        sv_basic_info.setProcess(totalProcess, process);
        sv_basic_info.setColor(ContextCompat.getColor(this, R.color.color_f9563b));
        sv_basic_info.setTitle(1, "身份认证");
        sv_basic_info.setTitle(2, "确认信息");
        sv_basic_info.setTitle(3, "活体检测");
        sv_basic_info.setTitle(4, "认证完成");
        // The calls for steps 0 to 3 add all four fragments once, each hidden by the next call;
        // the final setFragment(0) then hides them all and shows step one. The reset in
        // clickNextStep depends on these fragments existing.
        setFragment(0);
        setFragment(1);
        setFragment(2);
        setFragment(3);
        setFragment(0);
        bt_privious = (Button) findViewById(R.id.bt_privious);
        // Step 1 has nothing before it, so the back button starts hidden.
        bt_privious.setVisibility(View.GONE);
        bt_privious.setOnClickListener(view -> {
            // Only steps 2 to totalProcess can go back. In the forward flow this button is visible
            // only on step 2, so pressing it leads to step 1, which hides it again and restores
            // 下一页.
            if (process > 1 && process < totalProcess + 1) {
                process = process - 1;
                bt_privious.setVisibility(View.VISIBLE);
                if (process == totalProcess) {
                    bt_privious.setVisibility(View.GONE);
                    bt_next.setText("继续发布");
                } else if (process == totalProcess - 1) {
                    bt_next.setText("立即发布");
                } else if (process == 1) {
                    bt_privious.setVisibility(View.GONE);
                    bt_next.setText("下一页");
                } else {
                    bt_next.setText("下一页");
                }
                sv_basic_info.setProcess(totalProcess, process);
                setFragment(process - 1);
            }
        });
        bt_next = (Button) findViewById(R.id.bt_next);
        bt_next.setOnClickListener(view -> {
            // Only the current step number is broadcast here; the step change itself is done by
            // clickNextStep.
            EventUtil.post(new NextStepEvent(String.valueOf(process)));
        });
    }

    @Override
    //处理返回的data
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MONITORCODE:
                if (resultCode == SUCCESSCODE) {
                    // The result must carry a bitmapBase64 extra, which is sent unchanged as the
                    // image parameter with image_type BASE64.
                    String bestImage = data.getStringExtra("bitmapBase64");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The request pairs the face image with the current name and
                                // idCard fields, and the access token goes in the query string.
                                PostRequest postRequest = OkGo.<FaceMatchBean>post(Urls.GetGongAnVerify + "?access_token=" + Urls.FaceAccessToken)
                                        .params("image", bestImage)
                                        .params("image_type", "BASE64")
                                        .params("id_card_number", idCard)// 身份证号（原始值）
                                        .params("name", name);// 姓名
                                postRequest.execute(new AbsCallback<FaceMatchBean>() {
                                    @Override
                                    public FaceMatchBean convertResponse(Response response) throws Throwable {
                                        // getClass() is this anonymous subclass, so its generic
                                        // superclass is AbsCallback<FaceMatchBean>, and type
                                        // resolves to FaceMatchBean for parsing the JSON body.
                                        Type genType = getClass().getGenericSuperclass();
                                        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                                        try {
                                            return Convert.fromJson(new JsonReader(response.body().charStream()), type);
                                        } finally {
                                            // Closing in finally releases the response even when
                                            // parsing throws.
                                            response.close();
                                        }
                                    }

                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<FaceMatchBean> response) {
                                        // Only error_code 0 reaches the score check, and otherwise
                                        // error_msg is toasted. The score must be strictly above
                                        // 80, so 80 fails and 80.5 passes.
                                        if (response.body().getError_code() == 0) {
                                            double threshold = 80;
                                            if (threshold < response.body().getResult().getScore()) {
                                                // The event carries the same Base64 image on to its
                                                // subscribers.
                                                EventUtil.post(new MonitorSuccessEvent(bestImage));
                                            }else {
                                                ToastUtil.showShort(getApplicationContext(), "人脸对比失败,请重试");
                                            }
                                        } else {
                                            ToastUtils.showShortToast(response.body().getError_msg());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        uiHandler = null;
    }

    /**
     * 0身份识别  1确认信息  2活体检测  3认证完成
     */

    private void setFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        if (nfcFragment == null)
            nfcFragment = (NFCFragment) manager.findFragmentByTag("nfc");
        if (identificationFragment == null)
            identificationFragment = (IdentificationFragment) manager.findFragmentByTag("identification");
        if (inSureInfoFragment == null)
            inSureInfoFragment = (InSureInfoFragment) manager.findFragmentByTag("insure");
        if (faceMnitorFragment == null)
            faceMnitorFragment = (FaceMnitorFragment) manager.findFragmentByTag("face");
        if (authenticationFragment == null)
            authenticationFragment = (AuthenticationFragment) manager.findFragmentByTag("authentication");
        FragmentTransaction transaction = manager.beginTransaction();
        //先把所有的都隐藏  然后使用的时候直接显示出来
        if ("nfc".equals(type)) {
            if (nfcFragment != null) {
                transaction.hide(nfcFragment);
            }
        } else {
            if (identificationFragment != null) {
                transaction.hide(identificationFragment);
            }
        }
        if (inSureInfoFragment != null) {
            transaction.hide(inSureInfoFragment);
        }
        if (faceMnitorFragment != null) {
            transaction.hide(faceMnitorFragment);
        }
        if (authenticationFragment != null) {
            transaction.hide(authenticationFragment);
        }
        // A missing fragment is created and added under its tag, which also shows it, and an
        // existing one is simply shown. For example, the first call with position 2 adds
        // FaceMnitorFragment as "face".
        switch (position) {
            case 0:
                if ("nfc".equals(type)) {
                    if (nfcFragment == null) {
                        nfcFragment = new NFCFragment();
                        transaction.add(R.id.fl_content, nfcFragment, "nfc");
                    } else {
                        transaction.show(nfcFragment);
                    }
                } else {
                    if (identificationFragment == null) {
                        identificationFragment = new IdentificationFragment();
                        transaction.add(R.id.fl_content, identificationFragment, "identification");
                    } else {
                        transaction.show(identificationFragment);
                    }
                }
                break;
            case 1:
                if (inSureInfoFragment == null) {
                    inSureInfoFragment = new InSureInfoFragment();
                    transaction.add(R.id.fl_content, inSureInfoFragment, "insure");
                } else {
                    transaction.show(inSureInfoFragment);
                }
                break;
            case 2:
                if (faceMnitorFragment == null) {
                    faceMnitorFragment = new FaceMnitorFragment();
                    transaction.add(R.id.fl_content, faceMnitorFragment, "face");
                } else {
                    transaction.show(faceMnitorFragment);
                }
                break;
            case 3:
                if (authenticationFragment == null) {
                    authenticationFragment = new AuthenticationFragment();
                    transaction.add(R.id.fl_content, authenticationFragment, "authentication");
                } else {
                    transaction.show(authenticationFragment);
                }
                break;
            default:
                break;
        }
        transaction.commit();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("nfc".equals(type)) {
            try {
                if (mNfcPendingIntent != null) {
                    // With null filters and tech lists, foreground dispatch delivers every tag to
                    // this activity as ACTION_TAG_DISCOVERED while it is in front.
                    mNfcAdapter.enableForegroundDispatch(this,
                            mNfcPendingIntent, null, null);

                    // A tag stored by onNewIntent is read here, since onResume follows
                    // onNewIntent.
                    Intent intent = getIntent();
                    resolvIntent(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Foreground dispatch must not outlive the resumed state, so it is turned off on every
            // pause.
            if ("nfc".equals(type)) {
                if (mNfcAdapter != null)
                    mNfcAdapter.disableForegroundDispatch(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            if ("nfc".equals(type)) {
                // This only stores the tag intent; the read happens in the onResume that follows.
                setIntent(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    synchronized void resolvIntent(Intent intent) {
        try {
            String action = intent.getAction();
            // Other actions are ignored, including the launch intent and the empty intent set
            // below.
            if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                    || NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
            ) {
                new NFCReadTask(intent, context).execute();
                // Replacing the intent with an empty one keeps the next onResume from reading the
                // same tag again.
                setIntent(new Intent());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void clickNextStep(boolean b) {
        // On the last step any call, whatever b is, clears the identity fields and each fragment's
        // input and then returns to step 1.
        if (process == totalProcess) {
            clearEdit();//走完一整套流程之后清空数据，回到第一步
            if ("nfc".equals(type)) {
                // Only the step-one fragment matching type exists, so the other is never touched.
                nfcFragment.clearEdit();
            } else {
                identificationFragment.clearEdit();
            }
            inSureInfoFragment.clearEdit();
            faceMnitorFragment.clearEdit();
            process = 1;
            sv_basic_info.setProcess(totalProcess, process);
            setFragment(process - 1);
            bt_privious.setVisibility(View.GONE);
            bt_next.setText("下一页");
        } else if (b && process > 0 && process < totalProcess) {
            process = process + 1;
            bt_privious.setVisibility(View.VISIBLE);
            bt_next.setVisibility(View.VISIBLE);
            if (process == totalProcess) {
                bt_privious.setVisibility(View.GONE);
                bt_next.setText("继续登记");
            } else if (process == totalProcess - 1) {
                bt_privious.setVisibility(View.GONE);
                bt_next.setVisibility(View.GONE);
            } else if (process == 2) {
                // The confirmation fragment reloads its data before it is shown by setFragment
                // below.
                inSureInfoFragment.initData();
                bt_next.setText("下一页");
            } else if (process == 1) {
                bt_privious.setVisibility(View.GONE);
                bt_next.setText("下一页");
            } else {
                bt_next.setText("下一页");
            }
            sv_basic_info.setProcess(totalProcess, process);
            setFragment(process - 1);
        }
    }

    private void clearEdit() {
        name = "";
        idCard = "";
        nation = "";
        address = "";
        infrontPic = "";//认证页面显示用
        backPic = "";
    }

    class MyHandler extends Handler {
        private NFCOrPhotoActivity activity;

        MyHandler(NFCOrPhotoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // Status text arrives on uiHandler as what 1000 with a String obj and is shown on
            // nfcFragment; other codes are ignored.
            switch (msg.what) {
                case 1000:
                    String status = (String) msg.obj;
                    nfcFragment.setStatus(status);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the encoded portrait bytes in img to the picture server over UDP and passes the reply
     * payload to data2view; img must be set before start().
     */
    static class ShowHeadThread extends Thread {
        /**
         * Created when the class is first used, which happens in NFCReadTask.onPostExecute on the
         * main thread, so work posted here runs on the main looper.
         */
        static Handler handler = new Handler();
        byte[] img = null;

        private byte[] regulardata(byte[] sourbyte) {
            // Frames the payload as four fixed bytes, then the length as two big-endian bytes at 4
            // and 5, the payload from offset 6, and two fixed trailer bytes. For example, 1024
            // bytes is binary 10000000000, padded to 0000010000000000, so bytes 4 and 5 are 0x04
            // and 0x00 and the frame is 1032 bytes.
            int sourlen = sourbyte.length;
            byte[] destbyte = new byte[sourlen + 8];
            String binstr = Integer.toBinaryString(sourlen);
            int the_len = binstr.length();
            for (int i = 0; i < 16 - the_len; i++) {
                binstr = "0" + binstr;
            }
            String higebin = binstr.substring(0, 8);
            String lowbin = binstr.substring(8, 16);
            destbyte[4] = (byte) Integer.valueOf(higebin, 2).intValue();
            destbyte[5] = (byte) Integer.valueOf(lowbin, 2).intValue();
            destbyte[0] = (byte) 0xff;
            destbyte[1] = (byte) 0x03;
            destbyte[2] = (byte) 0x05;
            destbyte[3] = (byte) 0x00;
            destbyte[sourlen + 6] = (byte) 0x00;
            destbyte[sourlen + 7] = (byte) 0xaa;
            System.arraycopy(sourbyte, 0, destbyte, 6, sourbyte.length);
            return destbyte;
        }

        @Override
        public synchronized void run() {

            // A reply can hold at most 5000 bytes, and receive truncates a larger datagram.
            byte[] recvbyte = new byte[5000];
            for (int i = 0; i < 100; i++) {
                recvbyte[i] = 0;
            }

            try {
                //第一次获取头像 ip
                byte[] newbyte = regulardata(img);
                DatagramPacket dp = new DatagramPacket(newbyte, newbyte.length,
                        InetAddress.getByName(headip), headport);
                dp.setData(newbyte, 0, newbyte.length);
                DatagramSocket dSocket = new DatagramSocket();
                try {
                    dSocket.send(dp);
                    //获取返回信息
                    DatagramPacket dp1 = new DatagramPacket(recvbyte, recvbyte.length);
                    // receive waits at most 1500 ms, and a timeout moves on to the backup host
                    // below.
                    dSocket.setSoTimeout(1500);
                    dSocket.receive(dp1);
                    // The reply is unwrapped like the request is framed, by dropping the 6-byte
                    // header and the 2-byte trailer, so a 1032-byte reply yields 1024 image bytes.
                    int l = dp1.getLength() - 8;
                    byte[] rb = new byte[l];
                    System.arraycopy(recvbyte, 6, rb, 0, rb.length);
                    data2view(rb);
                } catch (SocketTimeoutException e) {
                    e.printStackTrace();
                    //第二次获取头像 备用地址
                    DatagramSocket dSocket1 = null;
                    try {
                        DatagramPacket dpBak = new DatagramPacket(newbyte, newbyte.length,
                                InetAddress.getByName(headipbak), headport);
                        dpBak.setData(newbyte, 0, newbyte.length);
                        dSocket1 = new DatagramSocket();
                        dSocket1.send(dpBak);

                        //获取返回信息
                        DatagramPacket dp1 = new DatagramPacket(recvbyte, recvbyte.length);
                        dSocket1.setSoTimeout(1500);
                        dSocket1.receive(dp1);
                        int l = dp1.getLength() - 8;
                        byte[] rb = new byte[l];
                        System.arraycopy(recvbyte, 6, rb, 0, rb.length);
                        data2view(rb);
                    } catch (SocketTimeoutException e1) {
                        e1.printStackTrace();
                    } finally {
                        if (dSocket1 != null) {
                            dSocket1.close();
                        }
                    }
                } finally {
                    // The primary socket is closed on every path, including after the backup
                    // attempt.
                    dSocket.close();
                }
            } catch (Exception e) {
                // Other failures, such as a host that cannot be resolved, are logged and end the
                // thread without a portrait.
                e.printStackTrace();
            }
        }

        void data2view(final byte[] imgByte) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Decoding and posting the event run on the main thread, and any exception
                        // here is silently dropped.
                        Bitmap bt = BitmapFactory.decodeByteArray(imgByte,
                                0, imgByte.length);
                        EventUtil.post(new UpDateBitmapEvent(PicUtil.dealBackground(bt)));
                    } catch (Exception ex) {
                    }

                }
            });

        }
    }

    private class NFCReadTask extends AsyncTask<Void, Void, String> {
        private Intent mIntent = null;

        private Context context = null;

        private long beginTime;

        public NFCReadTask(Intent i, Context contextTemp) {
            mIntent = i;
            context = contextTemp;
        }

        @Override
        protected String doInBackground(Void... params) {
            beginTime = System.currentTimeMillis();
            // Both reads run off the main thread; the UUID and the card string are joined with a
            // comma for onPostExecute to split.
            String strCardInfo = mNFCReaderHelper.readCardWithIntent(mIntent);
            String uuid = mNFCReaderHelper.readCardUUId(mIntent);  // 获取卡片UUID
            strCardInfo = uuid + "," +strCardInfo;

            return strCardInfo;
        }

        @Override
        protected void onPostExecute(String strCardInfo) {
            super.onPostExecute(strCardInfo);
            String uuid = "";
            try{
                // Only the text before the first comma and the field after it are kept. If the
                // card part is empty, split drops the trailing empty field, index 1 throws, and
                // the joined string is kept unchanged.
                uuid = strCardInfo.split(",")[0];  // 卡片uuid
                strCardInfo = strCardInfo.split(",")[1];  // 卡片二进制串
            }catch (Exception ex){

            }

            // Only card strings longer than 1600 characters are parsed, and shorter or null
            // results do nothing.
            if (strCardInfo != null && strCardInfo.length() > 1600) {
                cn.com.keshengxuanyi.mobilereader.UserInfo userInfo = mNFCReaderHelper.parsePersonInfoNew(strCardInfo);
                // nfcFragment receives the parsed identity, and the portrait follows separately as
                // an UpDateBitmapEvent.
                nfcFragment.setNFCData(userInfo);
                // With the default false, the portrait comes from the picture server through
                // ShowHeadThread.
                if (isLocalParsingImage) {
                    // 如果为本地解析图片，则使用以下方法解析，返回Bitmap
                    Bitmap bitmap = NFCReaderHelper.decodeImagexxxNewBit(strCardInfo);
                    EventUtil.post(new UpDateBitmapEvent(bitmap));
                } else {
                    // 从图片服务器获取byte图片，再转换为bitmap
                    ShowHeadThread showhead = new ShowHeadThread();
                    // img is assigned before start(), because run() frames it straight away.
                    showhead.img = mNFCReaderHelper.decodeImageByte(strCardInfo);
                    showhead.start();
                }
            }
        }
    }
}
