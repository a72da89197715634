/*
 * Static helpers for time strings, durations, substrings and file naming, with no shared state
 * between them. timeToMillis and timeToSeconds parse "H:M:S" text into milliseconds or seconds and
 * answer 0 for blank, short or unparseable input. formatTime goes the other way, from milliseconds
 * to "HH:MM:SS". substringBetween extracts delimited text, and uniqueFilePath probes the file
 * system for a name not yet taken.
 */
package com.velsator.gayatrichalisa.utils;

import java.io.File;

public final class CurrentTime {
	/**
	 * Function to convert time to Milliseconds Input format should be
	 * 00:00:00 (HH:MM:SS)
	 * */
	public static long timeToMillis(String time) {
		long total = 0;
		String parts[];

		try {
			time = time.trim();

			if (time.length() == 0) {
				return 0;
			}

			parts = time.split(":");

			if (parts.length < 3) {
				return 0;
			}
			
			// For "01:02:05" this gives 3720 so far, then 3725 below and ×1000 = 3725000; parts
			// after the third are ignored, and a null time is caught and answered with 0.
			total += Long.parseLong(parts[0]) * 60 * 60;
			total += Long.parseLong(parts[1]) * 60;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		try {
			total += Long.parseLong(parts[2]);
			total *= 1000;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		return total;
	}

	public static String formatTime(int milliseconds) {
		String finalTimerString = "";
		int hours = 0;
		String secondsString = "";
		String minutesString = "";
		String hoursString = "";
		String millisString = "";

		// For 3725000 ms, millis is 0 and 3725 s remain, giving seconds 5, minutes 62 % 60 = 2 and
		// hours 1, so the result is "01:02:05".
		int millis = milliseconds % 1000;
		milliseconds = milliseconds / 1000;

		// Convert total duration into time
		int seconds = milliseconds % 60;
		int minutes = (milliseconds / 60) % 60;

		hours = (milliseconds / 60) / 60;

		hoursString = hours + "";

		minutesString = minutes + "";

		secondsString = seconds + "";

		millisString = millis + "";

		// Prepending 0 to each part if it is one digit
		if (hoursString.length() == 1) {
			hoursString = "0" + hoursString;
		}

		if (minutesString.length() == 1) {
			minutesString = "0" + minutesString;
		}

		if (secondsString.length() == 1) {
			secondsString = "0" + secondsString;
		}

		if (millisString.length() == 1) {
			millisString = "00" + millisString;
		}

		// Milliseconds are not part of the returned string.
		finalTimerString = hoursString + ":" + minutesString + ":"
				+ secondsString;

		return finalTimerString;

	}

	/**
	 * Returns the text between startMarker and the next endMarker after it. Returns "" when
	 * either one is not found.
	 */
	public static String substringBetween(String text,
			String startMarker, String endMarker) {
		// For text "a[b]c" with markers "[" and "]", start moves past "[" to 2, end is found at 3,
		// and the result is "b".
		int start = text.indexOf(startMarker, 0);

		if (start >= 0) {
			start += startMarker.length();

		} else {
			return "";
		}

		// Searching from start means the end marker is only matched after the start marker.
		int end = text.indexOf(endMarker, start);

		if (end > 0) {
			return text.substring(start, end);

		} else {
			return "";
		}
	}

	public static long timeToSeconds(String time) {
		try {
			long total = 0;

			try {
				time = time.trim();

				if (time.length() == 0) {
					return 0;
				}

				String parts[] = time.split(":");

				if (parts.length < 3) {
					return 0;
				}

				// Same parsing as timeToMillis without the final ×1000, so "01:02:05" yields 3725.
				total = 60L * 60 * Long.parseLong(parts[0]);
				total += 60 * Long.parseLong(parts[1]);
				total += Long.parseLong(parts[2]);

			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

			return total;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static String uniqueFilePath(String folder_Name, String file_Name,
			String file_Extension) {

		// Folder and name are joined by plain concatenation, so folder_Name must carry its own
		// trailing separator.
		String file_Name_Temp = folder_Name + file_Name;

		int num = 0;

		while (true) {

			String name = file_Name_Temp + "" + file_Extension;

			File file_Check = new File(name);

			if (!file_Check.exists()) {
				break;
			}

			// Each retry rebuilds from the base name, so counters don't stack: song.mp3, then
			// song(1).mp3, then song(2).mp3, with the first path that has no existing file
			// returned.
			num += 1;

			file_Name_Temp = folder_Name + file_Name;
			file_Name_Temp = file_Name_Temp + "(" + num + ")";

		}

		return file_Name_Temp + file_Extension;

	}

}
