package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;
import cc.topop.sellevan.ui.widget.OqsCommonButtonView;
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout;

/**
 * A Java class that serves as the view binding for the `activity_my_toys_store.xml` layout file.
 * This class contains references to all of the views in the layout file, allowing for easy
 * access and manipulation of those views in the corresponding activity or fragment.
 */
public final class ActivityMyToysStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The OQS Poster Generation button.
   */
  @NonNull
  public final OqsCommonButtonView oqsBtnPosterGeneration;

  /**
   * The OQS Share Friends button.
   */
  @NonNull
  public final OqsCommonButtonView oqsBtnShareFriends;

  /**
   * The RecyclerView that displays the list of toys in the store.
   */
  @NonNull
  public final RecyclerView recyData;

  /**
   * The SwipeRefreshLayout that allows the user to refresh the list of toys in the store.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyToysStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonView oqsBtnPosterGeneration,
      @NonNull OqsCommonButtonView oqsBtnShareFriends, @NonNull RecyclerView recyData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.oqsBtnPosterGeneration = oqsBtnPosterGeneration;
    this.oqsBtnShareFriends = oqsBtnShareFriends;
    this.recyData = recyData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root view of the layout file.
   *
   * @return the root view of the layout file.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the `activity_my_toys_store.xml` layout file.
   *
   * @param inflater the LayoutInflater used to inflate the layout file.
   * @return a new instance of the `ActivityMyToysStoreBinding` class.
   */
  @NonNull
  public static ActivityMyToysStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the `activity_my_toys_store.xml` layout file.
   *
   * @param inflater the LayoutInflater used to inflate the layout file.
   * @param parent the ViewGroup that will be the parent of the layout file.
   * @param attachToParent whether to attach the inflated layout to the parent view.
   * @return a new instance of the `ActivityMyToysStoreBinding` class.
   */
  @NonNull
  public static ActivityMyToysStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done separately
    // below, which keeps the returned root equal to the inflated view.
    View root = inflater.inflate(R.layout.activity_my_toys_store, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so attachment needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view to the `ActivityMyToysStoreBinding` class.
   *
   * @param rootView the root view of the layout file.
   * @return a new instance of the `ActivityMyToysStoreBinding` class, pointing to the given root view.
   * @throws NullPointerException if any of the views in the layout file are missing.
   */
  @NonNull
  public static ActivityMyToysStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view's ID
    // for the error below.
    missingId: {
      id = R.id.oqs_btn_poster_generation;
      OqsCommonButtonView oqsBtnPosterGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnPosterGeneration == null) {
        break missingId;
      }

      id = R.id.oqs_btn_share_friends;
      OqsCommonButtonView oqsBtnShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnShareFriends == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The field is typed as GachaSwipeRefreshLayout, so the view under this ID must be that
      // class or a subclass of it.
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, or this cast throws after the four
      // child lookups have all succeeded.
      return new ActivityMyToysStoreBinding((ConstraintLayout) rootView, oqsBtnPosterGeneration,
          oqsBtnShareFriends, recyData, swipeRefreshLayout);
    }
    // Only reached through a break, and reports the resource name of whichever of the four IDs was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
