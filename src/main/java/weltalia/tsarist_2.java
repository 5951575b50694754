package weltalia;

import java.util.List;

/**
 * Setters return tsarist_2 for chaining. calnotix.again is bound to Boolean.
 */
public interface tsarist_2 extends calnotix.again<Boolean> {
    tsarist_2 methodism(List<String> list);

    tsarist_2 tinamou(List<String> list);
}
