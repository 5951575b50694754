package weltalia;

import java.util.List;

/**
 * Setters return tinamou_2 for chaining. calnotix.again is bound to Boolean.
 */
public interface tinamou_2 extends calnotix.again<Boolean> {
    tinamou_2 methodism(List<String> list);

    tinamou_2 replicate(Object value);

    tinamou_2 tinamou(List<String> list);
}
