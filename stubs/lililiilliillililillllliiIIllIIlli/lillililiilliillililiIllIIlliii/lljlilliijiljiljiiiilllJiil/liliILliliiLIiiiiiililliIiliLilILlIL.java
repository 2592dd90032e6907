// Stand-in for the build's string-hiding step, which can't be had: it decodes nothing and returns an empty string.
package lililiilliillililillllliiIIllIIlli.lillililiilliillililiIllIIlliii.lljlilliijiljiljiiiilllJiil;

public final class liliILliliiLIiiiiiililliIiliLilILlIL {
    public static String iIIiiIILiIllLiLLLLlLILlLiiIILLLIIliLIL(byte[] data, byte[] key) {
        return "";
    }
}
