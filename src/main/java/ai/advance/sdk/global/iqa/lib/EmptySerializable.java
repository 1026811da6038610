/*
 * Serializable class with no fields, used as ScanConfig's extra-info return type.
 */
package ai.advance.sdk.global.iqa.lib;

import java.io.Serializable;

public class EmptySerializable implements Serializable {

    public EmptySerializable() {
    }
}
