package okio;

/** Stand-in for okio's BufferedSink under the name HttpCall uses. */
public interface retentively_2 extends BufferedSink {
}
