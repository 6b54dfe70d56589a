/*
 * The item-mall list for mode new; the constructor sets it before url() is read.
 */
package com.miritro.pointblankclass.itemmall;

/**
 * The item mall's "New" tab: the "All" tab's screen with the items of mode new.
 */
public class FragmentItemMallNew extends FragmentItemMallAll {

	public FragmentItemMallNew() {
		mode = "new";
	}
}
