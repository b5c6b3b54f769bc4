package app.calendar;

public abstract class LayoutIds {
        /**
         * Each name spells its value in hex: 2130903053 is 0x7F03000D.
         */
        public static int id7f03000d = 2130903053;
        public static int id7f03000e = 2130903054;
        public static int id7f03000f = 2130903055;
        public static int id7f030010 = 2130903056;
}
