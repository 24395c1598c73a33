/*
 * Informational onboarding slide. newInstance inflates the intro_slide layout into the view
 * itself, binds its three child views, and fills the image, title and text for the given
 * zero-based index. No dependency injection is involved, unlike the last slide.
 */
package com.obtarix.android.manager.screens.onboarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.manager.R;

@SuppressLint("ViewConstructor")
public class IntroSlideView extends RelativeLayout {

    @BindView(R.id.imageView)
    protected ImageView imageView;
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.text)
    protected TextView text;

    public IntroSlideView(Context context) {
        super(context);
    }

    public static IntroSlideView newInstance(Context context, int imageRes, int index) {
        IntroSlideView item = new IntroSlideView(context);
        item.initViews(imageRes, index);
        return item;
    }

    private void initViews(int imageRes, int index) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.intro_slide, this, true);
        ButterKnife.bind(this, root);

        // index is zero-based, so index 0 gets the description "Screen1", which matches the
        // numbering the last slide uses.
        root.setContentDescription("Screen" + (index + 1));

        // Set image
        imageView.setImageResource(imageRes);

        // Set title
        title.setVisibility(View.VISIBLE);
        // Title and text come from intro_title and intro_text at the same index, so both arrays
        // need entries for indexes 0 to 4, which are the indexes the pager passes.
        title.setText(getResources().getStringArray(R.array.intro_title)[index]);

        // Set text
        text.setText(getResources().getStringArray(R.array.intro_text)[index]);
    }

}
