/*
 * The item-mall list for mode hot; the constructor sets it before url() is read.
 */
package com.miritro.pointblankclass.itemmall;

/**
 * The item mall's "Hot" tab: the "All" tab's screen with the items of mode hot.
 */
public class FragmentItemMallHot extends FragmentItemMallAll {

	public FragmentItemMallHot() {
		mode = "hot";
	}
}
