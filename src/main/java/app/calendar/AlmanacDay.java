/*
 * Turns one solar date into localized almanac text: the stem and branch of the day, month, year
 * and hour, direction labels, a day rating and a two-string advice verdict. The constructor stores
 * the date, fills the lunar fields through LunarCalendar.solarToLunar and then stores the day
 * number in julianDay. The describe methods index string-array resources with modular arithmetic
 * on the day number, lunar year or lunar month. computeAdvice picks a fixed pair of texts from the
 * lunar day, the lunar month and the day number. Every method that reads resources returns an
 * empty string when context is null.
 */
package app.calendar;

import android.content.Context;

public class AlmanacDay {
	/**
	 * Starts as a six-entry literal, but getDayRating replaces it with the dayRatings resource
	 * array before reading it.
	 */
	private String[] gioAmLich;

	/**
	 * May be null; each resource-reading method then returns an empty string instead of throwing.
	 */
	private Context context;

	/**
	 * Set only by the constructor; computeLunar does not refresh it, so editing day, month or year
	 * afterwards leaves it stale.
	 */
	public long julianDay;

	public int day;
	public int month;
	public int year;

	/**
	 * Filled by computeLunar from the public day, month and year fields.
	 */
	public int lunarYear, lunarMonth, lunarDay;
	public boolean isLeapMonth;
	/**
	 * Taken from getRepeatedMonth, while isLeapMonth only reports whether the converted date
	 * itself has a nonzero leap flag.
	 */
	public int leapMonth;
	final double pi = Math.PI;

	// lunar days that carry the Nguyet Ky or Tam Nuong star
	private final static byte[] starMarkers = new byte[] {
		5, 14, 23,
		3, 7, 13, 18, 22, 27
		};

	/**
	 * Nothing checks that d, m and y form a real date; both the lunar conversion and the day
	 * number are derived from them as given.
	 */
	public AlmanacDay(Context mContext, int d, int m, int y) {
		gioAmLich = new String[] { " Tý-Sửu-Thìn-Tị-Mùi-Tuất ",
				" Tý-Dần-Mão-Ngọ-Mùi-Dậu ", " Dần-Thìn-Tị-Thân-Dậu-Hợi ",
				" Sửu-Thìn-Ngọ-Mùi-Tuất-Hợi ", " Tý-Sửu-Mão-Ngọ-Thân-Dậu ",
				" Dần-Mão-Tị-Thân-Tuất-Hợi " };
		context = mContext;
		day = d;
		month = m;
		year = y;
		computeLunar();
		julianDay = toJulianDay(d, m, y);
	}

	/**
	 * Callers who change day, month or year must call this again, and julianDay still keeps the
	 * constructor's value.
	 */
	public void computeLunar() {
		SolarDate solarDate = new SolarDate(year, month, day, 0, 0, 0);
		LunarDate lunarDate = LunarCalendar.solarToLunar(solarDate);
		lunarYear = lunarDate.getYear();
		lunarMonth = lunarDate.getMonth();
		lunarDay = lunarDate.getDay();
		leapMonth = lunarDate.getRepeatedMonth();
		isLeapMonth = (lunarDate.getLeapFlag() != 0);
	}

	/**
	 * Recomputes the day number from the current fields rather than reading julianDay, then picks
	 * the stem and branch names from the stems and branches resources.
	 */
	public String describeDay() {
		String STR = "";
		if (context == null) {
			return "";
		}
		String[] Can = context.getResources().getStringArray(LayoutIds.stems);
		String[] Chi = context.getResources().getStringArray(LayoutIds.branches);
		int julian = toJulianDay(this.day, this.month, this.year);
		STR += context.getString(StringIds.dayLabel);
		// The added .5 is cut off by the int cast, so these equal (julian + 9) % 10 and (julian +
		// 1) % 12; for day number 2451545 they give stem 4 and branch 6.
		STR += " " + Can[(int) ((julian + 9.5) % 10)];
		STR += " " + Chi[(int) ((julian + 1.5) % 12)];

		return STR;
	}

	// Rates the day by its earthly branch; opposing branches share a rating.
	public String getDayRating() {
		String rating = "";
		if (context == null) {
			return "";
		}

		// contains scans the whole string, label and stem included, and the pairs are tried in
		// order, so the first branch name found decides the rating; if none matches, the rating
		// falls back to index 0.
		String stringDay = describeDay();
		int ret = 0;
		if (stringDay.contains(context.getString(StringIds.branchDan))
				|| stringDay.contains(context.getString(StringIds.branchThan))) {
			ret = 0;
		} else if (stringDay.contains(context.getString(StringIds.branchMao))
				|| stringDay.contains(context.getString(StringIds.branchDau))) {
			ret = 1;
		} else if (stringDay.contains(context.getString(StringIds.branchThin))
				|| stringDay.contains(context.getString(StringIds.branchTuat))) {
			ret = 2;
		} else if (stringDay.contains(context.getString(StringIds.branchTi))
				|| stringDay.contains(context.getString(StringIds.branchHoi))) {
			ret = 3;
		} else if (stringDay.contains(context.getString(StringIds.branchTy))
				|| stringDay.contains(context.getString(StringIds.branchNgo))) {
			ret = 4;
		} else if (stringDay.contains(context.getString(StringIds.branchSuu))
				|| stringDay.contains(context.getString(StringIds.branchMui))) {
			ret = 5;
		} else {
			ret = 0;
		}
		// The resource array must hold at least six entries, one for each ret value from 0 to 5.
		gioAmLich = context.getResources().getStringArray(
				LayoutIds.dayRatings);
		rating = gioAmLich[ret];
		return rating;
	}

	/**
	 * Each part is empty without a context, so the result is then ", , ".
	 */
	public String getFullDescription() {
		return describeYear() + ", " + describeMonth() + ", " + describeDay();
	}

	public String describeMonth() {
		String STR = "";
		if (context == null)
			return "";
		String[] Can = context.getResources().getStringArray(LayoutIds.stems);
		String[] thangAmLich = context.getResources().getStringArray(
				LayoutIds.lunarMonthNames);
		// Month stem counted from the lunar year and month: lunarYear 2000 and lunarMonth 1 give
		// (24000 + 1 + 3) % 10 = 4.
		int canThang = (lunarYear * 12 + lunarMonth + 3) % 10;
		STR += context.getString(StringIds.monthLabel);
		// lunarMonth must be 1 to 12 for this lookup; the leap flag plays no part, so a leap month
		// gets the same name as its regular month.
		STR += " " + Can[canThang] + " " + thangAmLich[lunarMonth - 1];

		return STR;
	}

	/**
	 * @return gio trong ngay theo am lich
	 */
	public String describeHour(float gio) {
		String STR = "";
		if (context == null)
			return "";
		// Each branch covers a two-hour half-open range starting at an odd hour.
		if (gio >= 1 && gio < 3) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchSuu);
		} else if (gio >= 3 && gio < 5) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchDan);
		} else if (gio >= 5 && gio < 7) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchMao);
		} else if (gio >= 7 && gio < 9) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchThin);
		} else if (gio >= 9 && gio < 11) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchTi);
		} else if (gio >= 11 && gio < 13) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchNgo);
		} else if (gio >= 13 && gio < 15) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchMui);
		} else if (gio >= 15 && gio < 17) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchThan);
		} else if (gio >= 17 && gio < 19) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchDau);
		} else if (gio >= 19 && gio < 21) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchTuat);
		} else if (gio >= 21 && gio < 23) {
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchHoi);
		} else {
			// Hours of 23 or more, below 1, negative or NaN all end up here, so both 23.5 and 0.5
			// give the first branch.
			STR += context.getString(StringIds.hourLabel);
			STR += " " + context.getString(StringIds.branchTy);
		}
		return STR;
	}

	public String describeYear() {
		String STR = "";
		if (context == null)
			return "";
		String[] Can = context.getResources().getStringArray(LayoutIds.stems);
		String[] Chi = context.getResources().getStringArray(LayoutIds.branches);
		// For lunarYear 2000, namCan is 2006 % 10 = 6 and namChi is 2008 % 12 = 4.
		int namCan = (lunarYear + 6) % 10;
		int namChi = (lunarYear + 8) % 12;
		STR += context.getString(StringIds.yearLabel);
		STR += " " + Can[namCan];
		STR += " " + Chi[namChi];
		return STR;
	}

	// label followed by the directions chosen by the day's heavenly stem
	public String getPrimaryStars() {
		String STR = "";
		if (context == null)
			return "";
		// The cast applies to julianDay + 9 before the remainder, giving the same stem index
		// describeDay computes; stems five apart share the same directions.
		int stemIndex = (int) (julianDay + 9) % 10;
		switch (stemIndex) {
		case 0:
		case 5:
			STR += context.getString(StringIds.primaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			STR += "-" + context.getString(StringIds.directionNorth);
			break;
		case 1:
		case 6:
			STR += context.getString(StringIds.primaryStarsLabel);
			STR += " " + context.getString(StringIds.directionWest);
			STR += "-" + context.getString(StringIds.directionNorth);
			break;
		case 2:
		case 7:
			STR += context.getString(StringIds.primaryStarsLabel);
			STR += " " + context.getString(StringIds.directionWest);
			STR += "-" + context.getString(StringIds.directionSouth);
			break;
		case 3:
		case 8:
			STR += context.getString(StringIds.primaryStarsLabel);
			STR += " " + context.getString(StringIds.directionSouth);
			break;
		case 4:
		case 9:
			STR += context.getString(StringIds.primaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			STR += "-" + context.getString(StringIds.directionSouth);
			break;
		default:
			// Only a negative julianDay yields a remainder outside 0 to 9 and reaches this.
			return null;
		}

		return STR;
	}

	// label followed by the directions chosen by the day's heavenly stem
	public String getSecondaryStars() {
		String STR = "";
		if (context == null)
			return "";
		// Same stem index as getPrimaryStars, but the stems are grouped differently, so the two
		// labels do not move together.
		int stemIndex = (int) (julianDay + 9) % 10;
		switch (stemIndex) {
		case 0:
		case 1:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			STR += "-" + context.getString(StringIds.directionNorth);
			break;
		case 2:
		case 3:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			break;
		case 4:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionNorth);
			break;
		case 5:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionSouth);
			break;
		case 6:
		case 7:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionWest);
			STR += "-" + context.getString(StringIds.directionNorth);
			break;
		case 8:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			break;
		case 9:
			STR += context.getString(StringIds.secondaryStarsLabel);
			STR += " " + context.getString(StringIds.directionEast);
			STR += "-" + context.getString(StringIds.directionNorth);
			break;
		default:
			return null;
		}

		return STR;
	}

	/**
	 * Integer day-number conversion; 1 January 2000 gives a = 1, y = 6799, m = 10,
	 * julianCalendarDay = 2483641 and jD = 2451545.
	 */
	public int toJulianDay(int day, int month, int year) {
		// 1 for January and February, 0 otherwise, so those two months count as the end of the
		// previous year.
		int a = (14 - month) / 12;
		int y = (year + 4800) - a;
		// Months counted from March as 0, so February is 11 and leap days fall at the end of the
		// counted year.
		int m = (month + (12 * a) - 3);
		// day number before the Gregorian corrections, used for Julian calendar dates
		int julianCalendarDay = day + ((153 * m + 2) / 5) + (365 * y) + (y / 4);
		int jD = julianCalendarDay - (y / 100) + (y / 400) - 32045;
		// Dates whose Gregorian number is below 2299161 are re-numbered with the Julian-calendar
		// formula instead, without the century corrections.
		if (jD < 2299161) {
			return julianCalendarDay - 32083;
		}
		return jD;
	}

	/**
	 * Passes the stored solar date, so the truc step in computeAdvice agrees with the lunar fields
	 * of this instance.
	 */
	public String[] getAdvice() {
		return computeAdvice(this.day, this.month, this.year);
	}

	// @return list string including good things and bad things for do in a day

	public String[] computeAdvice(int d, int m, int y) {
		// The star and month checks read the instance's lunar fields and julianDay, not d, m and
		// y; only the truc step further down uses the parameters.
		int mDay = this.lunarDay;
		int mMonth = this.lunarMonth;

		int j;

		// A matching lunar day returns at once, before the month tables and the truc step are
		// consulted; 5, 14 and 23 return the Nguyệt kỵ pair and the other six values return the
		// Tam Nương pair.
		for (j = 0; j < starMarkers.length; j++) {
			if (mDay == starMarkers[j]) {
				if (starMarkers[j] == 3) {
					return new String[] {
							"Có sao xấu là Tam Nương nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Cung cấp sửa chữa lắp đặt ống nước. Dời nhà cũ qua nhà mới. Đặt bàn thờ. Đem tiền gửi ngân hàng. Gieo hạt trồng cây. Giao dịch hoặc hủy bỏ hợp đồng. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền - đòi nợ. Tiếp thị quảng cáo hàng hóa." };
				}
				if (starMarkers[j] == 5) {
					return new String[] {
							"Có sao xấu là Nguyệt kỵ nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Kiện cáo. Thương lượng. Dời nhà cũ qua nhà mới. Dọn dẹp nhà cửa. Gieo mạ." };
				}
				if (starMarkers[j] == 7 || starMarkers[j] == 18
						|| starMarkers[j] == 27 || starMarkers[j] == 13) {
					return new String[] {
							"Có sao xấu là Tam Nương nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Cung cấp sửa chữa lắp đặt ống nước. Dời nhà cũ qua nhà mới. Đặt bàn thờ. Đem tiền gửi ngân hàng. Gieo hạt trồng cây. Giao dịch hoặc hủy bỏ hợp đồng. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền - đòi nợ. Tiếp thị quảng cáo hàng hóa." };
				}

				if (starMarkers[j] == 14) {
					return new String[] {
							"Có sao xấu là Nguyệt kỵ nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Kiện cáo. Thương lượng. Dời nhà cũ qua nhà mới. Dọn dẹp nhà cửa. Gieo mạ." };
				}

				if (starMarkers[j] == 22) {
					return new String[] {
							"Có sao xấu là Tam Nương nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Cung cấp sửa chữa lắp đặt ống nước. Dời nhà cũ qua nhà mới. Đặt bàn thờ. Đem tiền gửi ngân hàng. Gieo hạt trồng cây. Giao dịch hoặc hủy bỏ hợp đồng. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền - đòi nợ. Tiếp thị quảng cáo hàng hóa." };
				}

				if (starMarkers[j] == 23) {
					return new String[] {
							"Có sao xấu là Nguyệt kỵ nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
							"Kiện cáo. Thương lượng. Dời nhà cũ qua nhà mới. Dọn dẹp nhà cửa. Gieo mạ." };
				}
			}
		}

		// Branch index with a different offset from describeDay: for day number 2451545 this gives
		// 4, while describeDay's branch index is 6.
		int canNgay = (int) (julianDay + 11) % 12;

		// Check Sat Chu, Tho Tu, Vang Vong
		if ((mMonth == 1 && canNgay == 3) || (mMonth == 2 && canNgay == 10)
				|| (mMonth == 3 && canNgay == 5) || (mMonth == 4 && canNgay == 1)
				|| (mMonth == 5 && canNgay == 6)
				|| (mMonth == 6 && canNgay == 8)
				|| (mMonth == 7 && canNgay == 9)
				|| (mMonth == 8 && canNgay == 11)
				|| (mMonth == 9 && canNgay == 4)
				|| (mMonth == 10 && canNgay == 7)
				|| (mMonth == 11 && canNgay == 0)
				|| (mMonth == 12 && canNgay == 2)) {
			return new String[] { "Có sao xấu là Sát Chủ nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại. Nhất là kỵ xây nhà mới và cưới gả.",
					"Dời nhà cũ qua nhà mới. Giao dịch. Mua sắm quần áo - may mặc. Mở tiệc. Sửa sang nhà cửa. Hội họp bạn bè." };
		}
		// The tables are tried in order and the first match returns, so a day listed in more than
		// one table gets the earlier verdict.
		if ((mMonth == 1 && canNgay == 8) || (mMonth == 2 && canNgay == 2)
				|| (mMonth == 3 && canNgay == 9) || (mMonth == 4 && canNgay == 3)
				|| (mMonth == 5 && canNgay == 10)
				|| (mMonth == 6 && canNgay == 4)
				|| (mMonth == 7 && canNgay == 11)
				|| (mMonth == 8 && canNgay == 5)
				|| (mMonth == 9 && canNgay == 0)
				|| (mMonth == 10 && canNgay == 6)
				|| (mMonth == 11 && canNgay == 1)
				|| (mMonth == 12 && canNgay == 7)) {
			return new String[] { "Có sao xấu là Thọ Tử nên cẩn thận khi dùng cho các việc mang tính chất đại sự và trọng đại.",
					"Ta vẫn có thể thực hiện các công việc như: Cung cấp sửa chữa lắp đặt ống nước. Dời nhà cũ qua nhà mới. Đặt bàn thờ. Đem tiền gửi ngân hàng. Gieo hạt trồng cây. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền - đòi nợ. Tiếp thị quảng cáo hàng hóa." };
		}

		if ((mMonth == 1 && canNgay == 0) || (mMonth == 2 && canNgay == 3)
				|| (mMonth == 3 && canNgay == 6) || (mMonth == 4 && canNgay == 9)
				|| (mMonth == 5 && canNgay == 1) || (mMonth == 6 && canNgay == 4)
				|| (mMonth == 7 && canNgay == 7)
				|| (mMonth == 8 && canNgay == 10)
				|| (mMonth == 9 && canNgay == 2)
				|| (mMonth == 10 && canNgay == 5)
				|| (mMonth == 11 && canNgay == 8)
				|| (mMonth == 12 && canNgay == 11)) {
			return new String[] { "Có sao xấu là Vãng Vong là ngày trăm sự đều kỵ. Kỵ nhất là xuất hành.",
					"Gieo hạt trồng cây. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền - đòi nợ. Dọn dẹp nhà cửa. Gieo mạ. Hội họp bạn bè." };
		}
		if ((mMonth == 1 && canNgay == 0) || (mMonth == 2 && canNgay == 3)
				|| (mMonth == 3 && canNgay == 6) || (mMonth == 4 && canNgay == 9)
				|| (mMonth == 5 && canNgay == 1) || (mMonth == 6 && canNgay == 4)
				|| (mMonth == 7 && canNgay == 7)
				|| (mMonth == 8 && canNgay == 10)
				|| (mMonth == 9 && canNgay == 0)
				|| (mMonth == 10 && canNgay == 2)
				|| (mMonth == 11 && canNgay == 5)
				|| (mMonth == 8 && canNgay == 11)) {
			return new String[] { "Có sao xấu là Vãng Vong là ngày trăm sự đều phải kỵ. Kỵ nhất là xuất hành.",
					"Gieo hạt trồng cây. Làm đường sá. Phá cây lấp đất trồng trọt. Thu tiền đòi nợ. Dọn dẹp nhà cửa. Gieo mạ. Hội họp bạn bè." };
		}

		System.gc();

		// Maps solar month m to (m + 10) % 12, so February is 0 and January is 11; a month outside
		// 1 to 12 leaves it at -1.
		int monthTruc = -1;
		if (m == 2) {
			monthTruc = 0;
		} else if (m == 3) {
			monthTruc = 1;
		} else if (m == 4) {
			monthTruc = 2;
		} else if (m == 5) {
			monthTruc = 3;
		} else if (m == 6) {
			monthTruc = 4;
		} else if (m == 7) {
			monthTruc = 5;
		} else if (m == 8) {
			monthTruc = 6;
		} else if (m == 9) {
			monthTruc = 7;
		} else if (m == 10) {
			monthTruc = 8;
		} else if (m == 11) {
			monthTruc = 9;
		} else if (m == 12) {
			monthTruc = 10;
		} else if (m == 1) {
			monthTruc = 11;
		}

		// -- queue of 12 days (1 day, 1 truc)
		int t = (toJulianDay(d, m, y) + 11) % 12;

		// The day whose truc index equals the month's index is the Kiến day; the eleven days after
		// it run through the switch below.
		if (monthTruc == t) {
			return new String[] { "Đây là ngày Trực Kiến là ngày tốt tuy nhiên nên tránh động thổ.",
					"Tốt nhất nên làm những việc nhỏ như khởi công xây dựng. Kiến tạo và đào móng. Tốt với xuất hành hay giá thú." };
		}
		// flag counts the days from monthTruc forward to t, wrapping from 11 to 0.
		int flag = (t - monthTruc + 12) % 12;
		{
			// For 1 January 2000, monthTruc is 11 and t is (2451545 + 11) % 12 = 4, so flag is (4
			// - 11 + 12) % 12 = 5 and the Trực Chấp pair is returned.
			switch (flag) {
			case 1:
				return new String[] { "Đây là ngày Trực Trừ là ngày bình thường nên tránh cầu tài. Xuất vốn. Cho vay nợ",
						"Nên chữa bệnh. Hốt thuốc hoặc bắt kẻ gian." };
			case 2:
				return new String[] { "Đây là ngày Trực Mãn là ngày tốt.",
						"Nên cầu tài. Cầu phúc hoặc tế tự. Tốt cho việc nhập học. Bài sư hoặc ra nghề." };
			case 3:
				return new String[] { "Đây là ngày Trực Bình là ngày tốt.",
						"Nên giải hòa. bãi nại. Cầu minh oan hoặc ráp máy." };
			case 4:
				return new String[] { "Đây là ngày Trực Định là ngày tốt tuy nhiên tránh kiện tụng. Tranh chấp và chữa bệnh",
						"Tốt về cầu tài. Ký hợp đồng. Yến tiệc. Hội họp bạn bè. Dọn dẹp nhà cửa. Đi mua sắm quần áo - may mặc." };
			case 5:
				return new String[] { "Đây là ngày Trực Chấp là ngày bình thường tuy vậy kiêng xuất hành. Di chuyển. Khai trương. Dọn nhà cũ qua nhà mới.",
						"Nên khởi công - xây dựng. Nhận nhân công. Nhập kho hay đặt máy móc. Mở tiệc." };
			case 6:
				return new String[] { "Đây là ngày Trực Phá là ngày xấu.",
						"Nên sửa chữa nhà hay dọn dẹp nhà cửa. Đi khám chữa bệnh." };
			case 7:
				return new String[] { "Đây là ngày Trực Nguy là ngày xấu.",
						"Tuy là ngày xấu nhưng nên chọn những công việc mang tính chất mạo hiểm hay khó khăn thì công việc sẽ tốt hơn." };
			case 8:
				return new String[] { "Đây là ngày Trực Thành là ngày tốt tuy nhiên nên tránh kiện tụng. Tranh chấp.",
						"Tốt cho xuất hành. Khai trương. Khuyếch trương. Giao dịch. Mưu sự. Tiếp thị quảng cáo hàng hóa. Giá thú." };
			case 9:
				return new String[] { "Đây là ngày Trực Thu là ngày bình thường nhưng kỵ khởi công. Xuất hành. An táng.",
						"Nên Thu tiền - đòi nợ. Nhận việc. Nhận nhân công hay Nhập kho." };
			case 10:
				return new String[] { "Đây là ngày Trực Khai là ngày tốt nhưng tránh động thổ hay an táng.",
						"Nên Khánh thành. Khai mạc. An vị Phật. Yến kiến." };
			case 11:
				return new String[] { "Đây là ngày Trực Bế là ngày xấu nên kiêng mọi việc.",
						"Nên Hành sự pháp luật. Bắt kẻ gian và trộm cắp." };
			default:
				// flag is 0 only when monthTruc stayed -1 and t is 11, since flag then becomes (t
				// + 1) % 12.
				return null;
			}
		}
	}

	public String getLunarDateString() {
		// The leap flag is not printed, so a leap month and the regular month with the same number
		// give the same text.
		return String.format("%d-%02d-%02d", lunarYear, lunarMonth, lunarDay);
	}

	@Override
	public String toString() {
		// Solar date in the same zero-padded year-month-day layout as getLunarDateString.
		return String.format("%d-%02d-%02d", year, month, day);
	}
}
