/*
 * Holds a TimeZone that is either given directly or chosen from a UTC offset in minutes. The
 * offset search first prefers a zone with that standard offset and no daylight saving. Failing
 * that, it takes any zone whose offset matches at this moment, and finally it falls back to the
 * default zone.
 */
package app.datetime;

import java.util.TimeZone;

public class ZoneInfo {
    public TimeZone timeZone;

    public ZoneInfo(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public ZoneInfo(int offsetMin) {
        // Converts minutes to milliseconds, the unit TimeZone offsets use: +90 gives 5,400,000 and
        // -300 gives -18,000,000.
        int offsetMsec = offsetMin * 60 * 1000;

        TimeZone tz;

        // These IDs share the raw standard-time offset. The first one without daylight saving is
        // taken, so its offset stays fixed through the year.
        String[] ids = TimeZone.getAvailableIDs(offsetMsec);
        boolean found = false;
        if(ids != null && ids.length > 0) {
            for (String id : ids) {
                tz = TimeZone.getTimeZone(id);
                if (!tz.useDaylightTime()) {
                    timeZone = tz;
                    found = true;
                    break;
                }
            }
        }

        if(!found) {
            ids = TimeZone.getAvailableIDs();
            // The second pass compares the offset in effect right now, daylight saving included,
            // so a zone on summer time can match.
            long now = System.currentTimeMillis();
            for (String id : ids) {
                tz = TimeZone.getTimeZone(id);
                if (tz.getOffset(now) == offsetMsec) {
                    timeZone = tz;
                    found = true;
                    break;
                }
            }
        }

        if(!found) {
            // Reached when no zone has this offset in either pass.
            timeZone = TimeZone.getDefault();
        }
    }
}
