/*
 * Parcelable state of a time picker: hour of day, minute, AM/PM period, the selected field, and a
 * format in which 1 is the 24-hour form. Setters keep hour and period consistent. setHourOfDay
 * derives the period from the hour, and setPeriod shifts the hour to match. The display getter and
 * setter translate between the stored hour and the 1 to 12 shown in 12-hour form. Only hour,
 * minute, selection and format are parceled; period is recomputed from the hour on restore.
 */
package timepicker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;

class TimeModel implements Parcelable {

    public static final Parcelable.Creator<TimeModel> CREATOR = new Creator<TimeModel>() {
        @Override
        public TimeModel createFromParcel(Parcel in) {
            return new TimeModel(in);
        }

        @Override
        public TimeModel[] newArray(int size) {
            return new TimeModel[size];
        }
    };

    int hour;
    int minute;
    int period;
    // Calendar.HOUR selects the hour field, Calendar.MINUTE the minute field
   int selection;
    final int format;
    private final InputRangeFilter minuteFilter;
    private final InputRangeFilter hourFilter;

    public TimeModel() {
        this(0);
    }

    public TimeModel(int format) {
        this(0, 0, Calendar.HOUR, format);
    }

    public TimeModel(int hour, int minute, int selection, int format) {
        this.hour = hour;
        this.minute = minute;
        this.selection = selection;
        this.format = format;
        // Period is derived rather than passed in: hours below 12 give 0 (AM), the rest give 1
        // (PM).
        period = toPeriod(hour);
        minuteFilter = new InputRangeFilter(59);
        hourFilter = new InputRangeFilter(format == 1 ? 24 : 12);
    }

    protected TimeModel(Parcel in) {
        // Reads in the same order writeToParcel writes: hour, minute, selection, format.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    private static int toPeriod(int hour) {
        return hour < 12 ? 0 : 1;
    }

    public int getHourForDisplay() {
        if (format == 1) {
            return hour % 24;
        }
        int hour = this.hour;
        // Midnight and noon both show as 12. Hour 0 or 12 returns 12, and hour 15 with period 1
        // returns 3.
        if (hour % 12 == 0) {
            return 12;
        }
        return period == 1 ? hour - 12 : hour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof  TimeModel)) {
            return false;
        }
        TimeModel timeModel = (TimeModel) o;
        // period is left out because it is derived from hour; hashCode uses the same four fields.
        return hour == timeModel.hour && minute == timeModel.minute && format == timeModel.format && selection == timeModel.selection;
    }

    public void setHourForDisplay(int hour) {
        if (format == 1) {
            this.hour = hour;
        } else {
            // The shown hour keeps the current period. With period 1, 12 stores 12 and 3 stores
            // 15; with period 0, 12 stores 0.
            this.hour = hour % 12 + (period == 1 ? 12 : 0);
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{format, hour, minute, selection});
    }

    public void setHourOfDay(int hour) {
        period = toPeriod(hour);
        this.hour = hour;
    }

    public void setMinute(int minute) {
        // Minutes wrap, so 75 becomes 15.
        this.minute = minute % 60;
    }

    public void setPeriod(int period) {
        if (period != this.period) {
            this.period = period;
            int hourOfDay = this.hour;
            // Shifts the hour by 12 only when it sits on the wrong side of noon, e.g. 9 with PM
            // becomes 21. An hour already on the right side is left alone.
            if (hourOfDay < 12 && period == 1) {
                this.hour = hourOfDay + 12;
            } else if (hourOfDay >= 12 && period == 0) {
                this.hour = hourOfDay - 12;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.selection);
        dest.writeInt(this.format);
    }
}
