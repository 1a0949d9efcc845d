package app.settings.units;

import java.util.Date;

/**
 * Converts dates to and from the milliseconds stored in the database.
 */
public class ConversionHelper {

    public Date fromTimestamp(long timestamp) {
        return new Date(timestamp);
    }

    public long dateToTimestamp(Date date) {
        return date.getTime();
    }
}
