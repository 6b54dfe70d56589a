/*
 * Lists item-mall items through the shared JSON list screen, asking the server for one mode by
 * appending it to the query string. Subclasses change only the mode field in their constructors,
 * which run before onCreateView calls url(). A tap picks one of two detail dialogs by the row's
 * modeview and passes the item id as the dialog's argument.
 */
package com.miritro.pointblankclass.itemmall;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.BaseAdapter;

import com.miritro.pointblankclass.util.JsonListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The item mall's "All" tab: lists the items of its mode from the data server. A tap on a row
 * shows that item's detail dialog, ItemMallSingleView for modeview "1" and ItemMallSingleViewTwo
 * for "2". The "New" and "Hot" tabs are this screen with another mode.
 */
public class FragmentItemMallAll extends JsonListFragment<ItemMall> {

	private static final String urlArray = "http://pointblank-data.example/apps/pointblank_exp/get_itemmall.php?mode=";

	/**
	 * Which items the data server sends: new, hot or all.
	 */
	protected String mode = "all";

	@Override
	protected void onRowClick(ItemMall item) {
		// Only the exact string "2" picks the second dialog; any other value, not just "1", gets
		// ItemMallSingleView.
		DialogFragment dialog = item.getModeView().equals("2") ? new ItemMallSingleViewTwo() : new ItemMallSingleView();
		Bundle args = new Bundle();
		args.putString("id", item.getIid());
		dialog.setArguments(args);
		dialog.show(getFragmentManager(), "item");
	}

	@Override
	protected String url() {
		// With the default mode the query ends in mode=all.
		return urlArray + mode;
	}

	@Override
	protected BaseAdapter makeAdapter() {
		return new ItemMallAdapter(getActivity(), rows);
	}

	@Override
	protected ItemMall row(JSONObject itemmall) throws JSONException {
		return new ItemMall(itemmall.getString("iid"), itemmall.getString("modeview"), itemmall.getString("itemimage"));
	}
}
