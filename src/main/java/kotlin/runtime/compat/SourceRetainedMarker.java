/*
 * Declares an element-free marker annotation that SOURCE retention drops at compile time; the
 * empty Java target bars Java declarations from it, while Kotlin may place it on types.
 */
package kotlin.runtime.compat;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {
        AnnotationTarget.TYPE
})
public @interface SourceRetainedMarker {
}
