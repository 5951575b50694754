package weltalia;

import java.util.List;

/**
 * Setters return hormonal_2 for chaining. calnotix.again is bound to fasciole.hormonal_2.
 */
public interface hormonal_2 extends calnotix.again<fasciole.hormonal_2> {
    hormonal_2 ablactate(String value);

    hormonal_2 belbetro(boolean value);

    hormonal_2 methodism(List<String> list);

    hormonal_2 replicate(Object value);

    hormonal_2 tinamou(List<String> list);
}
