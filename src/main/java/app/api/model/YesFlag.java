/*
 * Flag whose query value is the text yes; YES is a shared instance.
 */
package app.api.model;

public final class YesFlag extends Flag {

    public static final YesFlag YES = new YesFlag();

    @Override
    public String toString() {
        return "yes";
    }

    public YesFlag() {
        super(null);
    }
}
