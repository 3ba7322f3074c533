/*
 * Adapts photo entries into a grid: an entry with an empty path shows as the add tile, and any
 * other path shows as a preview with a delete button. Item type comes from
 * PublishImgEntity.getItemType, which the constructor maps to two layouts. Taps on a tile go to
 * the add or item listener by the same empty-path test. Taps on iv_delete go to the delete
 * listener with the adapter position.
 */
package cc.topop.sellevan.ui.widget.addphoto;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.LoadImageUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 自定义adapter
 */
public class PublishAdapter extends BaseMultiItemQuickAdapter<PublishAdapter.PublishImgEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * 添加按钮点击监听器
     */
    private OnAddClickListener mListener;

    /**
     * 删除按钮点击监听器
     */
    private OnDeleteClickListener mOnDeleteClickListener;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Both ids are view types registered with addItemType; getItemType returns 0 for an empty path
     * and 1 otherwise.
     */
    private static final int TYPE_FOOTER = 0;//添加照片的item
    private static final int TYPE_CONTENT = 1;//照片item

    public PublishAdapter(List<PublishAdapter.PublishImgEntity> data) {
        super(data);

        addItemType(TYPE_CONTENT, R.layout.item_photo_preview_publish);
        addItemType(TYPE_FOOTER, R.layout.item_photo_add);
        // Registers the adapter as its own item and child click handler, so onItemClick and
        // onItemChildClick below receive the taps.
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
    }


    public SparseArray<ImageView> getmImageViews() {
        return new SparseArray<ImageView>();
    }


    /**
     * 设置监听器
     */
    public void setmListener(OnAddClickListener listener) {
        this.mListener = listener;
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    // 设置删除按钮的点击监听器
    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, PublishAdapter.PublishImgEntity item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        // Binding runs for both item types; the photo steps run only when the inflated layout
        // contains iv_photo.
        if (imageView != null) {
            String headimg = item.getImgurl();
            if (!headimg.contains("file://") && !headimg.contains("http://") && !headimg.contains("https://")) {
                headimg = "file://" + headimg;
            }

            LoadImageUtils.INSTANCE.loadImage(imageView, headimg);

            // Only registered child ids reach onItemChildClick, so this line is what lets the
            // delete icon fire the delete listener.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    public static class PublishImgEntity implements MultiItemEntity {
        private String imgurl;

        public PublishImgEntity(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        public int getItemType() {
            if (imgurl.isEmpty()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    /**
     * 添加按钮点击监听器接口
     */
    public interface OnAddClickListener {
        void onAdd(View view);
    }

    /**
     * 删除按钮点击监听器接口
     */
    public interface OnDeleteClickListener {

        void deleteClick(int position);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the same empty-path test as getItemType to tell the add tile from a photo.
        if ((mData.get(position).getImgurl()).isEmpty()) { // 点击的是添加按钮
            mListener.onAdd(view); // 调用添加按钮点击事件方法
        } else {
            mOnItemClickListener.onItmeClick(view.findViewById(R.id.iv_photo), position);
        }
    }

    public void removeImages() {
    }


    public interface OnItemClickListener {

        void onItmeClick(ImageView imageView, int position);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child click is treated as a delete, since iv_delete is the only child id
        // registered in convert.
        mOnDeleteClickListener.deleteClick(position);
    }
}
