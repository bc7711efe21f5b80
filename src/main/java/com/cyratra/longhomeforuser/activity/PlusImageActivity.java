/*
 * Pages through a list of images with a ViewPager whose adapter reads imgList directly, so every
 * deletion changes what the pager shows. A deletion moves the current entry into imgDeleteList and
 * records its index in deleteList. back() then answers with all three lists unless the screen is
 * view-only.
 */
package com.cyratra.longhomeforuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyratra.longhomeforuser.R;

import java.util.ArrayList;

/**
 * 图片预览. Extras: img_list (paths or URLs), position (first page), type ("watch" shows only;
 * otherwise pictures can be deleted). On leaving an editable preview it answers result 11 with
 * the kept img_list, the deleted img_delete_list and delete_list, the index each had
 * when it was deleted (so removing them in turn from a parallel list keeps it aligned).
 */
public class PlusImageActivity extends BaseActivity {
    private ArrayList<String> imgList;
    private final ArrayList<String> imgDeleteList = new ArrayList<>();
    private final ArrayList<Integer> deleteList = new ArrayList<>();
    private ViewPager vp_img;
    private TextView register_tv_title;
    private boolean watch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        imgList = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so the pager shows nothing and the title stays
        // blank.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        watch = "watch".equals(getIntent().getStringExtra("type"));
        register_tv_title = findViewById(R.id.register_tv_title);
        findViewById(R.id.back).setOnClickListener(v -> back());
        TextView tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setVisibility(watch ? View.GONE : View.VISIBLE);
        tv_delete.setOnClickListener(v -> deletePic());
        vp_img = findViewById(R.id.vp_img);
        vp_img.setAdapter(new ImgAdapter());
        vp_img.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // The ViewPager clamps an out-of-range position. showTitle is called directly because
        // selecting the page already shown fires no page change.
        vp_img.setCurrentItem(getIntent().getIntExtra("position", 0));
        showTitle();
    }

    private void showTitle() {
        // Shows the 1-based page and the total; for example, index 2 of 5 gives "3/5".
        register_tv_title.setText(imgList.isEmpty() ? "" : (vp_img.getCurrentItem() + 1) + "/" + imgList.size());
    }

    private void deletePic() {
        if (imgList.isEmpty()) {
            return;
        }
        int position = vp_img.getCurrentItem();
        // Example: with [a, b, c], deleting index 1 twice gives imgList [a], imgDeleteList [b, c]
        // and deleteList [1, 1].
        imgDeleteList.add(imgList.remove(position));
        deleteList.add(position);
        // Deleting the last image leaves nothing to show, so the screen returns its result at
        // once.
        if (imgList.isEmpty()) {
            back();
            return;
        }
        // A fresh adapter forces every page to be rebuilt, whereas notifyDataSetChanged alone
        // would keep pages that were already created.
        vp_img.setAdapter(new ImgAdapter());
        // The pager stays on the same index, or moves to the new last page when the last one was
        // deleted: deleting index 2 of 3 lands on index 1.
        vp_img.setCurrentItem(Math.min(position, imgList.size() - 1));
        showTitle();
    }

    private void back() {
        if (!watch) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("img_list", imgList);
            intent.putStringArrayListExtra("img_delete_list", imgDeleteList);
            intent.putIntegerArrayListExtra("delete_list", deleteList);
            setResult(11, intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back key also goes through back(), so it returns the result too.
        back();
    }

    private class ImgAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PlusImageActivity.this);
            Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
