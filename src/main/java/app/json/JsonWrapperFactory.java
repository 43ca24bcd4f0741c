/*
 * Implements JsonFactory by passing each request to a JsonWrapper constructor: an empty object, an
 * empty array, or parsed text.
 */
package app.json;

public class JsonWrapperFactory implements JsonFactory {
    public static JsonWrapperFactory instance;

    public JsonWrapper newEmpty() {
        return new JsonWrapper(false);
    }

    public JsonWrapper newArray() {
        return new JsonWrapper(true);
    }

    public JsonWrapper parse(String content) {
        return new JsonWrapper(content);
    }

}
