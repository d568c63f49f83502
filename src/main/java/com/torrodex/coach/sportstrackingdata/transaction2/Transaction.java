/*
 * Closeable holder of a TransactionHandle, which TransactionProvider reads from its thread-local.
 */
package com.torrodex.coach.sportstrackingdata.transaction2;

import com.torrodex.coach.sportstrackingdata.transaction.TransactionHandle;

import java.io.Closeable;

public interface Transaction extends Closeable {

	TransactionHandle getTransaction();
}
