package okio;

import java.io.IOException;

/**
 * Stand-in for Okio's Buffer under the scrambled name the code uses (methodism_2; tordevel() reads a
 * ByteString, hemotoxin() a byte array): a BufferedSink that hands every call on to a real
 * okio.Buffer.
 */
public final class methodism_2 implements BufferedSink {
    private final Buffer buffer = new Buffer();

    public ByteString tordevel() {
        return buffer.readByteString();
    }

    public byte[] hemotoxin() {
        return buffer.readByteArray();
    }

    @Override
    public okio.Buffer buffer() {
        return buffer;
    }

    @Override
    public okio.Buffer getBuffer() {
        return buffer;
    }

    @Override
    public okio.BufferedSink write(okio.ByteString a) throws IOException {
        buffer.write(a);
        return this;
    }

    @Override
    public okio.BufferedSink write(okio.ByteString a, int b, int c) throws IOException {
        buffer.write(a, b, c);
        return this;
    }

    @Override
    public okio.BufferedSink write(byte[] a) throws IOException {
        buffer.write(a);
        return this;
    }

    @Override
    public okio.BufferedSink write(byte[] a, int b, int c) throws IOException {
        buffer.write(a, b, c);
        return this;
    }

    @Override
    public long writeAll(okio.Source a) throws IOException {
        return buffer.writeAll(a);
    }

    @Override
    public okio.BufferedSink write(okio.Source a, long b) throws IOException {
        buffer.write(a, b);
        return this;
    }

    @Override
    public okio.BufferedSink writeUtf8(String a) throws IOException {
        buffer.writeUtf8(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeUtf8(String a, int b, int c) throws IOException {
        buffer.writeUtf8(a, b, c);
        return this;
    }

    @Override
    public okio.BufferedSink writeUtf8CodePoint(int a) throws IOException {
        buffer.writeUtf8CodePoint(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeString(String a, java.nio.charset.Charset b) throws IOException {
        buffer.writeString(a, b);
        return this;
    }

    @Override
    public okio.BufferedSink writeString(String a, int b, int c, java.nio.charset.Charset d) throws IOException {
        buffer.writeString(a, b, c, d);
        return this;
    }

    @Override
    public okio.BufferedSink writeByte(int a) throws IOException {
        buffer.writeByte(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeShort(int a) throws IOException {
        buffer.writeShort(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeShortLe(int a) throws IOException {
        buffer.writeShortLe(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeInt(int a) throws IOException {
        buffer.writeInt(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeIntLe(int a) throws IOException {
        buffer.writeIntLe(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeLong(long a) throws IOException {
        buffer.writeLong(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeLongLe(long a) throws IOException {
        buffer.writeLongLe(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeDecimalLong(long a) throws IOException {
        buffer.writeDecimalLong(a);
        return this;
    }

    @Override
    public okio.BufferedSink writeHexadecimalUnsignedLong(long a) throws IOException {
        buffer.writeHexadecimalUnsignedLong(a);
        return this;
    }

    @Override
    public void flush() throws IOException {
        buffer.flush();
    }

    @Override
    public okio.BufferedSink emit() throws IOException {
        buffer.emit();
        return this;
    }

    @Override
    public okio.BufferedSink emitCompleteSegments() throws IOException {
        buffer.emitCompleteSegments();
        return this;
    }

    @Override
    public java.io.OutputStream outputStream() {
        return buffer.outputStream();
    }

    @Override
    public void write(okio.Buffer a, long b) throws IOException {
        buffer.write(a, b);
    }

    @Override
    public okio.Timeout timeout() {
        return buffer.timeout();
    }

    @Override
    public void close() throws IOException {
        buffer.close();
    }

    @Override
    public int write(java.nio.ByteBuffer a) throws IOException {
        return buffer.write(a);
    }

    @Override
    public boolean isOpen() {
        return buffer.isOpen();
    }
}
