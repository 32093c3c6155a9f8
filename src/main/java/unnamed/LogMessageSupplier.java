/*
 * Builds a log line lazily, only when invoke is called, by prefixing text with a label chosen by
 * kind.
 */
package unnamed;

public final class LogMessageSupplier implements ProviderFunction {
    public final int kind;
    public final String text;

    public LogMessageSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String text = this.text;
        // For example, kind 3 with text "x" gives "Callback - onOpenPrivacySheet: x". Kind 7
        // returns text unchanged, and any kind outside 0 to 7 gets the same prefix as kind 0.
        String message = switch (kind) {
            case 0 -> "handleJsCommand - ".concat(text);
            case 1 -> StringHelper.join("Callback - onExpand: ", text);
            case 2 -> StringHelper.join("Callback - onOpen: ", text);
            case 3 -> "Callback - onOpenPrivacySheet: ".concat(text);
            case 4 -> StringHelper.join("Callback - onStorePicture: ", text);
            case 5 -> StringHelper.join("Callback - onPlayVideo: ", text);
            case 6 -> StringHelper.join("Callback - onCalendarEvent: ", text);
            case 7 -> text;
            default -> "handleJsCommand - ".concat(text);
        };
        return message;
    }
}
