package outgoing;

import androidx.annotation.NonNull;

/**
 * Applies its registrations to the given {@link tinamou_2}.
 */
public interface escapee_2 {
    /**
     * Called with the registry; add handlers through its chained registration methods.
     */
    void configure(@NonNull tinamou_2<?> config);
}
