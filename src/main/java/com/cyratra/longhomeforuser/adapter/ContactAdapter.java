/*
 * Builds an alphabetical contact index. setData flattens the members of each ElderlyBean into one
 * list. handleContact sorts those members by pinyin and puts a letter header before each new first
 * letter. The RecyclerView then binds headers and contact rows by type from the combined
 * resultList. getScrollPosition maps an index letter to its header row. In "home" mode, rows also
 * show a status label and a call button that fetches that person's contacts and opens a call
 * dialog. setData rebuilds every list but does not notify the RecyclerView, so the caller has to
 * do that.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.dialog.CallContactDialog;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.ContactsBean;
import com.cyratra.longhomeforuser.model.ElderlyBean;
import com.cyratra.longhomeforuser.utils.contactUtil.ContactComparator;
import com.cyratra.longhomeforuser.utils.contactUtil.ContactUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Pinyin keys of the contacts; after sorting, entry j is the pinyin of mContactIdList entry j.
     */
    private List<String> mContactNameList = new ArrayList<>();
    /**
     * The rows actually shown, with letter headers and contact rows in display order;
     * getItemCount, getItemViewType and binding all read it.
     */
    private List<ElderlyBean.ElderItemBean> resultList = new ArrayList<>();
    private List<ElderlyBean.ElderItemBean> mContactNames = new ArrayList<>();//联系人
    /**
     * The same beans as mContactNames, sorted with the same comparator on their pinyin so they
     * stay parallel to mContactNameList.
     */
    private List<ElderlyBean.ElderItemBean> mContactIdList = new ArrayList<>();
    /**
     * Header letters already emitted, plus "#" for keys that don't start with A–Z;
     * getScrollPosition checks it before searching.
     */
    private List<String> characterList = new ArrayList<>();
    private ItemClickListener mListener;
    /**
     * Only the exact value "home" enables the status label and the call button in bound rows.
     */
    private String type;

    public enum ITEM_TYPE {
        ITEM_TYPE_CHARACTER,
        ITEM_TYPE_CONTACT
    }

    /**
     * The list argument isn't stored; rows come only from setData.
     */
    public ContactAdapter(Context context, List<ElderlyBean> mContactNames) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<ElderlyBean> mContactNames) {
        this.mContactNames.clear();
        // Each ElderlyBean adds its getMember() items in order, so all groups become one flat list
        // before sorting.
        for(int i=0;i<mContactNames.size();i++){
           List<ElderlyBean.ElderItemBean> list = mContactNames.get(i).getMember();
           for(int k=0;k<list.size();k++){
                this.mContactNames.add(list.get(k));
            }
        }
        handleContact();
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Clears and refills every derived list, so calling it again fully replaces the previous
     * index.
     */
    private void handleContact() {
        //处理通讯录，取拼音首字母作为分组依据
        //先清空
        mContactNameList.clear();
        mContactIdList.clear();
        // Maps each pinyin key to its name and each other field to itself. Two contacts with the
        // same pinyin key share one entry, so rows take their names from the sorted bean.
        Map<String, String> contactMap = new HashMap();
        for(int i = 0 ;i < mContactNames.size();i++){
            String key = ContactUtils.getPingYin(mContactNames.get(i).getName());
            contactMap.put(key,mContactNames.get(i).getName());
            contactMap.put(mContactNames.get(i).getId(),mContactNames.get(i).getId());
            contactMap.put(mContactNames.get(i).getStatusText(),mContactNames.get(i).getStatusText());
            contactMap.put(mContactNames.get(i).getPhone(),mContactNames.get(i).getPhone());
            contactMap.put(mContactNames.get(i).getBedText(),mContactNames.get(i).getBedText());
            contactMap.put(mContactNames.get(i).getHas_contact(),mContactNames.get(i).getHas_contact());
            // Keys and beans are added at the same index here but sorted separately below.
            mContactNameList.add(key);
            mContactIdList.add(mContactNames.get(i));
        }

        ContactComparator comparator = new ContactComparator();
        // Both sorts compare the same pinyin strings with the same comparator. Ties can't break
        // the pairing, because equal keys are identical text.
        Collections.sort(mContactNameList, comparator);
        //联系人按同样的拼音顺序排序，保持与mContactNameList一一对应
        Collections.sort(mContactIdList, (first, second) -> comparator.compare(
                ContactUtils.getPingYin(first.getName()), ContactUtils.getPingYin(second.getName())));
        //重新初始化resultList
        resultList.clear();
        characterList.clear();
        for (int j = 0; j < mContactNameList.size(); j++) {
            //名字拼音
            String key = mContactNameList.get(j);
            String key_2 = mContactIdList.get(j).getId();
            String key_3 = mContactIdList.get(j).getStatusText();
            String key_4 = mContactIdList.get(j).getPhone();
            String key_5 = mContactIdList.get(j).getBedText();
            String key_6 = mContactIdList.get(j).getHas_contact();
            //取拼音的第一个字母
            String character = ("" + key.charAt(0)).toUpperCase(Locale.ENGLISH);
            // character is the upper-cased first letter of the pinyin, so every key must be
            // non-empty for charAt(0) above to succeed. A header is added only the first time a
            // letter is seen.
            if (!characterList.contains(character)) {
                // A one-character String's hashCode equals that character's code, so this is an
                // A–Z range check; for example "B".hashCode() is 66.
                if (character.hashCode() >= 'A' && character.hashCode() <= 'Z') {
                    characterList.add(character);
                    // A header bean carries the letter as its name, the header type ordinal, and
                    // empty strings for the other fields.
                    ElderlyBean.ElderItemBean characterBean =
                            new ElderlyBean.ElderItemBean(character, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal(), "","","","","");
                    resultList.add(characterBean);
                } else if (!characterList.contains("#")) {//#开头的，全部为其他字符
                    characterList.add("#");
                    ElderlyBean.ElderItemBean characterBean =
                            new ElderlyBean.ElderItemBean("#", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal(), "","","","","");
                    resultList.add(characterBean);
                }
            }
            // The contact row's name and other fields come from the sorted bean.
            ElderlyBean.ElderItemBean contactBean =
                    new ElderlyBean.ElderItemBean(mContactIdList.get(j).getName(), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal(),contactMap.get(key_2),contactMap.get(key_3),contactMap.get(key_4),contactMap.get(key_5),contactMap.get(key_6));

            // Sorted keys "an", "ao", "bei" yield rows: A header, an, ao, B header, bei.
            resultList.add(contactBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is the ordinal stored on each bean, so any value other than the header ordinal
        // inflates a contact row.
        if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
            holder = new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false));
        } else {
            holder = new ContactHolder(mLayoutInflater.inflate(R.layout.item_contact, parent, false));
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by the view type at creation, decides which fields are bound.
        if (holder instanceof CharacterHolder) {
            ((CharacterHolder) holder).mTextView.setText(resultList.get(position).getName());
        } else if (holder instanceof ContactHolder) {
            ((ContactHolder) holder).ll_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        // position is the value captured at bind time, and id and name are read
                        // from resultList when the click happens.
                        mListener.itemClick(position,resultList.get(position).getId(),resultList.get(position).getName());
                    }
                }
            });
            // In "home" mode the status label shows only when the text is non-empty, and the call
            // icon hides only when has_contact is exactly "0". Every branch sets visibility, so
            // recycled holders don't keep a previous row's state.
            if("home".equals(type)){
                if(TextUtils.isEmpty(resultList.get(position).getStatusText())){
                    ((ContactHolder) holder).tv_is_leave.setVisibility(View.GONE);
                }else{
                    ((ContactHolder) holder).tv_is_leave.setVisibility(View.VISIBLE);
                    ((ContactHolder) holder).tv_is_leave.setText(resultList.get(position).getStatusText());
                }
                if("0".equals(resultList.get(position).getHas_contact())){
                    ((ContactHolder) holder).iv_call.setVisibility(View.GONE);
                }else{
                    ((ContactHolder) holder).iv_call.setVisibility(View.VISIBLE);
                    ((ContactHolder) holder).iv_call.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping call fetches the contact list for this row's person id.
                            httpContacts(resultList.get(position).getId());
                        }
                    });
                }
            }else{
                ((ContactHolder) holder).tv_is_leave.setVisibility(View.GONE);
                ((ContactHolder) holder).iv_call.setVisibility(View.GONE);
            }

            ((ContactHolder) holder).contact_name.setText(resultList.get(position).getName()+"  "+resultList.get(position).getBedText());
            ((ContactHolder) holder).tv_contact_name_back.setText(resultList.get(position).getName());
        }
    }

     /**
      * Sends a GET to Urls.GetContacts with the id as "userId". On success it opens a
      * CallContactDialog with the returned list; on error nothing is shown.
      */
     private void httpContacts(String id) {
        GetRequest<JECHealthResponse<List<ContactsBean>>> getContacts = OkGo.<JECHealthResponse<List<ContactsBean>>>get(Urls.GetContacts)
                .params("userId", id);

        getContacts.execute(new JsonCallback<JECHealthResponse<List<ContactsBean>>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<JECHealthResponse<List<ContactsBean>>> response) {
                List<ContactsBean> data = response.body().data;
                new CallContactDialog(mContext,data).show();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<JECHealthResponse<List<ContactsBean>>> response) {

            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // Returns the type field that handleContact set to a header or contact ordinal.
        return resultList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return resultList == null ? 0 : resultList.size();
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        CharacterHolder(View itemView) {
            super(itemView);
            // View look-ups run once per created holder, not on each bind.
            mTextView = itemView.findViewById(R.id.character);
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView contact_name;
        LinearLayout ll_name;
        TextView tv_contact_name_back;
        TextView tv_is_leave;
        ImageView iv_call;

        ContactHolder(View itemView) {
            super(itemView);
            contact_name = itemView.findViewById(R.id.contact_name);
            ll_name = itemView.findViewById(R.id.ll_name);
            tv_contact_name_back = itemView.findViewById(R.id.tv_contact_name_back);
            tv_is_leave = itemView.findViewById(R.id.tv_is_leave);
            iv_call = itemView.findViewById(R.id.iv_call);
        }
    }

    //    根据首字母索引取分组了位置
    public int getScrollPosition(String target) {
        //此处可以判断target是否在characterList里有则取，否则返回-1
        if (characterList.contains(target)) {
            // Linear search for the first row whose name equals the letter; headers come before
            // their contacts, so this returns the header. For example, headers A and B with two A
            // contacts put "B" at 3. Unknown letters return -1.
            for (int i = 0; i < resultList.size(); i++) {
                if (resultList.get(i).getName().equals(target)) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * The listener may stay null, and row taps are then ignored.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    public interface ItemClickListener {
        void itemClick(int position,String userId,String name);
    }

}
