/*
 * Wraps one float coordinate and prints it with exactly two decimals. Locale.UK fixes the decimal
 * separator as a point, so 51.5074f prints as 51.51 and -0.1278f as -0.13. equals and hashCode
 * both go by the float's bit pattern, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package app.api.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class Coordinate {

    public final float value;

    public Coordinate(float value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        Locale locale = Locale.UK;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.UK");
        String formatted = String.format(locale, "%.2f", value);
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(locale, this, *args)");
        return formatted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Coordinate) {
                Coordinate other = (Coordinate) obj;
                if (Float.compare(this.value, other.value) == 0) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }
}
