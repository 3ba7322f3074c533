/*
 * Shows a swipeable banner of images built from a list of banner beans. setBannerBeans makes one
 * ImageView per bean through getContentItemView, which loads the image and records the view in
 * mSparseArray by position. setViews then replaces any existing pager with a new ViewPager backed
 * by those views. Page changes pass through PageListener, which stores the selected position and
 * forwards each callback to the outer listener if one is set. Tapping an image reports its
 * position together with the shared view map and URL list.
 */
package cc.topop.sellevan.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.topop.sellevan.R;
import cc.topop.sellevan.bean.local.BizerBannerBean;
import cc.topop.sellevan.common.utils.LoadImageUtils;

import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalBannerLayout extends RelativeLayout {

  private ViewPager mViewPager;
  private NormalPagerAdapter mPagerAdapter;
  private Context mContext;
  /**
   * URLs of the current beans in order; click listeners receive this same list object, so a later
   * setBannerBeans clears and refills what they hold.
   */
  private List<String> mUrls = new ArrayList<>();
  /**
   * Position-to-view map for the current banner, cleared and refilled by setBannerBeans and handed
   * as-is to click listeners.
   */
  private SparseArray<ImageView> mSparseArray = new SparseArray<>();
  private ImageLoader imageLoader = new DefaultImgLoader();
  private PageListener mPageListener = new PageListener();
  private ViewPager.OnPageChangeListener mOuterPageListener = null;
  private OnBannerItemClickListener onBannerItemClickListener;
  private List<BizerBannerBean> mBannerBeans;
  private int itemCount;
  private int currentPosition;

  public NormalBannerLayout(Context context) {
    this(context, null);
  }

  public NormalBannerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NormalBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
  }

  @NonNull private ImageView getContentItemView(BizerBannerBean bizerBannerBean,
      final int position) {
    ImageView imageView = (ImageView) LayoutInflater.from(getContext())
        .inflate(R.layout.item_normal_banner_layout, this, false);
    // An empty or null URL shows the error placeholder instead of loading.
    imageLoader.displayImage(getContext(), bizerBannerBean.getUrl(), imageView, position);
    mSparseArray.put(position, imageView);
    imageView.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View view) {
        QAPMActionInstrumentation.onClickEventEnter(view, this);
        if (onBannerItemClickListener != null) {
          ImageView imageView = (ImageView) view;
          // position is captured when the view is created, so it is the bean's index rather than
          // the pager's current item.
          onBannerItemClickListener.onBannerItemClick(position, imageView, mSparseArray, mUrls);
        }
        QAPMActionInstrumentation.onClickEventExit();
      }
    });
    return imageView;
  }

  public void setBannerBeans(List<BizerBannerBean> beans) {
    // A null or empty list returns without touching the banner, so the previous pages stay shown.
    if (beans==null|| beans.size() == 0) {
      return;
    }
    List<ImageView> views = new ArrayList<>();
    itemCount = beans.size();
    mUrls.clear();
    mSparseArray.clear();
    mBannerBeans = beans;
    for (int i = 0; i < itemCount; i++) {
      mUrls.add(beans.get(i).getUrl());
    }
    if (itemCount < 1) {
      throw new IllegalStateException("item count not equal zero");
    }
    // Each branch ends with one view per bean in bean order, at positions 0 to itemCount - 1.
    if (itemCount < 2) {
      views.add(getContentItemView(beans.get(0), 0));
    } else if (itemCount < 3) {
      views.add(getContentItemView(beans.get(0), 0));
      views.add(getContentItemView(beans.get(1), 1));
    } else {
      for (int i = 0; i < beans.size(); i++) {
        views.add(getContentItemView(beans.get(i), i));
      }
    }
    setViews(views);
  }

  public void setCurrentItem(int position) {
    // mPagerAdapter is only created by setViews, so setBannerBeans or setViews must have run
    // first; out-of-range positions are ignored.
    if (position < 0 || position >= mPagerAdapter.getCount()) {
      return;
    }
    mViewPager.setCurrentItem(position);
  }

  public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
    onBannerItemClickListener = listener;
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    mOuterPageListener = listener;
  }

  public void setViews(final List<ImageView> views) {
    // Each call discards the old pager and builds a new one, so mPageListener is attached exactly
    // once per pager.
    removeAllViews();
    mViewPager = new ViewPager(getContext());
    // The pager wraps its content and sits centred at the bottom of this layout.
    LayoutParams params =
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    addView(mViewPager, params);
    mPagerAdapter = new NormalPagerAdapter(views);
    mViewPager.setAdapter(mPagerAdapter);
    mViewPager.setCurrentItem(0);
    mViewPager.addOnPageChangeListener(mPageListener);
    // With clipping off in both this layout and the pager, page content may draw outside the
    // pager's bounds.
    setClipChildren(false);
    mViewPager.setClipChildren(false);
    // Touches that reach this layout itself rather than a child are passed to the pager, so they
    // drive paging too.
    setOnTouchListener(new OnTouchListener() {
      @Override public boolean onTouch(View view, MotionEvent motionEvent) {
        return mViewPager.onTouchEvent(motionEvent);
      }
    });
  }

  public class NormalPagerAdapter extends PagerAdapter {

    private List<ImageView> views;

    public NormalPagerAdapter(List<ImageView> views) {
      this.views = views;
    }

    public List<ImageView> getViews() {
      return views;
    }

    @Override public int getCount() {
      // A null or empty view list counts as zero pages.
      if (views == null || views.size() == 0) {
        return 0;
      }

      return views.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      if (views.size() <= 0) {
        return null;
      }
      // The modulo keeps the index inside the list; since getCount equals the list size, it
      // returns the same index.
      View view = views.get(position % views.size());
      // destroyItem leaves views attached, so a returning view is first removed to avoid adding a
      // child that already has this parent.
      if (container.equals(view.getParent())) {
        container.removeView(view);
      }
      container.addView(view);

      // Returning the view itself as the page key is what lets the identity check in
      // isViewFromObject match it.
      return view;
    }

    /**
     * Nothing is removed here; pages stay in the container and instantiateItem re-adds them when
     * needed.
     */
    @Override public void destroyItem(ViewGroup container, int position, Object object) {

    }
  }

  public class DefaultImgLoader implements ImageLoader {
    @Override public void displayImage(Context context, String imageurl, ImageView imageView, int position) {
      // TextUtils.isEmpty also treats null as empty, so a bean without a URL gets the error
      // placeholder as its background.
      if(!TextUtils.isEmpty(imageurl)){
        LoadImageUtils.INSTANCE.loadImage(imageView, imageurl);
      }else{
        imageView.setBackgroundResource(R.mipmap.error_picture);
      }
    }
  }

  @QAPMInstrumented
  public class PageListener implements ViewPager.OnPageChangeListener {

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      if (mOuterPageListener != null) {
        mOuterPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }

    /**
     * Records the selected page before forwarding, between the instrumentation enter and exit
     * calls.
     */
    @Override public void onPageSelected(int position) {
      QAPMActionInstrumentation.onPageSelectedEnter(position, this);
      currentPosition = position;
      if (mOuterPageListener != null) {
        mOuterPageListener.onPageSelected(position);
      }
      QAPMActionInstrumentation.onPageSelectedExit();
    }

    @Override public void onPageScrollStateChanged(int state) {
      if (mOuterPageListener != null) {
        mOuterPageListener.onPageScrollStateChanged(state);
      }
    }
  }

  public interface ImageLoader extends Serializable{
    void displayImage(Context context, String imageurl, ImageView imageView, int position);
  }

  public interface OnBannerItemClickListener {
    void onBannerItemClick(int position, ImageView view, SparseArray<ImageView> sparseArray,
        List<String> urls);
  }

}
