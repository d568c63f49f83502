package com.torrodex.coach.sportstrackingdata.references

/**
 * A finished tracing event (span) handed to a feature in a batch.
 */
class Event
