/*
 * Builds SpannableStrings in which fixed character ranges act as taps that open either the cash
 * page or the withdraw record page, with each tap also reported to the Sensors Data tracker. Each
 * builder decodes its text, then stacks three spans on every link range in the same order: a
 * ClickableSpan subclass for the tap, NoUnderlineSpan for link color without underline, and a
 * ForegroundColorSpan with a decoded color. Click dispatch depends on the TextView using a
 * movement method such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {
    fun createSingleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)
        // The range is half-open, so indices 2 through 9 (eight characters) are linked; the
        // decoded text must be at least 10 characters long or setSpan throws
        // IndexOutOfBoundsException.
        val start = 2
        val end = 10
        spannableString.setSpan(
            PrimaryLinkSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // SpannableString text cannot be edited, so the inclusive/exclusive flag choice has no
        // effect on insertion behavior here.
        spannableString.setSpan(
            NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Added after NoUnderlineSpan, so its color is applied later and replaces the linkColor
        // set there; Color.parseColor throws IllegalArgumentException if the decoded string is not
        // a valid color.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Same span layering as createSingleLinkText, but with two adjacent links that open different
     * pages.
     */
    fun createTwoSegmentLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        val start = 2
        val end = 10
        spannableString.setSpan(
            SecondaryLinkSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second link covers indices 11 to 18, leaving index 10 unlinked between the two
        // ranges; the text needs at least 19 characters.
        val start2 = 11
        val end2 = 19
        spannableString.setSpan(
            TertiaryLinkSpan(),
            start2,
            end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            start2,
            end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ),
            start2,
            end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }


    fun createDoubleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)

        // link bounds are taken from the lengths of the text prefixes
        val start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // start must not exceed end, and end must not exceed the text length, or setSpan throws;
        // for example, lengths 4 and 10 would link indices 4 to 9.
        val end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            SingleLinkSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The second range is derived the same way and opens the withdraw record page instead of
        // the cash page.
        val start2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val end2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            QuaternaryLinkSpan(),
            start2,
            end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            start2,
            end2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ),
            start2,
            end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    /**
     * Opens the cash page; it is used only by createDoubleLinkText.
     */
    class SingleLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            //点击事件
            DramaRouterPath.openCashPage()
            // Tracking runs after navigation, so if openCashPage throws, the click is not
            // recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Opens the withdraw record page for the second link of createDoubleLinkText.
     */
    class QuaternaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            //点击事件
            DramaRouterPath.openWithdrawRecord()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }


    /**
     * Used by createSingleLinkText; its behavior matches SingleLinkSpan.
     */
    class PrimaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            //点击事件
            DramaRouterPath.openCashPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * First link of createTwoSegmentLinkText; opens the cash page.
     */
    class SecondaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            //点击事件
            DramaRouterPath.openCashPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Second link of createTwoSegmentLinkText; opens the withdraw record page.
     */
    class TertiaryLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            //点击事件
            DramaRouterPath.openWithdrawRecord()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * updateDrawState is overridden without calling super, so UnderlineSpan never draws its
     * underline; the color is reset to the paint's linkColor and underlining is turned off, which
     * also clears the underline that ClickableSpan turns on.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            //去除下划线
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
