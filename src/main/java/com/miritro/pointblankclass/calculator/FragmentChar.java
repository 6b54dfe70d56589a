/*
 * Android fragment that works out a character's rank from exp. Picking a spinner label fills the
 * rank-exp field with that rank's starting exp, and the user adds earned exp and GB exp. On
 * submit, the sum becomes a rank label plus the exp above that label's start. onCreateView
 * inflates the layout, wires the spinner, loads a banner ad and sends both buttons to onClick,
 * which runs kalkulasiChar or resetFormChar and then hides the keyboard. kalkulasiChar keeps its
 * parsed inputs and the band start in fields, and reads the band start back through
 * getEpangkatchardua once a second chain has mapped the written label to its number.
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
 * One instance listens to both buttons; onClick tells them apart by view id, so any new button
 * given this listener needs its own case there.
 */
public class FragmentChar extends Fragment implements View.OnClickListener{

	private Button submitChar, resetChar;
	private AdView adView;
	private Spinner spinchar;
	/**
	 * Rank exp parsed from the rank field by kalkulasiChar, overwritten on each run; if a later
	 * field fails to parse, the fields parsed before it keep this run's values and the rest keep
	 * the last run's.
	 */
	private int epangkatchar;
	private int eisichar;
	private int egbchar;
	/**
	 * Sum of the three parsed inputs; it picks the rank band and also decides whether the remains
	 * line or the total line is shown.
	 */
	private int etotalsatuchar;
	/**
	 * Start of the band for the rank computed in kalkulasiChar: 0 below STRIP 1. It is kept between
	 * calls and is otherwise only replaced when the result text matches a known label.
	 */
	private int epangkatchardua;
	/**
	 * Sum minus the band start, written only when the sum is below 7474000.
	 */
	private int elebihexpchar;
	/**
	 * The whole sum, written only when the sum is 7474000 or more.
	 */
	private int etotalexpchar;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_calculator_char, container, false);
        // The spinner is wired through rootView, not getView(), because getView() stays null until
        // this method has returned.
        setSpinnerContentChar(rootView);
        // A view made again replaces the last one's ad, which is destroyed first.
        if (adView != null)
            adView.destroy();
        adView = (AdView)rootView.findViewById(R.id.adView);
        // A default request with no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        submitChar = (Button)rootView.findViewById(R.id.btnSubmitChar);
        resetChar = (Button)rootView.findViewById(R.id.btnResetChar);

        // Both buttons share the fragment as listener, so both end up in onClick.
        submitChar.setOnClickListener(this);
        resetChar.setOnClickListener(this);
		return rootView;
    }

	@Override
	public void onClick(final View view) {
		// An id matching neither case does nothing here, but the keyboard is still hidden below.
		switch (view.getId()){
			case R.id.btnSubmitChar :
				this.kalkulasiChar();
				break;
			case R.id.btnResetChar :
				this.resetFormChar();
				break;
		}
		// Runs after either button, so the keyboard is hidden once the result or reset is applied.
		// It needs the activity's currently focused view for the window token; with nothing
		// focused there is no keyboard to hide.
		InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = getActivity().getCurrentFocus();
		if (focused != null)
			inputManager.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	public void onPause() {
		// The ad is paused before the fragment's own pause and resumed after its resume, so it
		// only runs while the fragment is active.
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
	@Override
	public void onDestroy() {
		// Destroys the last ad view made in onCreateView; earlier ones were destroyed there when
		// the view was rebuilt.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Fills the spinner from a string-array resource and, on each pick, writes that rank's
	 * starting exp into the rank field, which kalkulasiChar later parses.
	 */
	private void setSpinnerContentChar(View view){
		// Written for any label the chain below does not know; if this text is not a whole number,
		// kalkulasiChar's parseInt throws on it.
		String item = "EEE AAAAAAAA ";
		// For STRIP 1 up to COL G5, each value equals the lower bound of the band with the same
		// label in kalkulasiChar. For example, PRAMUKA 1 G1 gives 21000, and with 0 earned and 0
		// GB the result is PRAMUKA 1 G1 with 0 remaining. These are locals read by the anonymous
		// listener, so they must stay effectively final.
		String STRIP1 = "2000";
		String STRIP2 = "5000";
		String STRIP3 = "9000";
		String STRIP4 = "14000";
		String PRAMUKA1G1 = "21000";
		String PRAMUKA1G2 = "30000";
		String PRAMUKA1G3 = "41000";
		String PRAMUKA2G1 = "54000";
		String PRAMUKA2G2 = "70000";
		String PRAMUKA2G3 = "89000";
		String PRAMUKA2G4 = "110000";
		String PRAMUKA3G1 = "134000";
		String PRAMUKA3G2 = "161000";
		String PRAMUKA3G3 = "191000";
		String PRAMUKA3G4 = "224000";
		String PRAMUKA3G5 = "260000";
		String D1G1 = "301000";
		String D1G2 = "347000";
		String D1G3 = "398000";
		String D1G4 = "454000";
		String D2G1 = "516000";
		String D2G2 = "584000";
		String D2G3 = "658000";
		String D2G4 = "738000";
		String D2G5 = "824000";
		String D3G1 = "917000";
		String D3G2 = "1017000";
		String D3G3 = "1124000";
		String D3G4 = "1238000";
		String D3G5 = "1359000";
		String MG1 = "1501000";
		String MG2 = "1691000";
		String MG3 = "1902000";
		String MG4 = "2143000";
		String MG5 = "2414000";
		String LTCOLG1 = "2725000";
		String LTCOLG2 = "3076000";
		String LTCOLG3 = "3467000";
		String LTCOLG4 = "3898000";
		String LTCOLG5 = "4369000";
		String COLG1 = "4890000";
		String COLG2 = "5461000";
		String COLG3 = "6082000";
		String COLG4 = "6753000";
		String COLG5 = "7474000";
		// The five general-rank labels fill the field with 0, so for them the sum is only the
		// entered exp plus the GB exp.
		String BRIGJEN1 = "0";
		String MAYJEN1 = "0";
		String LETJEN1 = "0";
		String GENERAL1 = "0";
		String COMMANDER1 = "0";
		spinchar = (Spinner)view.findViewById(R.id.spinChar);
		// The labels come from the char_arrays resource and are matched by text below, so each
		// resource entry must spell a label the same way, ignoring case, or it falls through to
		// item.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this.getActivity().getBaseContext(), R.array.char_arrays,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinchar.setAdapter(adapter);
		spinchar.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(
					AdapterView<?> adapterView, View view,
					int position, long id) {
				// getView() is used because the view argument here is the selected row, not the
				// fragment's layout.
				EditText ed_pangkatchar= (EditText) getView().findViewById(R.id.edPangkatChar);
				// Each test compares the whole string, so "COL G1" cannot match "LT COL G1"; the
				// labels are distinct, and the order of the tests does not change the result.
				if (adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("STRIP 1")) {
					ed_pangkatchar.setText(STRIP1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("STRIP 2")) {
					ed_pangkatchar.setText(STRIP2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("STRIP 3")) {
					ed_pangkatchar.setText(STRIP3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("STRIP 4")) {
					ed_pangkatchar.setText(STRIP4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 1 G1")) {
					ed_pangkatchar.setText(PRAMUKA1G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 1 G2")) {
					ed_pangkatchar.setText(PRAMUKA1G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 1 G3")) {
					ed_pangkatchar.setText(PRAMUKA1G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 2 G1")) {
					ed_pangkatchar.setText(PRAMUKA2G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 2 G2")) {
					ed_pangkatchar.setText(PRAMUKA2G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 2 G3")) {
					ed_pangkatchar.setText(PRAMUKA2G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 2 G4")) {
					ed_pangkatchar.setText(PRAMUKA2G4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 3 G1")) {
					ed_pangkatchar.setText(PRAMUKA3G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 3 G2")) {
					ed_pangkatchar.setText(PRAMUKA3G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 3 G3")) {
					ed_pangkatchar.setText(PRAMUKA3G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 3 G4")) {
					ed_pangkatchar.setText(PRAMUKA3G4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("PRAMUKA 3 G5")) {
					ed_pangkatchar.setText(PRAMUKA3G5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D1 G1")) {
					ed_pangkatchar.setText(D1G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D1 G2")) {
					ed_pangkatchar.setText(D1G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D1 G3")) {
					ed_pangkatchar.setText(D1G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D1 G4")) {
					ed_pangkatchar.setText(D1G4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D2 G1")) {
					ed_pangkatchar.setText(D2G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D2 G2")) {
					ed_pangkatchar.setText(D2G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D2 G3")) {
					ed_pangkatchar.setText(D2G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D2 G4")) {
					ed_pangkatchar.setText(D2G4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D2 G5")) {
					ed_pangkatchar.setText(D2G5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D3 G1")) {
					ed_pangkatchar.setText(D3G1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D3 G2")) {
					ed_pangkatchar.setText(D3G2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D3 G3")) {
					ed_pangkatchar.setText(D3G3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D3 G4")) {
					ed_pangkatchar.setText(D3G4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("D3 G5")) {
					ed_pangkatchar.setText(D3G5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("M G1")) {
					ed_pangkatchar.setText(MG1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("M G2")) {
					ed_pangkatchar.setText(MG2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("M G3")) {
					ed_pangkatchar.setText(MG3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("M G4")) {
					ed_pangkatchar.setText(MG4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("M G5")) {
					ed_pangkatchar.setText(MG5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LT COL G1")) {
					ed_pangkatchar.setText(LTCOLG1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LT COL G2")) {
					ed_pangkatchar.setText(LTCOLG2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LT COL G3")) {
					ed_pangkatchar.setText(LTCOLG3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LT COL G4")) {
					ed_pangkatchar.setText(LTCOLG4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LT COL G5")) {
					ed_pangkatchar.setText(LTCOLG5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COL G1")) {
					ed_pangkatchar.setText(COLG1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COL G2")) {
					ed_pangkatchar.setText(COLG2);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COL G3")) {
					ed_pangkatchar.setText(COLG3);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COL G4")) {
					ed_pangkatchar.setText(COLG4);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COL G5")) {
					ed_pangkatchar.setText(COLG5);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("BRIGJEN")) {
					ed_pangkatchar.setText(BRIGJEN1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("MAYJEN")) {
					ed_pangkatchar.setText(MAYJEN1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("LETJEN")) {
					ed_pangkatchar.setText(LETJEN1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("GENERAL")) {
					ed_pangkatchar.setText(GENERAL1);
				}else if(adapterView.getItemAtPosition(position).toString().equalsIgnoreCase("COMMANDER")) {
					ed_pangkatchar.setText(COMMANDER1);
				}else{
					ed_pangkatchar.setText(item);
				}
			}

			// With nothing selected, the rank field keeps whatever was last written.
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	/**
	 * Clears the earned, GB, result and remains fields. It needs the fragment's view, since
	 * getView() is null before onCreateView returns and after the view is destroyed.
	 */
	public void resetFormChar(){
		EditText ed_isiexpchar= (EditText) getView().findViewById(R.id.edExpChar);
		EditText ed_gbexpchar= (EditText) getView().findViewById(R.id.edGBExpChar);
		EditText ed_hasilpangkatchar= (EditText) getView().findViewById(R.id.edResultExpChar);
		EditText ed_lebihexpchar= (EditText) getView().findViewById(R.id.edRemainsExpChar);
		// The rank field is left as the spinner set it, and epangkatchardua keeps its last value,
		// so the next calculation starts from the same rank.
		ed_isiexpchar.setText("");
		ed_gbexpchar.setText("");
		ed_hasilpangkatchar.setText("");
		ed_lebihexpchar.setText("");
	}

	/**
	 * Reads the selected rank's exp, the entered exp and the GB exp, adds them, writes the rank
	 * band the sum falls in, then writes how far the sum sits above that band's start. Any field
	 * that is empty or not a whole number makes parseInt throw, and the outer catch then clears
	 * both output fields and tells the user.
	 */
	public void kalkulasiChar(){
		// The result field is looked up before the try so the catch can clear it; like
		// resetFormChar, this needs the fragment's view to exist.
		EditText ed_pangkatcharlagi =(EditText)getView().findViewById(R.id.edPangkatChar);
		EditText ed_isiexpchar =(EditText)getView().findViewById(R.id.edExpChar);
		EditText ed_gbexpchar =(EditText)getView().findViewById(R.id.edGBExpChar);
		EditText ed_hasilpangkatchar=(EditText)getView().findViewById(R.id.edResultExpChar);
		try {
			// parseInt accepts a leading minus sign, so negative entries are added in as they are.
			epangkatchar = Integer.parseInt(ed_pangkatcharlagi.getText().toString());
			eisichar = Integer.parseInt(ed_isiexpchar.getText().toString());
			egbchar = Integer.parseInt(ed_gbexpchar.getText().toString());
			// Plain int addition, so totals past 2147483647 wrap to negative and then land in the
			// under-2000 branch.
			etotalsatuchar = epangkatchar + eisichar + egbchar;
			// Bands are contiguous and ascending, each ending one below the next band's start. For
			// example, 2000 + 3000 + 1500 = 6500 falls in 5000–8999, giving "STRIP 2". A sum under
			// 2000 reaches no rank yet: the result field is cleared and the remains count from 0.
			// The single & still gives the same result as && here, because both sides are plain
			// comparisons.
			if (etotalsatuchar < 2000) {
				ed_hasilpangkatchar.setText("");
				setEpangkatchardua(0);
			} else if ((etotalsatuchar >= 2000) & (etotalsatuchar <= 4999)) {
				ed_hasilpangkatchar.setText("STRIP 1"	);
			} else if ((etotalsatuchar >= 5000) & (etotalsatuchar <= 8999)) {
				ed_hasilpangkatchar.setText("STRIP 2");
			} else if ((etotalsatuchar >= 9000) & (etotalsatuchar <= 13999)) {
				ed_hasilpangkatchar.setText("STRIP 3");
			} else if ((etotalsatuchar >= 14000) & (etotalsatuchar <= 20999)) {
				ed_hasilpangkatchar.setText("STRIP 4");
			} else if ((etotalsatuchar >= 21000) & (etotalsatuchar <= 29999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 1 G1");
			} else if ((etotalsatuchar >= 30000) & (etotalsatuchar <= 40999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 1 G2");
			} else if ((etotalsatuchar >= 41000) & (etotalsatuchar <= 53999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 1 G3");
			} else if ((etotalsatuchar >= 54000) & (etotalsatuchar <= 69999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 2 G1");
			} else if ((etotalsatuchar >= 70000) & (etotalsatuchar <= 88999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 2 G2");
			} else if ((etotalsatuchar >= 89000) & (etotalsatuchar <= 109999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 2 G3");
			} else if ((etotalsatuchar >= 110000) & (etotalsatuchar <= 133999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 2 G4");
			} else if ((etotalsatuchar >= 134000) & (etotalsatuchar <= 160999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 3 G1");
			} else if ((etotalsatuchar >= 161000) & (etotalsatuchar <= 190999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 3 G2");
			} else if ((etotalsatuchar >= 191000) & (etotalsatuchar <= 223999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 3 G3");
			} else if ((etotalsatuchar >= 224000) & (etotalsatuchar <= 259999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 3 G4");
			} else if ((etotalsatuchar >= 260000) & (etotalsatuchar <= 300999)) {
				ed_hasilpangkatchar.setText("PRAMUKA 3 G5");
			} else if ((etotalsatuchar >= 301000) & (etotalsatuchar <= 346999)) {
				ed_hasilpangkatchar.setText("D1 G1");
			} else if ((etotalsatuchar >= 347000) & (etotalsatuchar <= 397999)) {
				ed_hasilpangkatchar.setText("D1 G2");
			} else if ((etotalsatuchar >= 398000) & (etotalsatuchar <= 453999)) {
				ed_hasilpangkatchar.setText("D1 G3");
			} else if ((etotalsatuchar >= 454000) & (etotalsatuchar <= 515999)) {
				ed_hasilpangkatchar.setText("D1 G4");
			} else if ((etotalsatuchar >= 516000) & (etotalsatuchar <= 583999)) {
				ed_hasilpangkatchar.setText("D2 G1");
			} else if ((etotalsatuchar >= 584000) & (etotalsatuchar <= 657999)) {
				ed_hasilpangkatchar.setText("D2 G2");
			} else if ((etotalsatuchar >= 658000) & (etotalsatuchar <= 737999)) {
				ed_hasilpangkatchar.setText("D2 G3");
			} else if ((etotalsatuchar >= 738000) & (etotalsatuchar <= 823999)) {
				ed_hasilpangkatchar.setText("D2 G4");
			} else if ((etotalsatuchar >= 824000) & (etotalsatuchar <= 916999)) {
				ed_hasilpangkatchar.setText("D2 G5");
			} else if ((etotalsatuchar >= 917000) & (etotalsatuchar <= 1016999)) {
				ed_hasilpangkatchar.setText("D3 G1");
			} else if ((etotalsatuchar >= 1017000) & (etotalsatuchar <= 1123999)) {
				ed_hasilpangkatchar.setText("D3 G2");
			} else if ((etotalsatuchar >= 1124000) & (etotalsatuchar <= 1237999)) {
				ed_hasilpangkatchar.setText("D3 G3");
			} else if ((etotalsatuchar >= 1238000) & (etotalsatuchar <= 1358999)) {
				ed_hasilpangkatchar.setText("D3 G4");
			} else if ((etotalsatuchar >= 1359000) & (etotalsatuchar <= 1500999)) {
				ed_hasilpangkatchar.setText("D3 G5");
			} else if ((etotalsatuchar >= 1501000) & (etotalsatuchar <= 1690999)) {
				ed_hasilpangkatchar.setText("M G1");
			} else if ((etotalsatuchar >= 1691000) & (etotalsatuchar <= 1901999)) {
				ed_hasilpangkatchar.setText("M G2");
			} else if ((etotalsatuchar >= 1902000) & (etotalsatuchar <= 2142999)) {
				ed_hasilpangkatchar.setText("M G3");
			} else if ((etotalsatuchar >= 2143000) & (etotalsatuchar <= 2413999)) {
				ed_hasilpangkatchar.setText("M G4");
			} else if ((etotalsatuchar >= 2414000) & (etotalsatuchar <= 2724999)) {
				ed_hasilpangkatchar.setText("M G5");
			} else if ((etotalsatuchar >= 2725000) & (etotalsatuchar <= 3075999)) {
				ed_hasilpangkatchar.setText("LT COL G1");
			} else if ((etotalsatuchar >= 3076000) & (etotalsatuchar <= 3466999)) {
				ed_hasilpangkatchar.setText("LT COL G2");
			} else if ((etotalsatuchar >= 3467000) & (etotalsatuchar <= 3897999)) {
				ed_hasilpangkatchar.setText("LT COL G3");
			} else if ((etotalsatuchar >= 3898000) & (etotalsatuchar <= 4368999)) {
				ed_hasilpangkatchar.setText("LT COL G4");
			} else if ((etotalsatuchar >= 4369000) & (etotalsatuchar <= 4889999)) {
				ed_hasilpangkatchar.setText("LT COL G5");
			} else if ((etotalsatuchar >= 4890000) & (etotalsatuchar <= 5460999)) {
				ed_hasilpangkatchar.setText("COL G1");
			} else if ((etotalsatuchar >= 5461000) & (etotalsatuchar <= 6081999)) {
				ed_hasilpangkatchar.setText("COL G2");
			} else if ((etotalsatuchar >= 6082000) & (etotalsatuchar <= 6752999)) {
				ed_hasilpangkatchar.setText("COL G3");
			} else if ((etotalsatuchar >= 6753000) & (etotalsatuchar <= 7473999)) {
				ed_hasilpangkatchar.setText("COL G4");
			} else if ((etotalsatuchar >= 7474000) & (etotalsatuchar <= 8254999)) {
				// COL G5 runs up to 8254999; BRIGJEN starts at 8255000, above the 7474000 the
				// spinner gives COL G5.
				ed_hasilpangkatchar.setText("COL G5");
			} else if ((etotalsatuchar >= 8255000) & (etotalsatuchar <= 13499999)) {
				// From here the bands widen greatly: BRIGJEN spans 8255000 to 13499999, for
				// example.
				ed_hasilpangkatchar.setText("BRIGJEN");
			} else if ((etotalsatuchar >= 13500000) & (etotalsatuchar <= 17999999)) {
				ed_hasilpangkatchar.setText("MAYJEN");
			} else if ((etotalsatuchar >= 18000000) & (etotalsatuchar <= 29999999)) {
				ed_hasilpangkatchar.setText("LETJEN");
			} else if ((etotalsatuchar >= 30000000) & (etotalsatuchar <= 79999999)) {
				ed_hasilpangkatchar.setText("GENERAL");
			} else if ((etotalsatuchar >= 80000000) & (etotalsatuchar <= 100000000)) {
				ed_hasilpangkatchar.setText("COMMANDER");
			} else if (etotalsatuchar >= 100000000) {
				ed_hasilpangkatchar.setText("Its Really Gamers");
			}
			// Turns the label just written back into the start of its band, so these numbers must
			// stay equal to the lower bounds in the chain above. If the text matches no label
			// (such as "Its Really Gamers", or the cleared text below STRIP 1), epangkatchardua
			// keeps the value from the previous calculation or the 0 set above.
			if(ed_hasilpangkatchar.getText().toString().equals("STRIP 1")){setEpangkatchardua(2000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("STRIP 2")){setEpangkatchardua(5000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("STRIP 3")){setEpangkatchardua(9000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("STRIP 4")){setEpangkatchardua(14000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 1 G1")){setEpangkatchardua(21000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 1 G2")){setEpangkatchardua(30000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 1 G3")){setEpangkatchardua(41000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 2 G1")){setEpangkatchardua(54000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 2 G2")){setEpangkatchardua(70000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 2 G3")){setEpangkatchardua(89000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 2 G4")){setEpangkatchardua(110000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 3 G1")){setEpangkatchardua(134000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 3 G2")){setEpangkatchardua(161000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 3 G3")){setEpangkatchardua(191000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 3 G4")){setEpangkatchardua(224000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("PRAMUKA 3 G5")){setEpangkatchardua(260000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D1 G1")){setEpangkatchardua(301000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D1 G2")){setEpangkatchardua(347000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D1 G3")){setEpangkatchardua(398000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D1 G4")){setEpangkatchardua(454000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D2 G1")){setEpangkatchardua(516000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D2 G2")){setEpangkatchardua(584000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D2 G3")){setEpangkatchardua(658000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D2 G4")){setEpangkatchardua(738000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D2 G5")){setEpangkatchardua(824000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D3 G1")){setEpangkatchardua(917000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D3 G2")){setEpangkatchardua(1017000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D3 G3")){setEpangkatchardua(1124000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D3 G4")){setEpangkatchardua(1238000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("D3 G5")){setEpangkatchardua(1359000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("M G1")){setEpangkatchardua(1501000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("M G2")){setEpangkatchardua(1691000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("M G3")){setEpangkatchardua(1902000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("M G4")){setEpangkatchardua(2143000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("M G5")){setEpangkatchardua(2414000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LT COL G1")){setEpangkatchardua(2725000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LT COL G2")){setEpangkatchardua(3076000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LT COL G3")){setEpangkatchardua(3467000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LT COL G4")){setEpangkatchardua(3898000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LT COL G5")){setEpangkatchardua(4369000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COL G1")){setEpangkatchardua(4890000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COL G2")){setEpangkatchardua(5461000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COL G3")){setEpangkatchardua(6082000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COL G4")){setEpangkatchardua(6753000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COL G5")){setEpangkatchardua(7474000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("BRIGJEN")){setEpangkatchardua(8255000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("MAYJEN")){setEpangkatchardua(13500000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("LETJEN")){setEpangkatchardua(18000000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("GENERAL")){setEpangkatchardua(30000000);
			}else if(ed_hasilpangkatchar.getText().toString().equals("COMMANDER")){setEpangkatchardua(80000000);
			}
			// Looked up inside the outer try, so when parsing fails the catch looks it up again on
			// its own.
			EditText ed_lebihexpchar =(EditText)getView().findViewById(R.id.edRemainsExpChar);
			try{
				// 7474000 is COL G5's start, so COL G5 and every higher rank show the whole sum,
				// not the remains. For example, 8000000 gives BRIGJEN and "Total Exp. 8000000".
				if (etotalsatuchar >= 7474000 )
				{
					// Same three inputs as etotalsatuchar, so etotalexpchar always equals it.
					etotalexpchar = epangkatchar+eisichar+egbchar;
					ed_lebihexpchar.setText(String.valueOf(etotalexpchar));
					ed_lebihexpchar.setText("Total Exp. "+etotalexpchar);
				}else{
					// For 6500 in STRIP 2 this is 6500 - 5000 = 1500, shown as "Remains Exp.
					// 1500". A sum of 1500 under STRIP 1 subtracts the 0 set earlier and shows
					// "Remains Exp. 1500".
					elebihexpchar = etotalsatuchar - getEpangkatchardua();
					ed_lebihexpchar.setText(String.valueOf(elebihexpchar));
					ed_lebihexpchar.setText("Remains Exp. "+elebihexpchar);
				}
			}catch(Exception e){

			}

		}catch(Exception e){
			// The user is told, and the earlier result is cleared so it isn't read as this one.
			e.printStackTrace();
			CalculatorFragment.clearResults(this, ed_hasilpangkatchar, (EditText)getView().findViewById(R.id.edRemainsExpChar));
		}
	}

	public void pangkatatas(){

	}

	/**
	 * kalkulasiChar stores the band start only through the setter below and reads it back here to
	 * work out the remains.
	 */
	public int getEpangkatchardua() {
		return epangkatchardua;
	}

	/**
	 * Public, so a value set here stays in use for the next calculation that writes no matching
	 * label, as with a result of "Its Really Gamers".
	 */
	public void setEpangkatchardua(int epangkatchardua) {
		this.epangkatchardua = epangkatchardua;
	}

}
