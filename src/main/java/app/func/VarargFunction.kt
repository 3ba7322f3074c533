/*
 * Declares a callable taking any number of untyped arguments, reporting its arity.
 */
package app.func

import kotlin.jvm.internal.FunctionBase

@SinceKotlin(version = "1.3")
public interface VarargFunction<R> : Function<R>, FunctionBase<R> {
    public override val arity: Int

    public operator fun invoke(vararg args: Any?): R
}
