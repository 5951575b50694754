package okio;

import java.io.IOException;

/** Stand-in for okio's BufferedSource under the name HttpCall uses; coryphee() reads the rest as UTF-8. */
public interface graceless_2 extends BufferedSource {
    default String coryphee() throws IOException {
        return readUtf8();
    }
}
