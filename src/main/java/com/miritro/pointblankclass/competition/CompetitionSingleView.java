/*
 * Shows the details of one competition whose id arrives as the "CID" string extra of the launching
 * intent. onCreate binds the views, prepares a progress dialog and calls makeJsonArrayRequest.
 * That method appends the id to a fixed endpoint and queues a Volley JsonArrayRequest on the
 * AppController queue. On success the listener reads string fields from the returned objects,
 * renders the general fields as one HTML block in the title view and fills the prize, extra-info
 * and second-thumbnail views; a JSON or network error shows a toast. Both paths end by dismissing
 * the dialog.
 */
package com.miritro.pointblankclass.competition;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Window;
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

public class CompetitionSingleView extends Activity {

	/**
	 * Used as the log tag for both the raw response and the error message.
	 */
	private static final String TAG = CompetitionSingleView.class
			.getSimpleName();

	/**
	 * The cid is appended to this prefix as is, without URL encoding.
	 */
	private static final String urlArray = "http://pointblank.example/apps/pointblank_exp/get_competition_details.php?cid=";

	private ProgressDialog pDialog;

	private NetworkImageView thumbnailImageTwo;
	private TextView title, informasilainnya, firstPlace, secondPlace, thirdPlace;

	/**
	 * These hold the values of the last object parsed from the response and are read after the
	 * loop.
	 */
	private String getCID, sTitle, sVenue, sPerioderegistrasi, sTanggalevents, sTechnicalmeeting, sRegistrasi, sContactperson, sFirstPlace, sSecondPlace, sThirdPlace, sInformasiLainnya, sThumbnailImageTwo;

	private String jsonResponse;

	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_competition_single_view);
		
		thumbnailImageTwo = (NetworkImageView) findViewById(R.id.ivThumbnailImageTwo);
		title = (TextView) findViewById(R.id.title);
		informasilainnya = (TextView) findViewById(R.id.informasi_lainnya);

		firstPlace = (TextView) findViewById(R.id.firstPlace);
		secondPlace = (TextView) findViewById(R.id.secondPlace);
		thirdPlace = (TextView) findViewById(R.id.thirdPlace);
		
		// pre-Loader
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		// The user cannot dismiss the dialog, so it stays up until hidePDialog runs from one of
		// the two listeners.
		pDialog.setCancelable(false);

		// If the extra is absent this is null, and string concatenation then appends the text
		// "null" to the request URL.
		getCID = getIntent().getStringExtra("CID");

		makeJsonArrayRequest();
	}

	private void makeJsonArrayRequest() {
		// Shown before queuing so that it is visible for the whole time the request is in flight.
		showPDialog();

		JsonArrayRequest req = new JsonArrayRequest(
				urlArray + getCID,
				new Response.Listener<JSONArray>() {
					@Override
					public void onResponse(JSONArray response) {
						Log.d(TAG, response.toString());

						try {
							// With an empty array the loop never runs, so the title gets empty
							// text and the other views get the still-null fields.
							jsonResponse = "";
							for (int i = 0; i < response.length(); i++) {
								JSONObject competition = (JSONObject) response.get(i);

								// Retrieve Data from JSON Parser
								sTitle = competition.getString("title");
								// getString throws JSONException on a missing key, jumping to the
								// catch and skipping every view update below.
								sVenue = competition.getString("venue");
								sPerioderegistrasi = competition.getString("perioderegistrasi");
								sTanggalevents = competition.getString("tanggalevent");
								sTechnicalmeeting = competition.getString("technicalmeeting");
								sRegistrasi = competition.getString("registrasi");
								sContactperson = competition.getString("contactperson");
								sFirstPlace = competition.getString("firstplace");
								sSecondPlace = competition.getString("secondplace");
								sThirdPlace = competition.getString("thirdplace");
								sThirdPlace = competition.getString("thirdplace");
								sInformasiLainnya = competition.getString("informasilainnya");
								sThumbnailImageTwo = competition.getString("thumbnailimagetwo");

								// Decode JSON object to formatted HTML
								jsonResponse = "";
								// Each section is a bold red heading, a line break, the value and
								// a blank line; the contact section ends with one break because it
								// is last.
								jsonResponse += "<b><font color='#EE0000'>TITLE</font></b><br>" + sTitle +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>VENUE</font></b><br>" + sVenue +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>PERIODE REGISTRASI</font></b><br>" + sPerioderegistrasi +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>TANGGAL EVENT</font></b><br>" + sTanggalevents +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>TECHNICAL MEETING</font></b><br>" + sTechnicalmeeting +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>REGISTRASI</font></b><br>" + sRegistrasi +"<br><br>";
								jsonResponse += "<b><font color='#EE0000'>CONTACT PERSON</font></b><br>" + sContactperson +"<br>";
							}

							// Insert JSON to TextView
							title.setText(Html.fromHtml(jsonResponse));
							firstPlace.setText(sFirstPlace);
							secondPlace.setText(sSecondPlace);
							thirdPlace.setText(sThirdPlace);
							informasilainnya.setText(sInformasiLainnya);
						
							// Insert Image to Imageview
			        		thumbnailImageTwo.setImageUrl(sThumbnailImageTwo, imageLoader);

						} catch (JSONException e) {
							e.printStackTrace();
							// Shows the parse error's message; views set before the failure keep
							// the values already put in them.
							Toast.makeText(getApplicationContext(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}

						// Reached after both a successful parse and a caught JSONException.
						hidePDialog();

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d(TAG, "Error: " + error.getMessage());
						// Volley errors without a message make this toast show no text.
						Toast.makeText(getApplicationContext(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
						hidePDialog();

					}
				});

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(req);
	}

	private void showPDialog() {
		// Guards against a second show call on a dialog that is already visible.
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hidePDialog() {
		// Setting the field to null after dismissing turns any later call into a no-op, so either
		// listener may call this.
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	// Override gesture on back pressed for right slide transition
	@Override
	public void onBackPressed() {
		// super finishes the activity; the pending transition set right after replaces the default
		// exit animation with the two trans_right resources.
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
	}

}
