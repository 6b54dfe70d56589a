/*
 * Shows the welcome screen by inflating its fixed layout, with no state and no logic of its own.
 */
package com.miritro.pointblankclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miritro.pointblankclass.R;

/**
 * The first screen of HomeActivity: a plain welcome text.
 */
public class HomeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The container only gives layout parameters; the fragment manager attaches the returned
		// view.
		return inflater.inflate(R.layout.fragment_home, container, false);
	}
}
