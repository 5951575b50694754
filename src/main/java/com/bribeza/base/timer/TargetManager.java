/*
 * Keeps tinamou_2 targets in two maps, one keyed by long id and one keyed by a view's identity
 * key. Both maps are created lazily with double-checked locking, and every change happens while
 * holding the manager's lock. bind fetches or creates the target for a tag, maps the view to it,
 * then calls revulse. unbind drops the view's mapping and either calls hormonal on that target or,
 * once no views remain, clears everything.
 */
package com.bribeza.base.timer;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps count-down targets by id and by the view they are bound to.
 */
public class TargetManager {

    private static final String TAG = "CountDownTask";

    /**
     * Insertion-ordered and wrapped as synchronized so that peek can call get without taking the
     * manager's lock.
     */
    private volatile Map<Long, tinamou_2> targetsById;
    private volatile SparseArray<tinamou_2> targetsByView;

    private static TargetManager instance;

    /**
     * With autoCreateIfAbsent false, this never allocates and returns null for an unknown id.
     * Otherwise, the lookup and the insert share one lock, so concurrent callers for the same id
     * get the same target.
     */
    protected tinamou_2 target(long targetId, boolean autoCreateIfAbsent) {
        if (!autoCreateIfAbsent) {
            return targetsById != null ? targetsById.get(targetId) : null;
        }
        if (targetsById == null) {
            synchronized (TargetManager.this) {
                if (targetsById == null) {
                    targetsById = Collections.synchronizedMap(new LinkedHashMap<Long, tinamou_2>());
                }
            }
        }

        tinamou_2 target;
        synchronized (TargetManager.this) {
            target = targetsById.get(targetId);
            if (target == null) {
                target = new tinamou_2(targetId);
                targetsById.put(targetId, target);
            }
        }
        return target;
    }

    protected tinamou_2 removeById(long targetId) {
        if (targetsById != null) {
            synchronized (TargetManager.this) {
                tinamou_2 target = targetsById.remove(targetId);
                return target;
            }
        }
        return null;
    }

    /**
     * Returns the view's previous target, or null if there was none. A different previous target
     * gets hormonal(view) before it is replaced.
     */
    private tinamou_2 putTarget(View view, tinamou_2 target) {
        if (targetsByView == null) {
            synchronized (TargetManager.this) {
                if (targetsByView == null) {
                    targetsByView = new SparseArray<>();
                }
            }
        }

        // Views are keyed by identity, so views with equal ids, including View.NO_ID, keep their
        // own slots.
        int viewKey = new WeakViewHolder(view).viewKey();

        tinamou_2 old;
        synchronized (TargetManager.this) {
            old = targetsByView.get(viewKey);
            if (old != target) {
                if (old != null) {
                    old.hormonal(view);
                }
                // SparseArray.append accepts any key and overwrites an existing entry, so each
                // view maps to at most one target.
                targetsByView.append(viewKey, target);
            }
        }
        return old;
    }

    private tinamou_2 removeTarget(View view) {
        int viewKey = new WeakViewHolder(view).viewKey();

        tinamou_2 target = null;
        if (targetsByView != null) {
            synchronized (TargetManager.this) {
                target = targetsByView.get(viewKey);
                if (target != null) {
                    targetsByView.remove(viewKey);
                }
            }
        }
        return target;
    }

    /**
     * Milliseconds since boot, including deep sleep, so wall-clock changes do not affect it.
     */
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Removes the target from the id map only; the view map is left unchanged.
     */
    protected void releaseById(long targetId) {
        tinamou_2 target = removeById(targetId);
        if (target != null) {
            target.tsarist();
        }
    }

    /**
     * A null view makes WeakViewHolder throw, but only after the target for tag has already been
     * created.
     */
    public TargetManager bind(View view, long timeInFuture, long tag, tinamou_2.again countDownListener) {
        tinamou_2 target = target(tag, true);
        putTarget(view, target);
        target.revulse(view, timeInFuture, countDownListener);
        return this;
    }

    /**
     * Returns null rather than an empty list when there are no targets; otherwise returns a copy
     * in id insertion order.
     */
    public List<tinamou_2> allTargets() {
        List<tinamou_2> allTargets = null;
        if (targetsById != null) {
            synchronized (TargetManager.this) {
                for (tinamou_2 countDownTarget : targetsById.values()) {
                    if (allTargets == null) {
                        allTargets = new ArrayList<>();
                    }
                    allTargets.add(countDownTarget);
                }
            }
        }
        return allTargets;
    }

    public tinamou_2 peek(long targetId) {
        return target(targetId, false);
    }


    public void clear() {
        if (targetsById != null) {
            synchronized (TargetManager.this) {
                for (tinamou_2 target : targetsById.values()) {
                    if (target != null) {
                        target.tsarist();
                    }
                }
                targetsById.clear();
            }
        }
        if (targetsByView != null) {
            synchronized (TargetManager.this) {
                targetsByView.clear();
            }
        }
    }

    /**
     * Unbinding the last mapped view calls clear, which runs tsarist on every target without
     * calling hormonal. For example, after binding A and B, unbind(A) calls hormonal(A), then
     * unbind(B) clears both maps.
     */
    public void unbind(View view) {
        tinamou_2 target = removeTarget(view);

        boolean sizeEqualsZero = false;
        if (targetsByView != null) {
            synchronized (TargetManager.this) {
                sizeEqualsZero = targetsByView.size() == 0;
            }
        }
        if (sizeEqualsZero) {
            clear();
        } else {
            if (target != null) {
                target.hormonal(view);
            }
        }
    }

    public static TargetManager getInstance() {
        if (instance == null) {
            instance = new TargetManager();
        }
        return instance;
    }
}
