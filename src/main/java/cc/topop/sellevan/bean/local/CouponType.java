/*
 * Holds the integer coupon-type codes and turns a code into display resources: a label with a
 * parsed color, or a gradient background drawable. Each drawable method picks a start and end
 * color from a small table keyed by type, or by a boolean flag, and reads one corner-radius
 * dimension through OQiApplication's instance. It then builds the result with SimpleDrawable. The
 * methods keep no state between calls.
 */
package cc.topop.sellevan.bean.local;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import cc.topop.sellevan.OQiApplication;
import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import kotlin.Pair;

public final class CouponType {
   /**
    * Only COUPON_REDUCED, COUPON_FREE_POSTAGE, COUPON_EXCLUSIVE and COUPON_LIMIT are tested by the
    * methods below; every other code, COUPON_DEFAULT included, takes their fallback branches.
    */
   public static final int COUPON_REDUCED = 0;
   public static final int COUPON_FREE_POSTAGE = 3;
   public static final int COUPON_EXCLUSIVE = 4;
   public static final int COUPON_DEDUCT_V2_ALL = 10;
   public static final int COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY = 11;
   public static final int COUPON_DEDUCT_V2_YIFAN_ONLY = 12;
   public static final int COUPON_DEFAULT = -1;
   public static final int COUPON_LIMIT = 102;
   @JvmField
   public static final CouponType INSTANCE;
   public static final int COUPON_MACHINE = 20;
   public static final int COUPON_GACHA = 21;
   public static final int COUPON_MACHINE_COMMON = 23;
   public static final int COUPON_GACHA_COMMON = 24;

   /**
    * The instance getters return the same constants as the static fields, reached through
    * INSTANCE.
    */
   public final int getCOUPON_REDUCED() {
      return COUPON_REDUCED;
   }

   public final int getCOUPON_FREE_POSTAGE() {
      return COUPON_FREE_POSTAGE;
   }

   public final int getCOUPON_EXCLUSIVE() {
      return COUPON_EXCLUSIVE;
   }

   public final int getCOUPON_DEDUCT_V2_ALL() {
      return COUPON_DEDUCT_V2_ALL;
   }

   public final int getCOUPON_DEDUCT_V2_MACHINE_SHOP_ONLY() {
      return COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY;
   }

   public final int getCOUPON_DEDUCT_V2_YIFAN_ONLY() {
      return COUPON_DEDUCT_V2_YIFAN_ONLY;
   }

   public final int getCOUPON_DEFAULT() {
      return COUPON_DEFAULT;
   }

   public final int getCOUPON_LIMIT() {
      return COUPON_LIMIT;
   }

   public final int getCOUPON_MACHINE() {
      return COUPON_MACHINE;
   }

   public final int getCOUPON_GACHA() {
      return COUPON_GACHA;
   }

   public final int getCOUPON_MACHINE_COMMON() {
      return COUPON_MACHINE_COMMON;
   }

   public final int getCOUPON_GACHA_COMMON() {
      return COUPON_GACHA_COMMON;
   }

   /**
    * Types 3, 4 and 102 each get their own label. Any other code, for example COUPON_REDUCED (0),
    * gets the fallback label with the same color string as COUPON_LIMIT. Color.parseColor turns
    * each hex string into an ARGB int, which is boxed into the Pair.
    */
   @JvmStatic
   public static Pair<String, Integer> getTypeDesc(int item_type) {
      if (item_type == COUPON_FREE_POSTAGE) {
         return new Pair("包邮券", Color.parseColor("#F68A08"));
      } else if (item_type == COUPON_EXCLUSIVE) {
         return new Pair("专属券", Color.parseColor("#089DF6"));
      } else if (item_type == COUPON_LIMIT) {
         return new Pair("限定", Color.parseColor("#FF2F60"));
      } else {
         return new Pair("通用券", Color.parseColor("#FF2F60"));
      }
   }

   /**
    * Types 0, 3 and 4 each pick a color pair, and any other code reuses type 0's pair. Only the
    * first two and last two of the eight corner radii take the gacha_redius_small dimension; the
    * middle four stay 0.
    */
   @JvmStatic
   public static Drawable getCouponImageBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FABE18"), Color.parseColor("#F68A08")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#18D2FA"), Color.parseColor("#089DF6")) : new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60"))));
      // Pair is used raw here, so each boxed color is cast to Number and unboxed.
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      // The radius is 0 when the application instance or its Resources is null.
      float gachaRedius = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.gacha_redius_small) : 0.0F;
      return (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT).setCornerRadii(new float[]{gachaRedius, gachaRedius, 0.0F, 0.0F, 0.0F, 0.0F, gachaRedius, gachaRedius}).build();
   }

   /**
    * Uses the same color table as getCouponImageBg, but runs the gradient top to bottom and puts
    * the dp_7 dimension on all eight radii.
    */
   @JvmStatic
   public static Drawable getStoreCouponItemBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FABE18"), Color.parseColor("#F68A08")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#18D2FA"), Color.parseColor("#089DF6")) : new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60"))));
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float gradient_radius_dim = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_7) : 0.0F;
      return (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).setCornerRadii(new float[]{gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim}).build();
   }

   /**
    * Each pair repeats one color, so the gradient is a flat fill. No orientation is set and all
    * radii use dp_6. Unlisted types share type 0's pair.
    */
   @JvmStatic
   public static Drawable getStoreCouponItemTransBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FFEEF5"), Color.parseColor("#FFEEF5")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FFF6E7"), Color.parseColor("#FFF6E7")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#E8FAFF"), Color.parseColor("#E8FAFF")) : new Pair(Color.parseColor("#FFEEF5"), Color.parseColor("#FFEEF5"))));
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float gradient_radius_dim = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_6) : 0.0F;
      return (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setCornerRadii(new float[]{gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim}).build();
   }

   /**
    * grayBg true picks unable_Use and false picks can_use. Both are drawn left to right with dp_13
    * on every corner.
    */
   @JvmStatic
   public static Drawable getToGoUseDrawBg(boolean grayBg) {
      Pair can_use = new Pair(Color.parseColor("#FD6F10"), Color.parseColor("#FE4360"));
      Pair unable_Use = new Pair(Color.parseColor("#BABABA"), Color.parseColor("#8D8D8D"));
      int startColor = ((Number)(grayBg ? unable_Use.getFirst() : can_use.getFirst())).intValue();
      int endColor = ((Number)(grayBg ? unable_Use.getSecond() : can_use.getSecond())).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float cornerRadius = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_13) : 0.0F;
      return (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT).setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius}).build();
   }

   /**
    * Private, so other classes cannot call new CouponType(); they use INSTANCE from the static
    * block.
    */
   private CouponType() {
   }

   static {
      INSTANCE = new CouponType();
   }
}
