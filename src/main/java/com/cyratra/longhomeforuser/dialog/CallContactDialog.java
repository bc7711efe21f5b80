/*
 * Dialog that lists contacts. Tapping one closes the dialog and calls that contact's number, or
 * asks for the call permission first if it has not been granted. Back and outside taps cannot
 * cancel it, so the close icon or picking a contact are the only ways out.
 */
package com.cyratra.longhomeforuser.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.AddElderlyActvity;
import com.cyratra.longhomeforuser.adapter.ContactItemAdapter;
import com.cyratra.longhomeforuser.model.ContactsBean;

import java.util.List;

public class CallContactDialog extends Dialog {
    private ContactItemAdapter contactItemAdapter;

    public CallContactDialog(Context context, List<ContactsBean> contactsBeanList) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.dialog_call_contact);
        setCancelable(false);

        RecyclerView rv = findViewById(R.id.rv_phone);
        ImageView iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(v->{
            dismiss();
        });

        rv.setLayoutManager(new LinearLayoutManager(context));
        contactItemAdapter = new ContactItemAdapter(contactsBeanList);
        rv.setAdapter(contactItemAdapter);
        contactItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss runs first, so the dialog is gone whether the call starts or a
                // permission request appears.
                dismiss();
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // The context must be an AddElderlyActvity at this point, or the cast throws.
                    // Request code 1 is the code that activity's permission result receives. The
                    // tapped call is not placed again after the permission is granted.
                    ActivityCompat.requestPermissions((AddElderlyActvity) context,
                            new String[]{Manifest.permission.CALL_PHONE}, 1);
                }else {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                    dialIntent.setData(Uri.parse("tel:" + ((ContactsBean) adapter.getItem(position)).getContact_tel()));
                    context.startActivity(dialIntent);
                }
            }
        });
    }
}
