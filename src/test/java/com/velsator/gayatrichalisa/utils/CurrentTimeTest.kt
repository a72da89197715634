/*
 * Checks CurrentTime's plain JVM text helpers: parsing hh:mm:ss into milliseconds or seconds,
 * formatting milliseconds back into that form, cutting out text between two markers, and picking a
 * file name not yet taken in a folder.
 */
package com.velsator.gayatrichalisa.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.nio.file.Files

class CurrentTimeTest {

    @Test
    fun convertsBetweenClockTextAndTime() {
        // One hour, two minutes and three seconds make 3,723 s, which is 3,723,000 ms, and the
        // surrounding spaces are ignored.
        assertEquals(3_723_000L, CurrentTime.timeToMillis(" 01:02:03 "))
        assertEquals(3_723L, CurrentTime.timeToSeconds("01:02:03"))
        // Formatting drops leftover milliseconds, so 3,723,456 gives 01:02:03 and 9,999 gives 9
        // seconds. Hours are not capped at two digits.
        assertEquals("01:02:03", CurrentTime.formatTime(3_723_456))
        assertEquals("00:00:09", CurrentTime.formatTime(9_999))
        assertEquals("100:00:00", CurrentTime.formatTime(360_000_000))
    }

    @Test
    fun blankShortOrNonNumericTimesGiveZero() {
        for (time in listOf("", "   ", "01:02", "aa:02:03", "01:bb:03", "01:02:cc")) {
            assertEquals(time, 0L, CurrentTime.timeToMillis(time))
            assertEquals(time, 0L, CurrentTime.timeToSeconds(time))
        }
    }

    @Test
    fun substringBetweenNeedsBothMarkers() {
        // The result is the text after the first marker and before the following end marker.
        assertEquals("00:12:34", CurrentTime.substringBetween("time=[00:12:34] end", "[", "]"))
        assertEquals("7", CurrentTime.substringBetween("[7] x", "[", "]"))
        assertEquals("", CurrentTime.substringBetween("time=[00:12:34 end", "[", "]"))
        assertEquals("", CurrentTime.substringBetween("time=00:12:34] end", "[", "]"))
    }

    @Test
    fun uniqueFilePathNumbersTakenNames() {
        // Taken names get a counter in brackets. With song.mp3 and song(1).mp3 present, the next
        // free name is song(2).mp3.
        val folder = Files.createTempDirectory("unique").toString() + File.separator
        assertEquals(folder + "song.mp3", CurrentTime.uniqueFilePath(folder, "song", ".mp3"))
        File(folder + "song.mp3").createNewFile()
        File(folder + "song(1).mp3").createNewFile()
        assertEquals(folder + "song(2).mp3", CurrentTime.uniqueFilePath(folder, "song", ".mp3"))
    }
}
