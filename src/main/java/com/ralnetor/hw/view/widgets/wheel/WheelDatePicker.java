package com.ralnetor.hw.view.widgets.wheel;

import android.view.View;
import android.widget.NumberPicker;

import com.ralnetor.hw.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year, month, day and hour wheels of the wheelpicker layout. The last time confirmed is kept for the whole
 * app, so the end-time wheels open where the start time was set. A day the month does not have is no time:
 * getStartTime/getEndTime then return "".
 */
public final class WheelDatePicker {

	/**
	 * Start as the current time; only confirm changes them, and every picker in the process shares
	 * them.
	 */
	private static int selectedYear;
	private static int selectedMonth;
	private static int selectedDay;
	private static int selectedHour;

	static {
		Calendar now = Calendar.getInstance();
		selectedYear = now.get(Calendar.YEAR);
		selectedMonth = now.get(Calendar.MONTH);
		selectedDay = now.get(Calendar.DAY_OF_MONTH);
		selectedHour = now.get(Calendar.HOUR_OF_DAY);
	}

	/** The display height in pixels, which sizes the wheels. */
	public int screenHeight;

	private final NumberPicker yearWheel;
	private final NumberPicker monthWheel;
	private final NumberPicker dayWheel;
	private final NumberPicker hourWheel;

	public WheelDatePicker(View view) {
		yearWheel = (NumberPicker) view.findViewById(R.id.year);
		monthWheel = (NumberPicker) view.findViewById(R.id.month);
		dayWheel = (NumberPicker) view.findViewById(R.id.day);
		hourWheel = (NumberPicker) view.findViewById(R.id.hour);
	}

	/** month is 0-based, as Calendar.MONTH. */
	public void setDate(int year, int month, int day, int hour) {
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// e.g. year Y below this year T gives Y to T + 10; a year above T gives T to Y + 10.
		setUp(yearWheel, Math.min(year, thisYear), Math.max(year, thisYear) + 10, year);
		setUp(monthWheel, 1, 12, month + 1);
		// Always 1 to 31 whatever the month; picked() rejects a day the month lacks.
		setUp(dayWheel, 1, 31, day);
		setUp(hourWheel, 0, 23, hour);
	}

	private void setUp(NumberPicker wheel, int min, int max, int value) {
		wheel.setMinValue(min);
		wheel.setMaxValue(max);
		wheel.setValue(value);
		wheel.setWrapSelectorWheel(true);
		// Read when setUp runs, so screenHeight must be set before setDate to take effect.
		if (screenHeight > 0) {
			// Each wheel at least a quarter of the screen, e.g. 1920 px gives 480.
			wheel.setMinimumHeight(screenHeight / 4);
		}
	}

	public static int getSelectedYear() {
		return selectedYear;
	}

	public static int getSelectedMonth() {
		return selectedMonth;
	}

	public static int getSelectedDay() {
		return selectedDay;
	}

	public static int getSelectedHour() {
		return selectedHour;
	}

	public String getStartTime() {
		Calendar picked = picked();
		if (picked == null) {
			return "";
		}
		// Also stores the time as the app-wide selection the next picker opens on.
		return confirm(picked);
	}

	public String getEndTime() {
		Calendar picked = picked();
		if (picked == null) {
			return "";
		}
		return confirm(picked);
	}

	// The wheels' time, or null when the day is not in the month.
	private Calendar picked() {
		Calendar picked = Calendar.getInstance();
		// Drops the current minutes, seconds and milliseconds, so only the wheel fields count.
		picked.clear();
		// Day 1 first, so getActualMaximum sees the chosen month and not one rolled on by a day
		// like 31 in February.
		picked.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1, hourWheel.getValue(), 0);
		if (dayWheel.getValue() > picked.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			return null;
		}
		picked.set(Calendar.DAY_OF_MONTH, dayWheel.getValue());
		return picked;
	}

	private String confirm(Calendar picked) {
		selectedYear = picked.get(Calendar.YEAR);
		selectedMonth = picked.get(Calendar.MONTH);
		selectedDay = picked.get(Calendar.DAY_OF_MONTH);
		selectedHour = picked.get(Calendar.HOUR_OF_DAY);
		// e.g. year 7, month index 0, day 5, hour 9 gives "0007-01-05 09:00"; Locale.US keeps
		// ASCII digits.
		return String.format(Locale.US, "%04d-%02d-%02d %02d:00", selectedYear, selectedMonth + 1, selectedDay,
				selectedHour);
	}
}
