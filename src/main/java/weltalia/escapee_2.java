package weltalia;

import java.util.List;

/**
 * Setters return escapee_2 for chaining. calnotix.again is bound to fasciole.escapee_2.
 */
public interface escapee_2 extends calnotix.again<fasciole.escapee_2> {
    escapee_2 ablactate(String value);

    escapee_2 methodism(List<String> list);

    escapee_2 tinamou(List<String> list);
}
