package app.datetime;

/**
 * Clock used as a time reference.
 */
public interface Clock {
}
