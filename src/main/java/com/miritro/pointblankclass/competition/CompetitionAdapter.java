/*
 * Supplies rows to a list widget from a List of Competition, with one row per element and the
 * position doubling as the item id. getView reuses a recycled row view when one is offered and
 * inflates the row layout otherwise. It then looks up four text views and two network image views
 * and fills them from the Competition at that position, loading thumbnails through the app-wide
 * Volley ImageLoader. The list is stored by reference, not copied.
 */
package com.miritro.pointblankclass.competition;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.miritro.pointblankclass.R;
import com.miritro.pointblankclass.app.AppController;

import java.util.List;

public class CompetitionAdapter extends BaseAdapter  {

	/**
	 * Taken from the AppController singleton when the adapter is created; getView fetches it again
	 * if it is null.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	private Activity activity;
	private LayoutInflater inflater;
	private List<Competition> competitionItems;

	/**
	 * The activity is only used later, to obtain a LayoutInflater on the first getView call.
	 */
	public CompetitionAdapter(Activity activity, List<Competition> competitionItems) {
		this.activity = activity;
		this.competitionItems = competitionItems;
	}

	@Override
	public int getCount() {
		return competitionItems.size();
	}

	@Override
	public Object getItem(int location) {
		return competitionItems.get(location);
	}

	/**
	 * The id equals the position, so the same Competition gets a different id if the list order
	 * changes.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reassigned on each getView call, so these fields only ever refer to the views of the row
	 * bound most recently.
	 */
	private TextView cid, title, venue, perioderegistrasi;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The constructor does not set the inflater, so it is created here once and kept for later
		// calls.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		// A recycled row already has the right layout and is filled again below; only a missing
		// view costs an inflation.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.fragment_competition_list_item, null);

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		// Lookups run on every call, including for recycled views, because no per-row holder is
		// stored.
		cid = (TextView) convertView.findViewById(R.id.tvCID);
		title = (TextView) convertView.findViewById(R.id.tvTitle);
		perioderegistrasi = (TextView) convertView.findViewById(R.id.tvPeriodeRegistrasi);
		venue = (TextView) convertView.findViewById(R.id.tvVenue);

		NetworkImageView thumbnailimageone = (NetworkImageView) convertView.findViewById(R.id.ivThumbnailImageOne);
		NetworkImageView thumbnailimagetwo = (NetworkImageView) convertView.findViewById(R.id.ivThumbnailImageTwo);

		// getting competition data for the row
		Competition c = competitionItems.get(position);

		// cid
		cid.setText(c.getCid());

		// title
		title.setText(c.getTitle());

		// Venue
		venue.setText(c.getVenue());
		
		// Perioderegistrasi
		perioderegistrasi.setText(c.getPeriodeRegistrasi());
		
		// thumbnail image
		thumbnailimageone.setImageUrl(c.getThumbnailImageOne(), imageLoader);
		
		// thumbnail image
		thumbnailimagetwo.setImageUrl(c.getThumbnailImageTwo(), imageLoader);
		
		return convertView;
	}
}
