/*
 * Keeps an ordered list of guards, locked on the list itself, and a static thread-local shared by
 * every instance. currentTransaction reads the guards first and then the thread-local, and returns
 * null when neither yields a handle.
 */
package com.torrodex.coach.sportstrackingdata.transaction2;

import com.torrodex.coach.sportstrackingdata.context.ParentContext;
import com.torrodex.coach.sportstrackingdata.transaction.TransactionHandle;
import com.torrodex.coach.sportstrackingdata.transaction.TransactionSource;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Resolves the current transaction from the first active {@link TransactionGuard},
 * falling back to the {@link Transaction} bound to the calling thread.
 */
public final class TransactionProvider implements TransactionSource
{

    /**
     * Static, so every provider on a given thread sees the same Transaction, and no thread sees
     * another thread's Transaction.
     */
    public static final ThreadLocal<Transaction> CURRENT = new ThreadLocal<>();

    public final ParentContext parent;

    public final LinkedList<TransactionGuard> providers = new LinkedList<>();
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public TransactionProvider(final ParentContext parent)
    {
        this.parent = parent;
    }

    @Override
    public final TransactionHandle currentTransaction()
    {
        // Any code that changes providers must also synchronize on the list, or this iteration can
        // fail.
        synchronized (this.providers)
        {
            for (final TransactionGuard guard : this.providers)
            {
                if (guard.isActive())
                {
                    // The first active guard wins even if its handle is null. For example, with
                    // guards [inactive, active], the second guard's handle is returned and the
                    // thread-local is never read.
                    return guard.currentTransaction();
                }
            }
        }

        // Reached only when no guard is active; the thread-local is read outside the lock.
        final Transaction current = CURRENT.get();
        return current == null ? null : current.getTransaction();
    }

}
