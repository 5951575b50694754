package solvilio;

import java.io.IOException;

/**
 * Converts from type {@code In} to type {@code Out}.
 */
public interface Converter<In, Out> {
    /**
     * Converts from type {@code In} to type {@code Out}.
     */
    Out convert(In body) throws IOException;
}
