/*
 * Builds a vertical rich-text editor: an EditText that takes the spare height, a color picker that
 * starts hidden, and a scrollable row of six tool buttons. A toolbar click goes to onToolClick.
 * With a selection it styles that range at once; with a bare cursor it arms flags (mActive,
 * mColorActive, mPendingParagraph). The TextWatcher then applies the armed flags to each newly
 * typed range. Bold, italic, underline and color are kept as merged SPAN_EXCLUSIVE_EXCLUSIVE spans
 * through applyStyle and removeStyle. Quote and bullet are SPAN_PARAGRAPH spans over whole lines.
 * Content goes in through fromHtml and comes out through getHtml.
 */
package com.garteren.uav.edit.chinalwb.are;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.garteren.uav.edit.chinalwb.are.colorpicker.ColorPickerView;

/**
 * 富文本编辑器：上面是正文输入框，底部是样式工具栏（加粗、斜体、下划线、引用、列表、字体颜色），内容以 HTML 读写
 */
public class AREditor extends LinearLayout {

    /**
     * These values are the tool types, in the same order as the toolbar labels and mButtons. BOLD
     * to UNDERLINE also index mActive. removeStyle relies on QUOTE and BULLET being the two
     * highest values, because type >= QUOTE picks paragraph flags.
     */
    private static final int BOLD = 0;
    private static final int ITALIC = 1;
    private static final int UNDERLINE = 2;
    private static final int COLOR = 3;
    private static final int QUOTE = 4;
    private static final int BULLET = 5;

    private static final int SELECTED_BG = 0xFFE0E0E0;

    private final AppCompatEditText mEditText;
    private final ColorPickerView mColorPicker;
    private final TextView[] mButtons = new TextView[6];
    /**
     * These are the armed states for text typed next. Only BOLD, ITALIC and UNDERLINE reach this
     * array, because onToolClick returns early for COLOR, QUOTE and BULLET.
     */
    private final boolean[] mActive = new boolean[3];
    /**
     * This is the color newSpan(COLOR) uses. Picking black clears mColorActive, so black means no
     * color span at all rather than a black span.
     */
    private int mColor = Color.BLACK;
    private boolean mColorActive;
    /**
     * Holds QUOTE or BULLET to place on the paragraph of the next insertion when the cursor sat on
     * an empty last line, or -1 when nothing is pending.
     */
    private int mPendingParagraph = -1;
    /**
     * These hold the range of the latest insertion, written by onTextChanged and consumed by
     * afterTextChanged. mInsertEnd is -1 after a pure deletion.
     */
    private int mInsertStart = -1;
    private int mInsertEnd = -1;

    public AREditor(Context context) {
        this(context, null);
    }

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mEditText = new AppCompatEditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setBackground(null);
        mEditText.setMinLines(8);
        mEditText.setHint("请输入正文");
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setPadding(dp(12), dp(12), dp(12), dp(12));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mInsertStart = start;
                // Typing "a" at offset 5 gives start 5 and end 6. A deletion has count 0, so the
                // end becomes -1 and afterTextChanged skips it.
                mInsertEnd = count > 0 ? start + count : -1;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInsertEnd <= mInsertStart) {
                    return;
                }
                int start = mInsertStart;
                int end = mInsertEnd;
                // The range is cleared before styling, so one insertion is styled only once.
                mInsertEnd = -1;
                for (int type = BOLD; type <= UNDERLINE; type++) {
                    if (mActive[type]) {
                        applyStyle(s, type, start, end);
                    }
                }
                if (mColorActive) {
                    applyStyle(s, COLOR, start, end);
                }
                if (mPendingParagraph >= 0) {
                    // The pending span covers every whole line the insertion touches, and it is
                    // cleared right after, so it applies to one insertion only.
                    int[] p = paragraph(s, start, end);
                    s.setSpan(newSpan(mPendingParagraph), p[0], p[1], Spanned.SPAN_PARAGRAPH);
                    mPendingParagraph = -1;
                }
            }
        });
        // A height of 0 with weight 1 lets the text field fill whatever height the picker and
        // toolbar leave.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mColorPicker = new ColorPickerView(context);
        mColorPicker.setVisibility(GONE);
        mColorPicker.setColorPickerListener(new ColorPickerView.ColorPickerListener() {
            @Override
            public void onPickColor(int color) {
                mColor = color;
                // With a selection, old colors are stripped first and the new one is set only when
                // it isn't black. Choosing black therefore just removes color from the selection.
                mColorActive = color != Color.BLACK;
                mButtons[COLOR].setTextColor(color);
                int start = mEditText.getSelectionStart();
                int end = mEditText.getSelectionEnd();
                if (start < end) {
                    removeStyle(mEditText.getText(), COLOR, start, end);
                    if (mColorActive) {
                        applyStyle(mEditText.getText(), COLOR, start, end);
                    }
                }
                mColorPicker.setVisibility(GONE);
            }
        });
        addView(mColorPicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(HORIZONTAL);
        // The label order matches the type constants, so the loop index doubles as the type handed
        // to onToolClick.
        String[] labels = {"B", "I", "U", "A", "❝", "•"};
        for (int i = 0; i < labels.length; i++) {
            final int type = i;
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            button.setTextColor(Color.BLACK);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onToolClick(type);
                }
            });
            mButtons[i] = button;
            toolbar.addView(button, new LayoutParams(dp(44), dp(44)));
        }
        mButtons[BOLD].setTypeface(Typeface.DEFAULT_BOLD);
        mButtons[ITALIC].setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        // The U label gets an UnderlineSpan so the button looks like the style it toggles.
        mButtons[UNDERLINE].setText(underlined("U"));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setBackgroundColor(0xFFF5F5F5);
        scroll.addView(toolbar);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getARE() {
        return mEditText;
    }

    public String getHtml() {
        Editable text = mEditText.getText();
        // An empty editor returns "" instead of markup. Callers that test the plain text rely on
        // this.
        if (text == null || text.length() == 0) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Html.toHtml ends every text run that a quote starts or ends with one <br> too many
            return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
                    .replace("<br>\n<blockquote>", "<blockquote>")
                    .replace("<br>\n</blockquote>", "</blockquote>");
        }
        return Html.toHtml(text);
    }

    public void fromHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(html);
        }
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Every trailing line break from the parsed HTML is removed, so the text doesn't end in
        // empty lines and the cursor, placed at the end, sits after the last character.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        mEditText.setText(text);
        mEditText.setSelection(text.length());
    }

    private void onToolClick(int type) {
        if (type == COLOR) {
            // The color button only shows or hides the picker. Styling happens later, in
            // onPickColor.
            mColorPicker.setVisibility(mColorPicker.getVisibility() == VISIBLE ? GONE : VISIBLE);
            return;
        }
        Editable text = mEditText.getText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        // A negative selection means there is no cursor, so the end of the text is used.
        if (start < 0) {
            start = end = text.length();
        }
        if (type == QUOTE || type == BULLET) {
            int[] p = paragraph(text, start, end);
            // An empty paragraph range happens only at the end of the text after a line break, or
            // in empty text. There the type is armed for typing, and a second click on the same
            // type disarms it. Otherwise the whole paragraph is toggled: the style is removed if
            // every character has it, and added if not.
            if (p[0] == p[1]) {
                mPendingParagraph = mPendingParagraph == type ? -1 : type;
            } else if (hasStyle(text, type, p[0], p[1])) {
                removeStyle(text, type, p[0], p[1]);
            } else {
                text.setSpan(newSpan(type), p[0], p[1], Spanned.SPAN_PARAGRAPH);
            }
            return;
        }
        if (start < end) {
            // If any selected character lacks the style, it is applied; if all have it, it is
            // removed. The flag follows, so typing continues in the same state.
            mActive[type] = !hasStyle(text, type, start, end);
            if (mActive[type]) {
                applyStyle(text, type, start, end);
            } else {
                removeStyle(text, type, start, end);
            }
        } else {
            // With no selection, the click only flips the armed state for upcoming text.
            mActive[type] = !mActive[type];
        }
        mButtons[type].setBackgroundColor(mActive[type] ? SELECTED_BG : Color.TRANSPARENT);
    }

    /**
     * The paragraphs that [start, end) touches, each with its closing line break.
     */
    private static int[] paragraph(CharSequence text, int start, int end) {
        // For "ab\ncd\nef" with range [4,5), from is the index of the previous break plus one: 2 +
        // 1 = 3.
        int from = TextUtils.lastIndexOf(text, '\n', start - 1) + 1;
        // Searching from end - 1 keeps a range that ends just after a break from pulling in the
        // next line. Continuing the example, the search from 4 finds the break at 5, giving [3,6],
        // which is "cd\n". For a cursor at 3 in "ab\n", no break is found, giving [3,3].
        int next = TextUtils.indexOf(text, '\n', Math.max(from, end - 1));
        return new int[]{from, next < 0 ? text.length() : next + 1};
    }

    private boolean isStyle(Spanned text, Object span, int type) {
        // Spans flagged SPAN_COMPOSING belong to the input method's pending composition and are
        // never counted as a user style.
        if ((text.getSpanFlags(span) & Spanned.SPAN_COMPOSING) != 0) {
            return false;
        }
        switch (type) {
            case BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                // The class is compared exactly, so subclasses of UnderlineSpan don't count as
                // underline.
                return span.getClass() == UnderlineSpan.class;
            case COLOR:
                return span instanceof ForegroundColorSpan;
            case QUOTE:
                return span instanceof QuoteSpan;
            default:
                return span instanceof BulletSpan;
        }
    }

    /**
     * A COLOR span takes the current mColor, so mColor must be set before this is called.
     */
    private Object newSpan(int type) {
        switch (type) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            case COLOR:
                return new ForegroundColorSpan(mColor);
            case QUOTE:
                return new QuoteSpan();
            default:
                return new BulletSpan();
        }
    }

    /**
     * Whether every character of [start, end) carries the style.
     */
    private boolean hasStyle(Spanned text, int type, int start, int end) {
        // An empty or out-of-range span of text yields false, so a toggle on it always applies the
        // style.
        end = Math.min(end, text.length());
        if (start >= end) {
            return false;
        }
        for (int i = start; i < end; i++) {
            boolean covered = false;
            for (Object span : text.getSpans(i, i + 1, Object.class)) {
                if (isStyle(text, span, type)) {
                    covered = true;
                    break;
                }
            }
            if (!covered) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the style from [start, end), keeping it on the parts of its spans outside the range.
     */
    private void removeStyle(Editable text, int type, int start, int end) {
        // Leftover pieces keep the flags of their kind: paragraph flags for quote and bullet,
        // exclusive flags for the rest.
        int flags = type >= QUOTE ? Spanned.SPAN_PARAGRAPH : Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        for (Object span : text.getSpans(start, end, Object.class)) {
            if (!isStyle(text, span, type)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            // A bold span over [2,10) with [4,6) removed leaves new spans on [2,4) and [6,10).
            if (spanStart < start) {
                text.setSpan(copy(span, type), spanStart, start, flags);
            }
            if (spanEnd > end) {
                text.setSpan(copy(span, type), end, spanEnd, flags);
            }
        }
    }

    /**
     * Sets the style on [start, end), joined with the spans of the same style it touches.
     */
    private void applyStyle(Editable text, int type, int start, int end) {
        if (type == COLOR) {
            // Colors in the range are stripped first, so the new color replaces the old one
            // instead of stacking on it.
            removeStyle(text, COLOR, start, end);
        }
        int from = start;
        int to = end;
        // The search window is widened by one character on each side, so spans that end exactly at
        // start or begin exactly at end are found and merged.
        for (Object span : text.getSpans(Math.max(0, start - 1), Math.min(text.length(), end + 1), Object.class)) {
            if (!isStyle(text, span, type)
                    || (type == COLOR && ((ForegroundColorSpan) span).getForegroundColor() != mColor)) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            // Bold on [0,3) plus bold applied to [3,5) becomes one span over [0,5).
            if (spanEnd >= start && spanStart <= end) {
                from = Math.min(from, spanStart);
                to = Math.max(to, spanEnd);
                text.removeSpan(span);
            }
        }
        text.setSpan(newSpan(type), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Object copy(Object span, int type) {
        if (type == COLOR) {
            // A color copy keeps the original span's color, because newSpan would use the current
            // mColor instead.
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        }
        return newSpan(type);
    }

    private static CharSequence underlined(String s) {
        SpannableStringBuilder text = new SpannableStringBuilder(s);
        text.setSpan(new UnderlineSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 12 at density 1.33 gives 15.96 + 0.5, which
        // truncates to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
