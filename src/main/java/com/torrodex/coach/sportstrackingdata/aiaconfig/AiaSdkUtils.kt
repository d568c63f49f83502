/*
 * Declares AiaSdkUtils as a class with no members or behavior.
 */
package com.torrodex.coach.sportstrackingdata.aiaconfig

class AiaSdkUtils {
}
