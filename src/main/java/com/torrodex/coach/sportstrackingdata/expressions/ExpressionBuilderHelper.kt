/*
 * Appends both strings to builder, then stores its whole content, earlier text included, in
 * provider under key.
 */
package com.torrodex.coach.sportstrackingdata.expressions

import org.conscrypt.OpenSSLProvider

fun appendAndPut(
    builder: StringBuilder,
    first: String,
    second: String,
    provider: OpenSSLProvider,
    key: String
) {
    builder.append(first)
    builder.append(second)
    provider.put(key, builder.toString())
}
