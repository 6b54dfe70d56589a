/*
 * Fills the shared JSON list screen with competitions: each object of the server's array becomes a
 * Competition with six string fields, shown by CompetitionAdapter, and a tap starts the detail
 * activity with that row's cid.
 */
package com.miritro.pointblankclass.competition;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.miritro.pointblankclass.util.JsonListFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the competitions from the data server. A tap on a row opens CompetitionSingleView with
 * that row's cid.
 */
public class CompetitionFragment extends JsonListFragment<Competition> {

	private static final String urlArray = "http://pointblank.example/apps/pointblank_exp/get_competition.php";

	@Override
	protected void onRowClick(Competition row) {
		Intent i = new Intent(getActivity(), CompetitionSingleView.class);
		// The detail screen reads the id under this exact key.
		i.putExtra("CID", row.getCid());
		startActivity(i);
	}

	@Override
	protected String url() {
		return urlArray;
	}

	@Override
	protected BaseAdapter makeAdapter() {
		return new CompetitionAdapter(getActivity(), rows);
	}

	@Override
	protected Competition row(JSONObject competition) throws JSONException {
		// getString throws when any of the six keys is missing; the base class then shows the
		// error in a toast and keeps the rows made before it.
		Competition c = new Competition();
		c.setCid(competition.getString("cid"));
		c.setTitle(competition.getString("title"));
		c.setVenue(competition.getString("venue"));
		c.setPeriodeRegistrasi(competition.getString("perioderegistrasi"));
		c.setThumbnailImageOne(competition.getString("thumbnailimageone"));
		c.setThumbnailImageTwo(competition.getString("thumbnailimagetwo"));
		return c;
	}
}
