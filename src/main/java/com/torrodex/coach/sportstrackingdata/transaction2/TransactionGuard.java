/*
 * Deprecated TransactionSource that reports whether it is active; TransactionProvider consults
 * only the active guards.
 */
package com.torrodex.coach.sportstrackingdata.transaction2;

import com.torrodex.coach.sportstrackingdata.transaction.TransactionSource;

@Deprecated
public interface TransactionGuard extends TransactionSource {

	boolean isActive();
}
