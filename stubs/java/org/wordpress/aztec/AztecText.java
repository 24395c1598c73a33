// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central): the
// visual editor, an EditText that loads HTML, keeps bold, italic, underline, strikethrough and
// links as spans, applies the toolbar's formats to the selection or to the text typed next, and
// gives the text back as HTML (line breaks as <br>, <, > and & escaped).
package org.wordpress.aztec;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * This is a plain EditText with character spans. Aztec's editor also handles block formats such as
 * headings, lists and quotes, as well as inline media, and none of these exist here.
 */
public class AztecText extends EditText {
    public interface OnImeBackListener {
        void onImeBack();
    }

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    /** Listens to the formats at the cursor (the toolbar shows them). */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(Set<AztecTextFormat> formats);
    }

    private OnImeBackListener imeBackListener;
    private OnTextChangedListener textChangedListener;
    private OnSelectionChangedListener selectionChangedListener;
    /** Formats the next typed text gets when nothing is selected. */
    private final Set<AztecTextFormat> typingFormats = EnumSet.noneOf(AztecTextFormat.class);
    private boolean loading;

    public AztecText(Context context) {
        super(context);
        init();
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AztecText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loading || count == 0) return;
                Editable text = getText();
                for (AztecTextFormat format : AztecTextFormat.values()) {
                    if (typingFormats.contains(format)) {
                        applyFormat(text, format, start, start + count);
                    } else {
                        removeFormat(text, format, start, start + count);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!loading && textChangedListener != null) textChangedListener.onTextChanged();
            }
        });
    }

    public void setOnImeBackListener(OnImeBackListener listener) {
        imeBackListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        textChangedListener = listener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionChangedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && imeBackListener != null) {
            imeBackListener.onImeBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Typing goes on with the formats of the character before the cursor.
        if (typingFormats == null) return; // called from the super constructor
        typingFormats.clear();
        Editable text = getText();
        if (text != null && selStart > 0 && selStart == selEnd) {
            for (AztecTextFormat format : AztecTextFormat.values()) {
                if (hasFormat(text, format, selStart - 1, selStart)) typingFormats.add(format);
            }
        } else if (text != null && selStart < selEnd) {
            for (AztecTextFormat format : AztecTextFormat.values()) {
                if (hasFormat(text, format, selStart, selEnd)) typingFormats.add(format);
            }
        }
        if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(EnumSet.copyOf(typingFormats));
    }

    /** Replaces the content with the given HTML. */
    public void fromHtml(String source) {
        loading = true;
        try {
            // The platform parser reads the HTML, not Aztec's own. Tags it doesn't know lose their
            // markup and keep only their text, while Aztec keeps unknown HTML so that it survives
            // the round trip.
            Spanned spanned = Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_COMPACT);
            // Html.fromHtml ends a last paragraph with a line break the source did not have.
            int end = spanned.length();
            while (end > 0 && spanned.charAt(end - 1) == '\n') end--;
            setText(spanned.subSequence(0, end));
            setSelection(getText().length());
        } finally {
            loading = false;
        }
    }

    /**
     * Applies the format to the selection (or removes it when the whole selection has it); with
     * no selection, switches it on or off for the text typed next.
     */
    public void toggleFormatting(ITextFormat textFormat) {
        AztecTextFormat format = (AztecTextFormat) textFormat;
        int start = getSelectionStart();
        int end = getSelectionEnd();
        Editable text = getText();
        if (start < end) {
            if (hasFormat(text, format, start, end)) {
                removeFormat(text, format, start, end);
                typingFormats.remove(format);
            } else {
                applyFormat(text, format, start, end);
                typingFormats.add(format);
            }
            if (textChangedListener != null) textChangedListener.onTextChanged();
        } else if (!typingFormats.remove(format)) {
            typingFormats.add(format);
        }
        if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(EnumSet.copyOf(typingFormats));
    }

    public String toHtml() {
        return toHtml(getText());
    }

    public String toPlainHtml() {
        return toHtml(getText());
    }

    /**
     * Only bold and italic StyleSpans and underline, strikethrough and link spans become tags.
     * Spans that Html.fromHtml made for other tags, such as headings or lists, stay in the editor
     * but leave nothing in the HTML. Strong, em, s and paragraphs come back as b, i, del and br,
     * unlike Aztec, which keeps those elements in its HTML.
     */
    private static String toHtml(Spanned text) {
        StringBuilder out = new StringBuilder();
        List<CharacterStyle> open = new ArrayList<>();
        int length = text.length();
        int i = 0;
        while (i < length) {
            int next = text.nextSpanTransition(i, length, CharacterStyle.class);
            List<CharacterStyle> wanted = new ArrayList<>();
            for (CharacterStyle span : text.getSpans(i, next, CharacterStyle.class)) {
                if (text.getSpanStart(span) <= i && text.getSpanEnd(span) >= next && tag(span) != null) {
                    wanted.add(span);
                }
            }
            // Close the tags that end here (and those opened after them), then open the new ones.
            int keep = 0;
            while (keep < open.size() && wanted.contains(open.get(keep))) keep++;
            for (int k = open.size() - 1; k >= keep; k--) out.append("</").append(tag(open.get(k))).append('>');
            open.subList(keep, open.size()).clear();
            for (CharacterStyle span : wanted) {
                if (open.contains(span)) continue;
                out.append('<').append(tag(span));
                if (span instanceof URLSpan) {
                    out.append(" href=\"").append(escape(((URLSpan) span).getURL()).replace("\"", "&quot;")).append('"');
                }
                out.append('>');
                open.add(span);
            }
            out.append(escape(text.subSequence(i, next).toString()));
            i = next;
        }
        for (int k = open.size() - 1; k >= 0; k--) out.append("</").append(tag(open.get(k))).append('>');
        return out.toString();
    }

    private static String tag(CharacterStyle span) {
        if (span instanceof StyleSpan) {
            int style = ((StyleSpan) span).getStyle();
            if (style == Typeface.BOLD) return "b";
            if (style == Typeface.ITALIC) return "i";
            return null;
        }
        if (span instanceof UnderlineSpan) return "u";
        if (span instanceof StrikethroughSpan) return "del";
        if (span instanceof URLSpan) return "a";
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
    }

    private static boolean matches(Object span, AztecTextFormat format) {
        switch (format) {
            case FORMAT_BOLD:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case FORMAT_ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case FORMAT_UNDERLINE:
                return span instanceof UnderlineSpan;
            default:
                return span instanceof StrikethroughSpan;
        }
    }

    private static CharacterStyle newSpan(AztecTextFormat format) {
        switch (format) {
            case FORMAT_BOLD:
                return new StyleSpan(Typeface.BOLD);
            case FORMAT_ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case FORMAT_UNDERLINE:
                return new UnderlineSpan();
            default:
                return new StrikethroughSpan();
        }
    }

    /** True when every character of [start, end) has the format. */
    private static boolean hasFormat(Spanned text, AztecTextFormat format, int start, int end) {
        int covered = start;
        boolean progress = true;
        while (covered < end && progress) {
            progress = false;
            for (Object span : text.getSpans(covered, covered + 1, CharacterStyle.class)) {
                if (matches(span, format) && text.getSpanStart(span) <= covered && text.getSpanEnd(span) > covered) {
                    covered = text.getSpanEnd(span);
                    progress = true;
                }
            }
        }
        return covered >= end;
    }

    private static void applyFormat(Spannable text, AztecTextFormat format, int start, int end) {
        // Joins with touching spans of the same format, so each run is one tag.
        int from = start;
        int to = end;
        for (Object span : text.getSpans(Math.max(0, start - 1), Math.min(text.length(), end + 1), CharacterStyle.class)) {
            if (matches(span, format)) {
                from = Math.min(from, text.getSpanStart(span));
                to = Math.max(to, text.getSpanEnd(span));
                text.removeSpan(span);
            }
        }
        text.setSpan(newSpan(format), from, to, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    private static void removeFormat(Spannable text, AztecTextFormat format, int start, int end) {
        for (Object span : text.getSpans(start, end, CharacterStyle.class)) {
            if (!matches(span, format)) continue;
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) continue;
            text.removeSpan(span);
            if (spanStart < start) text.setSpan(newSpan(format), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (spanEnd > end) text.setSpan(newSpan(format), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
