/*
 * Wraps a councilwoman_2 delegate and forwards each of its nine callbacks with the same arguments.
 * Every method follows one pattern. A null delegate turns the call into a no-op. Otherwise the
 * static check com.vungle.warren.utility.councilwoman_2.escapee() picks the path: when it returns
 * true the delegate runs at once on the calling thread, and when false the call is wrapped in a
 * Runnable and handed to the executor. The two fields, set once in the constructor, are the only
 * state.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

import java.util.concurrent.ExecutorService;

class AsyncCallback implements councilwoman_2 {

    /**
     * Runs the forwarded calls only when the check returns false. Delivery order then follows the
     * executor's own scheduling: a single-thread executor keeps call order, while a pool may not.
     */
    private final ExecutorService executor;
    /**
     * May be null, in which case every callback returns without touching the executor.
     */
    private final councilwoman_2 delegate;

    public AsyncCallback(ExecutorService executor, councilwoman_2 delegate) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void classified(final String eventId) {
        // The null test comes before the branch, so neither path dereferences a null delegate and
        // no empty task is ever queued.
        if (delegate == null)
            return;

        // On the true branch the delegate finishes before this method returns; on the false branch
        // this method returns as soon as the task is queued.
        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.classified(eventId);
        } else {
            // eventId is declared final so the anonymous Runnable can capture it for the later
            // run.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.classified(eventId);
                }
            });
        }
    }

    @Override
    public void hormonal(final String eventId) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.hormonal(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.hormonal(eventId);
                }
            });
        }
    }

    @Override
    public void suet(final String eventId) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.suet(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.suet(eventId);
                }
            });
        }
    }

    @Override
    public void again(final String eventId) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.again(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.again(eventId);
                }
            });
        }
    }

    @Override
    public void ablactate(final String eventId) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.ablactate(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.ablactate(eventId);
                }
            });
        }
    }

    /**
     * The exception is passed through unchanged and is not inspected here, so it may be null if
     * the caller passes null.
     */
    @Override
    public void escapee(final String eventId, final VungleException exception) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.escapee(eventId, exception);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.escapee(eventId, exception);
                }
            });
        }
    }

    /**
     * Both flags are captured and forwarded in the same positions, so firstFlag stays first on
     * either path.
     */
    @Override
    public void tavel(final String eventId, final boolean firstFlag, final boolean secondFlag) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.tavel(eventId, firstFlag, secondFlag);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.tavel(eventId, firstFlag, secondFlag);
                }
            });
        }
    }

    @Override
    public void tinamou(final String eventId) {
        if (delegate == null)
            return;

        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.tinamou(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.tinamou(eventId);
                }
            });
        }
    }

    @Override
    public void tsarist(final String eventId) {
        if (delegate == null)
            return;

        // Same dispatch as the other callbacks: the call runs inline when the check is true and is
        // queued otherwise.
        if (com.vungle.warren.utility.councilwoman_2.escapee()) {
            delegate.tsarist(eventId);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.tsarist(eventId);
                }
            });
        }
    }
}
