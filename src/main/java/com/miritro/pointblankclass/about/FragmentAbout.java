/*
 * Shows the About screen by inflating its fixed layout, with no state and no logic of its own.
 */
package com.miritro.pointblankclass.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miritro.pointblankclass.R;

/**
 * The About screen: the app's name, version and what it offers.
 */
public class FragmentAbout extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// False leaves attaching to the fragment manager; the container only supplies layout
		// parameters.
		return inflater.inflate(R.layout.fragment_about, container, false);
	}
}
