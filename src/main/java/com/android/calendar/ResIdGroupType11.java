/*
 * Holds 119 public static int fields whose values rise from 2131820575 to 2131821217 in
 * declaration order, with many gaps between them. None is final, so each use elsewhere reads the
 * field at run time rather than a copied constant. Reassigning one changes it for every reader,
 * and no field can serve as a switch case label. All values are set once, in order, when the class
 * is first initialized.
 */
package com.android.calendar;

public abstract class ResIdGroupType11 {
    public static int res_7f11001f = 2131820575;
    /**
     * The first gap is 20, from 2131820575 to 2131820595.
     */
    public static int res_7f110033 = 2131820595;
    public static int res_7f110034 = 2131820596;
    public static int res_7f11003a = 2131820602;
    public static int res_7f11003b = 2131820603;
    public static int res_7f11003d = 2131820605;
    public static int res_7f11003e = 2131820606;
    public static int res_7f11003f = 2131820607;
    public static int res_7f110040 = 2131820608;
    public static int res_7f110042 = 2131820610;
    public static int res_7f110043 = 2131820611;
    /**
     * The widest gap in the table, 128 from 2131820611, comes before this field.
     */
    public static int res_7f1100c3 = 2131820739;
    public static int res_7f1100c4 = 2131820740;
    public static int res_7f1100c8 = 2131820744;
    public static int res_7f1100cb = 2131820747;
    public static int res_7f1100d1 = 2131820753;
    public static int res_7f1100d2 = 2131820754;
    public static int res_7f1100d3 = 2131820755;
    public static int res_7f1100e8 = 2131820776;
    public static int res_7f1100ed = 2131820781;
    /**
     * Nine consecutive values, 2131820786 through 2131820794, start here.
     */
    public static int res_7f1100f2 = 2131820786;
    public static int res_7f1100f3 = 2131820787;
    public static int res_7f1100f4 = 2131820788;
    public static int res_7f1100f5 = 2131820789;
    public static int res_7f1100f6 = 2131820790;
    public static int res_7f1100f7 = 2131820791;
    public static int res_7f1100f8 = 2131820792;
    public static int res_7f1100f9 = 2131820793;
    public static int res_7f1100fa = 2131820794;
    public static int res_7f1100ff = 2131820799;
    public static int res_7f110106 = 2131820806;
    public static int res_7f110107 = 2131820807;
    public static int res_7f110108 = 2131820808;
    public static int res_7f110109 = 2131820809;
    public static int res_7f11010d = 2131820813;
    public static int res_7f11010e = 2131820814;
    public static int res_7f110114 = 2131820820;
    public static int res_7f110115 = 2131820821;
    /**
     * A gap of 18 from 2131820821 precedes this field, after which values mostly step by two or
     * three.
     */
    public static int res_7f110127 = 2131820839;
    public static int res_7f11012a = 2131820842;
    public static int res_7f11012d = 2131820845;
    public static int res_7f11012e = 2131820846;
    public static int res_7f110130 = 2131820848;
    public static int res_7f110131 = 2131820849;
    public static int res_7f110132 = 2131820850;
    public static int res_7f110134 = 2131820852;
    public static int res_7f110136 = 2131820854;
    public static int res_7f110138 = 2131820856;
    public static int res_7f11013f = 2131820863;
    public static int res_7f110142 = 2131820866;
    /**
     * Values jump by 15 from 2131820866 here.
     */
    public static int res_7f110151 = 2131820881;
    public static int res_7f110152 = 2131820882;
    public static int res_7f110154 = 2131820884;
    public static int res_7f110156 = 2131820886;
    public static int res_7f11015d = 2131820893;
    /**
     * Four consecutive values, 2131820908 through 2131820911, start here.
     */
    public static int res_7f11016c = 2131820908;
    public static int res_7f11016d = 2131820909;
    public static int res_7f11016e = 2131820910;
    public static int res_7f11016f = 2131820911;
    public static int res_7f110172 = 2131820914;
    public static int res_7f110173 = 2131820915;
    public static int res_7f110174 = 2131820916;
    public static int res_7f110177 = 2131820919;
    public static int res_7f110179 = 2131820921;
    /**
     * Gaps of 18 and 16 surround this field, between 2131820921 and 2131820955.
     */
    public static int res_7f11018b = 2131820939;
    public static int res_7f11019b = 2131820955;
    public static int res_7f11019d = 2131820957;
    public static int res_7f11019e = 2131820958;
    public static int res_7f1101a2 = 2131820962;
    public static int res_7f1101a5 = 2131820965;
    public static int res_7f1101a6 = 2131820966;
    public static int res_7f1101a7 = 2131820967;
    public static int res_7f1101a9 = 2131820969;
    public static int res_7f1101ab = 2131820971;
    /**
     * A gap of 36 from 2131820971 precedes this field.
     */
    public static int res_7f1101cf = 2131821007;
    public static int res_7f1101d0 = 2131821008;
    public static int res_7f1101d3 = 2131821011;
    public static int res_7f1101d6 = 2131821014;
    public static int res_7f1101d7 = 2131821015;
    public static int res_7f1101d9 = 2131821017;
    public static int res_7f1101da = 2131821018;
    public static int res_7f1101e0 = 2131821024;
    public static int res_7f1101e1 = 2131821025;
    public static int res_7f1101e3 = 2131821027;
    public static int res_7f1101e4 = 2131821028;
    public static int res_7f1101eb = 2131821035;
    /**
     * Gaps grow here, 15 from 2131821035, then 18 to the next field.
     */
    public static int res_7f1101fa = 2131821050;
    public static int res_7f11020c = 2131821068;
    public static int res_7f110216 = 2131821078;
    public static int res_7f110217 = 2131821079;
    public static int res_7f110219 = 2131821081;
    /**
     * Four consecutive values, 2131821090 through 2131821093, start here.
     */
    public static int res_7f110222 = 2131821090;
    public static int res_7f110223 = 2131821091;
    public static int res_7f110224 = 2131821092;
    public static int res_7f110225 = 2131821093;
    public static int res_7f11022c = 2131821100;
    public static int res_7f11022d = 2131821101;
    public static int res_7f11022e = 2131821102;
    public static int res_7f110230 = 2131821104;
    public static int res_7f110231 = 2131821105;
    /**
     * Five consecutive values, 2131821108 through 2131821112, start here.
     */
    public static int res_7f110234 = 2131821108;
    public static int res_7f110235 = 2131821109;
    public static int res_7f110236 = 2131821110;
    public static int res_7f110237 = 2131821111;
    public static int res_7f110238 = 2131821112;
    public static int res_7f11023a = 2131821114;
    public static int res_7f11023d = 2131821117;
    public static int res_7f11023e = 2131821118;
    public static int res_7f110243 = 2131821123;
    public static int res_7f11024b = 2131821131;
    /**
     * A gap of 21 from 2131821131 precedes this field.
     */
    public static int res_7f110260 = 2131821152;
    public static int res_7f110262 = 2131821154;
    public static int res_7f11026b = 2131821163;
    public static int res_7f11026d = 2131821165;
    public static int res_7f11026f = 2131821167;
    public static int res_7f110271 = 2131821169;
    public static int res_7f110272 = 2131821170;
    /**
     * The last two fields follow gaps of 40 and 7, ending at 2131821217.
     */
    public static int res_7f11029a = 2131821210;
    public static int res_7f1102a1 = 2131821217;
}
