/*
 * Declares an empty annotation kept only in source by both Java and Kotlin retention.
 */
package cc.topop.sellevan.bean.local;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ReportType {
}
