// Stand-in for the i-mobile ad SDK's icon settings: it logs and keeps what it is given.
package jp.co.imobile.android;

import android.content.Context;
import android.util.Log;

/**
 * Setters only log and store each value, which nothing reads but toString; the Context is not
 * kept.
 */
public class AdIconViewParams {
	private static final String TAG = "AdIconViewParams";
	private int layoutWidth, iconSize, iconSpaceMargin;
	private boolean iconJustify, iconTitleEnable;

	public AdIconViewParams(Context context) {
		Log.d(TAG, "AdIconViewParams(" + context + ")");
	}

	public void setAdIconViewLayoutWidth(int width) {
		Log.d(TAG, "setAdIconViewLayoutWidth(" + width + ")");
		layoutWidth = width;
	}

	public void setIconSize(int size) {
		Log.d(TAG, "setIconSize(" + size + ")");
		iconSize = size;
	}

	public void setIconSpaceMargin(int margin) {
		Log.d(TAG, "setIconSpaceMargin(" + margin + ")");
		iconSpaceMargin = margin;
	}

	public void setIconJustify(boolean justify) {
		Log.d(TAG, "setIconJustify(" + justify + ")");
		iconJustify = justify;
	}

	public void setIconTitleEnable(boolean enable) {
		Log.d(TAG, "setIconTitleEnable(" + enable + ")");
		iconTitleEnable = enable;
	}

	@Override
	public String toString() {
		return "width=" + layoutWidth + " size=" + iconSize + " space=" + iconSpaceMargin
			+ " justify=" + iconJustify + " title=" + iconTitleEnable;
	}
}
