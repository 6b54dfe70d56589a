package com.miritro.pointblankclass.competition;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
 * Lists the competitions from the data server. A tap on a row opens CompetitionSingleView with
 * that row's cid.
 */
public class CompetitionFragment extends Fragment {

	private static final String TAG = CompetitionFragment.class.getSimpleName();

	private static final String urlArray = "http://pointblank.example/apps/pointblank_exp/get_competition.php";

	private ProgressDialog pDialog;
	private List<Competition> competitionList = new ArrayList<Competition>();
	private CompetitionAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_list, container, false);
		ListView listView = (ListView) rootView.findViewById(R.id.list);
		adapter = new CompetitionAdapter(getActivity(), competitionList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(getActivity(), CompetitionSingleView.class);
				i.putExtra("CID", competitionList.get(position).getCid());
				startActivity(i);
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

		JsonArrayRequest req = new JsonArrayRequest(urlArray,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Log.d(TAG, response.toString());
						try {
							for (int i = 0; i < response.length(); i++) {
								JSONObject competition = (JSONObject) response.get(i);
								Competition c = new Competition();
								c.setCid(competition.getString("cid"));
								c.setTitle(competition.getString("title"));
								c.setVenue(competition.getString("venue"));
								c.setPeriodeRegistrasi(competition.getString("perioderegistrasi"));
								c.setThumbnailImageOne(competition.getString("thumbnailimageone"));
								c.setThumbnailImageTwo(competition.getString("thumbnailimagetwo"));
								competitionList.add(c);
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
