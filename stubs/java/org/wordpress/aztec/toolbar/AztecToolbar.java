// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central): the
// format toolbar, a row of Bold, Italic, Underline and Strikethrough buttons. A press toggles the
// format in the editor and tells the app's listener; a button is shown selected (opaque) while its
// format is on at the cursor.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;

import java.util.EnumMap;
import java.util.Map;

public class AztecToolbar extends LinearLayout {
    private final Map<AztecTextFormat, TextView> buttons = new EnumMap<>(AztecTextFormat.class);
    private AztecText editor;
    private IAztecToolbarClickListener listener;

    public AztecToolbar(Context context) {
        super(context);
        init();
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AztecToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The stub builds only these four format buttons in code, whereas Aztec's toolbar also offers
     * heading, list, link, media and HTML buttons.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        addButton(AztecTextFormat.FORMAT_BOLD, "B", "Bold");
        addButton(AztecTextFormat.FORMAT_ITALIC, "I", "Italic");
        addButton(AztecTextFormat.FORMAT_UNDERLINE, "U", "Underline");
        addButton(AztecTextFormat.FORMAT_STRIKETHROUGH, "S", "Strikethrough");
    }

    private void addButton(AztecTextFormat format, String label, String description) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setContentDescription(description);
        button.setGravity(Gravity.CENTER);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        button.setMinWidth(size);
        button.setMinHeight(size);
        switch (format) {
            case FORMAT_BOLD:
                button.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case FORMAT_ITALIC:
                button.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case FORMAT_UNDERLINE:
                button.setPaintFlags(button.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
            default:
                button.setPaintFlags(button.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
        }
        button.setOnClickListener(v -> {
            if (editor == null) return;
            editor.toggleFormatting(format);
            // This stub reports false for isKeyboardShortcut on every press because it handles no
            // keyboard shortcuts, whereas Aztec's toolbar also reports shortcut presses, passing
            // true.
            if (listener != null) listener.onToolbarFormatButtonClicked(format, false);
        });
        showSelected(button, false);
        buttons.put(format, button);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static void showSelected(TextView button, boolean selected) {
        button.setSelected(selected);
        button.setAlpha(selected ? 1f : 0.5f);
    }

    public void setEditor(AztecText editor, IAztecToolbarClickListener listener) {
        this.editor = editor;
        this.listener = listener;
        editor.setOnSelectionChangedListener(formats -> {
            for (Map.Entry<AztecTextFormat, TextView> entry : buttons.entrySet()) {
                showSelected(entry.getValue(), formats.contains(entry.getKey()));
            }
        });
    }
}
