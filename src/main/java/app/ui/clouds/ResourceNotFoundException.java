/*
 * Unchecked exception with a fixed message and no cause or resource identifier.
 */
package app.ui.clouds;

public final class ResourceNotFoundException extends RuntimeException
{
    public ResourceNotFoundException()
    {
        super("Resource not found");
    }
}
