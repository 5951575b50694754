/*
 * Clock backed by System.currentTimeMillis, exposed as a lazily created singleton.
 */
package melnonor;

public class SystemClock implements Clock {
    private static SystemClock instance;

    private SystemClock() {
    }

    /**
     * Creation is unsynchronized; the class keeps no state, so any instance returns the same time.
     */
    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }

        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
