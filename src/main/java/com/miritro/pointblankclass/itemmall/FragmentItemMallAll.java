package com.miritro.pointblankclass.itemmall;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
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
import java.util.List;

/**
 * The item mall's "All" tab: lists the items of its mode from the data server. A tap on a row
 * shows that item's detail dialog, ItemMallSingleView for modeview "1" and ItemMallSingleViewTwo
 * for "2". The "New" and "Hot" tabs are this screen with another mode.
 */
public class FragmentItemMallAll extends Fragment {

	private static final String TAG = FragmentItemMallAll.class.getSimpleName();

	private static final String urlArray = "http://pointblank-data.example/apps/pointblank_exp/get_itemmall.php?mode=";

	/**
	 * Which items the data server sends: new, hot or all.
	 */
	protected String mode = "all";

	private ProgressDialog pDialog;
	private List<ItemMall> itemmallList = new ArrayList<ItemMall>();
	private ItemMallAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		adapter = new ItemMallAdapter(getActivity(), itemmallList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemMall item = itemmallList.get(position);
				DialogFragment dialog = item.getModeView().equals("2") ? new ItemMallSingleViewTwo() : new ItemMallSingleView();
				Bundle args = new Bundle();
				args.putString("id", item.getIid());
				dialog.setArguments(args);
				dialog.show(getFragmentManager(), "item");
			}
		});

		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);

		makeJsonArrayRequest();
		return rootView;
	}

	private void makeJsonArrayRequest() {
		showPDialog();

		JsonArrayRequest req = new JsonArrayRequest(urlArray + mode,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Log.d(TAG, response.toString());
						try {
							// A tab's view is made again each time the tab is picked: its list
							// starts over.
							itemmallList.clear();
							for (int i = 0; i < response.length(); i++) {
								JSONObject itemmall = (JSONObject) response.get(i);
								itemmallList.add(new ItemMall(itemmall.getString("iid"),
										itemmall.getString("modeview"), itemmall.getString("itemimage")));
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
