package com.miritro.pointblankclass.calculator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.miritro.pointblankclass.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;

/**
 * GB kill calculator with two modes. In HS-only mode (radio0) the body field is ignored. In HS &
 * Body mode (radio1) it is added to the totals. Results are written as text into output EditTexts.
 */
public class FragmentKill extends Fragment implements
        View.OnClickListener {

    private RadioGroup hsbdRadioGroup;
    EditText reqHsBdInput;

    private AdView adView;

    private RadioButton radioHs;
    private RadioButton radioHsbd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calculator_kill, container, false);
        // A view made again replaces the last one's ad, which is destroyed first.
        if (adView != null)
            adView.destroy();
        adView = (AdView) rootView.findViewById(R.id.adView);
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest);
        hsbdRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup1);
        radioHs = (RadioButton) rootView.findViewById(R.id.radio0);
        radioHsbd = (RadioButton) rootView.findViewById(R.id.radio1);

        reqHsBdInput = (EditText) rootView.findViewById(R.id.edReqHSBD);
        // The body field starts unfocusable and becomes editable only while radio1 is checked.
        reqHsBdInput.setFocusable(false);
        reqHsBdInput.setHint("Only for GB HS & Body");

        hsbdRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                // radio0 clears and locks the body field. In the radio1 branch,
                // setFocusableInTouchMode(true) also makes the field focusable again.
                if (checkedId == R.id.radio0) {
                    // If HS Only
                    reqHsBdInput.setFocusable(false);
                    reqHsBdInput.setText("");
                    reqHsBdInput.setHint("Only for GB HS & Body");
                    Toast.makeText(getActivity(), "Please Enter Request GB HS", Toast.LENGTH_LONG).show();
                } else if (checkedId == R.id.radio1){
                    // If HS & Body
                    reqHsBdInput.setFocusableInTouchMode(true);
                    reqHsBdInput.setHint("Input Total GB Body");
                    Toast.makeText(getActivity(), "Please Enter Request GB HS and Body", Toast.LENGTH_LONG).show();
                }
            }
        });

        submitKill = (Button) rootView.findViewById(R.id.btnSubmitKill);
        resetKill = (Button) rootView.findViewById(R.id.btnResetKill);

        submitKill.setOnClickListener(this);
        resetKill.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, mirroring the
        // lifecycle order.
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume(){
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }

    /** Called before the fragment is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.btnSubmitKill:
                // Submitting with neither radio checked calculates nothing.
                if (radioHs.isChecked())
                    kalkulasiHS();
                else if (radioHsbd.isChecked())
                    kalkulasiHSBD();
                break;
            case R.id.btnResetKill:
                resetFormGBKill();
                break;
        }
        // The keyboard is hidden after any click, including Reset, when a view has focus.
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getActivity().getCurrentFocus();
        if (focused != null)
            inputManager.hideSoftInputFromWindow(focused.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clears the inputs and every output field, including the body field in both of its roles.
     */
    public void resetFormGBKill(){
        EditText tvKill = (EditText) getView().findViewById(R.id.edGBKill);
        EditText tvDeath = (EditText) getView().findViewById(R.id.ediGBDeath);
        EditText reqHp = (EditText) getView().findViewById(R.id.edPHeadShot);
        EditText reqHsInput = (EditText) getView().findViewById(R.id.edReqHS);
        EditText reqHSBd = (EditText) getView().findViewById(R.id.edReqHSBD);
        EditText tempHS = (EditText) getView().findViewById(R.id.edTempHS);
        EditText tempKD = (EditText) getView().findViewById(R.id.edTempKD);
        EditText pTotalKd = (EditText) getView().findViewById(R.id.edTpersenKD);
        EditText tTotalKd = (EditText) getView().findViewById(R.id.edTotalKD);
        EditText pTotalHs = (EditText) getView().findViewById(R.id.edTpersenHS);
        EditText tTotalHs = (EditText) getView().findViewById(R.id.edTotalHS);
        tvKill.setText("");
        tvDeath.setText("");
        reqHp.setText("");
        reqHsInput.setText("");
        reqHSBd.setText("");
        tempHS.setText("");
        tempKD.setText("");
        pTotalKd.setText("");
        tTotalKd.setText("");
        pTotalHs.setText("");
        tTotalHs.setText("");
    }

    /**
     * These fields hold the most recent calculation and are overwritten by each submit.
     */
    private int gbKills;
    private int gbDeaths;
    private int totalGb;
    private int killsWithReqHs; // Kills + Required HeadShot
    private Double killPercent;
    private int reqHs; // Required HeadShot
    private int headShotPercent;
    private Double provisionalHs;
    private int totalKd;
    private Double hsPercentRaw;
    private Double hsPercent;
    private Double totalHs; // Total HS
    private Double tempKdPercent; // Temporary KD Percent
    private int reqHsBd;
    private int hsbdTotalKd;
    private Button submitKill;
    private Button resetKill;

    /**
     * HS-only calculation. All inputs are parsed first, so an empty or non-integer field throws
     * before any output is written, and the catch clears the outputs and tells the user. The sums
     * are int and can wrap on very large inputs. Divisions are done in double, so a zero total
     * gives a non-finite value rather than an ArithmeticException.
     */
    public void kalkulasiHS(){
        EditText tvKill = (EditText) getView().findViewById(R.id.edGBKill);
        EditText tvDeath = (EditText) getView().findViewById(R.id.ediGBDeath);
        EditText reqHsInput = (EditText) getView().findViewById(R.id.edReqHS);
        EditText pTotalKd = (EditText) getView().findViewById(R.id.edTpersenKD);
        EditText reqHp = (EditText) getView().findViewById(R.id.edPHeadShot);
        EditText tempHS = (EditText) getView().findViewById(R.id.edTempHS);
        EditText tempKD = (EditText) getView().findViewById(R.id.edTempKD);
        EditText tTotalKd = (EditText) getView().findViewById(R.id.edTotalKD);
        EditText pTotalHs = (EditText) getView().findViewById(R.id.edTpersenHS);
        EditText tTotalHs = (EditText) getView().findViewById(R.id.edTotalHS);
        try {
            // Inputan GB Kill
            gbKills = Integer.parseInt(tvKill.getText().toString());
            // Inputan GB Death
            gbDeaths = Integer.parseInt(tvDeath.getText().toString());
            // Inputan Required Head Shot
            reqHs = Integer.parseInt(reqHsInput.getText().toString());
            // Inputan HeadShot Percent
            headShotPercent = Integer.parseInt(reqHp.getText().toString());

            /** GB Kill Percent Calculation Section **/
            totalGb = gbKills + gbDeaths + reqHs;
            killsWithReqHs = gbKills + reqHs; // Kills + Required HeadShot
            // The cast applies before the division. For example, 15 / 20 gives 0.75, then 75.0,
            // and not 0.
            killPercent = (double) killsWithReqHs / totalGb * 100; // Kills + Required HeadShot / Total GB X 100

            // "##00" rounds to a whole number with at least two digits, using HALF_EVEN. For
            // example, 66.67 becomes "67" and 4 becomes "04", which parses back to 67.0 and 4.0.
            DecimalFormat df = new DecimalFormat("##00");
            killPercent = Double.valueOf(df.format(killPercent));

            pTotalKd.setText(String.valueOf("KD : " + killPercent + " %"));

            /** Provisional HS Area **/
            provisionalHs = Double.valueOf(gbKills) * headShotPercent / 100;
            DecimalFormat dfdua = new DecimalFormat("##00");
            provisionalHs = Double.valueOf(dfdua.format(provisionalHs));

            tempHS.setText(String.valueOf("Provisional HS Total : " + provisionalHs));

            // Total KD Area
            totalKd = gbKills + reqHs; // GB Kill + Required HeadShot
            tTotalKd.setText(String.valueOf("T. KD : " + totalKd));

            /** HS Percentage Area **/
            hsPercent = Double.valueOf(reqHs + provisionalHs) / Double.valueOf(totalKd) * 100;
            DecimalFormat dftiga = new DecimalFormat("##00");
            hsPercent = Double.valueOf(dftiga.format(hsPercent));
            pTotalHs.setText(String.valueOf("HS : " + hsPercent + " %"));

            /** Total HS Area **/
            hsPercentRaw = (reqHs + provisionalHs)/Double.valueOf(totalKd) * 100;
            totalHs = Double.valueOf(totalKd) * hsPercentRaw / 100;
            // ".#" keeps at most one decimal and no leading zero, so 0.5 becomes ".5", which
            // Double.valueOf still parses.
            DecimalFormat dfdesimal = new DecimalFormat(".#");
            totalHs = Double.valueOf(dfdesimal.format(totalHs));
            tTotalHs.setText(String.valueOf("T. HS : " + totalHs));

            /**
             * Tempoaray KD Percentage
             */
            tempKdPercent = Double.valueOf(gbKills) / Double.valueOf(gbKills + gbDeaths) * 100;
            DecimalFormat dfempat = new DecimalFormat("##00");
            tempKdPercent = Double.valueOf(dfempat.format(tempKdPercent));
            tempKD.setText(String.valueOf("Provisional KD Percent : " + tempKdPercent + " %"));

        }catch (Exception e){
            CalculatorFragment.clearResults(this, pTotalKd, tempHS, tTotalKd, pTotalHs, tTotalHs, tempKD);
        }
    }

    /**
     * Same as kalkulasiHS, but reqHsBd is added to totalGb, the kills and T. KD. An empty body
     * field throws during parsing, so the outputs are cleared. Unlike the HS path, T. HS is not
     * rounded here. With the example above plus reqHsBd 5: KD is 20 / 25 = 80.0, T. KD is 20, HS
     * is 9 / 20 = 45.0 and T. HS is 9.0.
     */
    public void kalkulasiHSBD(){
        EditText tvKill = (EditText) getView().findViewById(R.id.edGBKill);
        EditText tvDeath = (EditText) getView().findViewById(R.id.ediGBDeath);
        EditText reqHsInput = (EditText) getView().findViewById(R.id.edReqHS);
        EditText pTotalKd = (EditText) getView().findViewById(R.id.edTpersenKD);
        EditText reqHp = (EditText) getView().findViewById(R.id.edPHeadShot);
        EditText reqHSBd = (EditText) getView().findViewById(R.id.edReqHSBD);
        EditText tempHS = (EditText) getView().findViewById(R.id.edTempHS);
        EditText tempKD = (EditText) getView().findViewById(R.id.edTempKD);
        EditText tTotalKd = (EditText) getView().findViewById(R.id.edTotalKD);
        EditText pTotalHs = (EditText) getView().findViewById(R.id.edTpersenHS);
        EditText tTotalHs = (EditText) getView().findViewById(R.id.edTotalHS);
        try {
            // Inputan GB Kill
            gbKills = Integer.parseInt(tvKill.getText().toString());
            // Inputan GB Death
            gbDeaths = Integer.parseInt(tvDeath.getText().toString());
            // Inputan Required Head Shot
            reqHs = Integer.parseInt(reqHsInput.getText().toString());
            // Inputan HeadShot Percent
            headShotPercent = Integer.parseInt(reqHp.getText().toString());
            // Inputan Body with HeadShot
            reqHsBd = Integer.parseInt(reqHSBd.getText().toString());

            /** GB Kill Percent Calculation Section **/
            totalGb = gbKills + gbDeaths + reqHs + reqHsBd;
            killsWithReqHs = gbKills + reqHs + reqHsBd; // Kills + Required HeadShot + Required Body
            killPercent = (double) killsWithReqHs / totalGb * 100; // Kills + Required HeadShot / Total GB X 100

            DecimalFormat df = new DecimalFormat("##00");
            killPercent = Double.valueOf(df.format(killPercent));

            pTotalKd.setText(String.valueOf("KD : " + killPercent + " %"));

            provisionalHs = Double.valueOf(gbKills) * headShotPercent / 100;
            DecimalFormat dfdua = new DecimalFormat("##00");
            provisionalHs = Double.valueOf(dfdua.format(provisionalHs));


            tempHS.setText(String.valueOf("Provisional HS Total : " + provisionalHs));

            /** Total KD Area **/
            hsbdTotalKd = gbKills + reqHs + reqHsBd; // GB Kill + Required HeadShot + Required Body
            tTotalKd.setText(String.valueOf("T. KD : " + hsbdTotalKd));

            /** HS Percentage Area **/
            hsPercent = Double.valueOf(reqHs + provisionalHs) / Double.valueOf(hsbdTotalKd) * 100;
            DecimalFormat dftiga = new DecimalFormat("##00");
            hsPercent = Double.valueOf(dftiga.format(hsPercent));
            pTotalHs.setText(String.valueOf("HS : " + hsPercent + " %"));
            /** Total HS Area **/
            hsPercentRaw = (reqHs + provisionalHs)/Double.valueOf(hsbdTotalKd) * 100;
            totalHs = Double.valueOf(hsbdTotalKd) * hsPercentRaw / 100;
            tTotalHs.setText(String.valueOf("T. HS : " + totalHs));

            /**
             * Tempoaray KD Percentage
             */
            tempKdPercent = Double.valueOf(gbKills) / Double.valueOf(gbKills + gbDeaths) * 100;
            DecimalFormat dfempat = new DecimalFormat("##00");
            tempKdPercent = Double.valueOf(dfempat.format(tempKdPercent));
            tempKD.setText(String.valueOf("Provisional KD Percent : " + tempKdPercent + " %"));

        }catch (Exception ex){
            CalculatorFragment.clearResults(this, pTotalKd, tempHS, tTotalKd, pTotalHs, tTotalHs, tempKD);
        }
    }
}
