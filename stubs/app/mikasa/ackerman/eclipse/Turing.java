package mikasa.ackerman.eclipse;

/**
 * Plain stand-in for the app's native Turing library, not the real one: that library is a native
 * .so that can't be had here. It answers the two names the app asks for (app.secure.StringDecoder,
 * read by AesCrypto) with test values chosen for this project. The replacement server
 * (stubs/server) reads the same two values to encrypt pet frames, so this file is their one home.
 */
public final class Turing {
    /** Test AES key and IV, 16 ASCII characters each. */
    private static final String AES_KEY = "StandInKey-16chr";
    private static final String AES_IV = "StandInIv--16chr";

    private Turing() {
    }

    /** Returns the test value for "aes_key" or "aes_iv", and null for any other name. */
    public static String a(String name) {
        if ("aes_key".equals(name)) {
            return AES_KEY;
        }
        if ("aes_iv".equals(name)) {
            return AES_IV;
        }
        return null;
    }
}
