package ai.advance.sdk.global.iqa.lib.option;

/**
 * The type of card being scanned. value is handed to the quality detection as its
 * "disable error types" flag: when true only a missing card is flagged.
 */
public enum ErrorType {
    ID_CARD(false), PASSPORT(false), DRIVING_LICENSE(false), OTHER(true);

    public final boolean value;

    ErrorType(boolean value) {
        this.value = value;
    }
}
