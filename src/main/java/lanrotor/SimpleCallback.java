/*
 * Single callback method with no arguments and no result, so a lambda can implement it.
 */
package lanrotor;

public interface SimpleCallback {
    void onCallback();
}
