/*
 * Onboarding slide that shows a spinner and message while setup runs, then either an error text or
 * an all-done button. newInstance injects the helper fields before initViews inflates and binds
 * the layout, because initViews and update need both. The display state lives in allDone, isError
 * and msg. finishedLoading, setLoadingMessage and finishWithError change that state and call
 * update, which repaints the views on the UI thread through the current activity. Pressing the
 * button reports done to the callback and then resets the slide to its in-progress state.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;

import javax.inject.Inject;

@SuppressLint("ViewConstructor")
public class IntroSlideLastView extends RelativeLayout {
    private static final String TAG = IntroSlideLastView.class.getSimpleName();

    @Inject
    protected CrashData crashData;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected ActivityHelper activityHelper;

    @BindView(R.id.imageView)
    protected ImageView imageView;
    @BindView(R.id.notificationMsgTv)
    protected TextView notificationMsgTv;
    @BindView(R.id.loadingText)
    protected TextView loadingText;
    @BindView(R.id.allDoneButton)
    protected Button allDoneButton;
    @BindView(R.id.roundProgressBar)
    protected ProgressBar roundProgressBar;

    /**
     * update checks allDone before isError, so an error reported after finishedLoading still
     * leaves the button showing.
     */
    private boolean allDone;
    private boolean isError;
    private String msg;
    /**
     * Receives done() when the all-done button is pressed.
     */
    private Callbacks.Callback callback;

    public IntroSlideLastView(Context context, Callbacks.Callback callback) {
        super(context);
        this.callback = callback;
    }

    public static IntroSlideLastView newInstance(Context context, int imageRes, int index, Callbacks.Callback callback) {
        IntroSlideLastView item = new IntroSlideLastView(context, callback);
        // Injection has to come first because initViews uses baseUtils, and later updates use
        // crashData and activityHelper.
        JavaUtils.inject(item);
        item.initViews(imageRes, index);
        return item;
    }

    protected void initViews(int imageRes, int index) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.intro_slide_last, this, true);
        ButterKnife.bind(this, root);
        // index is zero-based, so index 5 gives the description "Screen6".
        root.setContentDescription("Screen" + (index + 1));

        // Supplies the default in-progress text unless a message is already set.
        if (msg == null) {
            msg = getResources().getString(R.string.we_are_fetching_your_info);
        }

        imageView.setImageResource(imageRes);
        // index also selects the intro_text entry, so that array needs at least index + 1 entries.
        notificationMsgTv.setText(baseUtils.fromHtml(getResources().getStringArray(R.array.intro_text)[index]));
        allDoneButton.setOnClickListener(v -> done());
    }

    // Scenario is that the user hits the "all Done" button
    // in this case the user wants to be presented with the calendar.
    private void done() {
        // The callback runs before reset, so the slide is back in its spinner state if the user
        // returns to it.
        callback.done();
        reset();
    }

    private void reset() {
        crashData.i(TAG, "reset!");
        allDone = false;
        isError = false;
        // reset clears both flags and restores the default text, so the next update takes the
        // in-progress branch.
        msg = getResources().getString(R.string.we_are_fetching_your_info);
        update();
    }

    public void finishedLoading() {
        crashData.i(TAG, "finishedLoading!");
        allDone = true;
        update();
    }

    public void setLoadingMessage(String str) {
        crashData.i(TAG, "setLoadingMessage: " + str);
        msg = str;
        update();
    }

    public void finishWithError(String message) {
        crashData.i(TAG, "finishWithError: " + message);
        // A null message keeps the current msg, so the error branch then shows the last loading
        // text.
        if (message != null) {
            msg = message;
        }
        isError = true;
        update();
    }

    protected void update() {

        // allDoneButton is null until ButterKnife binds the layout and again after unbind. In that
        // case the update is dropped, but the flags and msg keep the latest values for the next
        // update.
        if (allDoneButton == null) {
            return;
        }
        // With no current activity the repaint is skipped and is not retried.
        AppCompatActivity activity = activityHelper.getActivity();
        if (activity == null) {
            return;
        }
        // View changes are posted to the UI thread so the setters can be called from any thread.
        activity.runOnUiThread(() -> {
            // Example: finishedLoading followed by finishWithError shows the button and hides the
            // spinner and text, because allDone wins.
            if (allDone) {
                crashData.i(TAG, "update: allDone");
                loadingText.setVisibility(GONE);
                roundProgressBar.setVisibility(GONE);
                allDoneButton.setVisibility(VISIBLE);
            } else if (isError) {
                crashData.i(TAG, "update: isError");
                allDoneButton.setVisibility(GONE);
                roundProgressBar.setVisibility(GONE);
                loadingText.setVisibility(VISIBLE);
                loadingText.setText(msg);
            } else {
                crashData.i(TAG, "update: inProgress");
                allDoneButton.setVisibility(GONE);
                loadingText.setVisibility(VISIBLE);
                roundProgressBar.setVisibility(VISIBLE);
                loadingText.setText(msg);
            }
        });
    }
}
