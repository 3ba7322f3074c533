// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.MultipleItemRvAdapter), written
// from the app's calls: a subclass registers one BaseItemProvider per view type in registerItemProvider(), maps
// each item to its view type in getViewType(), and calls finishInitialize() from its constructor.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;
    private final SparseIntArray layouts = new SparseIntArray();

    public MultipleItemRvAdapter(List<? extends T> data) {
        super(data);
    }

    /** Call from the subclass constructor once it can register its providers. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
        for (int i = 0; i < mItemProviders.size(); i++) {
            int key = mItemProviders.keyAt(i);
            BaseItemProvider provider = mItemProviders.get(key);
            provider.mData = mData;
            layouts.put(key, provider.layout());
        }
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? getViewType(item) : super.getDefItemViewType(position);
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(final V helper, final T item) {
        int itemViewType = helper.getItemViewType();
        final BaseItemProvider provider = mItemProviders.get(itemViewType);
        // A row whose view type has no registered provider is left unbound in this stub, while the
        // library does no such check and would throw NullPointerException.
        if (provider == null) return;
        provider.mContext = helper.itemView.getContext();
        provider.mData = mData;
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        View itemView = helper.itemView;
        if (getOnItemClickListener() == null) {
            itemView.setOnClickListener(v -> provider.onClick(helper, item, position));
        }
        if (getOnItemLongClickListener() == null) {
            itemView.setOnLongClickListener(v -> provider.onLongClick(helper, item, position));
        }
    }
}
