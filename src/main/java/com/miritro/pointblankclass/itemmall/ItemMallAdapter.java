/*
 * Binds a list of ItemMall records to list rows, where each row shows the record's id text, its
 * mode text and a network image fetched through the app-wide Volley ImageLoader. The constructor
 * keeps the caller's list itself, so getCount and getView read whatever that list holds at the
 * time.
 */
package com.miritro.pointblankclass.itemmall;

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

public class ItemMallAdapter extends BaseAdapter{
	private Activity activity;
    private LayoutInflater inflater;
    private List<ItemMall> itemmallItems;
    private TextView tvIID, tvModeView;
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();
    

	public ItemMallAdapter(Activity activity, List<ItemMall> itemmallItems){
    	this.activity = activity;
    	this.itemmallItems = itemmallItems;
    }

	@Override
	public int getCount() {
		return itemmallItems.size();
	}

	@Override
	public Object getItem(int location) {
		return itemmallItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		// The position stands in for the id, so an id belongs to a place in the order, not to a
		// record: after the list changes, the same id can name another item.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 // The inflater is looked up on first use and kept. A recycled convertView is reused as it
		 // is, so only a new row is inflated.
		 if (inflater == null)
	            inflater = (LayoutInflater) activity
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        if (convertView == null)
	            convertView = inflater.inflate(R.layout.fragment_itemmall_list_item, null);

	        if (imageLoader == null)
	            imageLoader = AppController.getInstance().getImageLoader();
	        
	        
	        // These fields are rebound on every call, so they only describe the row being filled
	        // right now.
	        tvIID = (TextView) convertView.findViewById(R.id.tvIid);
	        tvModeView = (TextView) convertView.findViewById(R.id.tvModeView);
	        NetworkImageView imageshow = (NetworkImageView) convertView.findViewById(R.id.ivItemImage);
	        
	        ItemMall im = itemmallItems.get(position);

	        tvIID.setText(im.getIid());
	        tvModeView.setText(im.getModeView());

	        // item picture
	        imageshow.setImageUrl(im.getItemImage(), imageLoader);
	        
	        return convertView;
	}

}
