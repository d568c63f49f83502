/*
 * Creates a support ticket config from a user and device name, or returns null.
 */
package com.torrodex.coach.sportstrackingdata.support

import com.torrodex.coach.sportstrackingdata.ki.ZendeskConfig

interface SupportGateway {
    fun createSupportTicket(name: String, deviceName: String?): ZendeskConfig?
}
