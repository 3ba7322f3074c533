/*
 * Declares an element-free annotation kept in class files but not visible through reflection,
 * since its retention is CLASS, or BINARY in Kotlin; Java may place it on methods and parameters,
 * and Kotlin also on properties.
 */
package kotlin.runtime.compat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import kotlin.SinceKotlin;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY})
@kotlin.annotation.MustBeDocumented
@SinceKotlin(version = "1.3")
public @interface SuppressWildcards {
}
