package cc.topop.sellevan.bean.local;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import cc.topop.sellevan.OQiApplication;
import cc.topop.sellevan.R;
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable;

import em.k_2;

import kotlin.Pair;

import yg.a0_2;

@a0_2(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0019\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u0004J\u000e\u0010 \u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u0004J\u000e\u0010!\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u0004J\u000e\u0010\"\u001a\u00020\u001e2\u0006\u0010#\u001a\u00020$J\u001a\u0010%\u001a\u000e\u0012\u0004\u0012\u00020'\u0012\u0004\u0012\u00020\u00040&2\u0006\u0010(\u001a\u00020\u0004R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0006R\u0014\u0010\t\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u0006R\u0014\u0010\u000b\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\u0006R\u0014\u0010\r\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u0006R\u0014\u0010\u000f\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0006R\u0014\u0010\u0011\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0006R\u0014\u0010\u0013\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0006R\u0014\u0010\u0015\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0006R\u0014\u0010\u0017\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0006R\u0014\u0010\u0019\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\u0006R\u0014\u0010\u001b\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\u0006\u00a8\u0006)"},
   d2 = {"Lcc/topop/sellevan/bean/local/CouponType;", "", "()V", "COUPON_DEDUCT_V2_ALL", "", "getCOUPON_DEDUCT_V2_ALL", "()I", "COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY", "getCOUPON_DEDUCT_V2_MACHINE_SHOP_ONLY", "COUPON_DEDUCT_V2_YIFAN_ONLY", "getCOUPON_DEDUCT_V2_YIFAN_ONLY", "COUPON_DEFAULT", "getCOUPON_DEFAULT", "COUPON_EXCLUSIVE", "getCOUPON_EXCLUSIVE", "COUPON_FREE_POSTAGE", "getCOUPON_FREE_POSTAGE", "COUPON_GACHA", "getCOUPON_GACHA", "COUPON_GACHA_COMMON", "getCOUPON_GACHA_COMMON", "COUPON_LIMIT", "getCOUPON_LIMIT", "COUPON_MACHINE", "getCOUPON_MACHINE", "COUPON_MACHINE_COMMON", "getCOUPON_MACHINE_COMMON", "COUPON_REDUCED", "getCOUPON_REDUCED", "getCouponImageBg", "Landroid/graphics/drawable/Drawable;", "type", "getStoreCouponItemBg", "getStoreCouponItemTransBg", "getToGoUseDrawBg", "grayBg", "", "getTypeDesc", "Lkotlin/Pair;", "", "item_type", "app_oqsRelease"}
)
public final class CouponType {
   private static final int COUPON_REDUCED = 0;
   private static final int COUPON_FREE_POSTAGE = 3;
   private static final int COUPON_EXCLUSIVE = 4;
   private static final int COUPON_DEDUCT_V2_ALL = 10;
   private static final int COUPON_DEDUCT_V2_MACHINE_SHOP_ONLY = 11;
   private static final int COUPON_DEDUCT_V2_YIFAN_ONLY = 12;
   private static final int COUPON_DEFAULT = -1;
   private static final int COUPON_LIMIT = 102;
   @k_2
   public static final CouponType INSTANCE;
   private static final int COUPON_MACHINE = 20;
   private static final int COUPON_GACHA = 21;
   private static final int COUPON_MACHINE_COMMON = 23;
   private static final int COUPON_GACHA_COMMON = 24;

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

   @k_2
   public final Pair<String, Integer> getTypeDesc(int item_type) {
      Pair typeDesc;
      if (item_type == COUPON_FREE_POSTAGE) {
         typeDesc = new Pair("包邮券", Color.parseColor("#F68A08"));
         return typeDesc;
      } else if (item_type == COUPON_EXCLUSIVE) {
         typeDesc = new Pair("专属券", Color.parseColor("#089DF6"));
         return typeDesc;
      } else if (item_type == COUPON_LIMIT) {
         typeDesc = new Pair("限定", Color.parseColor("#FF2F60"));
         return typeDesc;
      } else {
         typeDesc = new Pair("通用券", Color.parseColor("#FF2F60"));
         return typeDesc;
      }
   }

   @k_2
   public final Drawable getCouponImageBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FABE18"), Color.parseColor("#F68A08")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#18D2FA"), Color.parseColor("#089DF6")) : new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60"))));
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float gachaRedius = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.gacha_redius_small) : 0.0F;
      Drawable drawable = (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT).setCornerRadii(new float[]{gachaRedius, gachaRedius, 0.0F, 0.0F, 0.0F, 0.0F, gachaRedius, gachaRedius}).build();
      return drawable;
   }

   @k_2
   public final Drawable getStoreCouponItemBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FABE18"), Color.parseColor("#F68A08")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#18D2FA"), Color.parseColor("#089DF6")) : new Pair(Color.parseColor("#FF5CAE"), Color.parseColor("#FF2F60"))));
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float gradient_radius_dim = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_7) : 0.0F;
      Drawable drawable = (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).setCornerRadii(new float[]{gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim}).build();
      return drawable;
   }

   @k_2
   public final Drawable getStoreCouponItemTransBg(int type) {
      Pair bgColors = type == COUPON_REDUCED ? new Pair(Color.parseColor("#FFEEF5"), Color.parseColor("#FFEEF5")) : (type == COUPON_FREE_POSTAGE ? new Pair(Color.parseColor("#FFF6E7"), Color.parseColor("#FFF6E7")) : (type == COUPON_EXCLUSIVE ? new Pair(Color.parseColor("#E8FAFF"), Color.parseColor("#E8FAFF")) : new Pair(Color.parseColor("#FFEEF5"), Color.parseColor("#FFEEF5"))));
      int startColor = ((Number)bgColors.getFirst()).intValue();
      int endColor = ((Number)bgColors.getSecond()).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float gradient_radius_dim = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_6) : 0.0F;
      Drawable drawable = (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setCornerRadii(new float[]{gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim, gradient_radius_dim}).build();
      return drawable;
   }

   @k_2
   public final Drawable getToGoUseDrawBg(boolean grayBg) {
      Pair can_use = new Pair(Color.parseColor("#FD6F10"), Color.parseColor("#FE4360"));
      Pair unable_Use = new Pair(Color.parseColor("#BABABA"), Color.parseColor("#8D8D8D"));
      int startColor = ((Number)(grayBg ? unable_Use.getFirst() : can_use.getFirst())).intValue();
      int endColor = ((Number)(grayBg ? unable_Use.getSecond() : can_use.getSecond())).intValue();
      Context context = OQiApplication.Companion.getInstance();
      Resources resources;
      float dp_13 = context != null && (resources = context.getResources()) != null ? resources.getDimension(R.dimen.dp_13) : 0.0F;
      Drawable drawable = (new SimpleDrawable()).setColors(new int[]{startColor, endColor}).setOrientation(GradientDrawable.Orientation.LEFT_RIGHT).setCornerRadii(new float[]{dp_13, dp_13, dp_13, dp_13, dp_13, dp_13, dp_13, dp_13}).build();
      return drawable;
   }

   private CouponType() {
   }

   static {
      CouponType instance = new CouponType();
      INSTANCE = instance;
   }
}
