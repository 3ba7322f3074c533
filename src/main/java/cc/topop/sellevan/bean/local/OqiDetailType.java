/*
 * Integer type codes plus a single INSTANCE exposed to Kotlin callers as a static field. The
 * private constructor leaves the static block as the only place one is made.
 */
package cc.topop.sellevan.bean.local;

import kotlin.jvm.JvmField;

public final class OqiDetailType {
   public static final int TYPE_ITEM_REWARD = 0;
   public static final int TYPE_ITEM_RECORD = 1;
   public static final int TYPE_TITLE = 102;
   public static final int TYPE_ITEM_PRO = 2;
   /**
    * Every code in this class is distinct. The negative codes run from -200 to -204, apart from
    * TYPE_FOOT at -1.
    */
   public static final int TYPE_ITEM_RECOMMEND = -201;
   public static final int TYPE_RELATED_RECOMD = -202;
   public static final int TYPE_HEADER_RANK = -200;
   public static final int TYPE_ITEM_RANK = -203;
   public static final int TYPE_TIP_TITLE = -204;
   public static final int TYPE_FOOT = -1;
   @JvmField
   public static final OqiDetailType INSTANCE;

   private OqiDetailType() {
   }

   static {
      INSTANCE = new OqiDetailType();
   }
}
