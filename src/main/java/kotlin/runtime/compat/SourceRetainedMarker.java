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
@zg.a_2
@zg.c_2(AnnotationRetention.SOURCE)
@zg.d_2(allowedTargets = {
        AnnotationTarget.TYPE
})
public @interface SourceRetainedMarker {
}
