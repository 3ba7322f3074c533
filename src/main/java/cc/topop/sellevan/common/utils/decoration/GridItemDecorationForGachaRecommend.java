/*
 * Reserves and paints the gaps of a RecyclerView grid with three row shapes: three span-2 items at
 * span indexes 0, 2 and 4; two span-3 items; or one full-width span-6 item. getItemOffsets reads
 * each view's span data through getSpan and reserves side and bottom space from it. onDrawOver
 * then fills those gaps, first a strip below each visible child, then strips beside span-2 and
 * span-3 children. The gap color depends on span size and, for spans 3 and 6, on whether the
 * child's view tag equals one of fixed strings.
 */
package cc.topop.sellevan.common.utils.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.TLog;

public class GridItemDecorationForGachaRecommend extends RecyclerView.ItemDecoration {

    final int column = 6;
    int grayLineColor = 0;
    int whiteLineColor = 0;
    /**
     * largeSpace is the outer-edge, bottom and span-3 gap. smallSpace is the inner gap between
     * three-across items.
     */
    int largeSpace = 0;
    int smallSpace = 0;
    /**
     * mVerPaint and mHorPaint both use the gray color. mWhitePain fills gaps with the white color
     * instead.
     */
    Paint mVerPaint;
    Paint mHorPaint;
    Paint mWhitePain;

    public GridItemDecorationForGachaRecommend(Context context) {
        grayLineColor = context.getResources().getColor(R.color.gacha_color_bg);
        whiteLineColor = context.getResources().getColor(R.color.oqs_color_white);
        largeSpace = (int) context.getResources().getDimension(R.dimen.gacha_interval_medium);
        smallSpace = (int) context.getResources().getDimension(R.dimen.gacha_interval_small);

        mVerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mVerPaint.setStyle(Paint.Style.FILL);
        mVerPaint.setColor(grayLineColor);

        mHorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHorPaint.setStyle(Paint.Style.FILL);
        mHorPaint.setColor(grayLineColor);

        mWhitePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWhitePain.setStyle(Paint.Style.FILL);
        mWhitePain.setColor(whiteLineColor);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            TLog.d("child_tag", "child tag is " + child.getTag());

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //获取分隔线矩形的上边界
            int top = child.getBottom() + params.bottomMargin;
            //获取分隔线矩形的下边界
            int bottom = top + largeSpace;
            // The rectangle is drawn from left - largeSpace to right, so the strip runs largeSpace
            // past the child on both sides and also covers the side gaps next to it.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + largeSpace;

            // 设置一下延长线的长度，实现左右宽一点

            int spanSize = getSpan(parent, child).spanSize;
            // Span-2 rows always get a white bottom strip. Span sizes other than 2, 3 and 6 always
            // get gray.
            switch (spanSize) {
                case 2: // 2分支，留白

                    c.drawRect(left - largeSpace, top, right, bottom, mWhitePain);

                    break;
                case 3: // 3分支，机台


                    // Only a span-3 child tagged machine gets a gray strip below it. Other span-3
                    // children leave their bottom gap unpainted.
                    if ("machine".equals(child.getTag()))
                        c.drawRect(left - largeSpace, top, right, bottom, mHorPaint);

                    break;
                case 6: // 6分支

                    // Full-width children with one of these section tags get a white strip below
                    // them. Any other span-6 child gets gray.
                    if ("raffle".equals(child.getTag()) || "head_item".equals(child.getTag()) || "mystical".equals(child.getTag())
                            || "block_sell_good".equals(child.getTag()) || "block_layout".equals(child.getTag()) || "topic".equals(child.getTag())
                            || "head".equals(child.getTag()) || "banner".equals(child.getTag()) || "block_title".equals(child.getTag())
                            || "block_refresh".equals(child.getTag())) {

                        c.drawRect(left - largeSpace, top, right, bottom, mWhitePain);

                    } else {
                        c.drawRect(left - largeSpace, top, right, bottom, mHorPaint);

                    }

                    break;
                default:
                    c.drawRect(left - largeSpace, top, right, bottom, mHorPaint);
                    break;
            }
        }

    }


    /**
     * Paints side gaps only for span-2 and span-3 children. Each such child gets one strip against
     * its left edge and one against its right edge, spanning its height including margins.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + largeSpace;

            Item item = getSpan(parent, child);
            int spanSize = item.spanSize;


            switch (spanSize) {

                case 2: // 2分支

                    // These strip widths repeat the offsets from getItemOffsets, so the white
                    // fills exactly the reserved space. With largeSpace 12 and smallSpace 6,
                    // offest is 12, and the left, middle and right items get left/right strips of
                    // 12/0, 6/6 and 0/12.
                    int offest = (int) ((largeSpace + smallSpace) * 2 / 3f);

                    switch (item.spanIndex) {
                        case 0:// 左半边

                            canvas.drawRect(child.getLeft() - params.leftMargin - largeSpace, top, child.getLeft() - params.leftMargin, bottom, mWhitePain);
                            canvas.drawRect(left, top, left + offest - largeSpace, bottom, mWhitePain);

                            break;
                        case 2: // 中间


                            canvas.drawRect(child.getLeft() - params.leftMargin - (smallSpace - (offest - largeSpace)), top, child.getLeft() - params.leftMargin, bottom, mWhitePain);
                            canvas.drawRect(left, top, left + offest - (smallSpace - (offest - largeSpace)), bottom, mWhitePain);

                            break;
                        case 4: // 右半边


                            canvas.drawRect(child.getLeft() - params.leftMargin - (offest - largeSpace), top, child.getLeft() - params.leftMargin, bottom, mWhitePain);
                            canvas.drawRect(left, top, left + largeSpace, bottom, mWhitePain);

                            break;
                    }

                    break;

                case 3: // 3分支，机台

                    // Span-3 strips are largeSpace wide on both sides. At the outer edges that
                    // matches the item's own offset. Between the two items it covers the whole
                    // largeSpace/2 + largeSpace/2 gap.
                    canvas.drawRect(left, top, right, bottom, mVerPaint);
                    canvas.drawRect(child.getLeft() - params.leftMargin - largeSpace, top,
                            child.getLeft() - params.leftMargin, bottom, mVerPaint);

                    break;

            }
        }
    }

    /**
     * Reads span data for a view at its layout position. For a GridLayoutManager, size and index
     * come from its SpanSizeLookup. A StaggeredGridLayoutManager gives the index from the view's
     * params, with size 1. Any other layout manager keeps the defaults: one span, size 1, index 0.
     */
    private Item getSpan(RecyclerView parent, View view) {

        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        Item item = new Item(1, 1, 0, position);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            int spanCount = gridLayoutManager.getSpanCount();

            int spanSize = spanSizeLookup.getSpanSize(position);
            int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);

            item.spanSize = spanSize;
            item.spanCount = spanCount;
            item.spanIndex = spanIndex;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            item.spanIndex = spanIndex;
            item.spanCount = spanCount;
            item.spanSize = 1; // 瀑布流默认为1
        }

        return item;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Item item = getSpan(parent, view);

        int spanCount = item.spanCount;
        int spanSize = item.spanSize;
        int spanIndex = item.spanIndex;

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;


        // The item at position 0 gets only the bottom gap, whatever its span.
        if (item.position == 0) {
            outRect.set(left, top, right, largeSpace);
            return;
        }


        switch (spanSize) {

            case 2:
                TLog.d("decoration", "spanIndex=" + spanIndex);

                // offest is the total side space each of the three items gets, which keeps their
                // widths equal. With largeSpace 12 and smallSpace 6 it is 18*2/3 = 12, giving
                // left/right offsets of 12/0, 6/6 and 0/12. That makes outer edges of 12 and inner
                // gaps of 0+6 and 6+0 = 6, before integer rounding.
                int offest = (int) ((largeSpace + smallSpace) * 2 / 3f);
                switch (spanIndex) {
                    case 0: // 左分支
                        left = largeSpace;
                        right = offest - largeSpace;
                        break;
                    case 2: // 中间分支
                        left = smallSpace - (offest - largeSpace);
                        right = offest * 2 - smallSpace - largeSpace;
                        break;
                    case 4: // 右分支
                        left = offest - largeSpace;
                        right = largeSpace;
                        break;
                }

                break;

            case 3: // 3分支，机台

                // With spanCount 6, the item at index 0 gets largeSpace on the left and
                // largeSpace*3/6 on the right, and the item at index 3 gets the reverse. With
                // largeSpace 12 that is 12/6 and 6/12: outer edges of 12 and a middle gap of 12.
                left = largeSpace - largeSpace * spanIndex / spanCount;
                right = largeSpace * (spanIndex + spanSize) / spanCount;

                break;
            case 6: // 6分支

                left = 0;
                right = 0;

                break;

        }
        // Every item after position 0 gets a bottom gap of largeSpace, which drawHorizontal
        // paints. Span sizes not handled above keep zero side offsets.
        bottom = largeSpace;

        outRect.set(left, top, right, bottom);


    }

    /**
     * Runs after the children are drawn, so all bottom strips are painted first and then the side
     * strips, both for attached children only.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    /**
     * Holds one view's span data. The constructor takes spanCount first, then spanSize, spanIndex
     * and position.
     */
    class Item {
        int spanCount, spanSize, spanIndex, position;

        public Item(int spanCount, int spanSize, int spanIndex, int position) {
            this.spanCount = spanCount;
            this.spanSize = spanSize;
            this.spanIndex = spanIndex;
            this.position = position;
        }
    }


}
