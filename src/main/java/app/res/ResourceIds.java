/*
 * Holds 128 static int arrays of ids, filled once by the static initializer, plus int fields that
 * each give a position inside one of those arrays. A caller pairs array styleable_N with a field
 * named styleable_N_index_K and reads styleable_N[styleable_N_index_K]. In every index field here
 * the value equals the K in its name, so styleable_11_index_3 yields styleable_11[3], which is
 * 2130968903. During class initialization Java sets the index fields first, in declaration order,
 * and then runs the static block that assigns the arrays, so the arrays are filled before code
 * outside the class reads them. The class is abstract and declares no methods, so it cannot be
 * instantiated directly and only holds static data.
 */
package app.res;

/**
 * 样式属性 id 数组，以及各数组中属性的下标。
 */
@SuppressWarnings("all")
public abstract class ResourceIds {
    /**
     * Fields ending in _index_0 have no initializer, so Java gives them the default value 0, the
     * first slot of their array; for example, styleable_11[styleable_11_index_0] is 16842964.
     * These fields are static but not final, so they are not compile-time constants and cannot be
     * used as switch case labels; each read fetches the field's current value.
     */
    public static int styleable_11_index_0;
    /**
     * Positions 1 to 7 of styleable_11. That array has eight entries, so styleable_11_index_7
     * reaches its last value, 2130969385. An index is a position in the array, not an offset from
     * an id.
     */
    public static int styleable_11_index_1 = 1;
    public static int styleable_11_index_2 = 2;
    public static int styleable_11_index_3 = 3;
    public static int styleable_11_index_4 = 4;
    public static int styleable_11_index_5 = 5;
    public static int styleable_11_index_6 = 6;
    public static int styleable_11_index_7 = 7;
    /**
     * styleable_13 holds two entries, so its index fields 0 and 1 select 2130969142 and
     * 2130969143.
     */
    public static int styleable_13_index_0;
    public static int styleable_13_index_1 = 1;
    /**
     * Index fields for different arrays are interleaved, and their order has no effect because
     * each is a literal that depends on no other field. For example, styleable_26_index_24 = 24
     * picks styleable_26[24], which is 2130968753.
     */
    public static int styleable_26_index_24 = 24;
    /**
     * styleable_32 has exactly two entries: index 0 gives 2130969078 and styleable_32_index_1
     * gives 2130969079.
     */
    public static int styleable_32_index_0;
    /**
     * styleable_68_index_5 selects 16843237, the sixth entry of styleable_68. From position 6 on,
     * that array holds the larger ids starting at 2130968655.
     */
    public static int styleable_68_index_5 = 5;
    /**
     * styleable_115 runs consecutively from 2130969411 up to position 22, so index 19 yields
     * 2130969411 + 19 = 2130969430. That arithmetic stops holding after position 22.
     */
    public static int styleable_115_index_19 = 19;
    /**
     * styleable_118_index_28 = 28 picks 2130968921 from styleable_118. Its 63 entries make 62 the
     * highest usable position.
     */
    public static int styleable_118_index_28 = 28;
    public static int styleable_26_index_25 = 25;
    public static int styleable_32_index_1 = 1;
    public static int styleable_68_index_6 = 6;
    /**
     * styleable_77 has three entries, 16842804, 16844159 and 2130969148, reached by indices 0 to
     * 2.
     */
    public static int styleable_77_index_0;
    public static int styleable_115_index_20 = 20;
    public static int styleable_118_index_29 = 29;
    public static int styleable_26_index_26 = 26;
    public static int styleable_68_index_7 = 7;
    public static int styleable_77_index_1 = 1;
    /**
     * styleable_102 has ten entries; index 0 gives 2130968823.
     */
    public static int styleable_102_index_0;
    public static int styleable_115_index_21 = 21;
    public static int styleable_118_index_30 = 30;
    /**
     * styleable_19 has seven entries, reached by its index fields 0 to 6; index 0 gives
     * 2130968647.
     */
    public static int styleable_19_index_0;
    public static int styleable_26_index_27 = 27;
    public static int styleable_68_index_8 = 8;
    public static int styleable_77_index_2 = 2;
    public static int styleable_102_index_1 = 1;
    public static int styleable_115_index_22 = 22;
    public static int styleable_118_index_31 = 31;
    public static int styleable_19_index_1 = 1;
    public static int styleable_26_index_28 = 28;
    public static int styleable_68_index_9 = 9;
    public static int styleable_102_index_2 = 2;
    /**
     * styleable_115_index_23 reads 2130969435 rather than 2130969434, because position 22 holds
     * 2130969433 and the next stored id is 2130969435. Ids in this array therefore cannot be
     * computed as the first id plus the index.
     */
    public static int styleable_115_index_23 = 23;
    public static int styleable_118_index_32 = 32;
    public static int styleable_19_index_2 = 2;
    public static int styleable_26_index_29 = 29;
    public static int styleable_68_index_10 = 10;
    public static int styleable_102_index_3 = 3;
    public static int styleable_115_index_24 = 24;
    public static int styleable_118_index_33 = 33;
    public static int styleable_19_index_3 = 3;
    public static int styleable_26_index_30 = 30;
    public static int styleable_68_index_11 = 11;
    /**
     * styleable_79 holds a single entry, 2130969232, so 0 is its only valid position.
     */
    public static int styleable_79_index_0;
    public static int styleable_102_index_4 = 4;
    public static int styleable_115_index_25 = 25;
    public static int styleable_118_index_34 = 34;
    public static int styleable_19_index_4 = 4;
    public static int styleable_26_index_31 = 31;
    public static int styleable_68_index_12 = 12;
    /**
     * styleable_102_index_5 gives 2130968829. Positions 0 to 4 hold 2130968823 to 2130968827, and
     * position 5 holds 2130968829, another case where the position and id arithmetic diverge.
     */
    public static int styleable_102_index_5 = 5;
    public static int styleable_118_index_35 = 35;
    public static int styleable_19_index_5 = 5;
    public static int styleable_26_index_32 = 32;
    public static int styleable_68_index_13 = 13;
    public static int styleable_102_index_6 = 6;
    /**
     * styleable_116_index_0 selects 16842901, the first of that array's sixteen entries.
     */
    public static int styleable_116_index_0;
    public static int styleable_118_index_36 = 36;
    public static int styleable_19_index_6 = 6;
    public static int styleable_26_index_33 = 33;
    public static int styleable_68_index_14 = 14;
    public static int styleable_102_index_7 = 7;
    public static int styleable_116_index_1 = 1;
    public static int styleable_118_index_37 = 37;
    public static int styleable_26_index_34 = 34;
    public static int styleable_68_index_15 = 15;
    public static int styleable_102_index_8 = 8;
    public static int styleable_116_index_2 = 2;
    public static int styleable_118_index_38 = 38;
    public static int styleable_26_index_35 = 35;
    public static int styleable_68_index_16 = 16;
    public static int styleable_102_index_9 = 9;
    public static int styleable_116_index_3 = 3;
    public static int styleable_118_index_39 = 39;
    public static int styleable_26_index_36 = 36;
    public static int styleable_68_index_19 = 19;
    public static int styleable_116_index_4 = 4;
    public static int styleable_118_index_40 = 40;
    public static int styleable_26_index_37 = 37;
    public static int styleable_68_index_20 = 20;
    public static int styleable_116_index_5 = 5;
    public static int styleable_118_index_41 = 41;
    /**
     * styleable_23 has thirteen entries; index 0 selects 16843840.
     */
    public static int styleable_23_index_0;
    public static int styleable_26_index_39 = 39;
    /**
     * styleable_44 and styleable_46 both begin with 2130968664, so styleable_44_index_0 and
     * styleable_46_index_0 read the same id from two distinct arrays. A position only has meaning
     * together with the array it belongs to.
     */
    public static int styleable_44_index_0;
    public static int styleable_116_index_6 = 6;
    public static int styleable_118_index_42 = 42;
    public static int styleable_23_index_1 = 1;
    public static int styleable_26_index_40 = 40;
    public static int styleable_44_index_1 = 1;
    /**
     * styleable_69 has three entries, indices 0 to 2, starting at 2130968725.
     */
    public static int styleable_69_index_0;
    public static int styleable_116_index_7 = 7;
    public static int styleable_118_index_43 = 43;
    public static int styleable_23_index_2 = 2;
    public static int styleable_26_index_41 = 41;
    public static int styleable_69_index_1 = 1;
    /**
     * styleable_106 has eight entries: index 0 is 16843039 and index 7, its last, is 2130969197.
     */
    public static int styleable_106_index_0;
    public static int styleable_116_index_8 = 8;
    public static int styleable_118_index_44 = 44;
    public static int styleable_23_index_3 = 3;
    public static int styleable_69_index_2 = 2;
    /**
     * styleable_89 has 23 entries. Its index fields reach up to 20, which selects 2130969207,
     * while index 19 selects 2130969059.
     */
    public static int styleable_89_index_0;
    public static int styleable_106_index_1 = 1;
    public static int styleable_116_index_9 = 9;
    public static int styleable_118_index_45 = 45;
    public static int styleable_23_index_4 = 4;
    /**
     * styleable_27 has seven entries, and its index fields 0 to 6 cover each one.
     */
    public static int styleable_27_index_0;
    public static int styleable_46_index_0;
    public static int styleable_89_index_1 = 1;
    public static int styleable_106_index_2 = 2;
    public static int styleable_116_index_10 = 10;
    public static int styleable_118_index_46 = 46;
    public static int styleable_23_index_5 = 5;
    public static int styleable_27_index_1 = 1;
    /**
     * styleable_70_index_1 selects 2130968852, the entry right after 16843277 at position 0.
     */
    public static int styleable_70_index_1 = 1;
    public static int styleable_89_index_2 = 2;
    public static int styleable_106_index_3 = 3;
    /**
     * styleable_116_index_12 = 12 selects 2130968974, and styleable_116_index_14 selects
     * 2130969442.
     */
    public static int styleable_116_index_12 = 12;
    public static int styleable_118_index_47 = 47;
    public static int styleable_23_index_6 = 6;
    public static int styleable_27_index_2 = 2;
    /**
     * styleable_47 has two entries, 2130969053 and 2130969149.
     */
    public static int styleable_47_index_0;
    public static int styleable_70_index_2 = 2;
    public static int styleable_89_index_3 = 3;
    public static int styleable_106_index_4 = 4;
    public static int styleable_116_index_14 = 14;
    public static int styleable_118_index_48 = 48;
    public static int styleable_23_index_7 = 7;
    public static int styleable_27_index_3 = 3;
    public static int styleable_47_index_1 = 1;
    public static int styleable_70_index_3 = 3;
    public static int styleable_89_index_4 = 4;
    public static int styleable_106_index_5 = 5;
    public static int styleable_118_index_49 = 49;
    public static int styleable_23_index_8 = 8;
    public static int styleable_27_index_4 = 4;
    public static int styleable_70_index_4 = 4;
    public static int styleable_89_index_5 = 5;
    public static int styleable_106_index_6 = 6;
    /**
     * styleable_117 has one entry, 2130969468, so styleable_117_index_0 is its only valid
     * position.
     */
    public static int styleable_117_index_0;
    public static int styleable_118_index_50 = 50;
    public static int styleable_23_index_9 = 9;
    public static int styleable_27_index_5 = 5;
    public static int styleable_70_index_6 = 6;
    public static int styleable_89_index_6 = 6;
    public static int styleable_106_index_7 = 7;
    public static int styleable_118_index_51 = 51;
    public static int styleable_23_index_10 = 10;
    public static int styleable_27_index_6 = 6;
    public static int styleable_70_index_7 = 7;
    public static int styleable_89_index_7 = 7;
    /**
     * styleable_118_index_0 selects 16842766. Positions 0 to 2 hold three smaller ids, and the run
     * from 2130968681 starts at position 3.
     */
    public static int styleable_118_index_0;
    public static int styleable_118_index_52 = 52;
    public static int styleable_23_index_11 = 11;
    /**
     * styleable_50 has three entries, reached by indices 0 to 2.
     */
    public static int styleable_50_index_0;
    public static int styleable_70_index_8 = 8;
    public static int styleable_89_index_8 = 8;
    public static int styleable_118_index_1 = 1;
    /**
     * styleable_118_index_55 selects 2130969373, while positions 53 and 54 hold 2130969335 and
     * 2130969338. Those two ids sit at other positions in styleable_26 (37, 38), styleable_68 (17,
     * 18) and styleable_75 (0, 1), so each lookup must use the index field named for its own
     * array.
     */
    public static int styleable_118_index_55 = 55;
    public static int styleable_50_index_1 = 1;
    public static int styleable_70_index_9 = 9;
    public static int styleable_89_index_9 = 9;
    public static int styleable_118_index_2 = 2;
    public static int styleable_118_index_56 = 56;
    /**
     * styleable_29 has two entries, 2130968757 and 2130968760.
     */
    public static int styleable_29_index_0;
    public static int styleable_50_index_2 = 2;
    public static int styleable_89_index_10 = 10;
    public static int styleable_118_index_3 = 3;
    public static int styleable_118_index_57 = 57;
    public static int styleable_29_index_1 = 1;
    /**
     * styleable_71 has ten entries, covered by index fields 0 to 9.
     */
    public static int styleable_71_index_0;
    public static int styleable_89_index_11 = 11;
    public static int styleable_118_index_4 = 4;
    public static int styleable_118_index_58 = 58;
    /**
     * styleable_26_index_0 selects 16842804. styleable_26 has 42 entries, so its valid positions
     * are 0 to 41.
     */
    public static int styleable_26_index_0;
    public static int styleable_71_index_1 = 1;
    public static int styleable_89_index_12 = 12;
    public static int styleable_118_index_5 = 5;
    public static int styleable_118_index_59 = 59;
    public static int styleable_26_index_1 = 1;
    /**
     * styleable_30 has three entries; index 1 gives 2130969191, the same id that styleable_95
     * holds at index 0.
     */
    public static int styleable_30_index_0;
    public static int styleable_71_index_2 = 2;
    public static int styleable_89_index_13 = 13;
    public static int styleable_118_index_6 = 6;
    public static int styleable_118_index_60 = 60;
    /**
     * styleable_26_index_3 selects 16842923, the fourth of the seven smaller ids that open
     * styleable_26.
     */
    public static int styleable_26_index_3 = 3;
    public static int styleable_30_index_1 = 1;
    public static int styleable_71_index_3 = 3;
    public static int styleable_89_index_14 = 14;
    public static int styleable_118_index_7 = 7;
    public static int styleable_118_index_61 = 61;
    public static int styleable_26_index_4 = 4;
    public static int styleable_30_index_2 = 2;
    public static int styleable_71_index_4 = 4;
    public static int styleable_89_index_15 = 15;
    public static int styleable_118_index_8 = 8;
    /**
     * styleable_118_index_62 reaches the last entry, 2130969397. A position of 63 or more would
     * throw ArrayIndexOutOfBoundsException.
     */
    public static int styleable_118_index_62 = 62;
    public static int styleable_26_index_5 = 5;
    public static int styleable_71_index_5 = 5;
    public static int styleable_89_index_16 = 16;
    /**
     * styleable_115 has 26 entries: index 0 gives 2130969411 and styleable_115_index_25 gives the
     * last, 2130969437.
     */
    public static int styleable_115_index_0;
    public static int styleable_118_index_9 = 9;
    public static int styleable_26_index_6 = 6;
    /**
     * styleable_31 has 17 entries, and its index fields 0 to 16 cover each one; index 0 reads
     * 2130968772.
     */
    public static int styleable_31_index_0;
    public static int styleable_71_index_6 = 6;
    public static int styleable_89_index_17 = 17;
    public static int styleable_115_index_1 = 1;
    public static int styleable_118_index_10 = 10;
    /**
     * styleable_119 has three entries, starting with 16842804.
     */
    public static int styleable_119_index_0;
    public static int styleable_26_index_7 = 7;
    public static int styleable_31_index_1 = 1;
    public static int styleable_71_index_7 = 7;
    public static int styleable_89_index_18 = 18;
    public static int styleable_115_index_2 = 2;
    public static int styleable_118_index_11 = 11;
    public static int styleable_119_index_1 = 1;
    public static int styleable_26_index_8 = 8;
    public static int styleable_31_index_2 = 2;
    public static int styleable_71_index_8 = 8;
    public static int styleable_89_index_19 = 19;
    public static int styleable_115_index_3 = 3;
    public static int styleable_118_index_12 = 12;
    public static int styleable_119_index_2 = 2;
    public static int styleable_26_index_9 = 9;
    public static int styleable_31_index_3 = 3;
    public static int styleable_71_index_9 = 9;
    public static int styleable_89_index_20 = 20;
    public static int styleable_115_index_4 = 4;
    public static int styleable_118_index_13 = 13;
    public static int styleable_26_index_10 = 10;
    public static int styleable_31_index_4 = 4;
    public static int styleable_115_index_5 = 5;
    public static int styleable_118_index_14 = 14;
    public static int styleable_26_index_11 = 11;
    public static int styleable_31_index_5 = 5;
    public static int styleable_115_index_6 = 6;
    public static int styleable_118_index_15 = 15;
    public static int styleable_26_index_12 = 12;
    public static int styleable_31_index_6 = 6;
    /**
     * styleable_73 and styleable_74 hold the same two ids, 2130968704 and 2130969533, so index 0
     * and index 1 give the same values in both.
     */
    public static int styleable_73_index_0;
    public static int styleable_115_index_7 = 7;
    public static int styleable_118_index_16 = 16;
    public static int styleable_26_index_13 = 13;
    public static int styleable_31_index_7 = 7;
    public static int styleable_73_index_1 = 1;
    public static int styleable_115_index_8 = 8;
    public static int styleable_118_index_17 = 17;
    public static int styleable_26_index_14 = 14;
    public static int styleable_31_index_8 = 8;
    public static int styleable_115_index_9 = 9;
    public static int styleable_118_index_18 = 18;
    public static int styleable_26_index_15 = 15;
    public static int styleable_31_index_9 = 9;
    public static int styleable_74_index_0;
    public static int styleable_115_index_10 = 10;
    public static int styleable_118_index_19 = 19;
    public static int styleable_26_index_16 = 16;
    public static int styleable_31_index_10 = 10;
    public static int styleable_74_index_1 = 1;
    /**
     * styleable_95 is a one-entry array holding 2130969191.
     */
    public static int styleable_95_index_0;
    public static int styleable_115_index_11 = 11;
    public static int styleable_118_index_20 = 20;
    public static int styleable_26_index_17 = 17;
    public static int styleable_31_index_11 = 11;
    /**
     * styleable_67 holds only 16843296; styleable_101 holds that same id at position 2.
     */
    public static int styleable_67_index_0;
    public static int styleable_115_index_12 = 12;
    public static int styleable_118_index_21 = 21;
    public static int styleable_26_index_18 = 18;
    public static int styleable_31_index_12 = 12;
    /**
     * styleable_75 holds 2130969335 and 2130969338 at positions 0 and 1.
     */
    public static int styleable_75_index_0;
    public static int styleable_115_index_13 = 13;
    public static int styleable_118_index_22 = 22;
    public static int styleable_26_index_19 = 19;
    public static int styleable_31_index_13 = 13;
    /**
     * styleable_68_index_0 selects 16842964, which is also the first entry of styleable_11,
     * styleable_89 and styleable_126.
     */
    public static int styleable_68_index_0;
    public static int styleable_75_index_1 = 1;
    public static int styleable_115_index_14 = 14;
    public static int styleable_118_index_23 = 23;
    public static int styleable_26_index_20 = 20;
    public static int styleable_31_index_14 = 14;
    public static int styleable_68_index_1 = 1;
    public static int styleable_115_index_15 = 15;
    public static int styleable_118_index_24 = 24;
    public static int styleable_26_index_21 = 21;
    public static int styleable_31_index_15 = 15;
    public static int styleable_68_index_2 = 2;
    /**
     * styleable_76 has three entries and differs from styleable_77 only at position 0.
     */
    public static int styleable_76_index_0;
    /**
     * styleable_99 and styleable_100 each hold a single entry, so 0 is the only valid index for
     * both.
     */
    public static int styleable_99_index_0;
    public static int styleable_115_index_16 = 16;
    public static int styleable_118_index_25 = 25;
    public static int styleable_26_index_22 = 22;
    public static int styleable_31_index_16 = 16;
    public static int styleable_68_index_3 = 3;
    public static int styleable_76_index_1 = 1;
    public static int styleable_115_index_17 = 17;
    public static int styleable_118_index_26 = 26;
    public static int styleable_26_index_23 = 23;
    public static int styleable_68_index_4 = 4;
    public static int styleable_76_index_2 = 2;
    public static int styleable_100_index_0;
    public static int styleable_115_index_18 = 18;
    /**
     * styleable_118_index_27 selects 2130968920. All index fields get their values before the
     * static block runs, because Java initializes static fields and blocks in textual order.
     */
    public static int styleable_118_index_27 = 27;
    /**
     * The array fields have no initializer, so each one is null until the static block below
     * assigns it. They are public and non-final, so a lookup reads whatever array the field refers
     * to at that moment.
     */
    public static int[] styleable_1;
    public static int[] styleable_2;
    public static int[] styleable_3;
    public static int[] styleable_4;
    public static int[] styleable_5;
    public static int[] styleable_6;
    public static int[] styleable_7;
    public static int[] styleable_8;
    public static int[] styleable_9;
    public static int[] styleable_10;
    /**
     * styleable_11 pairs with the index fields styleable_11_index_0 to _7 declared above, one for
     * each of its eight positions.
     */
    public static int[] styleable_11;
    public static int[] styleable_12;
    public static int[] styleable_13;
    public static int[] styleable_14;
    public static int[] styleable_15;
    public static int[] styleable_16;
    public static int[] styleable_17;
    public static int[] styleable_18;
    public static int[] styleable_19;
    public static int[] styleable_20;
    public static int[] styleable_21;
    public static int[] styleable_22;
    public static int[] styleable_23;
    public static int[] styleable_24;
    public static int[] styleable_25;
    public static int[] styleable_26;
    public static int[] styleable_27;
    public static int[] styleable_28;
    public static int[] styleable_29;
    public static int[] styleable_30;
    public static int[] styleable_31;
    public static int[] styleable_32;
    public static int[] styleable_33;
    public static int[] styleable_34;
    public static int[] styleable_35;
    public static int[] styleable_36;
    public static int[] styleable_37;
    public static int[] styleable_38;
    public static int[] styleable_39;
    public static int[] styleable_40;
    public static int[] styleable_41;
    public static int[] styleable_42;
    public static int[] styleable_43;
    public static int[] styleable_44;
    public static int[] styleable_45;
    public static int[] styleable_46;
    public static int[] styleable_47;
    public static int[] styleable_48;
    public static int[] styleable_49;
    public static int[] styleable_50;
    public static int[] styleable_51;
    public static int[] styleable_52;
    public static int[] styleable_53;
    public static int[] styleable_54;
    public static int[] styleable_55;
    public static int[] styleable_56;
    public static int[] styleable_57;
    public static int[] styleable_58;
    public static int[] styleable_59;
    public static int[] styleable_60;
    public static int[] styleable_61;
    public static int[] styleable_62;
    public static int[] styleable_63;
    public static int[] styleable_64;
    public static int[] styleable_65;
    public static int[] styleable_66;
    public static int[] styleable_67;
    public static int[] styleable_68;
    public static int[] styleable_69;
    public static int[] styleable_70;
    public static int[] styleable_71;
    public static int[] styleable_72;
    public static int[] styleable_73;
    public static int[] styleable_74;
    public static int[] styleable_75;
    public static int[] styleable_76;
    public static int[] styleable_77;
    public static int[] styleable_78;
    public static int[] styleable_79;
    public static int[] styleable_80;
    public static int[] styleable_81;
    public static int[] styleable_82;
    public static int[] styleable_83;
    public static int[] styleable_84;
    public static int[] styleable_85;
    public static int[] styleable_86;
    public static int[] styleable_87;
    public static int[] styleable_88;
    public static int[] styleable_89;
    public static int[] styleable_90;
    public static int[] styleable_91;
    public static int[] styleable_92;
    public static int[] styleable_93;
    public static int[] styleable_94;
    public static int[] styleable_95;
    public static int[] styleable_96;
    public static int[] styleable_97;
    public static int[] styleable_98;
    public static int[] styleable_99;
    public static int[] styleable_100;
    public static int[] styleable_101;
    public static int[] styleable_102;
    public static int[] styleable_103;
    public static int[] styleable_104;
    public static int[] styleable_105;
    public static int[] styleable_106;
    public static int[] styleable_107;
    public static int[] styleable_108;
    public static int[] styleable_109;
    public static int[] styleable_110;
    public static int[] styleable_111;
    public static int[] styleable_112;
    public static int[] styleable_113;
    public static int[] styleable_114;
    public static int[] styleable_115;
    public static int[] styleable_116;
    public static int[] styleable_117;
    /**
     * styleable_118 pairs with the largest group of index fields declared above, 61 of them.
     */
    public static int[] styleable_118;
    public static int[] styleable_119;
    public static int[] styleable_120;
    public static int[] styleable_121;
    public static int[] styleable_122;
    public static int[] styleable_123;
    public static int[] styleable_124;
    public static int[] styleable_125;
    public static int[] styleable_126;
    public static int[] styleable_127;
    /**
     * styleable_128 is the last of the 128 array fields, and the static block assigns them in the
     * same numeric order.
     */
    public static int[] styleable_128;

    static {
        // Each assignment builds a fresh array from a literal; styleable_1 gets 29 entries. The
        // block runs once, at class initialization, after the index fields above have their
        // values.
        styleable_1 = new int[]{2130968646, 2130968653, 2130968654, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968849, 2130968873, 2130968874, 2130968903, 2130968994, 2130969001, 2130969007, 2130969008, 2130969011, 2130969023, 2130969044, 2130969166, 2130969233, 2130969281, 2130969298, 2130969299, 2130969391, 2130969394, 2130969492, 2130969502};
        styleable_2 = new int[]{16842931};
        styleable_3 = new int[]{16843071};
        // styleable_4 is an empty array, so its length is 0, any indexed read such as
        // styleable_4[0] throws ArrayIndexOutOfBoundsException, and loops over it run zero times.
        styleable_4 = new int[0];
        styleable_5 = new int[]{2130968646, 2130968653, 2130968768, 2130968994, 2130969394, 2130969502};
        styleable_6 = new int[]{2130968926, 2130969029};
        styleable_7 = new int[]{16842994, 2130968700, 2130968701, 2130969155, 2130969156, 2130969229, 2130969354, 2130969356};
        // styleable_8 and styleable_109 are built from the same six ids but are separate array
        // objects, so == between them is false while Arrays.equals is true.
        styleable_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable_9 = new int[]{16842960, 16843161};
        styleable_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        // Entries of styleable_11 line up with styleable_11_index_0 to _7: index 0 reads 16842964,
        // index 3 reads 2130968903 and index 7 reads 2130969385.
        styleable_11 = new int[]{16842964, 16843919, 16844096, 2130968903, 2130968927, 2130969145, 2130969146, 2130969385};
        styleable_12 = new int[]{2130969379, 2130969380, 2130969382, 2130969383};
        styleable_13 = new int[]{2130969142, 2130969143};
        styleable_14 = new int[]{16843033, 2130969370, 2130969490, 2130969491};
        styleable_15 = new int[]{16843074, 2130969486, 2130969487, 2130969488};
        styleable_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        styleable_17 = new int[]{16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968885, 2130968886, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892, 2130968893, 2130968950, 2130968974, 2130968983, 2130969069, 2130969148, 2130969442, 2130969470};
        styleable_18 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968610, 2130968612, 2130968613, 2130968614, 2130968615, 2130968639, 2130968676, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968702, 2130968703, 2130968724, 2130968733, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968789, 2130968790, 2130968796, 2130968821, 2130968864, 2130968869, 2130968870, 2130968878, 2130968880, 2130968895, 2130968896, 2130968899, 2130968900, 2130968902, 2130969007, 2130969021, 2130969151, 2130969152, 2130969153, 2130969154, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969258, 2130969259, 2130969260, 2130969280, 2130969282, 2130969303, 2130969305, 2130969306, 2130969307, 2130969325, 2130969328, 2130969330, 2130969331, 2130969367, 2130969368, 2130969407, 2130969453, 2130969455, 2130969456, 2130969457, 2130969459, 2130969460, 2130969461, 2130969462, 2130969465, 2130969466, 2130969504, 2130969505, 2130969506, 2130969507, 2130969537, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666};
        // styleable_19 has seven entries, matching index fields 0 to 6.
        styleable_19 = new int[]{2130968647, 2130968657, 2130968659, 2130969009, 2130969199, 2130969239, 2130969536};
        styleable_20 = new int[]{16843065, 2130968999, 2130969024, 2130969210, 2130969343, 2130969345, 2130969514, 2130969517, 2130969519};
        styleable_21 = new int[]{2130968655, 2130968903, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969002, 2130969252, 2130969254, 2130969255};
        styleable_22 = new int[]{2130968655, 2130968903, 2130969036, 2130969039, 2130969041, 2130969042, 2130969045, 2130969057, 2130969058, 2130969059, 2130969068, 2130969207};
        // styleable_23 has 13 entries and begins with 16843840, the value that
        // styleable_23_index_0 reads.
        styleable_23 = new int[]{16843840, 2130968655, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130968989, 2130969335, 2130969338};
        styleable_24 = new int[]{2130968622};
        styleable_25 = new int[]{16843071, 16843072, 2130968714, 2130968715, 2130968716, 2130968718, 2130968719, 2130968720, 2130968812, 2130968813, 2130968815, 2130968816, 2130968818};
        // styleable_26 holds 42 entries. The first seven are the smaller ids, and position 7 is
        // the first to hold 2130968727, where the larger run begins.
        styleable_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968727, 2130968728, 2130968731, 2130968732, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968749, 2130968750, 2130968751, 2130968753, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968916, 2130969000, 2130969012, 2130969017, 2130969314, 2130969335, 2130969338, 2130969350, 2130969467, 2130969471};
        styleable_27 = new int[]{2130968726, 2130968745, 2130968746, 2130968747, 2130969332, 2130969357, 2130969359};
        styleable_28 = new int[]{2130969025, 2130969027, 2130969028};
        styleable_29 = new int[]{2130968757, 2130968760};
        styleable_30 = new int[]{2130968758, 2130969191, 2130969333};
        styleable_31 = new int[]{2130968772, 2130968773, 2130968819, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969203, 2130969320, 2130969322, 2130969386, 2130969492, 2130969493, 2130969503};
        styleable_32 = new int[]{2130969078, 2130969079};
        styleable_33 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969065};
        styleable_34 = new int[]{16843015, 2130968698, 2130968704, 2130968705};
        // styleable_35 and styleable_38 share long runs of ids but not positions. 2130968626 sits
        // at index 27 here and at index 29 in styleable_38, because styleable_38 holds two more
        // ids, 16843189 and 16843190, earlier in the array.
        styleable_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968661, 2130968662, 2130968663, 2130968722, 2130968801, 2130968802, 2130968884, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969223, 2130969224, 2130969266, 2130969274, 2130969523, 2130969525, 2130969538};
        styleable_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968661, 2130968662, 2130968663, 2130968722, 2130968798, 2130968801, 2130968802, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969071, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969140};
        styleable_37 = new int[]{2130968804, 2130969278};
        styleable_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968661, 2130968662, 2130968663, 2130968722, 2130968801, 2130968802, 2130968863, 2130968884, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969223, 2130969224, 2130969266, 2130969274, 2130969523, 2130969525};
        styleable_39 = new int[]{2130969064, 2130969384};
        styleable_40 = new int[]{16842931, 2130969075, 2130969076, 2130969077, 2130969122, 2130969134, 2130969135};
        styleable_41 = new int[]{2130968638, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968850, 2130968851};
        styleable_42 = new int[]{2130968636, 2130968637, 2130968660, 2130968775, 2130968889, 2130968988, 2130969366, 2130969474};
        styleable_43 = new int[]{2130968771, 2130968903, 2130968936, 2130969000, 2130969350, 2130969355};
        // styleable_44 and styleable_46 both start with 2130968664; styleable_46 ends there, while
        // styleable_44 adds 2130968665 at position 1.
        styleable_44 = new int[]{2130968664, 2130968665};
        styleable_45 = new int[]{16842766, 2130968655, 2130968656, 2130968675, 2130968903, 2130968916, 2130968943, 2130968944, 2130969000, 2130969010, 2130969201, 2130969297, 2130969314, 2130969335, 2130969338, 2130969350, 2130969532};
        styleable_46 = new int[]{2130968664};
        styleable_47 = new int[]{2130969053, 2130969149};
        styleable_48 = new int[]{2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968981};
        styleable_49 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968973, 2130968982, 2130968983, 2130968984, 2130969530};
        styleable_50 = new int[]{16843017, 16843264, 2130968985};
        styleable_51 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        styleable_52 = new int[]{16843173, 16844052};
        styleable_53 = new int[]{2130968625, 2130968692, 2130968820, 2130968840, 2130969250, 2130969315, 2130969318, 2130969319, 2130969650};
        // styleable_54 holds the same three ids that end styleable_21, at positions 0 to 2 instead
        // of 8 to 10.
        styleable_54 = new int[]{2130969252, 2130969254, 2130969255};
        styleable_55 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968842, 2130968987, 2130969223, 2130969225, 2130969523, 2130969525};
        styleable_56 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968842, 2130968987, 2130969223, 2130969225, 2130969523, 2130969525, 2130969652, 2130969653, 2130969654, 2130969655};
        styleable_57 = new int[]{2130968842, 2130968884, 2130968987, 2130969062, 2130969225, 2130969266, 2130969268, 2130969269, 2130969270, 2130969271, 2130969360, 2130969523};
        styleable_58 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968842, 2130968987, 2130969223, 2130969225, 2130969523, 2130969525, 2130969651, 2130969652, 2130969653, 2130969654};
        styleable_59 = new int[]{2130968987, 2130969225, 2130969226, 2130969227, 2130969241, 2130969243, 2130969244, 2130969527, 2130969528, 2130969529};
        styleable_60 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968661, 2130968662, 2130968663, 2130968722, 2130968801, 2130968802, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969200, 2130969205, 2130969209, 2130969213};
        styleable_61 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968874, 2130968879, 2130969206, 2130969349};
        styleable_62 = new int[]{16842931, 16842996, 16842997, 16843137};
        styleable_63 = new int[]{2130969022, 2130969026};
        styleable_64 = new int[]{16843436, 16843437};
        styleable_65 = new int[]{2130968648, 2130968649, 2130968650, 2130968651};
        styleable_66 = new int[]{2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
        styleable_67 = new int[]{16843296};
        // styleable_68 has 21 entries, so positions 0 to 20 are valid; position 20 reads
        // 2130969388.
        styleable_68 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968828, 2130968903, 2130969011, 2130969013, 2130969014, 2130969015, 2130969018, 2130969019, 2130969314, 2130969335, 2130969338, 2130969387, 2130969388};
        styleable_69 = new int[]{2130968725, 2130969332, 2130969359};
        // styleable_70 has ten entries: position 0 holds 16843277 and position 9 holds 2130969669.
        styleable_70 = new int[]{16843277, 2130968852, 2130968853, 2130968854, 2130968855, 2130969238, 2130969304, 2130969667, 2130969668, 2130969669};
        styleable_71 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969037, 2130969046, 2130969047, 2130969054, 2130969055, 2130969059};
        styleable_72 = new int[]{16843237, 2130968717, 2130968727, 2130968729, 2130968730, 2130968731, 2130969314, 2130969335, 2130969338, 2130969381, 2130969387, 2130969388};
        // styleable_73 and styleable_74 come from identical literals, yet each new int[]
        // expression creates a distinct object, so the two arrays are equal by content but not by
        // reference.
        styleable_73 = new int[]{2130968704, 2130969533};
        styleable_74 = new int[]{2130968704, 2130969533};
        styleable_75 = new int[]{2130969335, 2130969338};
        // styleable_76 and styleable_77 share positions 1 and 2 (16844159 and 2130969148) and
        // differ only at position 0.
        styleable_76 = new int[]{16843958, 16844159, 2130969148};
        styleable_77 = new int[]{16842804, 16844159, 2130969148};
        styleable_78 = new int[]{2130968759, 2130969063};
        // styleable_79 is a one-entry array, so styleable_79_index_0 is the only index in range.
        styleable_79 = new int[]{2130969232};
        styleable_80 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        styleable_81 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968609, 2130968624, 2130968805, 2130969018, 2130969019, 2130969240, 2130969344, 2130969509};
        styleable_82 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969296, 2130969389};
        styleable_83 = new int[]{2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219};
        styleable_84 = new int[]{2130968626, 2130968884, 2130969222, 2130969224, 2130969266, 2130969523};
        styleable_85 = new int[]{2130969242, 2130969245};
        styleable_86 = new int[]{2130968634, 2130968841, 2130969071, 2130969220, 2130969223, 2130969351};
        styleable_87 = new int[]{2130968856, 2130969072};
        styleable_88 = new int[]{2130969439, 2130969440, 2130969441};
        // styleable_89 has 23 entries; styleable_89_index_20 reads 2130969207 at position 20.
        styleable_89 = new int[]{16842964, 16842973, 16843039, 2130968903, 2130968993, 2130969036, 2130969038, 2130969040, 2130969041, 2130969042, 2130969043, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969056, 2130969059, 2130969207, 2130969335, 2130969338};
        styleable_90 = new int[]{2130968756, 2130969438};
        styleable_91 = new int[]{2130968881, 2130968882, 2130968883, 2130969147, 2130969196, 2130969204, 2130969228, 2130969236, 2130969246, 2130969510, 2130969511, 2130969512};
        styleable_92 = new int[]{16843126, 16843465, 2130969249};
        styleable_93 = new int[]{2130969378};
        styleable_94 = new int[]{16842972, 16843551, 2130969111, 2130969223, 2130969538};
        // styleable_95 holds 2130969191, which also appears at position 1 of styleable_30.
        styleable_95 = new int[]{2130969191};
        styleable_96 = new int[]{2130969211, 2130969535};
        styleable_97 = new int[]{2130969251, 2130969257};
        styleable_98 = new int[]{16842948, 16842987, 16842993, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130969073, 2130969313, 2130969365, 2130969371};
        styleable_99 = new int[]{2130969031};
        styleable_100 = new int[]{2130968671};
        styleable_101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968761, 2130968797, 2130968857, 2130968990, 2130969020, 2130969070, 2130969300, 2130969301, 2130969323, 2130969324, 2130969390, 2130969398, 2130969539};
        // styleable_102 positions 0 to 9 match styleable_102_index_0 to _9. Position 4 holds
        // 2130968827 and position 5 holds 2130968829.
        styleable_102 = new int[]{2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833};
        styleable_103 = new int[]{2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130969335, 2130969338, 2130969387, 2130969388};
        styleable_104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968991, 2130968992, 2130969066, 2130969067, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969483, 2130969484, 2130969485, 2130969489, 2130969514, 2130969515, 2130969516, 2130969518};
        styleable_105 = new int[]{2130969362, 2130969363, 2130969364};
        // styleable_106 has eight entries, so its index fields 0 to 7 cover the whole array.
        styleable_106 = new int[]{16843039, 2130968608, 2130968627, 2130968652, 2130968655, 2130968656, 2130968903, 2130969197};
        styleable_107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969281};
        styleable_108 = new int[]{16842960, 2130968803};
        styleable_109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        styleable_110 = new int[]{16843161};
        styleable_111 = new int[]{2130968858};
        styleable_112 = new int[]{16843044, 16843045, 16843074, 2130969353, 2130969369, 2130969403, 2130969404, 2130969408, 2130969480, 2130969481, 2130969482, 2130969513, 2130969520, 2130969521};
        // styleable_113 holds 2130969533 at position 0, the id that styleable_73 and styleable_74
        // keep at position 1.
        styleable_113 = new int[]{2130969533};
        styleable_114 = new int[]{16842754, 16842994, 16843087};
        // styleable_115 has 26 entries that are consecutive up to position 22 and then resume at
        // 2130969435, so position 25 reads 2130969437.
        styleable_115 = new int[]{2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969435, 2130969436, 2130969437};
        // styleable_116 has 16 entries. Positions 12 and 14, used by index fields above, read
        // 2130968974 and 2130969442.
        styleable_116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968974, 2130968983, 2130969442, 2130969470};
        // styleable_117 is a one-entry array holding 2130969468.
        styleable_117 = new int[]{2130969468};
        // styleable_118 has 63 entries, covering positions 0 to 62 that its index fields use;
        // positions 53 and 54 read 2130969335 and 2130969338.
        styleable_118 = new int[]{16842766, 16842906, 16843088, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968928, 2130968995, 2130968996, 2130968997, 2130968998, 2130969003, 2130969004, 2130969005, 2130969006, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969275, 2130969276, 2130969277, 2130969293, 2130969294, 2130969295, 2130969335, 2130969338, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969395, 2130969396, 2130969397};
        // styleable_119 has three entries, for index fields 0 to 2.
        styleable_119 = new int[]{16842804, 2130968914, 2130968915};
        styleable_120 = new int[]{16842927, 16843072, 2130968699, 2130968769, 2130968770, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130969166, 2130969167, 2130969198, 2130969207, 2130969230, 2130969231, 2130969281, 2130969391, 2130969392, 2130969393, 2130969492, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501};
        styleable_121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655};
        styleable_122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840};
        styleable_123 = new int[]{16842960, 2130968645, 2130968799, 2130968800, 2130968898, 2130969072, 2130969221, 2130969266, 2130969372, 2130969522, 2130969524};
        styleable_124 = new int[]{2130968803, 2130969309, 2130969310, 2130969311, 2130969312};
        styleable_125 = new int[]{16842752, 16842970, 2130969253, 2130969256, 2130969472};
        styleable_126 = new int[]{16842964, 2130968655, 2130968656};
        styleable_127 = new int[]{16842948};
        // styleable_128 is the last assignment. Once it completes, class initialization finishes
        // and all 128 array fields refer to arrays.
        styleable_128 = new int[]{16842960, 16842994, 16842995};
    }
}
