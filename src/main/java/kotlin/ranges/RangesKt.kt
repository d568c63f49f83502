/*
 * Clamps, tests and builds numeric ranges by passing each argument straight to one
 * standard-library range call.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

fun a(l: Long): Long {
    return l.coerceAtLeast(0L)
}

fun b(l: Long, range: LongRange): Long {
    return l.coerceIn(range)
}

@SinceKotlin(version = "1.1")
fun c(f: Float, range: ClosedFloatingPointRange<Float>): Float {
    return f.coerceIn(range)
}

fun d(range: IntRange, l: Long): Boolean {
    return range.contains(l)
}

@SinceKotlin(version = "1.1")
fun e(): ClosedFloatingPointRange<Double> {
    return 1.0.rangeTo(240.0)
}

fun f(range: IntRange): IntProgression {
    return range.reversed()
}

fun g(range: IntRange, i: Int): IntProgression {
    // Step must be positive or this throws; 1..10 step 3 yields 1, 4, 7, 10.
    return range.step(i)
}
