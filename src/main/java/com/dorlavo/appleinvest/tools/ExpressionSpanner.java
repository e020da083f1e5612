/*
 * Turns inline expression codes in text into 16dp images. createSpannable compiles the regex
 * case-insensitively and calls applySpans from index 0. Each applySpans call spans the first
 * usable match at or after start, then recurses past it, so the call depth grows by one for each
 * image. A code that names no drawable field throws NoSuchFieldException, which ends the whole
 * recursion and is only logged, so spans set before it remain and later codes stay as text.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.CenteredImageSpan;
import com.talraro.library.tools.SystemUtil;
import com.talraro.library.tools.TraceLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionSpanner {

    /**
     * Replaces the first expression code found at or after {@code start} with its
     * drawable, then recurses on the rest of the text.
     *
     * @param context The context used to load the drawables.
     * @param spannable The spannable string to which the new spans will applied.
     * @param pattern The regex pattern to be used to find the code for image
     * replacement.
     * @param start Index from which matches are taken into account.
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     */
    public static void applySpans(Context context, SpannableString spannable,
                                  Pattern pattern, int start) throws IllegalAccessException,
            NoSuchFieldException {
        // Each call builds a fresh matcher from index 0, so matches before start are found again
        // and skipped; with n codes the text is scanned about n times.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) { // Find instances of matching strings

            // Example: a match "[/smile]" loses its brackets and slash and is looked up as the
            // field smile, while key keeps the full match to size the span.
            String key = matcher.group(); // Get matching string
            if (matcher.start() < start) {// Not in the area of expression, read
                // after
                continue;
            }
            // The code, without brackets and slashes, names a drawable field
            int id = Integer
                    .parseInt(R.drawable.class
                            .getDeclaredField(
                                    key.replace("[", "").replace("]", "")
                                            .replace("/", "")).get(null)
                            .toString());

            // A zero id skips this match and the loop goes on to the next match in the same call.
            if (id == 0) {
                continue;
            }
            Drawable draw = context.getResources().getDrawable(id);
            /* Setting bounds is very necessary. */
            draw.setBounds(0, 0, SystemUtil.dipToPx(context, 16),
                    SystemUtil.dipToPx(context, 16));
            CenteredImageSpan span = new CenteredImageSpan(draw);
            // The span covers exactly the matched characters, so the code text is drawn as the
            // image.
            spannable.setSpan(span, matcher.start(), matcher.start()
                    + key.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Continue only if this match is not at the end of the text
            if (matcher.start() + key.length() < spannable.length()) {
                applySpans(context, spannable, pattern, matcher.start()
                        + key.length());
            }
            // After one span the rest of the text belongs to the recursive call, so this loop
            // never spans a second match itself.
            break;
        }
    }

    /**
     * Returns the spannable even when an exception stopped replacement partway through.
     */
    public static SpannableString createSpannable(Context context, String strContent, String regex) {
        SpannableString sContent = new SpannableString(strContent);

        Pattern pExp = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);

        try {
            applySpans(context, sContent, pExp, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            TraceLog.logError("dealExpression--NoSuchFieldException==" + e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            TraceLog.logError("dealExpression--IllegalAccessException==" + e.getMessage());
        }

        return sContent;
    }
}
