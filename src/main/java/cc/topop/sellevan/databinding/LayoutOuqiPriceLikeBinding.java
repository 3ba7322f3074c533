/*
 * Binds layout_ouqi_price_like: a ConstraintLayout root with two LinearLayouts, a plain View,
 * three TextViews and a nested like_layout. The nested layout is stored as its own
 * LayoutLikeContainerBinding rather than as a raw view. inflate creates the layout and hands its
 * root to bind, which resolves the children in order, binds the nested layout as soon as it is
 * found, and throws NullPointerException naming the first missing id.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutOuqiPriceLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the like_layout view, not the view itself.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout priceLl;

  /**
   * Held as a plain View, so any View subclass at priceZhan passes bind.
   */
  @NonNull
  public final View priceZhan;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeftLabel;

  @NonNull
  public final TextView tvUp;

  private LayoutOuqiPriceLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLikeContainerBinding likeLayout, @NonNull LinearLayout llTags,
      @NonNull LinearLayout priceLl, @NonNull View priceZhan, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLeftLabel, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.likeLayout = likeLayout;
    this.llTags = llTags;
    this.priceLl = priceLl;
    this.priceZhan = priceZhan;
    this.tvPrice = tvPrice;
    this.tvPriceLeftLabel = tvPriceLeftLabel;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ouqi_price_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding bind(@NonNull View rootView) {
    int id;
    // If ll_tags is absent, the break leaves id at R.id.ll_tags and the throw below reports its
    // resource name. Any nested binding already built for like_layout is dropped.
    missingId: {
      id = R.id.like_layout;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // The nested view is bound right after it is found, so any exception from
      // LayoutLikeContainerBinding.bind leaves this method before ll_tags and the later ids are
      // checked.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.priceZhan;
      View priceZhan = ViewBindings.findChildViewById(rootView, id);
      if (priceZhan == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left_label;
      TextView tvPriceLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // All six lookups have passed; the nested binding, not the raw like_layout view, is what
      // goes to the constructor.
      return new LayoutOuqiPriceLikeBinding((ConstraintLayout) rootView, binding_likeLayout, llTags,
          priceLl, priceZhan, tvPrice, tvPriceLeftLabel, tvUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
