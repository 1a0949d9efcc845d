package app.error;

/**
 * Decodes text that the app keeps encoded. No codec is available in this build, so every call
 * fails and callers take their fallback.
 */
public final class TextCodec {

    public static byte[] decode(String text) throws DataException {
        // This always throws, so no call ever returns bytes.
        throw new DataException("No codec for encoded text");
    }
}
