package app.api.model;

import e.d.b.e_2;

// Query parameter value; its toString() is what gets sent.
public abstract class Flag {

    /**
     * The marker argument is ignored, and YesFlag passes null.
     */
    public Flag(e_2 marker) {
    }
}
