// Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs; the served core 0.9.6.0 and its
// materialprogressbar were built on the Android Support Library, which Maven Central does not serve
// and the app replaced by AndroidX, and later versions have another API): a Dialog built by
// MaterialDialog.Builder with a title, content text, a list of items, a custom view, a checkbox
// prompt and up to three buttons (neutral, negative, positive). A button press or an item pick calls
// its callback and then dismisses the dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the whole view tree once, in the constructor, from the Builder's fields. The parts are
 * stacked top to bottom in a fixed order: title, content, the item list in a ScrollView, the
 * custom layout, and the checkbox. A button bar follows only when at least one button has text.
 * addButton stores each button it creates in the buttons map, and getActionButton reads that map,
 * so a button whose text was never set is absent and gives null. The neutral button sits at the
 * start of the bar, and a weighted spacer pushes negative and positive to the end.
 */
public class MaterialDialog extends Dialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    private final Builder builder;
    private final Map<DialogAction, TextView> buttons = new EnumMap<>(DialogAction.class);

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(buildContent());
    }

    /**
     * Gives null for a button whose text was never set, because only buttons built by addButton
     * enter the map; the library returns its button view for each action even when that button is
     * hidden.
     */
    public final View getActionButton(DialogAction which) {
        return buttons.get(which);
    }

    private int dp(int value) {
        return (int) (value * builder.context.getResources().getDisplayMetrics().density);
    }

    private View buildContent() {
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        root.setMinimumWidth(dp(280));

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            if (builder.titleColor != null) title.setTextColor(builder.titleColor);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(16);
            if (builder.contentColor != null) content.setTextColor(builder.contentColor);
            content.setPadding(0, 0, 0, dp(12));
            root.addView(content);
        }
        if (!builder.items.isEmpty()) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < builder.items.size(); i++) {
                final int position = i;
                final CharSequence text = builder.items.get(i);
                TextView item = new TextView(context);
                item.setText(text);
                item.setTextSize(16);
                item.setMinHeight(dp(48));
                item.setGravity(Gravity.CENTER_VERTICAL);
                if (builder.itemsColor != null) item.setTextColor(builder.itemsColor);
                item.setOnClickListener(v -> {
                    if (builder.listCallback != null) builder.listCallback.onSelection(this, v, position, text);
                    dismiss();
                });
                list.addView(item);
            }
            root.addView(scrolling(list));
        }
        if (builder.customViewRes != 0) {
            View customView = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            root.addView(builder.wrapCustomViewInScroll ? scrolling(customView) : customView);
        }
        if (builder.checkBoxPrompt != null) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(builder.checkBoxPrompt);
            checkBox.setChecked(builder.checkBoxPromptInitiallyChecked);
            checkBox.setOnCheckedChangeListener(builder.checkBoxPromptListener);
            root.addView(checkBox);
        }

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addButton(buttonBar, DialogAction.NEUTRAL, builder.neutralText, builder.neutralColor, builder.onNeutral);
        if (builder.neutralText != null) {
            View spacer = new View(context);
            buttonBar.addView(spacer, new LinearLayout.LayoutParams(0, 0, 1f));
        }
        addButton(buttonBar, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor, builder.onNegative);
        addButton(buttonBar, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor, builder.onPositive);
        if (buttonBar.getChildCount() > 0) root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private View scrolling(View child) {
        ScrollView scroll = new ScrollView(builder.context);
        scroll.addView(child);
        return scroll;
    }

    private void addButton(LinearLayout bar, DialogAction which, CharSequence text, Integer color,
                           SingleButtonCallback callback) {
        if (text == null) return;
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setAllCaps(true);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(dp(48));
        button.setPadding(dp(12), 0, dp(12), 0);
        if (color != null) button.setTextColor(color);
        // Every press runs the callback and then dismisses the dialog; the library dismisses only
        // while autoDismiss is true, its default, and this stub has no autoDismiss setting, so the
        // dialog cannot be kept open after a press.
        button.setOnClickListener(v -> {
            if (callback != null) callback.onClick(this, which);
            dismiss();
        });
        buttons.put(which, button);
        bar.addView(button);
    }

    public static class Builder {
        protected final Context context;
        private CharSequence title;
        private Integer titleColor;
        private CharSequence content;
        private Integer contentColor;
        private final List<CharSequence> items = new ArrayList<>();
        private Integer itemsColor;
        private ListCallback listCallback;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private CharSequence neutralText;
        private Integer positiveColor;
        private Integer negativeColor;
        private Integer neutralColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private SingleButtonCallback onNeutral;
        private int customViewRes;
            private boolean wrapCustomViewInScroll;
        private CharSequence checkBoxPrompt;
        private boolean checkBoxPromptInitiallyChecked;
        private CompoundButton.OnCheckedChangeListener checkBoxPromptListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        public Builder items(int itemsRes) {
            return items(context.getResources().getTextArray(itemsRes));
        }

        public Builder items(Collection collection) {
            items.clear();
            for (Object item : collection) items.add(item == null ? "null" : item.toString());
            return this;
        }

        public Builder items(CharSequence... items) {
            this.items.clear();
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public Builder itemsColor(int color) {
            this.itemsColor = color;
            return this;
        }

        public Builder itemsColorRes(int colorRes) {
            return itemsColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder positiveText(int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder neutralText(int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder neutralText(CharSequence text) {
            this.neutralText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder neutralColorRes(int colorRes) {
            this.neutralColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder checkBoxPrompt(CharSequence prompt, boolean initiallyChecked,
                                      CompoundButton.OnCheckedChangeListener listener) {
            this.checkBoxPrompt = prompt;
            this.checkBoxPromptInitiallyChecked = initiallyChecked;
            this.checkBoxPromptListener = listener;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
