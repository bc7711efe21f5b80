/*
 * Binds each feed post in a RecyclerView list: the text body, the author avatar, the time, a
 * highlighted line naming the users the post concerns, and then either an image grid or a video
 * cover, each with its own like line and comment list. The img array does two jobs. With no cover
 * it holds the picture URLs; with a cover, its first entry is the video path handed to the player
 * screen. Rows are recycled, so every branch of convert sets visibility for both the picture and
 * the video widgets, and the branch with no img hides them all. Tapping a picture or the play
 * button opens a separate screen with the data that screen needs.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.activity.ShowVideoActivity;
import com.cyratra.longhomeforuser.model.DynamicBean;
import com.cyratra.longhomeforuser.utils.CenterAlignImageSpan;
import com.cyratra.longhomeforuser.utils.StringUtil;
import com.cyratra.longhomeforuser.view.DynamicImageView;
import com.cyratra.longhomeforuser.view.ExpandTextView;
import com.cyratra.longhomeforuser.view.FlowImageLayout;
import com.cyratra.longhomeforuser.view.multiimageview.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态 item
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean.DynamicPersonalBean, BaseViewHolder> {

    private boolean isSpecWatch = false;
    /**
     * Rebuilt from scratch for each row that has push users; it only carries the names into the
     * comma join below.
     */
    private List<String> nameList;

    /**
     * All rows use the single item_dynamic layout, and the given list becomes the adapter's data.
     */
    public DynamicAdapter(List<DynamicBean.DynamicPersonalBean> list) {
        super(R.layout.item_dynamic, list);
    }

    public void setIsSpecWatch(boolean isSpecWatch) {
        this.isSpecWatch = isSpecWatch;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean.DynamicPersonalBean item) {
        ExpandTextView etvContent = (ExpandTextView) helper.getView(R.id.etv_content);

        if (!TextUtils.isEmpty(item.getContent())) {
            etvContent.setVisibility(View.VISIBLE);
            etvContent.setText(item.getContent() + "");
        } else {
            etvContent.setVisibility(View.GONE);
        }
        // A null model still goes through Glide so the target is cleared and a recycled row does
        // not keep the previous author's avatar.
        if (!TextUtils.isEmpty(item.getCreate_user_photo())) {
            Glide.with(mContext).load(item.getCreate_user_photo()).into((ImageView) helper.getView(R.id.fm_avatar));
        } else {
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.fm_avatar));
        }
        if(!TextUtils.isEmpty(item.getCreate_dt())){
            helper.setText(R.id.tv_time , item.getCreate_dt());
        } else {
            helper.setText(R.id.tv_time , "");
        }

        // Cleared up front because the name line is only filled when the post has at least one
        // push user and the joined names are non-empty.
        helper.setText(R.id.tv_name , "");
        if (null!=item.getPush_user()&&item.getPush_user().size()!=0){
            nameList=new ArrayList<>();
            for (int i = 0; i < item.getPush_user().size() ; i++) {
                nameList.add(item.getPush_user().get(i).getName());
            }
            String names = StringUtil.arrayToStrWithComma(nameList.toArray(new String[0]));
            if (!TextUtils.isEmpty(names)) {
                String content="关于"+names+"的汇报";
                SpannableStringBuilder style = new SpannableStringBuilder(content);

                // Colors only the names, since "关于" takes indexes 0 and 1 and "的汇报" takes the last
                // three. For joined names of length 3 the content is 8 characters long and the
                // span runs from 2 to 5.
                style.setSpan(
                        new ForegroundColorSpan(
                                ContextCompat.getColor(mContext , R.color.color_f9563b)),
                        2,
                        content.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name , style);
            }
        }
        if (null!=item.getImg()) {
            String[] imgs = item.getImg();
            // Two views of the same URLs: a growable ArrayList copy, because
            // putStringArrayListExtra needs an ArrayList, and a fixed-size list over the array
            // that is used to load the thumbnails.
            ArrayList<String> data = new ArrayList<>(Arrays.asList(imgs));
            List<String> imgGlideList = Arrays.asList(imgs);
            FlowImageLayout imgLayout = (FlowImageLayout)helper.getView(R.id.piclist);
            //是图片
            if (TextUtils.isEmpty(item.getCover())){
                // An empty cover marks a picture post, so the video-side like line and comment
                // list are hidden first and a recycled video row does not show through.
                helper.setGone(R.id.ll_video_like , false);
                helper.setGone(R.id.rv_vedio_comment , false);

                //点赞
                TextView tv_like = (TextView) helper.getView(R.id.tv_pic_like);
                if (!TextUtils.isEmpty(item.getLike())){
                    helper.setGone(R.id.ll_pic_like,true);
                    // The two leading spaces leave room for the icon. The span over index 0
                    // replaces the first space with the 16dp like icon, and the second space stays
                    // as a gap before the names.
                    String str = "  "+item.getLike()+"觉得很赞";
                    SpannableString builder = new SpannableString(str);
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.like);
                    drawable.setBounds(0,0 ,
                            DensityUtil.dip2px(mContext,16),
                            DensityUtil.dip2px(mContext,16));
                    builder.setSpan(new CenterAlignImageSpan(drawable),0,1, DynamicDrawableSpan.ALIGN_BASELINE);
                    tv_like.setLineSpacing(12f,1f);
                    tv_like.setText(builder);
                } else {
                    helper.setGone(R.id.ll_pic_like,false);
                }

                // 评论
                RecyclerView comment = helper.getView(R.id.rv_pic_comment);
                // Each bind attaches a fresh LinearLayoutManager and CommentAdapter, because the
                // row may earlier have shown another post's comments.
                if (null != item.getComment() && item.getComment().size() > 0) {
                    helper.setGone(R.id.rv_pic_comment,true);
                    comment.setLayoutManager(new LinearLayoutManager(mContext));
                    comment.setAdapter(new CommentAdapter(item.getComment()));
                } else {
                    helper.setGone(R.id.rv_pic_comment,false);
                }

                //隐藏视频布局
                helper.getView(R.id.rl_video).setVisibility(View.GONE);
                imgLayout.setVisibility(View.VISIBLE);
                imgLayout.setHorizontalSpacing(8);
                imgLayout.setVerticalSpacing(8);
                imgLayout.setOneImageWidthHeight(500 , 500);
                // The layout creates one ImageView per URL and calls back once they are laid out.
                // The i-th view then loads the i-th URL and, when tapped, opens the full-screen
                // viewer at that index.
                imgLayout.setLoadImage(imgGlideList.size(), new FlowImageLayout.OnImageLayoutFinishListener() {
                    @Override
                    public void layoutFinish(List<ImageView> pics) {
                        for (int i = 0; i < pics.size(); i++) {
                            Glide.with(mContext).load(imgGlideList.get(i)).into(pics.get(i));
                            // Copied to an effectively final local so the click listener can
                            // capture the index.
                            int finalI = i;
                            pics.get(i).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(item.getCover())){
                                        viewPluImg(finalI,data);
                                    }
                                }
                            });
                        }
                    }
                });
            } else { // 展示视频
                // Video post: mirrors the picture branch, hiding the picture-side like line and
                // comments and filling the video-side ones instead.
                helper.setGone(R.id.ll_pic_like,false);
                helper.setGone(R.id.rv_pic_comment,false);
                //点赞
                TextView tv_like = (TextView) helper.getView(R.id.tv_video_like);
                //点赞
                if (!TextUtils.isEmpty(item.getLike())){
                    helper.setGone(R.id.ll_video_like,true);
                    String str = "  "+item.getLike()+"觉得很赞";
                    SpannableString builder = new SpannableString(str);
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.like);
                    drawable.setBounds(0,0 ,
                            DensityUtil.dip2px(mContext,16),
                            DensityUtil.dip2px(mContext,16));
                    builder.setSpan(new CenterAlignImageSpan(drawable),0,1, DynamicDrawableSpan.ALIGN_BASELINE);
                    tv_like.setLineSpacing(12f,1f);
                    tv_like.setText(builder);
                } else {
                    helper.setGone(R.id.ll_video_like,false);
                }

                // 评论
                RecyclerView comment = helper.getView(R.id.rv_vedio_comment);
                if (null != item.getComment() && item.getComment().size() > 0) {
                    helper.setGone(R.id.rv_vedio_comment,true);
                    comment.setLayoutManager(new LinearLayoutManager(mContext));
                    comment.setAdapter(new CommentAdapter(item.getComment()));
                } else {
                    helper.setGone(R.id.rv_vedio_comment,false);
                }

                //隐藏图片布局
                helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);
                imgLayout.setVisibility(View.GONE);
                DynamicImageView iv_video = (DynamicImageView) helper.getView(R.id.iv_video);
                Glide.with(mContext).load(item.getCover()).into(iv_video);
                helper.getView(R.id.iv_start_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext , ShowVideoActivity.class);
                        // The first img entry is sent as the video path and the cover as its
                        // thumbnail.
                        intent.putExtra("path", imgGlideList.get(0));
                        intent.putExtra("thumb", item.getCover());
                        mContext.startActivity(intent);
                    }
                });
            }
        } else {
            // No media at all, so all four like and comment widgets and both media containers are
            // hidden and nothing from a recycled row remains.
            helper.setGone(R.id.ll_video_like , false);
            helper.setGone(R.id.rv_vedio_comment , false);
            helper.setGone(R.id.ll_pic_like , false);
            helper.setGone(R.id.rv_pic_comment , false);
            helper.getView(R.id.rl_video).setVisibility(View.GONE);
            helper.getView(R.id.piclist).setVisibility(View.GONE);
        }
        // Registers the operate button as a child view so its taps reach the adapter's item-child
        // click listener instead of being handled here.
        helper.addOnClickListener(R.id.iv_operate);
    }

    /**
     * Opens the image viewer with the full URL list, the tapped index as the starting page, and
     * the type "watch".
     */
    private void viewPluImg(int position, ArrayList<String> photoList){
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", photoList);
        intent.putExtra("position", position);
        intent.putExtra("type" , "watch");
        mContext.startActivity(intent);
    }
}
