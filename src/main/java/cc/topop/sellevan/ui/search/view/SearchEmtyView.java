/*
 * Shows a search screen's empty state: a flow layout of keyword tags and a history list, inflated
 * from item_search_empty into this FrameLayout. Taps on a tag and on the clear button go to an
 * optional OnHistoryActionListener, and each is dropped while no listener is set. Tag contents
 * come from setKeyWords, and the content container can be shown or removed from layout.
 */
package cc.topop.sellevan.ui.search.view;

import android.content.Context;
import android.util.AndroidException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.search.view.adapter.HistoryAdater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SearchEmtyView extends FrameLayout {
    public TagFlowLayout tagLayout;
    public RecyclerView historyList;
    public LinearLayout contentContainer;
    public TextView clearView;
    public ImageView lineView;
    /**
     * Optional receiver of tag selections and clear requests; also assignable through
     * setOnSelectListener.
     */
    public OnHistoryActionListener selectListener;
    public HistoryAdater historyAdapter;

    public SearchEmtyView(@NonNull Context context) {
        this(context, null);
    }

    public SearchEmtyView(@NonNull Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation and wiring happen once per instance.
     */
    public SearchEmtyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the children findable by the findViewById calls just below.
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_empty, this);
        tagLayout = findViewById(R.id.id_flowlayout);
        historyList = findViewById(R.id.rv_history);
        contentContainer = findViewById(R.id.content_container);
        clearView = findViewById(R.id.tv_clear);
        lineView = findViewById(R.id.view_line);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdater();
        historyList.setAdapter(historyAdapter);

        // These listeners read selectListener at click time, so a listener set after construction
        // still receives events.
        tagLayout.setOnTagClickListener(this::onTagClick);
        clearView.setOnClickListener(view -> {
            if(selectListener != null) {
                selectListener.onClearHistory();
            }
        });
        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
    }

    public void showContent(){
        contentContainer.setVisibility(VISIBLE);
    }

    public void setHistoryItems(@NotNull List<AndroidException> items){
    }

    public void hideContent(){
        // GONE also takes the container out of layout, unlike INVISIBLE.
        contentContainer.setVisibility(GONE);
    }

    public void refreshHistory(){
        historyAdapter.notifyDataSetChanged();
    }

    public void setKeyWords(@Nullable List<String> data){
        // Each call replaces the adapter, so only the tags in the latest list are shown.
        tagLayout.setAdapter(new TagAdapter<String>(data) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with tagLayout as parent but not attached, so the tag gets its layout
                // params while the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_hot_search, tagLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }

    public final void onHistoryItemClick(BaseQuickAdapter adapter, View baseView, int position){
    }

    public final boolean onTagClick(View view, int position, FlowLayout parent) {
        if(selectListener != null){
            // Reads the tag text back from the current adapter by position; the cast relies on
            // setKeyWords having installed a String adapter.
            selectListener.onSelect((String) tagLayout.getAdapter().getItem(position));
        }
        return true;
    }

    public void setOnSelectListener(OnHistoryActionListener mOnSelectListener){
        selectListener = mOnSelectListener;
    }

    public interface OnHistoryActionListener {
        void onSelect(String keyword);
        void onClearHistory();
    }

}
