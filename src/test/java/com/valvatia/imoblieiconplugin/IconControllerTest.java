/*
 * Tests the icon plugin by checking the views it adds to the content area and the settings the
 * stubs log. The xhdpi qualifier makes one dp two pixels, which the size checks rely on.
 */
package com.valvatia.imoblieiconplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.belrenex.baigaeshi.BaigaeshiActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.imobile.android.AdIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class IconControllerTest {
	private Activity activity;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(BaigaeshiActivity.class).setup().get();
		ShadowLog.clear();
	}

	private static List<String> calls(String tag) {
		List<String> calls = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Skips constructor lines, which carry the context's toString. AdIconView's
			// create(...) line is kept, so for that tag start() is the second entry.
			if (!item.msg.startsWith(tag + "(")) {
				calls.add(item.msg);
			}
		}
		return calls;
	}

	@Test
	public void createAdIconAddsAStartedIconBarUnderTheCallersId() {
		IconController.createAdIcon(activity, 11, 22, 100, 4, 0, 10, 20, 30, 0, 0, true, false);
		View icons = activity.findViewById(100);
		// The bar is found under the id the caller passed, here 100.
		assertTrue(icons instanceof AdIconView);
		View wrapper = (View) icons.getParent();
		// The wrapper's padding comes from the call's margin arguments: left 20, top 10, right 30,
		// bottom 0.
		assertEquals(List.of(20, 10, 30, 0), List.of(wrapper.getPaddingLeft(), wrapper.getPaddingTop(),
			wrapper.getPaddingRight(), wrapper.getPaddingBottom()));
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, icons.getLayoutParams().width);
		// With size 0 the bar is 148 px high, which is 74 dp at this density.
		assertEquals(148, icons.getLayoutParams().height);
		// Zero width, size and spacing send no setter, so only the title flag reaches the params.
		assertEquals(List.of("setIconTitleEnable(true)"), calls("AdIconViewParams"));
		assertEquals("start()", calls("AdIconView").get(1));
	}

	@Test
	public void givenWidthSizeSpacingAndColourShapeTheBar() {
		IconController.createAdIcon(activity, 11, 22, 101, 4, 300, 0, 0, 0, 60, 5, false, true);
		View icons = activity.findViewById(101);
		// A width of 300 becomes 600 px and a size of 60 gives 120 px, both doubled by the xhdpi
		// density.
		assertEquals(600, icons.getLayoutParams().width);
		assertEquals(120, icons.getLayoutParams().height);
		assertEquals(List.of("setAdIconViewLayoutWidth(300)", "setIconSize(60)", "setIconSpaceMargin(5)",
			"setIconJustify(false)", "setIconTitleEnable(false)"), calls("AdIconViewParams"));
		// In this call the bar's background is opaque red.
		assertEquals(0xffff0000, ((ColorDrawable) icons.getBackground()).getColor());
	}

	@Test
	public void theIdIsTheKeyForASecondCallAndForEnableAdIcon() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		IconController.createAdIcon(activity, 11, 22, 102, 4, 0, 0, 0, 0, 0, 0, false, false);
		IconController.createAdIcon(activity, 11, 22, 102, 4, 0, 0, 0, 0, 0, 0, false, false);
		// A second call with an id already in use adds nothing, so the content area keeps a single
		// child.
		assertEquals(1, content.getChildCount());

		View icons = activity.findViewById(102);
		IconController.enableAdIcon(activity, 102, false);
		assertEquals(View.GONE, icons.getVisibility());
		IconController.enableAdIcon(activity, 102, true);
		assertEquals(View.VISIBLE, icons.getVisibility());
		// An id with no bar is ignored without error and leaves the existing bar as it was.
		IconController.enableAdIcon(activity, 103, false);
		assertEquals(View.VISIBLE, icons.getVisibility());
	}
}
