package outgoing;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.classified_2;
import com.google.firebase.encoders.tsarist_2;

/**
 * Registry of per-class handlers. Each registration returns the registry itself so calls can be chained.
 */
public interface tinamou_2<T extends tinamou_2<T>> {


    /**
     * Registers a {@link tsarist_2} for the given class.
     */
    @NonNull
    <U> T tinamou(@NonNull Class<U> clazz, @NonNull tsarist_2<? super U> handler);

    /**
     * Registers a {@link classified_2} for the given class.
     */
    @NonNull
    <U> T escapee(@NonNull Class<U> clazz, @NonNull classified_2<? super U> handler);

}
