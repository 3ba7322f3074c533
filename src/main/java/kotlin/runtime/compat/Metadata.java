/*
 * Defines a class-level annotation whose elements hold ints, int arrays, strings and string
 * arrays, each with a default; its nested Versions class has only empty methods that carry version
 * or deprecation annotations.
 */
package kotlin.runtime.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.Deprecated;
import kotlin.SinceKotlin;

/**
 * RUNTIME retention keeps the values readable through reflection, and the TYPE target limits the
 * annotation to type declarations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@SinceKotlin(version = "1.3")
public @interface
Metadata {
    @kotlin.jvm.JvmName(name = "k")
    int k() default 1;

    @kotlin.jvm.JvmName(name = "mv")
    int[] mv() default {};

    /**
     * Unlike the other array elements, which default to empty, this one defaults to a three-entry
     * array.
     */
    @kotlin.jvm.JvmName(name = "bv")
    int[] bv() default {1, 0, 3};

    @kotlin.jvm.JvmName(name = "d1")
    String[] d1() default {};

    @kotlin.jvm.JvmName(name = "d2")
    String[] d2() default {};

    @kotlin.jvm.JvmName(name = "xi")
    int xi() default 0;

    @kotlin.jvm.JvmName(name = "xs")
    String xs() default "";

    @kotlin.jvm.JvmName(name = "pn")
    String pn() default "";

    final class Versions {

        /**
         * WARNING level means callers still compile, with only a warning.
         */
        @Deprecated(level = DeprecationLevel.WARNING, message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.")
        public static void deprecatedBytecodeVersion() {
        }

        @SinceKotlin(version = "1.2")
        public static void sinceVersion12() {
        }

        @SinceKotlin(version = "1.1")
        public static void sinceVersion11() {
        }
    }
}
