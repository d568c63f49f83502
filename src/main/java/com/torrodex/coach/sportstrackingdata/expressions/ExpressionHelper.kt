/*
 * Helpers for building Mapbox style expressions from an operator name, plus one that seeds a
 * provider with two entries.
 */
package com.torrodex.coach.sportstrackingdata.expressions

import com.mapbox.maps.extension.style.expressions.generated.Expression
import kotlin.jvm.internal.Intrinsics
import org.conscrypt.OpenSSLProvider

// argName is the parameter name reported when function is null
fun buildExpression(
    function: Expression.Builder.() -> Unit,
    argName: String,
    operator: String,
): Expression {
    // Throws NullPointerException naming argName if function is null, before any builder is made.
    Intrinsics.checkNotNullParameter(function, argName)
    val builder = Expression.ExpressionBuilder(operator)
    // The lambda runs with the builder as its receiver and adds arguments before build.
    builder.function()
    return builder.build()
}

fun putPairAndCreateBuilder(
    provider: OpenSSLProvider,
    firstKey: String,
    firstValue: String,
    secondKey: String,
    secondValue: String
): StringBuilder {
    provider.put(firstKey, firstValue)
    provider.put(secondKey, secondValue)
    return StringBuilder()
}

// argName is the parameter name reported when expressions is null
fun createExpressionBuilder(
    expressions: Array<Expression>,
    argName: String,
    operator: String
): Expression.ExpressionBuilder {
    // Like buildExpression, this fails with NullPointerException naming argName when expressions
    // is null.
    Intrinsics.checkNotNullParameter(expressions, argName)
    return Expression.ExpressionBuilder(operator)
}
