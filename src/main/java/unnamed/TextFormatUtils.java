/*
 * Builds styled CharSequences with size, color and strikethrough spans, turns numbers into short
 * strings, and hard-wraps text to fit a TextView. setWrappedText and setWrappedTextSimple run
 * input through cleanText before wrapping. formatDouble and formatNonNegative round with
 * BigDecimal and pass the result to doubleToString. All methods are static and keep no state.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本格式化工具类
 */
public class TextFormatUtils {

    /**
     * 构建带样式的文本
     * 
     * @param text 文本内容
     * @param textSize 文本大小
     * @return 带样式的文本
     */
    public static SpannableStringBuilder buildSizedText(CharSequence text, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // Text of zero or one character comes back without the size span. The span end uses
        // text.length(), which equals the builder length because only text was appended.
        if (builder.length() > 1) {
            builder.setSpan(new AbsoluteSizeSpan(textSize), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 构建两段不同样式的文本
     * 
     * @param intValue 第一段文本
     * @param intSize 第一段文本大小
     * @param floatValue 第二段文本
     * @param floatSize 第二段文本大小
     * @return 带样式的文本
     */
    public static SpannableStringBuilder buildTwoSizedText(CharSequence intValue, int intSize, CharSequence floatValue, int floatSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(intValue)).append(SpannableString.valueOf(floatValue));
        // The two spans split at intValue.length(): for "12" and ".50" the first covers [0,2) and
        // the second [2,5).
        if (builder.length() > 1) {
            AbsoluteSizeSpan intSizeSpan = new AbsoluteSizeSpan(intSize);
            AbsoluteSizeSpan floatSizeSpan = new AbsoluteSizeSpan(floatSize);
            // 设置第一段文本的样式
            builder.setSpan(intSizeSpan, 0, intValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置第二段文本的样式
            builder.setSpan(floatSizeSpan, intValue.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 检查文本是否匹配当前模式
     *
     * @param text 要检查的文本
     * @return 是否匹配模式
     */
    public static boolean isValidPattern(String text) {
        // The pattern is compiled on every call, and matches() requires the whole text to match,
        // not just a substring.
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * 设置自动换行文本视图
     *
     * @param textView 文本视图
     * @param text 文本内容
     * @param widthPx 宽度像素
     */
    public static void setWrappedText(TextView textView, String text, int widthPx) {
        // Cleaning happens first, but both early-exit paths below set the original text, not the
        // cleaned one.
        final String inputText = cleanText(text);
        Paint paint = textView.getPaint();

        // 如果宽度为0，测量TextView宽度
        if (widthPx == 0) {
            textView.setText(text);
            // With widthPx 0 the view is measured unconstrained with the raw text. The usable
            // width is that natural width minus the left and right padding.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, widthMeasureSpec);
            widthPx = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        }

        float strWidth = widthPx;
        // A zero or negative width, for example padding larger than the measured width, skips
        // wrapping and shows the raw text.
        if ((int) strWidth <= 0) {
            textView.setText(text);
            return;
        }

        // 分割文本行
        String rawText = inputText.replaceAll("\r", "");
        // Carriage returns are removed before splitting, so "\r\n" breaks behave like "\n".
        String[] lines = rawText.split("\n");
        StringBuilder resultBuilder = new StringBuilder();

        // 处理每行文本
        for (String line : lines) {
            if (paint.measureText(line) <= strWidth) {
                // 单行宽度足够，直接添加
                resultBuilder.append(line);
            } else {
                // 单行宽度超过宽度，逐字符处理
                StringBuilder lineBuilder = new StringBuilder();
                float currentWidth = 0;

                // Greedy per-character wrap: each char is added while the running width stays
                // within strWidth. Otherwise a newline is inserted, the width is reset and i is
                // decremented, so the same char starts the next row. With strWidth 20 and chars 8
                // wide, "abcd" becomes "ab\ncd".
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(ch));

                    if (currentWidth + charWidth <= strWidth) {
                        currentWidth += charWidth;
                        lineBuilder.append(ch);
                    } else {
                        // 当前字符超过宽度，添加换行符并重置
                        lineBuilder.append("\n");
                        currentWidth = 0;
                        i--; // 重新处理当前字符
                    }
                }
                resultBuilder.append(lineBuilder);
            }
            // Every line gets a trailing newline, and the one after the last line is deleted
            // below. For "ab\ncd" the builder holds "ab\ncd\n" and ends as "ab\ncd".
            resultBuilder.append("\n");
        }

        // 移除最后一个换行符
        if (!inputText.endsWith("\n")) {
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
        }

        textView.setText(resultBuilder.toString());
    }

    /**
     * 设置自动换行的文本
     *
     * @param textView 文本视图
     * @param text 文本内容
     */
    public static void setWrappedTextSimple(TextView textView, String text) {
        // Passing 0 selects the measuring branch, so the width comes from the view's own
        // unconstrained measurement.
        setWrappedText(textView, text, 0);
    }

    /**
     * 按规则替换文本内容，移除匹配部分并去除首尾空白
     * 
     * @param text 输入文本
     * @return 清理后的文本
     */
    public static String cleanText(String text) {
        // Four regex replacements run in sequence, each on the previous result. Then every match
        // of a fifth pattern is removed and leading and trailing characters up to space, newlines
        // included, are trimmed. Reordering these steps can change the output.
        String cleanedText = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(cleanedText);
        cleanedText = matcher.replaceAll("");

        return cleanedText.trim();
    }

    /**
     * 格式化双精度浮点数
     * 保留两位小数
     * 
     * @param value 输入值
     * @return 格式化后的字符串
     */
    public static CharSequence formatDouble(double value) {
        // new BigDecimal(double) keeps the exact binary value, so half-up rounding works on that,
        // not on the decimal literal: 2.675 is stored slightly below 2.675 and rounds to 2.67. NaN
        // or infinity makes the constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(value);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double doubleValue = bigDecimal.doubleValue();
        return doubleToString(doubleValue);
    }

    public static String doubleToString(double value) {
        String strValue = String.valueOf(value);
        // When the string form ends with the decoded suffix, the value is printed through an int
        // cast, which truncates toward zero and saturates at the int range.
        if (strValue.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return String.valueOf((int) value);
        }
        return strValue;
    }

    /**
     * 格式化万位数
     * 
     * @param value 输入字符串
     * @return 格式化后的字符串
     */
    public static String formatWan(String value) {
        try {
            // null, blank, decimal or out-of-int-range input makes parseInt throw, and the catch
            // returns "". Values below 10000, negatives included, return the original string
            // unchanged, so "0123" stays "0123". For 25000 the format receives 2.5.
            int intValue = Integer.parseInt(value);
            if (intValue >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue / 10000.0);
            } else {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 创建带删除线的文本
     * 
     * @param mainText 主文本
     * @param suffix 后缀文本
     * @return 带删除线的文本
     */
    public static CharSequence strikethroughText(CharSequence mainText, CharSequence suffix) {
        // The strikethrough covers only the suffix, from mainText.length() to the end, so "99"
        // plus "120" strikes [2,5). A combined text of one character or less is returned as a
        // plain String.
        CharSequence text = "" + mainText + suffix;
        if (text.length() > 1) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StrikethroughSpan(), mainText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return text;
    }

    /**
     * 创建双色文本
     * 
     * @param text 输入文本
     * @param splitIndex 分割索引
     * @param color1 第一种颜色
     * @param color2 第二种颜色
     * @return 双色文本
     */
    public static SpannableStringBuilder twoColorText(CharSequence text, int splitIndex, int color1, int color2) {
        SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color2);
            // color1 covers [0, splitIndex) and color2 the rest. splitIndex must lie between 0 and
            // the text length, otherwise setSpan throws.
            stringBuilder.setSpan(foregroundColorSpan1, 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(foregroundColorSpan2, splitIndex, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * 按百万位和万位格式化数字
     * 
     * @param value 输入值
     * @return 格式化后的字符串
     */
    public static String formatWanYi(String value) {
        try {
            int intValue = Integer.parseInt(value);
            // Thresholds are tested from largest down. So 1500000 reaches the first pattern as 1.5
            // instead of the second as 150.0, while 25000 reaches the second as 2.5.
            if (intValue >= 1000000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue / 1000000.0);
            } else if (intValue >= 10000) {
                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), intValue / 10000.0);
            } else {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化非负数
     * 
     * @param value 输入值
     * @return 格式化后的字符串
     */
    public static CharSequence formatNonNegative(double value) {
        // Negative values and NaN (for which value > 0 is false) become 0 before rounding.
        // Positive infinity still reaches BigDecimal and throws NumberFormatException.
        double newValue = value > 0 ? value : 0;
        BigDecimal bigDecimal = new BigDecimal(newValue);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return doubleToString(bigDecimal.doubleValue());
    }
}
