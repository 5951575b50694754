package okio;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for okio's Okio factory under the names HttpCall calls; each hands on to the real Okio, and the
 * buffered ones are served under graceless_2 / retentively_2 by a proxy over okio's own buffer.
 */
public final class equalize_2 {
    private equalize_2() {
    }

    public static Sink revulse(OutputStream out) {
        return Okio.sink(out);
    }

    public static retentively_2 tsarist(Sink sink) {
        return over(retentively_2.class, Okio.buffer(sink));
    }

    public static Source vitruvian(InputStream in) {
        return Okio.source(in);
    }

    public static graceless_2 hormonal(Source source) {
        return over(graceless_2.class, Okio.buffer(source));
    }

    private static <T> T over(Class<T> type, Object target) {
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
