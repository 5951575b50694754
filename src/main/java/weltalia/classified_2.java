package weltalia;

/**
 * Single chainable setter. calnotix.again is bound to hemotoxin.escapee_2.
 */
public interface classified_2 extends calnotix.again<hemotoxin.escapee_2> {
    classified_2 ablactate(String value);
}
