/*
 * Works out a clan rank from a starting rank total plus two more amounts. It shows the rank label
 * that the sum reaches and how far the sum is past that rank's start. Choosing a spinner item
 * writes that rank's starting total into the rank field. Submit runs kalkulasiClan, which parses
 * the rank, exp and GB fields and adds them up. It matches the sum against a ladder of bands to
 * get a label, then turns that label back into the band's lower bound to get the remainder. Reset
 * clears the other fields, both buttons share one handler that then hides the soft keyboard, and
 * one AdView follows the fragment's lifecycle.
 */
package com.miritro.pointblankclass.calculator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.miritro.pointblankclass.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The fragment is its own click listener for both buttons, so onClick tells them apart by view id
 * and not by listener object.
 */
public class FragmentClan extends Fragment implements View.OnClickListener {
	private Button submitClan, resetClan;
	/**
	 * These hold, in order of use, the three parsed inputs, their sum, the lower bound of the band
	 * the sum falls in, and the sum minus that bound. They are fields, not locals, so their values
	 * carry over from one submit to the next, and the band lookup in kalkulasiClan depends on
	 * that.
	 */
	private int epangkatclan, eisiclan, egbclan, etotalsatuclan, epangkatduaclan, elebihexpclan;
	private Spinner spinclan;
	/**
	 * The ad is kept in a field so the lifecycle methods can reach the one loaded in onCreateView.
	 * It is null until the first view is created, which is why each of those methods checks for
	 * null first.
	 */
	private AdView adView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_calculator_clan, container, false);
		// The ad is requested as soon as the view is created. The lifecycle methods below pause,
		// resume and destroy this same AdView. A view made again replaces the last one's ad, which
		// is destroyed first.
		if (adView != null)
			adView.destroy();
		adView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		submitClan = (Button)rootView.findViewById(R.id.btnSubmitClan);
		resetClan = (Button)rootView.findViewById(R.id.btnResetClan);
		submitClan.setOnClickListener(this);
		resetClan.setOnClickListener(this);
		// The spinner is set up with rootView passed in directly, because getView() does not
		// return this view until onCreateView has returned.
		setSpinnerContentClan(rootView);
		return rootView;
	}

	/**
	 * The ad is paused before the fragment's own pause runs. onResume uses the reverse order and
	 * resumes the ad after super.onResume().
	 */
	@Override
	public void onPause() {
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}

	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
	    adView.resume();
	  }
	}

	/**
	 * The ad is released only when the fragment itself is destroyed, not when just its view goes
	 * away.
	 */
	@Override
	public void onDestroy() {
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}
	/**
	 * The framework needs a public no-argument constructor to create the fragment again, for
	 * example after a configuration change, so it must stay.
	 */
	public FragmentClan(){

	}
	/**
	 * The keyboard is hidden after the action runs, for either button and also for any other id
	 * that reaches the default branch.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmitClan:
			kalkulasiClan();
			break;
		case R.id.btnResetClan:
			resetFormClan();
			break;
		default:
			break;
		}
		InputMethodManager inputManager = (InputMethodManager)
				getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding the keyboard needs a window token, which is taken from whichever view has focus.
		// With nothing focused, the keyboard is left as it is.
		View focused = getActivity().getCurrentFocus();
		if (focused != null) {
			// HIDE_NOT_ALWAYS tells the input method manager to hide the keyboard only if the user
			// did not open it explicitly.
			inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * This binds the spinner to the string-array resource with the platform's standard item
	 * layouts. It then installs the listener that fills the rank field, and it is called once per
	 * created view.
	 */
	private void setSpinnerContentClan(View view) {
		spinclan = (Spinner)view.findViewById(R.id.spinClan);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity().getBaseContext(),
				R.array.clan_arrays, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinclan.setAdapter(adapter);
		// A Spinner also reports its starting selection once it is laid out, so the rank field
		// gets a value before the user touches the spinner.
		spinclan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				EditText ed_pangkatclan = (EditText)getView().findViewById(R.id.edPangkatClan);
				final String item = "EEE AAAAAAAA ";
				// Each value is the lower bound of the band with the same label in kalkulasiClan.
				// For example, "SUPPORT G1" gives 240000, which is where that band starts.
				// Changing a value here without changing the matching band makes the remainder
				// come out wrong.
				final String NEWBIE = "0", TRAINEEG1= "24000", TRAINEEG2= "64000", NOVICEG1= "112000", NOVICEG2="168000",
						SUPPORTG1="240000", SUPPORTG2="320000", SUPPORTG3="440000", EXELLENTG1="600000", EXELLENTG2="720000",
						EXELLENTG3="920000", EXELLENTG4="1160000", BLACKFOOTG1="1440000", BLACKFOOTG2="1760000", BLACKFOOTG3="2120000",
						BLACKFOOTG4="2480000", SPEARHEADG1="2880000", SPEARHEADG2="3360000", SPEARHEADG3="3920000", 
						SPEARHEADG4="4560000", SPEARHEADG5="5280000", ASSAULTERG1="5840000", ASSAULTERG2="6480000", ASSAULTERG3="7200000", 
						ASSAULTERG4="8000000", ASSAULTERG5="8880000", BATTLETANKG1="9840000", BATTLETANKG2="11680000", BATTLETANKG3="12800000",
						BATTLETANKG4="14000000", BATTLETANKG5="15280000", HEADHUNTERG1="16880000", HEADHUNTERG2="18800000",
						HEADHUNTERG3="20240000", HEADHUNTERG4="22800000", HEADHUNTERG5="25680000", COMMANDOG1="28880000", COMMANDOG2="32400000",
						COMMANDOG3="36240000", COMMANDOG4="40400000", COMMANDOG5="44880000", SPECIALG1="49680000", SPECIALG2="54800000",
						SPECIALG3="60240000", SPECIALG4="66000000", SPECIALG5="72080000", GUNNERYG1="78880000", GUNNERYG2="86080000",
						GUNNERYG3="93680000";
				// The value is chosen by the selected item's text, not by its position, so the
				// array can be reordered as long as its labels keep this spelling. Case is ignored
				// here, and the first label that matches wins.
				if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("NEWBIE")) {
					ed_pangkatclan.setText(NEWBIE);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("TRAINEE G1")) {
					ed_pangkatclan.setText(TRAINEEG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("TRAINEE G2")) {
					ed_pangkatclan.setText(TRAINEEG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("NOVICE G1")) {
					ed_pangkatclan.setText(NOVICEG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("NOVICE G2")) {
					ed_pangkatclan.setText(NOVICEG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SUPPORT G1")) {
					ed_pangkatclan.setText(SUPPORTG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SUPPORT G2")) {
					ed_pangkatclan.setText(SUPPORTG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SUPPORT G3")) {
					ed_pangkatclan.setText(SUPPORTG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("EXELLENT G1")) {
					ed_pangkatclan.setText(EXELLENTG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("EXELLENT G2")) {
					ed_pangkatclan.setText(EXELLENTG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("EXELLENT G3")) {
					ed_pangkatclan.setText(EXELLENTG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("EXELLENT G4")) {
					ed_pangkatclan.setText(EXELLENTG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BLACKFOOT G1")) {
					ed_pangkatclan.setText(BLACKFOOTG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BLACKFOOT G2")) {
					ed_pangkatclan.setText(BLACKFOOTG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BLACKFOOT G3")) {
					ed_pangkatclan.setText(BLACKFOOTG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BLACKFOOT G4")) {
					ed_pangkatclan.setText(BLACKFOOTG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPEARHEAD G1")) {
					ed_pangkatclan.setText(SPEARHEADG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPEARHEAD G2")) {
					ed_pangkatclan.setText(SPEARHEADG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPEARHEAD G3")) {
					ed_pangkatclan.setText(SPEARHEADG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPEARHEAD G4")) {
					ed_pangkatclan.setText(SPEARHEADG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPEARHEAD G5")) {
					ed_pangkatclan.setText(SPEARHEADG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("ASSAULTER G1")) {
					ed_pangkatclan.setText(ASSAULTERG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("ASSAULTER G2")) {
					ed_pangkatclan.setText(ASSAULTERG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("ASSAULTER G3")) {
					ed_pangkatclan.setText(ASSAULTERG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("ASSAULTER G4")) {
					ed_pangkatclan.setText(ASSAULTERG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("ASSAULTER G5")) {
					ed_pangkatclan.setText(ASSAULTERG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BATTLETANK G1")) {
					ed_pangkatclan.setText(BATTLETANKG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BATTLETANK G2")) {
					ed_pangkatclan.setText(BATTLETANKG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BATTLETANK G3")) {
					ed_pangkatclan.setText(BATTLETANKG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BATTLETANK G4")) {
					ed_pangkatclan.setText(BATTLETANKG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("BATTLETANK G5")) {
					ed_pangkatclan.setText(BATTLETANKG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("HEADHUNTER G1")) {
					ed_pangkatclan.setText(HEADHUNTERG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("HEADHUNTER G2")) {
					ed_pangkatclan.setText(HEADHUNTERG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("HEADHUNTER G3")) {
					ed_pangkatclan.setText(HEADHUNTERG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("HEADHUNTER G4")) {
					ed_pangkatclan.setText(HEADHUNTERG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("HEADHUNTER G5")) {
					ed_pangkatclan.setText(HEADHUNTERG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDO G1")) {
					ed_pangkatclan.setText(COMMANDOG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDO G2")) {
					ed_pangkatclan.setText(COMMANDOG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDO G3")) {
					ed_pangkatclan.setText(COMMANDOG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDO G4")) {
					ed_pangkatclan.setText(COMMANDOG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDO G5")) {
					ed_pangkatclan.setText(COMMANDOG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPECIAL G1")) {
					ed_pangkatclan.setText(SPECIALG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPECIAL G2")) {
					ed_pangkatclan.setText(SPECIALG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPECIAL G3")) {
					ed_pangkatclan.setText(SPECIALG3);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPECIAL G4")) {
					ed_pangkatclan.setText(SPECIALG4);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("SPECIAL G5")) {
					ed_pangkatclan.setText(SPECIALG5);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("GUNNERY G1")) {
					ed_pangkatclan.setText(GUNNERYG1);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("GUNNERY G2")) {
					ed_pangkatclan.setText(GUNNERYG2);
				} else if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("GUNNERY G3")) {
					ed_pangkatclan.setText(GUNNERYG3);
				}else {
					// Any unmatched item writes this non-numeric text into the rank field. Submit
					// then fails to parse the field, so no result is shown and the user is told.
					ed_pangkatclan.setText(item);
				}
			}
			// With nothing selected, the rank field keeps whatever it last held.
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	/**
	 * Only the exp, GB, result and remains fields are cleared. The rank field keeps the chosen
	 * rank's starting total for the next submit, and the int fields keep their values until the
	 * next calculation overwrites them.
	 */
	public void resetFormClan(){
		EditText ed_isiexpclan = (EditText)getView().findViewById(R.id.edExpClan);
		EditText ed_gbexpclan = (EditText)getView().findViewById(R.id.edGBExpClan);
		EditText ed_hasilpangkatclan = (EditText)getView().findViewById(R.id.edResultExpClan);
		EditText ed_lebihexpclan = (EditText)getView().findViewById(R.id.edRemainsExpClan);
		ed_isiexpclan.setText("");
		ed_gbexpclan.setText("");
		ed_hasilpangkatclan.setText("");
		ed_lebihexpclan.setText("");
	}
	/**
	 * The result comes in two passes. The total picks a label, and then the label picks the band's
	 * lower bound, which is subtracted from the total. For example, rank 240000 plus exp 50000
	 * plus GB 20000 gives 310000. That falls in 240000..319999, so the label is "SUPPORT G1", the
	 * bound is 240000 and the remains field shows "Remains Exp. 70000".
	 */
	public void kalkulasiClan(){
		EditText ed_pangkatclanlagi = (EditText)getView().findViewById(R.id.edPangkatClan);
		EditText ed_isiexpclan = (EditText)getView().findViewById(R.id.edExpClan);
		EditText ed_gbexpclan = (EditText)getView().findViewById(R.id.edGBExpClan);
		EditText ed_hasilpangkatclan = (EditText)getView().findViewById(R.id.edResultExpClan);
		EditText ed_lebihexpclan;
		// Integer.parseInt throws NumberFormatException on empty, blank or non-numeric text, and
		// on values outside int range. The outer catch logs it, clears the result fields and
		// tells the user. Fields assigned before the failing parse keep their new values.
		try {
			// The three fields are parsed in this order, so a bad exp field leaves epangkatclan
			// updated while eisiclan and egbclan keep their old values.
			epangkatclan = Integer.parseInt(ed_pangkatclanlagi.getText().toString());
			eisiclan = Integer.parseInt(ed_isiexpclan.getText().toString());
			egbclan = Integer.parseInt(ed_gbexpclan.getText().toString());
			// The sum uses int arithmetic. A total above Integer.MAX_VALUE wraps to a negative
			// number, which then lands in the negative-total case.
			etotalsatuclan = (epangkatclan+eisiclan)+egbclan;
			// The bands follow each other with no gaps from 0 up, each running from one rank's
			// start to one below the next. For example, 23999 gives NEWBIE and 24000 gives TRAINEE
			// G1. The last band is inclusive at 100000000, so exactly 100000000 is "GUNNERY G3",
			// and only totals above that reach "Its Really Gamers". Both sides of each & are
			// evaluated, and for these int tests that gives the same result as &&.
			if((etotalsatuclan>=0)&(etotalsatuclan<=23999))
				ed_hasilpangkatclan.setText("NEWBIE");
			else if
			((etotalsatuclan>=24000)&(etotalsatuclan<=63999))
				ed_hasilpangkatclan.setText("TRAINEE G1");
			else if
			((etotalsatuclan>=64000)&(etotalsatuclan<=111999))
				ed_hasilpangkatclan.setText("TRAINEE G2");
			else if
			((etotalsatuclan>=112000)&(etotalsatuclan<=167999))
				ed_hasilpangkatclan.setText("NOVICE G1");
			else if
			((etotalsatuclan>=168000)&(etotalsatuclan<=239999))
				ed_hasilpangkatclan.setText("NOVICE G2");
			else if
			((etotalsatuclan>=240000)&(etotalsatuclan<=319999))
				ed_hasilpangkatclan.setText("SUPPORT G1");
			else if
			((etotalsatuclan>=320000)&(etotalsatuclan<=439999))
				ed_hasilpangkatclan.setText("SUPPORT G2");
			else if
			((etotalsatuclan>=440000)&(etotalsatuclan<=599999))
				ed_hasilpangkatclan.setText("SUPPORT G3");
			else if
			((etotalsatuclan>=600000)&(etotalsatuclan<=719999))
				ed_hasilpangkatclan.setText("EXELLENT G1");
			else if
			((etotalsatuclan>=720000)&(etotalsatuclan<=919999))
				ed_hasilpangkatclan.setText("EXELLENT G2");
			else if
			((etotalsatuclan>=920000)&(etotalsatuclan<=1159999))
				ed_hasilpangkatclan.setText("EXELLENT G3");
			else if
			((etotalsatuclan>=1160000)&(etotalsatuclan<=1439999))
				ed_hasilpangkatclan.setText("EXELLENT G4");
			else if
			((etotalsatuclan>=1440000)&(etotalsatuclan<=1759999))
				ed_hasilpangkatclan.setText("BLACKFOOT G1");
			else if
			((etotalsatuclan>=1760000)&(etotalsatuclan<=2119999))
				ed_hasilpangkatclan.setText("BLACKFOOT G2");
			else if
			((etotalsatuclan>=2120000)&(etotalsatuclan<=2479999))
				ed_hasilpangkatclan.setText("BLACKFOOT G3");
			else if
			((etotalsatuclan>=2480000)&(etotalsatuclan<=2879999))
				ed_hasilpangkatclan.setText("BLACKFOOT G4");
			else if
			((etotalsatuclan>=2880000)&(etotalsatuclan<=3359999))
				ed_hasilpangkatclan.setText("SPEARHEAD G1");
			else if
			((etotalsatuclan>=3360000)&(etotalsatuclan<=3919999))
				ed_hasilpangkatclan.setText("SPEARHEAD G2");
			else if
			((etotalsatuclan>=3920000)&(etotalsatuclan<=4559999))
				ed_hasilpangkatclan.setText("SPEARHEAD G3");
			else if
			((etotalsatuclan>=4560000)&(etotalsatuclan<=5279999))
				ed_hasilpangkatclan.setText("SPEARHEAD G4");
			else if
			((etotalsatuclan>=5280000)&(etotalsatuclan<=5839999))
				ed_hasilpangkatclan.setText("SPEARHEAD G5");
			else if
			((etotalsatuclan>=5840000)&(etotalsatuclan<=6479999))
				ed_hasilpangkatclan.setText("ASSAULTER G1");
			else if
			((etotalsatuclan>=6480000)&(etotalsatuclan<=7199999))
				ed_hasilpangkatclan.setText("ASSAULTER G2");
			else if
			((etotalsatuclan>=7200000)&(etotalsatuclan<=7999999))
				ed_hasilpangkatclan.setText("ASSAULTER G3");
			else if
			((etotalsatuclan>=8000000)&(etotalsatuclan<=8879999))
				ed_hasilpangkatclan.setText("ASSAULTER G4");
			else if
			((etotalsatuclan>=8880000)&(etotalsatuclan<=9839999))
				ed_hasilpangkatclan.setText("ASSAULTER G5");
			else if
			((etotalsatuclan>=9840000)&(etotalsatuclan<=11679999))
				ed_hasilpangkatclan.setText("BATTLETANK G1");
			else if
			((etotalsatuclan>=11680000)&(etotalsatuclan<=12799999))
				ed_hasilpangkatclan.setText("BATTLETANK G2");
			else if
			((etotalsatuclan>=12800000)&(etotalsatuclan<=13999999))
				ed_hasilpangkatclan.setText("BATTLETANK G3");
			else if
			((etotalsatuclan>=14000000)&(etotalsatuclan<=15279999))
				ed_hasilpangkatclan.setText("BATTLETANK G4");
			else if
			((etotalsatuclan>=15280000)&(etotalsatuclan<=16879999))
				ed_hasilpangkatclan.setText("BATTLETANK G5");
			else if
			((etotalsatuclan>=16880000)&(etotalsatuclan<=18799999))
				ed_hasilpangkatclan.setText("HEADHUNTER G1");
			else if
			((etotalsatuclan>=18800000)&(etotalsatuclan<=20239999))
				ed_hasilpangkatclan.setText("HEADHUNTER G2");
			else if
			((etotalsatuclan>=20240000)&(etotalsatuclan<=22799999))
				ed_hasilpangkatclan.setText("HEADHUNTER G3");
			else if
			((etotalsatuclan>=22800000)&(etotalsatuclan<=25679999))
				ed_hasilpangkatclan.setText("HEADHUNTER G4");
			else if
			((etotalsatuclan>=25680000)&(etotalsatuclan<=28879999))
				ed_hasilpangkatclan.setText("HEADHUNTER G5");
			else if
			((etotalsatuclan>=28880000)&(etotalsatuclan<=32399999))
				ed_hasilpangkatclan.setText("COMMANDO G1");
			else if
			((etotalsatuclan>=32400000)&(etotalsatuclan<=36239999))
				ed_hasilpangkatclan.setText("COMMANDO G2");
			else if
			((etotalsatuclan>=36240000)&(etotalsatuclan<=40399999))
				ed_hasilpangkatclan.setText("COMMANDO G3");
			else if
			((etotalsatuclan>=40400000)&(etotalsatuclan<=44879999))
				ed_hasilpangkatclan.setText("COMMANDO G4");
			else if
			((etotalsatuclan>=44880000)&(etotalsatuclan<=49679999))
				ed_hasilpangkatclan.setText("COMMANDO G5");
			else if
			((etotalsatuclan>=49680000)&(etotalsatuclan<=54799999))
				ed_hasilpangkatclan.setText("SPECIAL G1");
			else if
			((etotalsatuclan>=54800000)&(etotalsatuclan<=60239999))
				ed_hasilpangkatclan.setText("SPECIAL G2");
			else if
			((etotalsatuclan>=60240000)&(etotalsatuclan<=65999999))
				ed_hasilpangkatclan.setText("SPECIAL G3");
			else if
			((etotalsatuclan>=66000000)&(etotalsatuclan<=72079999))
				ed_hasilpangkatclan.setText("SPECIAL G4");
			else if
			((etotalsatuclan>=72080000)&(etotalsatuclan<=78879999))
				ed_hasilpangkatclan.setText("SPECIAL G5");
			else if
			((etotalsatuclan>=78880000)&(etotalsatuclan<=86079999))
				ed_hasilpangkatclan.setText("GUNNERY G1");
			else if
			((etotalsatuclan>=86080000)&(etotalsatuclan<=93679999))
				ed_hasilpangkatclan.setText("GUNNERY G2");
			else if
			((etotalsatuclan>=93680000)&(etotalsatuclan<=100000000))
				ed_hasilpangkatclan.setText("GUNNERY G3");
			else if (etotalsatuclan>=100000000)
				ed_hasilpangkatclan.setText("Its Really Gamers");
			// This chain reads back the label the previous chain just wrote, so every label here
			// must match that chain's text exactly (equals is case-sensitive). When no label
			// matches, epangkatduaclan keeps its value from the last calculation, or 0 before the
			// first. This happens for a negative total, which writes no label and leaves the old
			// one in place.
			if(ed_hasilpangkatclan.getText().toString().equals("NEWBIE"))
				epangkatduaclan = 0;
			else if(ed_hasilpangkatclan.getText().toString().equals("TRAINEE G1"))
				epangkatduaclan = 24000;
			else if(ed_hasilpangkatclan.getText().toString().equals("TRAINEE G2"))
				epangkatduaclan = 64000;
			else if(ed_hasilpangkatclan.getText().toString().equals("NOVICE G1"))
				epangkatduaclan = 112000;
			else if(ed_hasilpangkatclan.getText().toString().equals("NOVICE G2"))
				epangkatduaclan = 168000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SUPPORT G1"))
				epangkatduaclan = 240000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SUPPORT G2"))
				epangkatduaclan = 320000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SUPPORT G3"))
				epangkatduaclan = 440000;
			else if(ed_hasilpangkatclan.getText().toString().equals("EXELLENT G1"))
				epangkatduaclan = 600000;
			else if(ed_hasilpangkatclan.getText().toString().equals("EXELLENT G2"))
				epangkatduaclan = 720000;
			else if(ed_hasilpangkatclan.getText().toString().equals("EXELLENT G3"))
				epangkatduaclan = 920000;
			else if(ed_hasilpangkatclan.getText().toString().equals("EXELLENT G4"))
				epangkatduaclan = 1160000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BLACKFOOT G1"))
				epangkatduaclan = 1440000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BLACKFOOT G2"))
				epangkatduaclan = 1760000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BLACKFOOT G3"))
				epangkatduaclan = 2120000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BLACKFOOT G4"))
				epangkatduaclan = 2480000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPEARHEAD G1"))
				epangkatduaclan = 2880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPEARHEAD G2"))
				epangkatduaclan = 3360000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPEARHEAD G3"))
				epangkatduaclan = 3920000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPEARHEAD G4"))
				epangkatduaclan = 4560000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPEARHEAD G5"))
				epangkatduaclan = 5280000;
			else if(ed_hasilpangkatclan.getText().toString().equals("ASSAULTER G1"))
				epangkatduaclan = 5840000;
			else if(ed_hasilpangkatclan.getText().toString().equals("ASSAULTER G2"))
				epangkatduaclan = 6480000;
			else if(ed_hasilpangkatclan.getText().toString().equals("ASSAULTER G3"))
				epangkatduaclan = 7200000;
			else if(ed_hasilpangkatclan.getText().toString().equals("ASSAULTER G4"))
				epangkatduaclan = 8000000;
			else if(ed_hasilpangkatclan.getText().toString().equals("ASSAULTER G5"))
				epangkatduaclan = 8880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BATTLETANK G1"))
				epangkatduaclan = 9840000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BATTLETANK G2"))
				epangkatduaclan = 11680000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BATTLETANK G3"))
				epangkatduaclan = 12800000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BATTLETANK G4"))
				epangkatduaclan = 14000000;
			else if(ed_hasilpangkatclan.getText().toString().equals("BATTLETANK G5"))
				epangkatduaclan = 15280000;
			else if(ed_hasilpangkatclan.getText().toString().equals("HEADHUNTER G1"))
				epangkatduaclan = 16880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("HEADHUNTER G2"))
				epangkatduaclan = 18800000;
			else if(ed_hasilpangkatclan.getText().toString().equals("HEADHUNTER G3"))
				epangkatduaclan = 20240000;
			else if(ed_hasilpangkatclan.getText().toString().equals("HEADHUNTER G4"))
				epangkatduaclan = 22800000;
			else if(ed_hasilpangkatclan.getText().toString().equals("HEADHUNTER G5"))
				epangkatduaclan = 25680000;
			else if(ed_hasilpangkatclan.getText().toString().equals("COMMANDO G1"))
				epangkatduaclan = 28880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("COMMANDO G2"))
				epangkatduaclan = 32400000;
			else if(ed_hasilpangkatclan.getText().toString().equals("COMMANDO G3"))
				epangkatduaclan = 36240000;
			else if(ed_hasilpangkatclan.getText().toString().equals("COMMANDO G4"))
				epangkatduaclan = 40400000;
			else if(ed_hasilpangkatclan.getText().toString().equals("COMMANDO G5"))
				epangkatduaclan = 44880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPECIAL G1"))
				epangkatduaclan = 49680000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPECIAL G2"))
				epangkatduaclan = 54800000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPECIAL G3"))
				epangkatduaclan = 60240000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPECIAL G4"))
				epangkatduaclan = 66000000;
			else if(ed_hasilpangkatclan.getText().toString().equals("SPECIAL G5"))
				epangkatduaclan = 72080000;
			else if(ed_hasilpangkatclan.getText().toString().equals("GUNNERY G1"))
				epangkatduaclan = 78880000;
			else if(ed_hasilpangkatclan.getText().toString().equals("GUNNERY G2"))
				epangkatduaclan = 86080000;
			else if(ed_hasilpangkatclan.getText().toString().equals("GUNNERY G3"))
				epangkatduaclan = 93680000;
			else if(ed_hasilpangkatclan.getText().toString().equals("Its Really Gamers"))
				epangkatduaclan = 100000000;
			// The remains field is looked up only after both chains have run. At that point the
			// label and its bound are settled for this calculation.
			ed_lebihexpclan = (EditText)getView().findViewById(R.id.edRemainsExpClan);
			try {
				// The remainder is the total minus the bound picked from the label. For a total of
				// exactly 100000000, the label is GUNNERY G3 with bound 93680000, so the field
				// shows "Remains Exp. 6320000". For 120000000, the bound is 100000000 and the
				// field shows "Remains Exp. 20000000".
				elebihexpclan = (etotalsatuclan)-epangkatduaclan;
				ed_lebihexpclan.setText(String.valueOf(elebihexpclan));
				ed_lebihexpclan.setText("Remains Exp. "+elebihexpclan);
			} catch (Exception e) {
			}
		} catch (Exception e){
			e.printStackTrace();
			// The remains field is found again here instead of using the local variable. That
			// local is assigned only after both chains, so it may not be assigned when a parse
			// fails.
			CalculatorFragment.clearResults(this, ed_hasilpangkatclan, (EditText)getView().findViewById(R.id.edRemainsExpClan));
		}
	}
}
