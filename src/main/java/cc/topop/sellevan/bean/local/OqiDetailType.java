package cc.topop.sellevan.bean.local;

import em.k_2;

import yg.a0_2;

@a0_2(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\n\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e"},
   d2 = {"Lcc/topop/sellevan/bean/local/OqiDetailType;", "", "()V", "TYPE_FOOT", "", "TYPE_HEADER_RANK", "TYPE_ITEM_PRO", "TYPE_ITEM_RANK", "TYPE_ITEM_RECOMMEND", "TYPE_ITEM_RECORD", "TYPE_ITEM_REWARD", "TYPE_RELATED_RECOMD", "TYPE_TIP_TITLE", "TYPE_TITLE", "app_oqsRelease"}
)
public final class OqiDetailType {
   public static final int TYPE_ITEM_REWARD = 0;
   public static final int TYPE_ITEM_RECORD = 1;
   public static final int TYPE_TITLE = 102;
   public static final int TYPE_ITEM_PRO = 2;
   public static final int TYPE_ITEM_RECOMMEND = -201;
   public static final int TYPE_RELATED_RECOMD = -202;
   public static final int TYPE_HEADER_RANK = -200;
   public static final int TYPE_ITEM_RANK = -203;
   public static final int TYPE_TIP_TITLE = -204;
   public static final int TYPE_FOOT = -1;
   @k_2
   public static final OqiDetailType INSTANCE;

   private OqiDetailType() {
   }

   static {
      OqiDetailType instance = new OqiDetailType();
      INSTANCE = instance;
   }
}
