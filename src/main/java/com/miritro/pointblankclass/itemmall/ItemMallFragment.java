package com.miritro.pointblankclass.itemmall;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miritro.pointblankclass.R;

/**
 * Hosts three child tabs, New, Hot and All, in a FragmentTabHost built in code rather than from a
 * layout.
 */
public class ItemMallFragment extends Fragment{
	private FragmentTabHost mTabHost;
	private boolean createdTab = false;
	
	public ItemMallFragment(){}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		mTabHost = new FragmentTabHost(getActivity());
		mTabHost.setBackgroundColor(Color.WHITE);
		mTabHost.setup(getActivity(), getChildFragmentManager(), R.layout.fragment_calculator);
		// Tab tags gb0 to gb2 identify each tab and must stay distinct.
		mTabHost.addTab(mTabHost.newTabSpec("gb0").setIndicator("New"),
				FragmentItemMallNew.class, null);

		mTabHost.addTab(mTabHost.newTabSpec("gb1").setIndicator("Hot"),
				FragmentItemMallHot.class, null);

		mTabHost.addTab(mTabHost.newTabSpec("gb2").setIndicator("All"),
				FragmentItemMallAll.class, null);
		
		return mTabHost;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // createdTab is never reset in onDestroyView, so this second setup runs once per fragment
        // instance, not once per view. It keeps the child fragment manager, so the tabs stay
        // this screen's own.
        if(!createdTab){
        	createdTab = true;
        	mTabHost.setup(getActivity(), getChildFragmentManager());
        }
	}
	
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	    // Drops the host so the fragment does not hold the destroyed view.
	    mTabHost = null;
	}
}
