package com.miritro.pointblankclass.calculator;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.miritro.pointblankclass.R;

/**
 * Three tabs, Char, Clan and Kill. The tab host creates each tab's fragment from its class, with
 * no arguments.
 */
public class CalculatorFragment extends Fragment{
    private FragmentTabHost mTabHost;

    private boolean createdTab = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mTabHost = new FragmentTabHost(getActivity());
        mTabHost.setBackgroundColor(Color.WHITE);
        // The child fragment manager nests the tab fragments inside this fragment. Tags gb0 to gb2
        // identify the tabs.
        mTabHost.setup(getActivity(), getChildFragmentManager(),
                R.layout.fragment_calculator);
        mTabHost.addTab(mTabHost.newTabSpec("gb0").setIndicator("Char"),
                FragmentChar.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("gb1").setIndicator("Clan"),
                FragmentClan.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("gb2").setIndicator("Kill"),
                FragmentKill.class, null);
        return mTabHost;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs only once per instance, because createdTab stays true when the view is recreated.
        // It keeps the child fragment manager, so the tabs stay this screen's own.
        if (!createdTab) {
            createdTab = true;
            mTabHost.setup(getActivity(), getChildFragmentManager());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the tab host along with the view it belongs to.
        mTabHost = null;
    }

    /**
     * A tab's answer to a field that is empty or not a whole number, or a value that can't be
     * shown: its results are cleared, so no earlier result is read as this one, and the user is
     * told.
     */
    static void clearResults(Fragment tab, EditText... results) {
        for (EditText result : results)
            result.setText("");
        Toast.makeText(tab.getActivity(), "Please enter a whole number in every field", Toast.LENGTH_SHORT).show();
    }
}
