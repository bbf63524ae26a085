/*
 * Builds an AdIconView row and later shows or hides it. The caller's view id is the shared key:
 * createAdIcon builds the view only if nothing with that id exists yet, and enableAdIcon finds the
 * view by the same id. Both methods post their work to the UI thread.
 */
package com.valvatia.imoblieiconplugin;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdIconViewParams;

public class IconController {
	public static void createAdIcon(final Activity activity, final int mediaId, final int spotId, final int adIconViewId,
																final int iconNumber, final int adLayoutWidth, final int marginTop, final int marginLeft,
																final int marginRight, final int iconSize, final int iconSpace, final boolean titleEnable,
																final boolean viewColorEnable) {

		Log.d("IconController",
			"mediaId = " + mediaId +
			" spotId = " + spotId +
			" adIconViewId = " + adIconViewId +
			" iconNumber = " + iconNumber +
			" adLayoutWidth = " + adLayoutWidth +
			" marginTop = " + marginTop +
			" marginLeft = " + marginLeft +
			" marginRight = " + marginRight +
			" iconSize = " + iconSize +
			" iconSpace = " + iconSpace +
			" titleEnable = " + titleEnable +
			" viewColorEnable = " + viewColorEnable
		);

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Repeat calls with the same adIconViewId do nothing. A different id adds another
				// wrapper and row.
				AdIconView adIconView = activity.findViewById(adIconViewId);

				if(null == adIconView) {
					RelativeLayout adIconLayout = new RelativeLayout(activity);
					// Margins become padding of the wrap-content wrapper, so the icon row is inset
					// inside it. No bottom padding is set.
					adIconLayout.setPadding(marginLeft, marginTop, marginRight, 0);

					RelativeLayout.LayoutParams adIconLayoutParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					);
 
					activity.addContentView(adIconLayout, adIconLayoutParams);

					//広告設定を指定
					AdIconViewParams params = new AdIconViewParams(activity);
					//レイアウトサイズ指定
					if(adLayoutWidth != 0)
						params.setAdIconViewLayoutWidth(adLayoutWidth); //dpで指定

					if(iconSize != 0)
						params.setIconSize(iconSize); //アイコンサイズ指定 57x57 default

					// Only a non-zero space also calls setIconJustify(false); with zero, justify
					// keeps its default.
					if(iconSpace != 0) {
						params.setIconSpaceMargin(iconSpace);
						params.setIconJustify(false);
					}

					params.setIconTitleEnable(titleEnable);//タイトル表示

					//create a view
					adIconView = AdIconView.create(
						activity,
						mediaId,
						spotId,
						iconNumber,
						params
					);

					// Setting the id is what lets later lookups by adIconViewId in both methods
					// find this view.
					adIconView.setId(adIconViewId);

					if(viewColorEnable) {
						//test for layout
						adIconView.setBackgroundColor(Color.RED);
					}

					DisplayMetrics disp = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(disp);
					// Height in px comes from the icon size in dp (57 when zero) plus 17 dp for
					// titles: iconSize 0, titles on, density 2.0 gives 74 dp and (int)(148 + 0.5)
					// = 148 px.
					int panelSize = iconSize != 0 ? iconSize : 57;
					panelSize += titleEnable ? 17 : 0; //タイトル分加算
					int height = 			 (int)(panelSize * disp.density + 0.5f); //dp→pxに変換
					// offsetwidth is used only when adLayoutWidth is non-zero; otherwise the width
					// wraps content. For example, 320 dp at density 1.5 gives 480 px.
					int offsetwidth = (int)(adLayoutWidth * disp.density + 0.5f); //dp→pxに変換
					RelativeLayout.LayoutParams adIconLayoutParam = 
						new RelativeLayout.LayoutParams(adLayoutWidth != 0 ?  offsetwidth : RelativeLayout.LayoutParams.WRAP_CONTENT,
						 height);

					adIconLayout.addView(adIconView, adIconLayoutParam);
					//出力する
					adIconView.start();
				}
			}
		});
	}

	/**
	 * Hides with GONE, so the row gives up its space, but the wrapper and its padding stay. Does
	 * nothing if no view has that id yet, for example before createAdIcon's posted task has run.
	 */
	public static void enableAdIcon(final Activity activity, final int adIconViewId, final boolean enable) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdIconView adIconView = activity.findViewById(adIconViewId);
								Log.d("IconController","enableAdIcon1");

				if(null != adIconView) {
								Log.d("IconController","enableAdIcon2");
					if(enable)
						adIconView.setVisibility(View.VISIBLE);
					else
						adIconView.setVisibility(View.GONE);
				}
			}
		});
	}
}
