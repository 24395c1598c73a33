/*
 * Places the manual tip keypad by hand from the size of the root view. rearrangeButtons sizes
 * twelve buttons as equal squares in a 3 by 4 grid and centres the grid horizontally in a vertical
 * band of the screen. It also centres the result text in the space above that band. The last
 * measured height and width are cached, so repeated layout callbacks do nothing unless the size
 * changes or resetToCall clears the cache. It reads and moves the button and text fields of the
 * TipsManualView it was given.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import javax.inject.Inject;

class TipsManualViewsPlacer {

    private TipsManualView binding;
    private ViewGroup parentView;

    private final static String TAG = TipsManualViewsPlacer.class.getSimpleName();

    private final static float TOTAL_X = 5.80f;
    private final static float TOTAL_Y = 6.60f;
    private final static float BTN_GAP_TO_DIA_RATIO_Y = 0.20f;
    private final static float BTN_DIA_RATIO = 1.40f;
    private final static float BTN_EDGE_GAP_TO_DIA_RATIO_X = 0.40f;
    private final static float BTN_GAP_TO_DIA_RATIO_X = 0.40f;
    private final static float BTN_LAYOUT_SCREEN_START_TO_HEIGHT_RATIO = 0.30f;
    private final static float BTN_LAYOUT_SCREEN_END_TO_HEIGHT_RATIO = 0.85f;
    private final static float BTN_ROWS = 4f;
    private final static float BTN_COLUMNS = 3f;

    /**
     * Root height and width at the last completed arrangement; both are 0 after resetToCall.
     */
    private float h;
    private float w;

    @Inject
    protected CrashData crashData;

    TipsManualViewsPlacer(TipsManualView binding, ViewGroup parentView) {
        JavaUtils.inject(this);

        this.binding = binding;
        this.parentView = parentView;
    }

    void resetToCall() {
        h = 0f;
        w = 0f;
    }

    void rearrangeButtons() {
        ///////////////////////////////////////////////////////////////////////////
        /// first step is to calculate width and diameters

        float h = parentView.getHeight();
        float w = parentView.getWidth();

        if (this.h == h && this.w == w) {
            return;
        }

        this.h = h;
        this.w = w;

        // setup variables
        float boundingLayoutTopY = h * BTN_LAYOUT_SCREEN_START_TO_HEIGHT_RATIO;
        // The band ends at the Next button's top or at 85% of the height, whichever is nearer the
        // top of the screen.
        float boundingLayoutBottomY = Math.min(binding.btnNext.getY(), h * BTN_LAYOUT_SCREEN_END_TO_HEIGHT_RATIO);

        float height = boundingLayoutBottomY - boundingLayoutTopY;
        // This keeps the band no taller than the root is wide. For example, a 550-high band on a
        // 400-wide root moves its top down to 400 above its bottom.
        if (height > w) {
            // just rearrange the layout upwards
            boundingLayoutTopY = boundingLayoutBottomY - w;
            height = w;
        }

        float boundingLayoutLeftX = 0f;
        float boundingLayoutWidth = w;

        // Worked example for h 1000, w 600, and Next at 900: the band runs from 300 to 850, so
        // height is 550. The diameter is 1.4*550/6.6 ≈ 116.7, the horizontal gap ≈ 46.7, and the
        // grid width ≈ 443.3, so the first column starts at ≈ 78.3.
        float diameter = (BTN_DIA_RATIO * height) / TOTAL_Y;
        float diameter_gap_x = diameter * BTN_GAP_TO_DIA_RATIO_X;

        float total_button_layout_width = (BTN_COLUMNS * diameter) + (BTN_COLUMNS - 1f) * diameter_gap_x;
        float gap_remaining_x = (boundingLayoutWidth - total_button_layout_width) / 2f;

        // Each of the twelve buttons gets a width and height truncated to whole pixels, so 116.7
        // becomes 116.
        rearrangeButtonLayoutParams(diameter);

        // calculate x positions
        float curBtnLeftX = boundingLayoutLeftX + gap_remaining_x;

        binding.btn1.setX(curBtnLeftX);
        binding.btn4.setX(curBtnLeftX);
        binding.btn7.setX(curBtnLeftX);
        binding.btnDot.setX(curBtnLeftX);

        curBtnLeftX += diameter + diameter_gap_x;
        binding.btn2.setX(curBtnLeftX);
        binding.btn5.setX(curBtnLeftX);
        binding.btn8.setX(curBtnLeftX);
        binding.btn0.setX(curBtnLeftX);

        curBtnLeftX += diameter + diameter_gap_x;
        binding.btn3.setX(curBtnLeftX);
        binding.btn6.setX(curBtnLeftX);
        binding.btn9.setX(curBtnLeftX);
        binding.btnDel.setX(curBtnLeftX);

        rearrangeResultBoxes(boundingLayoutTopY);

        // calculate y positions
        float buttonTopY1 = boundingLayoutTopY;
        binding.btn1.setY(buttonTopY1);
        binding.btn2.setY(buttonTopY1);
        binding.btn3.setY(buttonTopY1);

        // Each row starts one diameter plus 20% of it below the previous row; in the example, rows
        // start at 300, 440, 580 and 720.
        float buttonTopY2 = buttonTopY1 + (diameter + (diameter * BTN_GAP_TO_DIA_RATIO_Y));
        binding.btn4.setY(buttonTopY2);
        binding.btn5.setY(buttonTopY2);
        binding.btn6.setY(buttonTopY2);

        float buttonTopY3 = buttonTopY2 + (diameter + (diameter * BTN_GAP_TO_DIA_RATIO_Y));
        binding.btn7.setY(buttonTopY3);
        binding.btn8.setY(buttonTopY3);
        binding.btn9.setY(buttonTopY3);

        float buttonTopY4 = buttonTopY3 + (diameter + (diameter * BTN_GAP_TO_DIA_RATIO_Y));
        binding.btnDot.setY(buttonTopY4);
        binding.btn0.setY(buttonTopY4);
        binding.btnDel.setY(buttonTopY4);

        crashData.crumb(TAG, String.format("rearrangeButtons::h:%f,w:%f", h, height));
    }

    private void rearrangeResultBoxes(float boundingLayoutTopY) {
        rearrangeResultBoxesX();

        // The value text is centred vertically in the space above the band, around y 150 when the
        // band starts at 300.
        float resultYcenter = boundingLayoutTopY / 2f;
        float newY = resultYcenter - (binding.txtResult.getHeight() / 2f);
        binding.txtResult.setY(newY);
        // The prefix sits a third of its own height lower than the value text.
        binding.txtResultPrefix.setY(newY + (binding.txtResultPrefix.getHeight() / 3f));
    }

    void rearrangeResultBoxesX() {
        // This centres the value horizontally on the root and places the prefix directly to its
        // left. It uses the current widths, which is why it runs again on every change of the
        // text.
        float newX = parentView.getWidth() / 2f - binding.txtResult.getWidth() / 2f;
        binding.txtResult.setX(newX);
        binding.txtResultPrefix.setX(newX - binding.txtResultPrefix.getWidth());
    }

    private void rearrangeButtonLayoutParams(float buttonDia) {
        // One params object is shared by all twelve buttons.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) buttonDia, (int) buttonDia);

        // commit to view
        binding.btn1.setLayoutParams(params);
        binding.btn2.setLayoutParams(params);
        binding.btn3.setLayoutParams(params);

        binding.btn4.setLayoutParams(params);
        binding.btn5.setLayoutParams(params);
        binding.btn6.setLayoutParams(params);

        binding.btn7.setLayoutParams(params);
        binding.btn8.setLayoutParams(params);
        binding.btn9.setLayoutParams(params);

        binding.btnDot.setLayoutParams(params);
        binding.btn0.setLayoutParams(params);
        binding.btnDel.setLayoutParams(params);
    }

}
