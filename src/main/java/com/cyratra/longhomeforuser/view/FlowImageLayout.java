/*
 * Lays out either one sized image or a grid of square image cells, which callers then fill with
 * pictures. setLoadImage adds or removes cells to match the count, requests a layout and hands the
 * cells to the listener. onMeasure sizes the cells and the total height from the count, and
 * onLayout places them row by row from their measured sizes. Both passes read only the imageViews
 * list, not the child list, so children added any other way are neither measured nor placed.
 */
package com.cyratra.longhomeforuser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：一张图按 setOneImageWidthHeight 的大小显示（超出宽度时按比例缩小），
 * 两张、四张图排成两列，其余数量排成三列，格子为正方形。图片由 setLoadImage 的回调加载。
 */
public class FlowImageLayout extends ViewGroup {

    private int horizontalSpacing;
    private int verticalSpacing;
    private int oneImageWidth;
    private int oneImageHeight;
    private final List<ImageView> imageViews = new ArrayList<>();

    public interface OnImageLayoutFinishListener {
        /**
         * @param images 与图片数量相同、按顺序排列的 ImageView
         */
        void layoutFinish(List<ImageView> images);
    }

    public FlowImageLayout(Context context) {
        this(context, null);
    }

    public FlowImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 列间距，单位 dp
     */
    public void setHorizontalSpacing(int spacing) {
        // Stored in pixels. It takes effect on the next measure pass, since no layout is requested
        // here.
        horizontalSpacing = dp(spacing);
    }

    /**
     * 行间距，单位 dp
     */
    public void setVerticalSpacing(int spacing) {
        verticalSpacing = dp(spacing);
    }

    /**
     * 只有一张图时的宽高，单位 px
     */
    public void setOneImageWidthHeight(int width, int height) {
        // A value of zero or less means unset: a single image then takes half the available width
        // and is square.
        oneImageWidth = width;
        oneImageHeight = height;
    }

    /**
     * 清空已有的图片格子
     */
    public void initView() {
        removeAllViews();
        // The ImageViews are discarded as well, so the next setLoadImage creates fresh ones.
        imageViews.clear();
    }

    /**
     * 准备 count 个格子（复用已有的 ImageView），然后把它们交给 listener 加载图片
     */
    public void setLoadImage(int count, OnImageLayoutFinishListener listener) {
        // Extra cells are removed from the end, so the first count views keep their positions.
        while (imageViews.size() > count) {
            removeView(imageViews.remove(imageViews.size() - 1));
        }
        while (imageViews.size() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
            addView(imageView);
        }
        // The listener is called right away, before this layout request is served, so cell sizes
        // are not yet known when it loads images.
        requestLayout();
        if (listener != null) {
            // The listener receives a copy of the list, so changing that list does not change the
            // cells.
            listener.layoutFinish(new ArrayList<>(imageViews));
        }
    }

    private int getColumns() {
        int count = imageViews.size();
        if (count == 1) {
            return 1;
        }
        // For example, 4 images give a 2x2 grid and 5 give 3 columns in 2 rows. A count of 0 also
        // returns 3, but no cell is placed.
        return (count == 2 || count == 4) ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = imageViews.size();
        int height = getPaddingTop() + getPaddingBottom();
        if (count == 1) {
            // Example: with 600 available and no size set, the image is 300x300. A set size of
            // 800x400 is scaled below to 600x300.
            int w = oneImageWidth > 0 ? oneImageWidth : available / 2;
            int h = oneImageHeight > 0 ? oneImageHeight : w;
            if (w > available) {
                h = h * available / w;
                w = available;
            }
            imageViews.get(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height += h;
        } else if (count > 1) {
            int columns = getColumns();
            // Cells are sized as for three columns, so two-column grids keep the same cell size.
            int cell = (available - 2 * horizontalSpacing) / 3;
            // Ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows.
            int rows = (count + columns - 1) / columns;
            for (ImageView imageView : imageViews) {
                imageView.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
            // Spacing goes only between rows. For example, 2 rows of 190 with a spacing of 10 add
            // 390.
            height += rows * cell + (rows - 1) * verticalSpacing;
        }
        // The width always fills the given size. resolveSize keeps the content height unless the
        // height spec fixes it or caps it lower.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = getColumns();
        for (int i = 0; i < imageViews.size(); i++) {
            View child = imageViews.get(i);
            int row = i / columns;
            int column = i % columns;
            // Offsets use each child's measured size, which is the same for every grid cell, so
            // the columns line up.
            int left = getPaddingLeft() + column * (child.getMeasuredWidth() + horizontalSpacing);
            int top = getPaddingTop() + row * (child.getMeasuredHeight() + verticalSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
