package kotlin.runtime.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.runtime.compat.j_2;
import kotlin.runtime.compat.s0;

/**
 * Runtime retention keeps these values readable through reflection; only type declarations may
 * carry it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@zg.c_2(AnnotationRetention.RUNTIME)
@zg.d_2(allowedTargets = AnnotationTarget.CLASS)
@s0(version = "1.3")
public @interface
Metadata {
    /**
     * k defaults to 1 and xi to 0, the strings default empty, and every array but bv defaults
     * empty.
     */
    @th.i(name = "k")
    int k() default 1;

    @th.i(name = "mv")
    int[] mv() default {};

    /**
     * bv alone has a non-empty default, {1, 0, 3}.
     */
    @th.i(name = "bv")
    int[] bv() default {1, 0, 3};

    @th.i(name = "d1")
    String[] d1() default {};

    @th.i(name = "d2")
    String[] d2() default {};

    @th.i(name = "xi")
    int xi() default 0;

    @th.i(name = "xs")
    String xs() default "";

    @th.i(name = "pn")
    String pn() default "";

    /**
     * These bodies are empty, so calling them has no effect; only their annotations hold data.
     */
    final class Versions {

        @j_2(level = DeprecationLevel.WARNING, message = "Bytecode version had no significant use in Kotlin metadata and it will be removed in a future version.")
        public static void deprecatedBytecodeVersion() {
        }

        @s0(version = "1.2")
        public static void sinceVersion12() {
        }

        @s0(version = "1.1")
        public static void sinceVersion11() {
        }
    }
}
