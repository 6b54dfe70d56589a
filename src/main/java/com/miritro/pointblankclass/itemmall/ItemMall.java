/*
 * Holds one item-mall row as three strings read from the server's JSON, fixed at construction and
 * never checked.
 */
package com.miritro.pointblankclass.itemmall;

/**
 * One row of the item mall: its id, which detail view it opens ("1" or "2") and its image URL.
 */
public class ItemMall {

	private String iid, modeView, itemImage;

	public ItemMall(String iid, String modeView, String itemImage) {
		this.iid = iid;
		this.modeView = modeView;
		this.itemImage = itemImage;
	}

	public String getIid() {
		return iid;
	}

	public String getModeView() {
		return modeView;
	}

	public String getItemImage() {
		return itemImage;
	}
}
