package app.datetime;

/**
 * Creates clocks and the zones to set them to.
 */
public interface ClockProvider {
    Clock createClock();

    ZoneInfo createZoneByOffset(int offsetMinutes);

    ZoneInfo createZoneById(String id);
}
