package jalsato;

public interface PositionCallback {
    /**
     * Called with one int position. The signature puts no limit on its range.
     */
    public void onPosition(int position);
}
