package app.json;

/**
 * Creates JSON wrappers: an empty object, an empty array, or one parsed from text.
 */
public interface JsonFactory {
    JsonWrapper newEmpty();

    JsonWrapper newArray();

    JsonWrapper parse(String content);
}
