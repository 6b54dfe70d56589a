/*
 * Shows the full record for one item-mall entry in a dialog. Besides the description, prices and
 * image, it shows six rated stats both as progress bars and as percent text, plus seven more specs
 * as plain text. onCreateView reads the "id" argument, binds every view, builds a progress dialog
 * that can't be cancelled and sends one Volley JSON-array request through the AppController queue.
 * The response listener copies the array's fields into string fields, then writes them to the
 * views and the title. Both listeners and onDestroyView release the progress dialog, and
 * onDestroyView also cancels the request.
 */
package com.miritro.pointblankclass.itemmall;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public class ItemMallSingleViewTwo extends DialogFragment{
	
	private static final String TAG = ItemMallSingleViewTwo.class.getSimpleName();
	private String getIID;
	private ProgressDialog pDialog;
	private JsonArrayRequest req;
	private String sItemDescription, sItemName, sItemImage, sDayPrice, sThirdPrice, sWeekPrice, sMonthPrice,
					sDamage, sRateOfFire, sAkurasi, sVRecoil, sHRecoil, sMoveSpeed,	sRange, sJBullet, sWeight, sLength, sCalber, sSpeed, sMagazine;
	/**
	 * The id is appended after iid= unchanged. Rows from this endpoint must also carry every stat
	 * and spec key read below.
	 */
	private static final String urlArray = "http://pointblank-data.example/apps/pointblank_exp/get_itemmall_details_full.php?iid=";
	private TextView itemDescription, dayPrice, thirdPrice, weekPrice, monthPrice,
		damage, rateoffire,akurasi,vrecoil,hrecoil,movespeed, range, jbullet, weight, length, calber, speed, magazine;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private NetworkImageView itemImage;
	private ProgressBar pbDamage, pbRateOfFire, pbAkurasi, pbVRecoil, pbHRecoil, pbMoveSpeed;
	
	public ItemMallSingleViewTwo(){}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_itemmall_single_view_two, container, false);
		// An arguments Bundle is required. A missing "id" gives null, which is sent as the text
		// "null".
		getIID = getArguments().getString("id");
		
		itemImage = (NetworkImageView) rootView.findViewById(R.id.ivSingleItemImage);
		itemDescription = (TextView) rootView.findViewById(R.id.tvItemDescription);
		dayPrice = (TextView) rootView.findViewById(R.id.tvDayPrice);
		thirdPrice = (TextView) rootView.findViewById(R.id.tvThirdPrice);
		weekPrice = (TextView) rootView.findViewById(R.id.tvWeekPrice);
		monthPrice = (TextView) rootView.findViewById(R.id.tvMonthPrice);
		
		// These bars show the same six stats that also get percent labels; each bar takes its
		// label's string parsed to an int.
		pbDamage = (ProgressBar) rootView.findViewById(R.id.pbDamage);
		pbRateOfFire = (ProgressBar) rootView.findViewById(R.id.pbRateOfFire);
		pbAkurasi = (ProgressBar) rootView.findViewById(R.id.pbAkurasi);
		pbVRecoil = (ProgressBar) rootView.findViewById(R.id.pbVRecoil);
		pbHRecoil = (ProgressBar) rootView.findViewById(R.id.pbHRecoil);
		pbMoveSpeed = (ProgressBar) rootView.findViewById(R.id.pbMoveSpeed);
		
		damage = (TextView) rootView.findViewById(R.id.tvDamage);
		rateoffire = (TextView) rootView.findViewById(R.id.tvRateOfFire);
		akurasi = (TextView) rootView.findViewById(R.id.tvAkurasi);
		vrecoil = (TextView) rootView.findViewById(R.id.tvVRecoil);
		hrecoil = (TextView) rootView.findViewById(R.id.tvHRecoil);
		movespeed = (TextView) rootView.findViewById(R.id.tvMoveSpeed);
		
		// These specs are only displayed and never parsed, so any string the server sends is shown
		// as it is.
		range = (TextView) rootView.findViewById(R.id.tvRange);
		jbullet = (TextView) rootView.findViewById(R.id.tvJBullet);
		weight = (TextView) rootView.findViewById(R.id.tvWeight);
		length = (TextView) rootView.findViewById(R.id.tvLength);
		calber = (TextView) rootView.findViewById(R.id.tvCalber);
		speed = (TextView) rootView.findViewById(R.id.tvSpeed);
		magazine = (TextView) rootView.findViewById(R.id.tvMagazine);
		
		// The spinner must exist before makeJsonArrayRequest, because showPDialog dereferences it.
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

					for (int i = 0; i < response.length(); i++) {

						// Each object overwrites the same fields, so with several entries the last
						// one wins.
						JSONObject itemmall = (JSONObject) response.get(i);
						sItemDescription  = itemmall.getString("itemdescription");
						sDayPrice  = itemmall.getString("dayprice");
						sThirdPrice  = itemmall.getString("thirdprice");
						sWeekPrice  = itemmall.getString("weekprice");
						sMonthPrice  = itemmall.getString("monthprice");
						sItemImage = itemmall.getString("itemimage");
						sItemName = itemmall.getString("itemname");
						
						// Every key in this block is required. getString throws JSONException on
						// the first missing one, and then no view is updated at all.
						sDamage  = itemmall.getString("damage");
						sRateOfFire  = itemmall.getString("rateoffire");
						sAkurasi  = itemmall.getString("akurasi");
						sVRecoil  = itemmall.getString("vrecoil");
						sHRecoil  = itemmall.getString("hrecoil");
						sMoveSpeed  = itemmall.getString("movespeed");
						sRange  = itemmall.getString("range");
						sJBullet  = itemmall.getString("jbullet");
						sWeight  = itemmall.getString("weight");
						sLength  = itemmall.getString("length");
						sCalber  = itemmall.getString("calber");
						sSpeed  = itemmall.getString("speed");
						sMagazine  = itemmall.getString("magazine");
					}
					
					// The text, image and title are set before the stats are parsed, so they stay
					// on screen even when a bad stat cuts short the rest.
					itemDescription.setText(sItemDescription);
					dayPrice.setText(sDayPrice);
					thirdPrice.setText(sThirdPrice);
					weekPrice.setText(sWeekPrice);
					monthPrice.setText(sMonthPrice);
					itemImage.setImageUrl(sItemImage, imageLoader);
					// The dialog's title becomes the item name from the same entry.
					getDialog().setTitle(sItemName);
					
					// These six stats must be whole-number strings: Integer.parseInt throws
					// NumberFormatException otherwise (and on an empty array, which leaves them
					// null), and the catch shows it as an error. ProgressBar clamps the value into
					// its range.
					pbDamage.setProgress(Integer.parseInt(sDamage));
					pbRateOfFire.setProgress(Integer.parseInt(sRateOfFire));
					pbAkurasi.setProgress(Integer.parseInt(sAkurasi));
					pbVRecoil.setProgress(Integer.parseInt(sVRecoil));
					pbHRecoil.setProgress(Integer.parseInt(sHRecoil));
					pbMoveSpeed.setProgress(Integer.parseInt(sMoveSpeed));
					
					// Each label adds a suffix to the raw string, so "75" shows as "75 %". The
					// labels are written only when all six parses above have succeeded.
					damage.setText(sDamage+" %");
					rateoffire.setText(sRateOfFire+" %");
					akurasi.setText(sAkurasi+" %");
					vrecoil.setText(sVRecoil+" %");
					hrecoil.setText(sHRecoil+" %");
					movespeed.setText(sMoveSpeed+" %");
					
					// The specs are set last, so a failed stat parse leaves them empty or holding
					// their earlier values.
					range.setText(sRange);
					jbullet.setText(sJBullet);
					weight.setText(sWeight);
					length.setText(sLength);
					calber.setText(sCalber);
					speed.setText(sSpeed);
					magazine.setText(sMagazine);
					
				} catch (JSONException | NumberFormatException e) {
					// JSON and number errors both end here in one long toast, and every view
					// written before the failure keeps its new value.
					e.printStackTrace();
					Toast.makeText(getActivity(),
							"Error: " + e.getMessage(),
							Toast.LENGTH_LONG).show();
				}
				// Runs after success or an error in the answer, so the non-cancelable spinner is
				// always released in those cases.
				hidePDialog();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Volley calls this instead of onResponse on network or HTTP failure, so the
				// spinner has to be released here too.
				VolleyLog.d(TAG, "Error: " + error.getMessage());
				Toast.makeText(getActivity(),
						error.getMessage(), Toast.LENGTH_SHORT).show();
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
		// Nulling after the dismiss makes a repeat call do nothing. Whichever of a listener or
		// onDestroyView comes first is the one that dismisses.
		if (pDialog != null){
		pDialog.dismiss();
		pDialog = null;
		}
	}
	
}
