/*
 * Checks DateUtils parsing and formatting against a fixed moment built in the JVM's default time
 * zone, so the expected values follow the same zone as the parser.
 */
package com.yj.cityservice.util;

import org.junit.Test;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest {

    /**
     * GregorianCalendar months start at 0, so 4 is May; the name gives the moment as 18:00 on May
     * 3.
     */
    private static final long MAY_3_1800 = new GregorianCalendar(2024, 4, 3, 18, 0, 0).getTimeInMillis();

    @Test
    public void orderTimesGiveSecondsAndMilliseconds() {
        // date2TimeStamp returns seconds and date2TimeStamp2 milliseconds for the same text.
        assertEquals(MAY_3_1800 / 1000, DateUtils.date2TimeStamp("2024-05-03 18:00:00"));
        assertEquals(MAY_3_1800, DateUtils.date2TimeStamp2("2024-05-03 18:00:00"));
    }

    @Test
    public void todayPlusDeliveryCutOffIsRead() {
        // The unpadded form without seconds must parse to the same moment.
        assertEquals(MAY_3_1800 / 1000, DateUtils.date2TimeStamp("2024-5-3 18:00"));
        assertEquals(MAY_3_1800, DateUtils.date2TimeStamp2("2024-5-3 18:00"));
    }

    @Test
    public void missingTimeGivesZero() {
        assertEquals(0, DateUtils.date2TimeStamp2(null));
        // A null or unparseable input gives 0 rather than throwing.
        assertEquals(0, DateUtils.date2TimeStamp("soon"));
    }

    @Test
    public void deliveryEstimateIsFormatted() {
        long paid = DateUtils.date2TimeStamp2("2024-05-03 12:00:00");
        // Paid at 12:00, plus 20 minutes, plus 600 seconds (10 minutes), gives an estimate of
        // 12:30.
        assertEquals("约12:30送达", DateUtils.getDateToLong(paid + 20 * 60 * 1000 + 600 * 1000, "约HH:mm送达"));
        assertEquals("2024-05-03", DateUtils.getDateToLong(paid, "yyyy-MM-dd"));
    }
}
