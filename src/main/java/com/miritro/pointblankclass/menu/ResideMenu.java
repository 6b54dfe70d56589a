/*
 * Wraps an activity's content in a two-sided slide-out menu: the background, both menus and, last,
 * the content are stacked so the content draws on top. openMenu and closeMenu only change the
 * content's scale and shift and which menu is visible, while handleTouch decides for each gesture
 * whether its events reach the content, the menu items or neither. attachToActivity must run
 * first, since opening, closing and touches all use the content it stores.
 */
package com.miritro.pointblankclass.menu;

import android.app.Activity;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A menu on each side of the activity (0 left, 1 right), lying on its background behind the
 * activity's content. Opening a side shrinks the content to the scale value and moves it aside;
 * closing brings it back. The activity hands every touch to dispatchTouchEvent, in window
 * coordinates.
 */
public class ResideMenu extends FrameLayout {

	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	private final ImageView background;
	private final ScrollView[] menus = new ScrollView[2];
	private final LinearLayout[] menuItems = new LinearLayout[2];
	/**
	 * How far a finger may move, in pixels, before a move counts as a swipe.
	 */
	private final int touchSlop;
	private View content;
	private OnMenuListener menuListener;
	private float scaleValue = 0.5f;
	private boolean opened;
	/**
	 * The current gesture: where it started, whether it closes the menu when it ends, whether a
	 * sideways move may still open a menu, and whether one did.
	 */
	private float downX, downY;
	private boolean closeOnUp, swipeable, swiped;

	public ResideMenu(Activity activity) {
		super(activity);
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
		background = new ImageView(activity);
		background.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		for (int side = 0; side < 2; side++) {
			menuItems[side] = new LinearLayout(activity);
			menuItems[side].setOrientation(LinearLayout.VERTICAL);
			menus[side] = new ScrollView(activity);
			menus[side].addView(menuItems[side]);
			menus[side].setVisibility(GONE);
			addView(menus[side], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					(side == 0 ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
		}
	}

	public void setBackground(int imageResource) {
		background.setImageResource(imageResource);
	}

	/**
	 * Moves the activity's content into this view, in front of the menus, and puts this view where
	 * the content was.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		content = parent.getChildAt(0);
		// A view may have only one parent, so the content leaves the activity's frame first; added
		// last, it draws over both menus.
		parent.removeView(content);
		addView(content);
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	public void addMenuItem(ResideMenuItem menuItem, int side) {
		// side must be 0 or 1; any other value fails on the array access.
		menuItems[side].addView(menuItem);
	}

	/**
	 * Shows that side's items and shrinks the content, its near edge moved to 60 % of the width
	 * away from that side.
	 */
	public void openMenu(int side) {
		menus[side].setVisibility(VISIBLE);
		// Keeps only one menu visible when opening one side straight after the other.
		menus[1 - side].setVisibility(GONE);
		content.setScaleX(scaleValue);
		content.setScaleY(scaleValue);
		// With the default centre pivot the scaled near edge sits at w(1 - s)/2, and the shift
		// adds w(0.1 + s/2); at w 1000 and s 0.5 that is 250 + 350 = 600.
		content.setTranslationX((side == 0 ? 1 : -1) * getWidth() * (0.1f + scaleValue / 2));
		opened = true;
		if (menuListener != null)
			menuListener.openMenu();
	}

	public void closeMenu() {
		content.setScaleX(1);
		content.setScaleY(1);
		content.setTranslationX(0);
		menus[0].setVisibility(GONE);
		menus[1].setVisibility(GONE);
		opened = false;
		if (menuListener != null)
			menuListener.closeMenu();
	}

	/**
	 * No view here is kept out of the swipe, so there is none to clear.
	 */
	public void clearIgnoredViewList() {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int[] location = new int[2];
		// Moves the event into this view's coordinates, which isOnContent compares against, then
		// back so the caller gets it unchanged.
		getLocationInWindow(location);
		ev.offsetLocation(-location[0], -location[1]);
		boolean handled = handleTouch(ev);
		ev.offsetLocation(location[0], location[1]);
		return handled;
	}

	/**
	 * While the menu is closed, touches reach the content's views, and a sideways move opens the
	 * menu on the side it moves from. While it is open, they reach the menu's items, and a touch
	 * on the shrunken content closes it.
	 */
	private boolean handleTouch(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// While open, a press on the shrunken content is kept from all children; a press
			// beside it goes on to the menu items.
			closeOnUp = opened && isOnContent(ev);
			swipeable = !opened;
			swiped = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// A swipe counts once per gesture, past the slop and more sideways than vertical: 150
			// px to the right opens side 0, 150 px to the left opens side 1.
			if (swipeable && !swiped && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				swiped = true;
				// The content's views had the gesture's start: they lose it to the menu.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				// A copy carries the cancel, so the event in hand stays a move.
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				openMenu(dx > 0 ? 0 : 1);
			}
			break;
		}
		// Such a gesture is consumed whole, and the menu closes on its up.
		if (closeOnUp) {
			if (ev.getActionMasked() == MotionEvent.ACTION_UP)
				closeMenu();
			return true;
		}
		return swiped || super.dispatchTouchEvent(ev);
	}

	private boolean isOnContent(MotionEvent ev) {
		// The matrix holds the scale and shift relative to the content's own left and top. At
		// width 1000, s 0.5 with the left side open, it covers x from 600, so a press at 700
		// closes the menu and one at 300 goes to the children.
		RectF bounds = new RectF(0, 0, content.getWidth(), content.getHeight());
		content.getMatrix().mapRect(bounds);
		bounds.offset(content.getLeft(), content.getTop());
		return bounds.contains(ev.getX(), ev.getY());
	}
}
