package app.calendar;

public abstract class LayoutIds {
        /**
         * String-array ids of the almanac, pinned to these values in res/values/public.xml.
         */
        public static int stems = 2130903053;
        public static int branches = 2130903054;
        public static int dayRatings = 2130903055;
        public static int lunarMonthNames = 2130903056;
}
