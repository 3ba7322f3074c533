/*
 * Provides a shared INSTANCE whose string form is always the text kotlin.Unit.
 */
package kotlin.runtime.compat;

public final class Unit {

   public static final @org.jetbrains.annotations.NotNull Unit INSTANCE = new Unit();

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "kotlin.Unit";
   }
}
