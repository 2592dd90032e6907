// Stand-in for the build's string-hiding step, which can't be had: it decodes nothing and returns an empty string.
package stringguard.runtime.decoder;

public final class BytesDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
