/*
 * Splash screen: if connectStatus reports a connection, a Timer fires after SPLASH_TIME_OUT
 * milliseconds and the splash task opens HomeActivity and finishes this one. With no connection it
 * only shows a toast and does not move on. A Volley request to the status URL can fill sId,
 * sStatus and sMessage, with a progress dialog shown until the response or error arrives.
 */
package com.miritro.pointblankclass;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.miritro.pointblankclass.app.AppController;
import com.miritro.pointblankclass.util.connectStatus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ActionBarActivity {

    private final static String url_status_connection = "http://app-server.example/apps/pointblank_exp/get_connect_apps.php?id=1";

    /**
     * Splash delay in milliseconds, so 3000 is three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Filled from the status response; when the array holds several objects, the last one wins.
     */
    String sId;
    String sStatus;
    String sMessage;
    FrameLayout flMain;
    TextView tvMain;
    private ProgressDialog pDialog;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        tvMain = (TextView)findViewById(R.id.tvMain);
        flMain = (FrameLayout)findViewById(R.id.flMain);
        // Created before the connection check, so onDestroy always has a timer to cancel even when
        // nothing was scheduled.
        timer = new Timer();
        boolean checkConnection = new connectStatus().checkConnection(this);
        if(checkConnection) {
            timer.schedule(new splash(), SPLASH_TIME_OUT);
        } else {
            Toast internet = Toast.makeText(this, "Internet Connection Required, Please Check Connection", Toast.LENGTH_SHORT);
            internet.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay, or its finish after it, ends the timer and its thread.
        timer.cancel();
        super.onDestroy();
    }

    class splash extends TimerTask {

        @Override
        public void run() {
            Intent i = new Intent(MainActivity.this, HomeActivity.class);
            startActivity(i);
            finish();
        }

    }
    /**
     * Sends a GET for the status array through the shared request queue from AppController. The
     * dialog is shown first and hidden on both the success and the error path.
     */
    private void makeJsonArrayRequest() {
        showPDialog();
        JsonArrayRequest req = new JsonArrayRequest(url_status_connection,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        try {
                            // Parsing json array response
                            // loop through each json object
                            int i;
                            // Each object overwrites the three fields, so only the last is kept.
                            // An empty array leaves them unchanged. A missing key throws and stops
                            // the loop, keeping the values from earlier objects.
                            for (i = 0; i < response.length(); i++) {
                                JSONObject appStatus = (JSONObject) response
                                        .get(i);
                                sId = appStatus.getString("id");
                                sStatus = appStatus.getString("status");
                                sMessage = appStatus.getString("message");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Placed outside the try, so the dialog closes whether parsing worked or
                        // not.
                        hidePDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        Toast.makeText(getApplicationContext(),
                                error.getMessage(), Toast.LENGTH_SHORT).show();
                        hidePDialog();

                    }
                });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }
    private void showPDialog() {
        // Avoids calling show on a dialog that is already on screen.
        if (!pDialog.isShowing())
            pDialog.show();
    }
    private void hidePDialog() {
        // The field is nulled after dismiss, so a second call does nothing.
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
    }
}
