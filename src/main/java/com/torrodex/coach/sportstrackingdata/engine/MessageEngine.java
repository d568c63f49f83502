package com.torrodex.coach.sportstrackingdata.engine;

/**
 * The engine a chat screen talks to; ChatModule shares one per screen and wraps it for the messaging side.
 */
public final class MessageEngine {
}
