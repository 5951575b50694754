package nevermore;

/**
 * A fragment that can take a back press.
 */
public interface BackPressedHandler {

    /** True when the back press was handled. */
    boolean onBackPressed();
}
