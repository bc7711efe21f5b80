/*
 * Shows a person's dynamics as a flat list of month header rows (type 0, item_month) and dynamic
 * rows (type 1, item_dynamic), with each entry's item type picking its layout. A dynamic row shows
 * content text, avatar, time and highlighted pushed names. It then shows an image grid when the
 * cover is empty, or a video cover when one is present. Each branch has its own like line and
 * nested OwmCommentAdapter comment list, and the other branch's views are hidden. Image taps go to
 * viewPluImg, the play button opens ShowVideoActivity, and iv_operate is registered for the
 * adapter's child-click listener.
 */
package com.cyratra.longhomeforuser.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.PlusImageActivity;
import com.cyratra.longhomeforuser.activity.ShowVideoActivity;
import com.cyratra.longhomeforuser.model.OwmDynamicBean;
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
 * 功能描述：动态
 */
public class OwmDynamicAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Item-type keys; an entry's getItemType must return one of these to get a layout from the
     * constructor.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Rebuilt from scratch in each bind that has push users, and read only inside that same
     * convert call.
     */
    private List<String> nameList;


    public OwmDynamicAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 is bound to item_month and type 1 to item_dynamic.
        addItemType(TYPE_LEVEL_0, R.layout.item_month);
        addItemType(TYPE_LEVEL_1, R.layout.item_dynamic);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The switch is keyed by view type; any type other than these two binds nothing.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0://月份
                // Type-0 entries must be OwmDynamicPeason and type-1 entries OwmMonthDynamic, or
                // the cast throws.
                OwmDynamicBean.OwmDynamicPeason monthGroup = (OwmDynamicBean.OwmDynamicPeason) item;
                helper.setText(R.id.tv_month, monthGroup.getMonth());
                break;
            case TYPE_LEVEL_1://动态
                OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic dynamic = (OwmDynamicBean.OwmDynamicPeason.OwmMonthDynamic) item;
                //文字描述
                ExpandTextView mTextView = helper.getView(R.id.etv_content);
                if (!TextUtils.isEmpty(dynamic.getContent())) {
                    mTextView.setVisibility(View.VISIBLE);
                    mTextView.setText(dynamic.getContent()+"");
                }else{
                    // Hidden rather than emptied, so a row without content leaves no blank text
                    // area.
                    mTextView.setVisibility(View.GONE);
                }
                //用户头像
                if (!TextUtils.isEmpty(dynamic.getCreate_user_photo())) {
                    Glide.with(mContext).load(dynamic.getCreate_user_photo()).into((ImageView) helper.getView(R.id.fm_avatar));
                } else {
                    // Loading a null model replaces any avatar request left on a recycled view.
                    Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.fm_avatar));
                }
                //创建日期
                if (!TextUtils.isEmpty(dynamic.getCreate_dt())) {
                    helper.setText(R.id.tv_time, dynamic.getCreate_dt());
                } else {
                    // Cleared explicitly so a recycled row does not keep the previous dynamic's
                    // time.
                    helper.setText(R.id.tv_time, "");
                }
                //push_user(推送人)

                if(dynamic.getPush_user()!=null&&dynamic.getPush_user().size()!=0){
                    nameList= new ArrayList<>();
                    for (int i = 0; i < dynamic.getPush_user().size(); i++) {
                        nameList.add(dynamic.getPush_user().get(i).getName());
                    }
                    // The pushed names are joined by StringUtil.arrayToStrWithComma into one
                    // string.
                    String names = StringUtil.arrayToStrWithComma(nameList.toArray(new String[]{}));
                    if (!TextUtils.isEmpty(names)){
                        String title ="关于"+names+"的汇报";
                        SpannableStringBuilder builder = new SpannableStringBuilder(title);
                        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                                R.color.color_f9563b)), 2, title.length()-3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        helper.setText(R.id.tv_name, builder);
                    }
                } else {
                    helper.setText(R.id.tv_name, "");
                }
                //图片
                if (dynamic.getImg() != null) {
                    String[] imgs = dynamic.getImg();
                    // arrayList is a separate modifiable copy handed to the preview screen.
                    // imgList is the array's fixed-size view, used for loading and for the video
                    // path.
                    final ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(imgs));
                    final List<String> imgList = Arrays.asList(imgs);
                    FlowImageLayout picList = (FlowImageLayout) helper.getView(R.id.piclist);


                // An empty cover marks an image dynamic; a non-empty cover marks a video, whose
                // file path is img[0].
                if (TextUtils.isEmpty(dynamic.getCover())) {  //图片


                    // The video-branch views are hidden here because a recycled row may have shown
                    // a video before.
                    helper.setGone(R.id.ll_video_like,false);//视频点赞
                    helper.setGone(R.id.rv_vedio_comment,false);//视频评论
                    TextView picLike = helper.getView(R.id.tv_pic_like);
                    //图片是否有点赞信息
                    if(!TextUtils.isEmpty(dynamic.getLike())){
                        helper.setGone(R.id.ll_pic_like,true);//图片点赞

                        SpannableString mstring = new SpannableString("  "+dynamic.getLike()+"觉得很赞");//需要显示的图片，加空为了不让图片覆盖绘制
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.like);
                        // The like icon is sized to 16 dp square in pixels, so it sits in line
                        // with the text.
                        drawable.setBounds(0, 0, DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
                        mstring.setSpan(new CenterAlignImageSpan(drawable),0,1, 1);
                        // Adds 12 px of extra line spacing with a multiplier of 1, so wrapped like
                        // lines are spaced apart.
                        picLike.setLineSpacing(12,1f);//行间距
                        picLike.setText(mstring);
                    }else{
                        helper.setGone(R.id.ll_pic_like,false);//图片点赞
                    }
                    //图片评论
                    RecyclerView picComment = helper.getView(R.id.rv_pic_comment);
                    // The comment list is rebuilt with a new manager and adapter only when
                    // comments exist; otherwise it is hidden.
                    if (dynamic.getComment()!=null && dynamic.getComment().size()>0){
                        helper.setGone(R.id.rv_pic_comment,true);
                        picComment.setLayoutManager(new LinearLayoutManager(mContext));
                        picComment.setAdapter(new OwmCommentAdapter(dynamic.getComment()));
                    }else{
                        helper.setGone(R.id.rv_pic_comment,false);
                    }
                    // The image branch hides the video container and shows the grid, mirroring
                    // what the video branch does in reverse.
                    helper.getView(R.id.rl_video).setVisibility(View.GONE);
                    picList.setVisibility(View.VISIBLE);
                    picList.setHorizontalSpacing(8);
                    picList.setVerticalSpacing(8);
                    // initView is called on each bind before the one-image size and image count
                    // are set again.
                    picList.initView();
                    picList.setOneImageWidthHeight(500, 500);

                    // The layout receives the image count and calls back with its ImageViews. URL
                    // i is loaded into view i, so the callback's list must not be longer than
                    // imgList.
                    picList.setLoadImage(imgList.size(), new FlowImageLayout.OnImageLayoutFinishListener() {
                        @Override
                        public void layoutFinish(List<ImageView> imageList) {
                            for (int i = 0; i < imageList.size(); i++) {
                                Glide.with(mContext).load(imgList.get(i)).into(imageList.get(i));
                                // A copy of the loop index is captured, so each click opens the
                                // preview at its own image.
                                int finalI = i;
                                imageList.get(i).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (TextUtils.isEmpty(dynamic.getCover())){
                                            viewPluImg(finalI,arrayList);
                                        }

                                    }
                                });
                            }
                        }
                    });

                } else {//视频
                    // The image-branch views are hidden because a recycled row may have shown
                    // images before.
                    helper.setGone(R.id.ll_pic_like,false);//图片点赞
                    helper.setGone(R.id.rv_pic_comment,false);//图片评论
                    TextView videoLike = helper.getView(R.id.tv_video_like);
                    //视频是否有点赞信息
                    if(!TextUtils.isEmpty(dynamic.getLike())){
                        helper.setGone(R.id.ll_video_like,true);//视频点赞

                        SpannableString mstring = new SpannableString("  "+dynamic.getLike()+"觉得很赞");//需要显示的图片，加空为了不让图片覆盖绘制
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.like);
                        drawable.setBounds(0, 0, DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
                        mstring.setSpan(new CenterAlignImageSpan(drawable),0,1, 1);
                        videoLike.setLineSpacing(12,1f);//行间距
                        videoLike.setText(mstring);


                    }else{
                        helper.setGone(R.id.ll_video_like,false);//视频点赞
                    }

                    //视频评论
                    RecyclerView videoComment = helper.getView(R.id.rv_vedio_comment);
                    if (dynamic.getComment()!=null && dynamic.getComment().size()>0){
                        helper.setGone(R.id.rv_vedio_comment,true);
                        videoComment.setLayoutManager(new LinearLayoutManager(mContext));
                        videoComment.setAdapter(new OwmCommentAdapter(dynamic.getComment()));
                    }else{
                        helper.setGone(R.id.rv_vedio_comment,false);
                    }
                    // The video container is shown and the image grid hidden, so only the cover
                    // with its play button is visible.
                    helper.getView(R.id.rl_video).setVisibility(View.VISIBLE);//视频

                    picList.setVisibility(View.GONE);

                    // Only the cover image is loaded here; the video itself opens in
                    // ShowVideoActivity when play is tapped.
                    Glide.with(mContext).load(dynamic.getCover()).into((DynamicImageView) helper.getView(R.id.iv_video));
                    //点击播放视频
                    helper.getView(R.id.iv_start_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The first img entry is passed as the video path and the cover as the
                            // thumbnail. A video dynamic needs a non-empty img array, or the tap
                            // throws.
                            mContext.startActivity(new Intent(mContext, ShowVideoActivity.class).putExtra("path", imgList.get(0)).putExtra("thumb", dynamic.getCover()));
                        }
                    });
                }
                } else {
                    // With no img array, all four like and comment views and both media containers
                    // are hidden, so nothing remains from a recycled row.
                    helper.setGone(R.id.ll_video_like,false);//视频点赞
                    helper.setGone(R.id.rv_vedio_comment,false);//视频评论
                    helper.setGone(R.id.ll_pic_like,false);//图片点赞
                    helper.setGone(R.id.rv_pic_comment,false);//图片评论
                    helper.getView(R.id.rl_video).setVisibility(View.GONE);
                    helper.getView(R.id.piclist).setVisibility(View.GONE);
                }
                // Registered on every dynamic row, whichever branch ran, so the owner's
                // child-click listener receives iv_operate taps.
                helper.addOnClickListener(R.id.iv_operate);
                break;
        }
    }

    /*预览图片操作*/
    private void viewPluImg(int position,ArrayList<String> infos)
    {
        // Passes the full URL list as "img_list", the tapped index as "position" and the mode
        // "watch". Tapping the third image sends position 2.
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list",infos);
        intent.putExtra("position",position);
        intent.putExtra("type","watch");
        mContext.startActivity(intent);
    }
}
