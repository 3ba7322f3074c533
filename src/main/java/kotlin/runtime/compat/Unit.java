package kotlin.runtime.compat;

public final class Unit {

   public static final @em.k_2 Unit INSTANCE = new Unit();

   /**
    * The fixed text is the same for every instance and never depends on identity.
    */
   @Override
   @em.k_2
   public String toString() {
      return "kotlin.Unit";
   }
}
