/*
 * Base for the list screens: a subclass names the URL, builds the adapter over the shared rows and
 * turns one JSON object into a row. onCreateView binds a new adapter, creates the loading dialog
 * and only then sends the request through the app-wide queue. The response refills rows and
 * notifies the adapter, and either callback dismisses the dialog.
 */
package com.miritro.pointblankclass.util;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
 * A list screen fed by the data server. Each time its view is made it shows a loading dialog,
 * loads the JSON array at url(), turns each object into a row with row() and shows the rows
 * through the adapter, and a tap on a row goes to onRowClick. A failed request or answer is told
 * in a toast.
 */
public abstract class JsonListFragment<T> extends Fragment {

	/**
	 * Taken from the runtime class, so log lines name the concrete screen.
	 */
	private final String TAG = getClass().getSimpleName();

	/**
	 * makeAdapter must bind to this same list, since the response fills it in place and only
	 * notifies.
	 */
	protected final List<T> rows = new ArrayList<T>();
	private ProgressDialog pDialog;
	private BaseAdapter adapter;
	private JsonArrayRequest req;

	protected abstract String url();

	/** The adapter that shows rows. */
	protected abstract BaseAdapter makeAdapter();

	/**
	 * A throw here stops the loop: rows made before the bad object stay, and later ones are
	 * dropped.
	 */
	protected abstract T row(JSONObject item) throws JSONException;

	/** What a tap on a row does: nothing, unless the screen says. */
	protected void onRowClick(T row) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		adapter = makeAdapter();
		ListView list = (ListView) rootView.findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position picks from rows, so the adapter must list rows in the same order.
				onRowClick(rows.get(position));
			}
		});

		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		// Back cannot dismiss it; only the callbacks or onDestroyView do.
		pDialog.setCancelable(false);

		// The adapter and dialog must exist first: the response notifies one and dismisses the
		// other.
		makeJsonArrayRequest();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// A list left or rotated away while loading takes no answer: its request is cancelled and
		// its spinner hidden. onCreateView asks again when the view is made anew.
		req.cancel();
		hidePDialog();
		super.onDestroyView();
	}

	private void makeJsonArrayRequest() {
		showPDialog();

		req = new JsonArrayRequest(url(),
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Log.d(TAG, response.toString());
						try {
							// A view made again (a tab picked again) loads its rows anew.
							rows.clear();
							// An array of three objects whose second lacks a key leaves one row
							// and shows the toast.
							for (int i = 0; i < response.length(); i++)
								rows.add(row(response.getJSONObject(i)));
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(getActivity(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
						// Runs after a parse error too, so the list shows whatever rows were made.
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
		// Dismiss can be reached twice, from a callback and again from onDestroyView; clearing the
		// field makes the second call do nothing.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
}
