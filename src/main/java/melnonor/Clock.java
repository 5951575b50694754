/*
 * Supplies the current time in milliseconds, so callers can be given a different time source.
 */
package melnonor;

public interface Clock {
    long currentTimeMillis();
}
