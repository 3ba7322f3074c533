/*
 * Gives typed access to a layout with a LinearLayout root and three TextViews. Both inflate
 * overloads end in bind, which checks for all three by id before it creates the binding.
 */
package cc.topop.sellevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.topop.sellevan.R;

public final class LayoutExPointFishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExCookiePrice;

  @NonNull
  public final TextView tvExEnergyPrice;

  @NonNull
  public final TextView tvExGlodPrice;

  /**
   * Reached only through bind once all three text views were found, so the fields are never null.
   */
  private LayoutExPointFishLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExCookiePrice, @NonNull TextView tvExEnergyPrice,
      @NonNull TextView tvExGlodPrice) {
    this.rootView = rootView;
    this.tvExCookiePrice = tvExCookiePrice;
    this.tvExEnergyPrice = tvExEnergyPrice;
    this.tvExGlodPrice = tvExGlodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated LinearLayout as the return value; when attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_ex_point_fish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block for the failure path: a null lookup breaks out with id still set to the
    // missing view's id. If only tv_ex_glodPrice is absent, the first two lookups pass, the third
    // breaks, and that name is reported.
    missingId: {
      id = R.id.tv_ex_cookiePrice;
      TextView tvExCookiePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExCookiePrice == null) {
        break missingId;
      }

      id = R.id.tv_ex_energyPrice;
      TextView tvExEnergyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExEnergyPrice == null) {
        break missingId;
      }

      id = R.id.tv_ex_glodPrice;
      TextView tvExGlodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExGlodPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a view of another class passed to
      // bind fails here with ClassCastException after all three lookups have passed.
      return new LayoutExPointFishLayoutBinding((LinearLayout) rootView, tvExCookiePrice,
          tvExEnergyPrice, tvExGlodPrice);
    }
    // The resource name of the failed id goes into the NullPointerException message, so the
    // missing view can be named without looking up integer ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
