/*
 * Shows a two-line list through the shared JSON list screen: each JSON object becomes a map of the
 * configured keys, which SimpleAdapter binds to the two text lines of a stock row. The URL and
 * keys are fields, so a subclass can swap both in its constructor.
 */
package com.miritro.pointblankclass.news;

import android.widget.BaseAdapter;
import android.widget.SimpleAdapter;

import com.miritro.pointblankclass.util.JsonListFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists the news from the data server, each row its title over its content. RankFragment is this
 * screen with another URL and other keys.
 */
public class NewsFragment extends JsonListFragment<Map<String, String>> {

	protected String urlArray = "http://pointblank.example/apps/pointblank_exp/get_news.php";
	/**
	 * The keys whose values make the two lines of each row.
	 */
	protected String[] keys = {"title", "content"};

	@Override
	protected String url() {
		return urlArray;
	}

	@Override
	protected BaseAdapter makeAdapter() {
		// The first key fills text1 and the second fills text2.
		return new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2, keys,
				new int[] {android.R.id.text1, android.R.id.text2});
	}

	@Override
	protected Map<String, String> row(JSONObject item) throws JSONException {
		Map<String, String> row = new HashMap<String, String>();
		// A missing key throws and stops the parse; each value is stored under its key name so the
		// adapter finds it by the same keys.
		for (String key : keys)
			row.put(key, item.getString(key));
		return row;
	}
}
