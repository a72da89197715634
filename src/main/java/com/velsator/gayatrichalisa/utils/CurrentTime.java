package com.velsator.gayatrichalisa.utils;

import java.io.File;

public final class CurrentTime {
	/**
	 * Function to convert time to Milliseconds Input format should be
	 * 00:00:00 (HH:MM:SS)
	 * */
	public static long timeToMillis(String time) {
		// A blank string, fewer than three colon parts, or a non-numeric part all give 0 instead
		// of an exception. Parts after the third are ignored. For example, "01:02:03" gives
		// (3600+120+3)*1000 = 3723000.
		long time1 = 0;
		String timeWithoutZero[];

		try {
			time = time.trim();

			if (time.length() == 0) {
				return 0;
			}

			timeWithoutZero = time.split(":");

			if (timeWithoutZero.length < 3) {
				return 0;
			}
			
			time1 += Long.parseLong(timeWithoutZero[0]) * 60 * 60;
			time1 += Long.parseLong(timeWithoutZero[1]) * 60;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		try {
			time1 += Long.parseLong(timeWithoutZero[2]);
			// Scaling to milliseconds is done only after the seconds part has been added.
			time1 *= 1000;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		return time1;
	}

	public static String formatTime(int milliseconds) {
		String finalTimerString = "";
		int hours = 0;
		String secondsString = "";
		String minutesString = "";
		String hoursessString = "";
		String muliSecodString = "";

		// For example, 3723456 gives 456 ms, then 3723 s, which is 1 h 2 min 3 s, so "01:02:03".
		// Hours are not capped and may have more than two digits.
		int miliSecond = milliseconds % 1000;
		milliseconds = milliseconds / 1000;

		// Convert total duration into time
		int seconds = milliseconds % 60;
		int minutes = (milliseconds / 60) % 60;

		hours = (int) (milliseconds / 60) / 60;

		hoursessString = hours + "";

		minutesString = minutes + "";

		secondsString = seconds + "";

		muliSecodString = miliSecond + "";

		// Prepending 0 to each part if it is one digit
		if (hoursessString.length() == 1) {
			hoursessString = "0" + hoursessString;
		}

		if (minutesString.length() == 1) {
			minutesString = "0" + minutesString;
		}

		if (secondsString.length() == 1) {
			secondsString = "0" + secondsString;
		}

		if (muliSecodString.length() == 1) {
			muliSecodString = "00" + muliSecodString;
		}

		finalTimerString = hoursessString + ":" + minutesString + ":"
				+ secondsString;

		return finalTimerString;

	}

	/**
	 * Returns the text between firstOption and the next SecondOption after it. Returns "" when
	 * either one is not found.
	 */
	public static String substringBetween(String firstValue,
			String firstOption, String SecondOption) {
		int start = firstValue.indexOf(firstOption, 0);

		if (start >= 0) {
			start += firstOption.length();

		} else {
			return "";
		}

		int end = firstValue.indexOf(SecondOption, start);

		if (end > 0) {
			return firstValue.substring(start, end);

		} else {
			return "";
		}
	}

	public static long timeToSeconds(String time) {
		try {
			long time1 = 0;

			try {
				time = time.trim();

				if (time.length() == 0) {
					return 0;
				}

				String timeWithoutZero[] = time.split(":");

				if (timeWithoutZero.length < 3) {
					return 0;
				}

				// For example, "00:01:30" gives 90. Blank or short input gives 0, as in
				// timeToMillis.
				time1 = 60L * 60 * Long.parseLong(timeWithoutZero[0]);
				time1 += 60 * Long.parseLong(timeWithoutZero[1]);
				time1 += Long.parseLong(timeWithoutZero[2]);

			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

			return time1;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Tries name+extension first, then name(1), name(2) and so on, until that path does not exist.
	 * folder_Name is joined to the name directly, so it must end with a separator.
	 */
	public static String uniqueFilePath(String folder_Name, String file_Name,
			String file_Extension) {

		String file_Name_Temp = folder_Name + file_Name;

		int num = 0;

		while (true) {

			String name = file_Name_Temp + "" + file_Extension;

			File file_Check = new File(name);

			if (!file_Check.exists()) {
				break;
			}

			num += 1;

			// Rebuilt from the base name on every pass, so suffixes never pile up as "(1)(2)".
			file_Name_Temp = folder_Name + file_Name;
			file_Name_Temp = file_Name_Temp + "(" + num + ")";

		}

		return file_Name_Temp + file_Extension;

	}

}
