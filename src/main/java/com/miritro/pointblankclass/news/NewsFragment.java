package com.miritro.pointblankclass.news;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.miritro.pointblankclass.R;
import com.miritro.pointblankclass.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the news from the data server, each row its title over its content. RankFragment is this
 * screen with another URL and other keys.
 */
public class NewsFragment extends Fragment {

	private static final String TAG = NewsFragment.class.getSimpleName();

	protected String urlArray = "http://pointblank.example/apps/pointblank_exp/get_news.php";
	/**
	 * The keys whose values make the two lines of each row.
	 */
	protected String[] keys = {"title", "content"};

	private ProgressDialog pDialog;
	private List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		adapter = new SimpleAdapter(getActivity(), rows, android.R.layout.simple_list_item_2, keys,
				new int[] {android.R.id.text1, android.R.id.text2});
		((ListView) rootView.findViewById(R.id.list)).setAdapter(adapter);

		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);

		makeJsonArrayRequest();
		return rootView;
	}

	private void makeJsonArrayRequest() {
		showPDialog();

		JsonArrayRequest req = new JsonArrayRequest(urlArray,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Log.d(TAG, response.toString());
						try {
							for (int i = 0; i < response.length(); i++) {
								JSONObject item = (JSONObject) response.get(i);
								Map<String, String> row = new HashMap<String, String>();
								for (String key : keys)
									row.put(key, item.getString(key));
								rows.add(row);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getActivity(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
						adapter.notifyDataSetChanged();
						hidePDialog();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d(TAG, "Error: " + error.getMessage());
						Toast.makeText(getActivity(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
						hidePDialog();
					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req);
	}

	private void showPDialog() {
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
}
