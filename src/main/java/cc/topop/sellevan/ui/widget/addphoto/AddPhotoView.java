/*
 * Hosts a three-column grid of picked photo paths that ends with an empty-path entry acting as the
 * add tile whenever fewer than nine items are held. init builds the grid and wires the adapter's
 * add and delete callbacks. displayData merges newly picked paths into the current photos, and
 * getData reads back only the non-empty paths. Tapping the add tile reports how many more photos
 * may be chosen. A deletion re-appends the add tile when the last item is a photo, then tells the
 * outer delete listener the removed position.
 */
package cc.topop.sellevan.ui.widget.addphoto;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoView extends FrameLayout {

    /**
     * 最大数量
     */
    final int MAX = 9;
    /**
     * Upper bound used to work out the remaining slots reported on an add click; it starts at MAX
     * (9) and nothing shown changes it.
     */
    int maxCount = MAX;

    public PublishAdapter getmAdapter() {
        return mAdapter;
    }

    public SparseArray<ImageView> getmImageViews() {
        return mAdapter.getmImageViews();
    }

    public RecyclerView mRvPhoto;

    View mAddPhotoRootView;
    /**
     * 照片适配器
     */
    private PublishAdapter mAdapter;

    private AddPhotoClickListener addPhotoClickListener;

    private PublishAdapter.OnItemClickListener mOnItemPhotoClickListener;

    public AddPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }


    private int getLayout() {
        return R.layout.item_addphoto;
    }

    /**
     * Runs once from the constructor, before any public method can be called; every accessor
     * dereferences the adapter created here.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AddPhotoView);
        typedArray.getColor(0, getResources().getColor(R.color.gacha_color_bg));
        // Inflates into this FrameLayout itself, so rv_photo and the root view are found among
        // this view's own children.
        LayoutInflater.from(getContext()).inflate(getLayout(), this);
        mRvPhoto = this.findViewById(R.id.rv_photo);

        mAddPhotoRootView = findViewById(R.id.item_add_photo_rootview);

        mRvPhoto.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ArrayList<PublishAdapter.PublishImgEntity> photoList = new ArrayList<>();
        /**
         * 刚开始没有图片的话，给一个没有图片的item，点击它可以放照片
         */
        PublishAdapter.PublishImgEntity element = new PublishAdapter.PublishImgEntity("");
        photoList.add(element);
        mAdapter = new PublishAdapter(photoList);
        mRvPhoto.setAdapter(mAdapter);
        mRvPhoto.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .size((int) getContext().getResources().getDimension(R.dimen.dp_12))
                .setHead(false)
                .setBorder(true)
                .color(Color.TRANSPARENT)
                .setHor(true)
                .build());
        mAdapter.setmListener(view -> {
            if (addPhotoClickListener != null) {
                // The data includes the add tile, so subtracting one counts only photos: three
                // photos give four items, and 9 - 3 = 6 slots are reported.
                addPhotoClickListener.onAddClick(maxCount - (mAdapter.getData().size() - 1));
            }
            mAdapter.removeImages();
        });

        mAdapter.setOnDeleteClickListener(new PublishAdapter.OnDeleteClickListener() {
            @Override
            public void deleteClick(int position) {
                // Removes by adapter position, so that position must still match the data index
                // when the delete tap arrives.
                mAdapter.getData().remove(position);
                mAdapter.notifyItemRemoved(position);
                /**
                 *  如果删除操作后，最后一个item不是添加照片的item，那么就要再次添加一个
                 */
                if (!mAdapter.getData().get(mAdapter.getData().size() - 1).getImgurl().isEmpty()) {
                    mAdapter.addData(new PublishAdapter.PublishImgEntity(""));
                }
                // The outer listener gets the original position only after this view's own list
                // and add tile have been updated.
                if (mOnDeletePhotoClickListener != null) {
                    mOnDeletePhotoClickListener.deleteClick(position);
                }
            }
        });
        mRvPhoto.setNestedScrollingEnabled(false);
        typedArray.recycle();
    }


    private PublishAdapter.OnDeleteClickListener mOnDeletePhotoClickListener;


    /**
     * Appends the given paths to the current photos, dropping the old add entry first, if present.
     */
    public void displayData(ArrayList<String> list) {
        ArrayList<PublishAdapter.PublishImgEntity> photoList = new ArrayList<>();
        // Keeps the existing photos in order and drops any empty-path entry, so the add tile can
        // only be re-added at the end.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!mAdapter.getData().get(i).getImgurl().isEmpty()) {
                photoList.add(mAdapter.getData().get(i));
            }
        }
        for (int i = 0; i < list.size(); i++) {
            photoList.add(new PublishAdapter.PublishImgEntity(list.get(i)));
        }
        // The add tile returns only below nine items: 6 kept photos plus 3 new paths make 9 items,
        // so no add tile is appended.
        if (photoList.size() < 9) {
            photoList.add(new PublishAdapter.PublishImgEntity(""));
        }
        mAdapter.setNewData(photoList);
    }

    /**
     * Builds a new list on each call, skipping the add tile, so callers can change it without
     * touching the adapter's data.
     */
    public List<String> getData() {
        List<String> sourcesDir = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (!mAdapter.getData().get(i).getImgurl().isEmpty()) {
                sourcesDir.add(mAdapter.getData().get(i).getImgurl());
            }
        }

        return sourcesDir;
    }

    public void setAddPhotoClickListener(AddPhotoClickListener addPhotoClickListener) {
        this.addPhotoClickListener = addPhotoClickListener;
    }

    public void setOnDeletePhotoClickListener(PublishAdapter.OnDeleteClickListener deleteListener) {
        this.mOnDeletePhotoClickListener = deleteListener;
    }

    /**
     * Forwarded to the adapter, which calls it with the tapped tile's iv_photo view and its
     * position.
     */
    public void setOnItemPhotoClickListener(PublishAdapter.OnItemClickListener itemListener) {
        mAdapter.setmOnItemClickListener(itemListener);
    }

    /**
     * Does nothing when the inflated layout has no item_add_photo_rootview.
     */
    public void setRootviewBackColor(int color) {
        if (mAddPhotoRootView != null) {
            mAddPhotoRootView.setBackgroundColor(color);
        }
    }

    /**
     * Receives the number of photos still allowed, worked out from maxCount when the tap happens.
     */
    public interface AddPhotoClickListener {

        void onAddClick(int count);
    }

}
