/*
 * Wraps single standard-library text calls in top-level functions, each forwarding its arguments
 * and sometimes adding a fixed value such as a case-insensitive flag or zero padding; no state is
 * shared.
 */
@file:JvmName("StringsKt")

package kotlin.text

import android.text.SpannableStringBuilder

fun A(s: String, i: Int, i1: Int, sequence: CharSequence): CharSequence {
    return (s as CharSequence).replaceRange(i, i1, sequence)
}

fun B(s: String): CharSequence {
    return (s as CharSequence).reversed()
}

fun C(s: String): Char {
    // Throws unless the string has exactly one character.
    return s.single()
}

fun D(sequence: CharSequence, vararg cs: Char): List<String> {
    return sequence.split(*cs)
}

fun E(sequence: CharSequence, vararg ss: String): List<String> {
    return sequence.split(*ss)
}

fun F(s: String, s1: String): Boolean {
    return s.startsWith(s1, true)
}

fun G(s: String, s1: String, i: Int): Boolean {
    return s.startsWith(s1, i, true)
}

fun H(sequence: CharSequence, c: Char): Boolean {
    return sequence.startsWith(c)
}

fun I(s: String, s1: String): Boolean {
    return s.startsWith(s1)
}

fun J(s: String, s1: String, i: Int): Boolean {
    return s.startsWith(s1, i)
}

fun K(s: String): String {
    // Returns text after the first newline, or an empty string when there is none: "a\nb\nc" gives
    // "b\nc".
    return s.substringAfter('\n', "")
}

fun L(s: String, s1: String): String {
    return s.substringAfter(s1, "")
}

fun M(s: String, c: Char): String {
    return s.substringAfter(c)
}

fun N(s: String, s1: String): String {
    return s.substringAfter(s1)
}

fun O(s: String): String {
    // Takes the part after the last dot, empty when no dot exists: "a.tar.gz" gives "gz".
    return s.substringAfterLast('.', "")
}

fun P(s: String): String {
    return s.substringAfterLast(".")
}

fun Q(s: String, c: Char): String {
    return s.substringAfterLast(c)
}

fun R(s: String, c: Char): String {
    return s.substringBefore(c)
}

fun S(s: String, s1: String): String {
    return s.substringBefore(s1)
}

fun T(s: String): String {
    // Keeps everything before the last dot, or empty when there is none: "a.tar.gz" gives "a.tar".
    return s.substringBeforeLast(".", "")
}

fun U(s: String, c: Char): String {
    return s.substringBeforeLast(c)
}

fun V(s: String, s1: String): String {
    return s.substringBeforeLast(s1)
}

@WasExperimental(markerClass = [ExperimentalStdlibApi::class])
@SinceKotlin(version = "1.4")
fun W(s: String): CharArray {
    // Copies the first 16 characters and throws if the string is shorter than 16.
    return s.toCharArray(0, 16)
}

fun X(s: String): String {
    return s.trimMargin()
}

fun a(builder: StringBuilder, vararg ss: String) {
    builder.append(*ss)
}

@Deprecated(message = "Use replaceFirstChar instead.", replaceWith = ReplaceWith(expression = "replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }", imports = ["java.util.Locale"]))
@DeprecatedSinceKotlin(warningSince = "1.5")
fun b(): String {
    // Uppercases only the first letter, giving "ModuleProvider".
    return "moduleProvider".capitalize()
}

fun c(s: String, s1: String): Int {
    // Case-insensitive ordering: negative when s sorts first, zero when equal.
    return s.compareTo(s1, true)
}

fun d(s: String): Boolean {
    return s.contains("mapbox", true)
}

fun e(sequence: CharSequence, c: Char): Boolean {
    return sequence.contains(c)
}

fun f(sequence: CharSequence, sequence1: CharSequence): Boolean {
    return sequence.contains(sequence1)
}

fun g(s: String): String {
    return s.drop(1)
}

fun h(s: String, s1: String): Boolean {
    return s.endsWith(s1, true)
}

fun i(sequence: CharSequence, c: Char): Boolean {
    return sequence.endsWith(c)
}

fun j(sequence: CharSequence, s: String): Boolean {
    return sequence.endsWith(s)
}

fun k(s: String, s1: String): Boolean {
    return s.endsWith(s1)
}

fun l(sequence: CharSequence): Char? {
    return sequence.getOrNull(0)
}

// i1 is a default-argument mask; bit 2 selects the default start index
fun m(sequence: CharSequence, c: Char, i: Int, i1: Int): Int {
    return sequence.indexOf(c, if ((i1 and 2) != 0) 0 else i)
}

// i1 is a default-argument mask; bit 2 selects the default start index
fun n(sequence: CharSequence, s: String, i: Int, i1: Int): Int {
    return sequence.indexOf(s, if ((i1 and 2) != 0) 0 else i)
}

// i1 is a default-argument mask; bit 2 selects the default start index
fun o(sequence: CharSequence, c: Char, i: Int, i1: Int): Int {
    // For an empty sequence lastIndex is -1, so the default search finds nothing and returns -1.
    return sequence.lastIndexOf(c, if ((i1 and 2) != 0) sequence.lastIndex else i)
}

fun p(sequence: CharSequence, s: String): Int {
    return sequence.lastIndexOf(s)
}

fun q(builder: SpannableStringBuilder): List<String> {
    // Line breaks may be \r\n, \n or \r; none are kept in the results.
    return builder.lines()
}

fun r(s: String, i: Int): String {
    // Appends zeros up to length i and never truncates: "12" with 5 gives "12000"; a negative i
    // throws.
    return s.padEnd(i, '0')
}

fun s(s: String, i: Int): String {
    return s.padStart(i, '0')
}

fun t(s: String, i: Int, i1: Int): Boolean {
    // Matches i1 characters of s from index i against the start of "Infinity", ignoring case; bad
    // indices give false.
    return s.regionMatches(i, "Infinity", 0, i1, true)
}

fun u(s: String, i: Int, s1: String, i1: Int, i2: Int): Boolean {
    return s.regionMatches(i, s1, i1, i2)
}

fun v(s: String, s1: String): String {
    return s.removeSuffix(s1)
}

fun w(s: String): String {
    // Strips quotes only when both ends have one; a lone quote is too short and returns unchanged.
    return s.removeSurrounding("\"")
}

fun x(s: String, i: Int): String {
    // Negative counts throw; zero gives an empty string.
    return s.repeat(i)
}

fun y(s: String, c: Char, c1: Char): String {
    return s.replace(c, c1)
}

fun z(s: String, s1: String, s2: String): String {
    return s.replace(s1, s2)
}
