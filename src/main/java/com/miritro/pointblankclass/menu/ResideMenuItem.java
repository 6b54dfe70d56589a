/*
 * Builds one menu row in code: the icon, then the white title, centred vertically in a horizontal
 * line and clickable, so it takes touches and click listeners.
 */
package com.miritro.pointblankclass.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One clickable row of a ResideMenu: its icon and, beside it, its title.
 */
public class ResideMenuItem extends LinearLayout {

	public ResideMenuItem(Context context, int icon, String title) {
		super(context);
		// 12 dp in pixels, e.g. 36 at a density of 3, used around the row and between icon and
		// title.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		setGravity(Gravity.CENTER_VERTICAL);
		setPadding(padding, padding, padding, padding);
		setClickable(true);

		ImageView iconView = new ImageView(context);
		iconView.setImageResource(icon);
		addView(iconView);

		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(18);
		titleView.setPadding(padding, 0, 0, 0);
		addView(titleView);
	}
}
