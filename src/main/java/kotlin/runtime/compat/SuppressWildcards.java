package kotlin.runtime.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.runtime.compat.s0;

/**
 * CLASS retention keeps it in bytecode, but reflection cannot see it at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@zg.c_2(AnnotationRetention.BINARY)
@zg.d_2(allowedTargets = {AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@kh.e_2
@s0(version = "1.3")
public @interface SuppressWildcards {
}
