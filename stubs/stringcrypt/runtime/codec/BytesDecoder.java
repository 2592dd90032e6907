// Stand-in for the build's string-hiding step, which can't be had: it decodes nothing and returns an empty string.
package stringcrypt.runtime.codec;

public final class BytesDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
