package kotlinx.coroutines;

/**
 * Stand-in for kotlinx-coroutines' Dispatchers under the scrambled name the code uses: again() is
 * Dispatchers.IO, hormonal() Dispatchers.Main.
 */
public final class aftermarket_2 {
    private aftermarket_2() {
    }

    public static CoroutineDispatcher again() {
        return Dispatchers.getIO();
    }

    public static MainCoroutineDispatcher hormonal() {
        return Dispatchers.getMain();
    }
}
