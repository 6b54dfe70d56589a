/*
 * Shows one item-mall entry in a dialog. onCreateView reads the "id" argument, binds the
 * description, four price views and the image, builds a progress dialog that can't be cancelled,
 * and sends one Volley JSON-array request through the shared AppController queue. The response
 * listener copies fields from the array into string fields, then writes them to the views and the
 * dialog title. Both listeners and onDestroyView release the progress dialog, and onDestroyView
 * also cancels the request.
 */
package com.miritro.pointblankclass.itemmall;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.miritro.pointblankclass.R;
import com.miritro.pointblankclass.app.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMallSingleView extends DialogFragment{
	
	private static final String TAG = ItemMallSingleView.class.getSimpleName();
	private String getIID;
	private ProgressDialog pDialog;
	private JsonArrayRequest req;
	private String sItemDescription, sItemName, sItemImage, sDayPrice, sThirdPrice, sWeekPrice, sMonthPrice;
	/**
	 * The id from the arguments is appended after iid= unchanged, with no encoding.
	 */
	private static final String urlArray = "http://pointblank-data.example/apps/pointblank_exp/get_itemmall_details.php?iid=";
	private TextView itemDescription, dayPrice, thirdPrice, weekPrice, monthPrice;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private NetworkImageView itemImage;
	
	public ItemMallSingleView(){}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_itemmall_single_view_one, container, false);
		// The dialog needs an arguments Bundle. If it has no "id" key, getString returns null, and
		// the concatenation then sends the text "null" as the id.
		getIID = getArguments().getString("id");
		
		itemImage = (NetworkImageView) rootView.findViewById(R.id.ivSingleItemImage);
		itemDescription = (TextView) rootView.findViewById(R.id.tvItemDescription);
		dayPrice = (TextView) rootView.findViewById(R.id.tvDayPrice);
		thirdPrice = (TextView) rootView.findViewById(R.id.tvThirdPrice);
		weekPrice = (TextView) rootView.findViewById(R.id.tvWeekPrice);
		monthPrice = (TextView) rootView.findViewById(R.id.tvMonthPrice);
		
		// The spinner is built here, before makeJsonArrayRequest, because showPDialog dereferences
		// it.
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		
		makeJsonArrayRequest();
		
	return rootView;
	}
	
	@Override
	public void onDestroyView() {
		// A dialog closed or rotated away while loading takes no answer: its request is cancelled
		// and its spinner hidden. onCreateView asks again when the view is made anew.
		req.cancel();
		hidePDialog();
		super.onDestroyView();
	}

	private void makeJsonArrayRequest() {
		showPDialog();
		 
		req = new JsonArrayRequest(urlArray+getIID, 
				new Response.Listener<JSONArray>(){ 

			@Override
			public void onResponse(JSONArray response) {
				Log.d(TAG, response.toString());

				try {
					// Parsing json array response
					// loop through each json object
					for (int i = 0; i < response.length(); i++) {

						// Each object overwrites the same fields, so with several entries the last
						// one wins. An empty array leaves them as they were, which is null on the
						// first load, and the views get those values.
						JSONObject itemmall = (JSONObject) response.get(i);
						sItemDescription  = itemmall.getString("itemdescription");
						sDayPrice  = itemmall.getString("dayprice");
						sThirdPrice  = itemmall.getString("thirdprice");
						sWeekPrice  = itemmall.getString("weekprice");
						sMonthPrice  = itemmall.getString("monthprice");
						sItemImage = itemmall.getString("itemimage");
						sItemName = itemmall.getString("itemname");
					}
					
					// The views are written only after the whole loop has succeeded, so a missing
					// key leaves them untouched.
					itemDescription.setText(sItemDescription);
					dayPrice.setText(sDayPrice);
					thirdPrice.setText(sThirdPrice);
					weekPrice.setText(sWeekPrice);
					monthPrice.setText(sMonthPrice);
					itemImage.setImageUrl(sItemImage, imageLoader);
					// The dialog's title becomes the item name from the same entry.
					getDialog().setTitle(sItemName);
					
				} catch (JSONException e) {
					// getString throws JSONException on the first missing key. Its message is
					// shown in a long toast, and the dialog keeps whatever it showed before.
					e.printStackTrace();
					Toast.makeText(getActivity(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}

				// This runs on success and on JSON errors alike, so the spinner is released once
				// an answer has arrived.
				hidePDialog();

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Volley calls this instead of onResponse on network or HTTP failure, so the
				// spinner has to be released here as well.
				VolleyLog.d(TAG, "Error: " + error.getMessage());
				Toast.makeText(getActivity(),
						error.getMessage(), Toast.LENGTH_SHORT).show();
				// hide the progress dialog
				hidePDialog();
			}
		});

	// Adding json request to request queue
	AppController.getInstance().addToRequestQueue(req);
	}

	private void showPDialog(){
		// The dialog is shown only if it is not already up.
		if (!pDialog.isShowing()){
		pDialog.show();
		}
	}

	private void hidePDialog() {
		// Nulling after the dismiss makes a second call do nothing. A listener and onDestroyView
		// can both reach this, and only the first of them dismisses.
		if (pDialog != null){
		pDialog.dismiss();
		pDialog = null;
		}
	}
	
}
