package app.api.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

// Query parameter value; its toString() is what gets sent.
public abstract class Flag {

    /**
     * The marker argument is ignored, and YesFlag passes null.
     */
    public Flag(DefaultConstructorMarker marker) {
    }
}
