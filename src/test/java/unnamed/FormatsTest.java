/*
 * Checks the date and decimal helpers with fixed inputs. They cover a millisecond time formatted
 * in UTC, cents divided into yuan, half-up rounding and a greater-than comparison. They also cover
 * detecting, parsing and re-formatting date text by DateStyle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.utils.date.DateStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FormatsTest {

    @Test
    public void formatsADateAndAnAmount() {
        // Pins the default zone to UTC so the result does not depend on the machine; 1716189928213
        // ms is 2024-05-20 07:25:28 UTC, shown to the minute.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("2024-05-20 07:25", DateFormatUtil.formatMillis(1716189928213L, "yyyy-MM-dd HH:mm"));

        // an amount in cents shown in yuan, rounded half up
        assertEquals("12.35", DecimalUtils.divideString("1234.5", "100", 2));
        // 0.295 sits exactly on the half at two places, so it rounds up to 0.30, just as 1234.5 /
        // 100 = 12.345 became 12.35.
        assertEquals("0.30", DecimalUtils.roundString("0.295", 2));
        // Strings are compared as numbers: 10.01 is greater than 10.
        assertTrue(DecimalUtils.isGreater("10.01", "10"));
    }

    @Test
    public void aDateTextIsReadBackInTheStyleItIsWrittenIn() {
        String day = "2024-05-20";
        assertEquals(DateStyle.YYYY_MM_DD, DateUtils3.detectDateStyle(day));
        assertEquals(DateStyle.YYYY_MM_DD_HH_MM_SS, DateUtils3.detectDateStyle("2024-05-20 07:25:28"));
        assertEquals(day, DateUtils3.formatDateWithStyle(DateUtils3.parseDateOf(day), DateStyle.YYYY_MM_DD));
        // Text that matches no DateStyle yields null.
        assertNull(DateUtils3.detectDateStyle("20 May"));
    }
}
