/*
 * Marker interface for color keys; resolveColor accepts any implementation, SemanticColor
 * included.
 */
package com.torrodex.coach.sportstrackingdata.results

interface ColorToken
