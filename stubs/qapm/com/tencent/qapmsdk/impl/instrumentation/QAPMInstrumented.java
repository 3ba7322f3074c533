/*
 * Stand-in for the Tencent QAPM marker annotation (com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented)
 * that its build plugin leaves on classes it has instrumented. Carries no behaviour.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface QAPMInstrumented {
}
