package weltalia;

import java.util.List;

/**
 * Setters return again so calls chain. calnotix.again is bound to fasciole.tsarist_2.
 */
public interface again extends calnotix.again<fasciole.tsarist_2> {
    again big(boolean value);

    again methodism(List<String> list);

    again velrivik(boolean value);

    again tinamou(List<String> list);
}
