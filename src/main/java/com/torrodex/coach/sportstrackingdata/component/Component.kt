/*
 * An empty interface with no members, so implementing it adds no behaviour.
 */
package com.torrodex.coach.sportstrackingdata.component

interface Component {
}
