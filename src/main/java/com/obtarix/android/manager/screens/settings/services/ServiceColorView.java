/*
 * Shows a grid of color swatches from ServiceDetailsViewModel.colorCodes and returns the tapped
 * color to the previous screen. Each swatch is a rounded square filled with its color and tagged
 * with its code; the one matching selectedColorCode shows a shared tick image. checkSelectedColor
 * normalizes the incoming code before the grid draws, and falls back to the first color when none
 * was given.
 */
package com.obtarix.android.manager.screens.settings.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceColorView extends BaseController implements AdapterView.OnItemClickListener {

	private static final String TAG = ServiceColorView.class.getSimpleName();

	@BindView(R.id.gridView) protected GridView gridView;

	/**
	 * The tick bitmap is scaled to 90 by 90 pixels, whatever the drawable's own size.
	 */
	public static final int RESIZED_TICK_SIDE = 90;

	private String selectedColorCode;

	/**
	 * Static, so the resized tick is built once and shared by every instance of this screen.
	 */
	private static Drawable tickDrawable;

	public ServiceColorView() {
		this(null);
	}

	public ServiceColorView(Bundle args) {
        super(args);
    }

	@Override
	public void onViewAttached() {
		super.onViewAttached();
		crashData.crumb(TAG, "onCreate");
		
		gridView.setAdapter(new ImageAdapter(getContext()));
		gridView.setOnItemClickListener(this);

		// The normalized code and the tick are both ready before this method returns, which is
		// before the grid lays out and calls getView.
		checkSelectedColor();
		
		if (tickDrawable == null) {
			tickDrawable = resize(baseUtils.getDrawable(R.drawable.ic_action_done));
		}
	}

    @Override
    protected void initArguments() {
        selectedColorCode = getBundle().getString("BUNDLE_PARAM_COLOR_CODE");
    }

	@Override
	public String getTitle() {
		return getContext().getString(R.string.title_service_color);
	}

	private class ImageAdapter extends BaseAdapter {
		private Context mContext;

		private ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return ServiceDetailsViewModel.colorCodes.size();
		}

		/**
		 * Unused for lookup; onItemClick reads the color from the clicked view's tag.
		 */
		public Object getItem(int position) { return null; }

		public long getItemId(int position) { return 0; }

		// reuse the recycled SwatchView or create a new one
		public View getView(int position, View convertView, ViewGroup parent) {
			
			String colorCode = ServiceDetailsViewModel.colorCodes.get(position);
			SwatchView swatchView = (SwatchView) convertView;

			if (swatchView == null) {
				swatchView = new SwatchView(mContext);
				// init runs only for new views; recycled ones keep their styling and just get a
				// new color.
				swatchView.init();
			}

			swatchView.setColor(colorCode);
			
			return swatchView;
		}
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View v, final int position, final long id) {
		selectedColorCode = (String) v.getTag();

		Bundle args = new Bundle();
		args.putString("BUNDLE_PARAM_COLOR_CODE", selectedColorCode);
		args.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
		goBack(args);
	}

	private void checkSelectedColor() {
		if (JavaUtils.isEmpty(selectedColorCode)) {
			// Example: a null or empty code becomes the first palette entry.
			selectedColorCode = ServiceDetailsViewModel.colorCodes.get(0);
		} else if (!selectedColorCode.contains("#")) {
			// Example: "ff8800" becomes "#ff8800"; a code that already contains "#" is kept as
			// given.
			this.selectedColorCode = "#" + selectedColorCode;
		}
	}

	private class SwatchView extends RoundedImageView {

		public SwatchView(Context context) {
			super(context);
		}
		
		// keep the swatch square
		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		}

		public void init() {
			setScaleType(ScaleType.CENTER);
			setCornerRadius(20);
			setBorderColor(Color.WHITE);
			// Lets the background color be drawn with the rounded corners as well.
			mutateBackground(true);
		}
		
		public void setColor(final String colorCode) {
			// Color.parseColor throws IllegalArgumentException on an unparsable code, so every
			// palette entry must be a valid color string.
			setBackgroundColor(Color.parseColor(colorCode));
			setTag(colorCode);
			
			if (selectedColorCode.equalsIgnoreCase(colorCode)) {
				setImageDrawable(tickDrawable);
			} else {
				// Clearing matters for recycled views that showed the tick for another color.
				setImageDrawable(null);
			}
		}
	}

	private Drawable resize(Drawable image) {
		// Requires a BitmapDrawable; any other drawable type throws ClassCastException.
		Bitmap b = ((BitmapDrawable) image).getBitmap();
		Bitmap bitmapResized = Bitmap.createScaledBitmap(b, RESIZED_TICK_SIDE, RESIZED_TICK_SIDE, false);
		return new BitmapDrawable(getResources(), bitmapResized);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_settings_service_color;
	}

}
