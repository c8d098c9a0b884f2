package unnamed;

/**
 * Stand-in for the app's hidden-string table. The first commit keeps its strings (keys, labels,
 * messages, asset names) behind numbers; this class decodes none of them. It only returns a short
 * placeholder made from the number, "s" followed by the number, so each call site gets the same
 * text for the same number every time.
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(long id) {
        return "s" + id;
    }
}
