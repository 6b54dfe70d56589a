/*
 * Hosts the main screen: a ResideMenu holds four items on side 0 and three on side 1, and each
 * item swaps a fragment into R.id.main_fragment. onCreate builds the menu in setUpMenu and then
 * shows HomeFragment through changeFragment, which needs resideMenu to be set already. Every touch
 * is routed to the menu. Each menu click picks a fragment, a title and the top bar's visibility,
 * then closes the menu. Back needs two presses within two seconds to leave.
 */
package com.miritro.pointblankclass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miritro.pointblankclass.about.FragmentAbout;
import com.miritro.pointblankclass.calculator.CalculatorFragment;
import com.miritro.pointblankclass.competition.CompetitionFragment;
import com.miritro.pointblankclass.fragment.HomeFragment;
import com.miritro.pointblankclass.itemmall.ItemMallFragment;
import com.miritro.pointblankclass.menu.ResideMenu;
import com.miritro.pointblankclass.menu.ResideMenuItem;
import com.miritro.pointblankclass.news.NewsFragment;
import com.miritro.pointblankclass.rank.RankFragment;

public class HomeActivity extends ActionBarActivity implements
        View.OnClickListener {

    private ResideMenuItem itemHome;
    private ResideMenuItem itemNews;
    private ResideMenuItem itemItemMall;
    private ResideMenuItem itemCompetition;
    private ResideMenuItem itemRank;
    private ResideMenuItem itemCalculator;
    private ResideMenuItem itemAbout;
    private LinearLayout topLayout;
    /**
     * Time in milliseconds of the last Back press. It is static, so every instance shares it for
     * as long as the process lives. It starts at 0, so the first press only shows the toast.
     */
    private static long back_pressed;

    private ResideMenu resideMenu;
    private HomeActivity mContext;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home);
        topLayout = (LinearLayout)findViewById(R.id.layout_top);
        mContext = this;
        // Must run before changeFragment, which calls resideMenu.clearIgnoredViewList and would
        // throw on a null menu.
        setUpMenu();

        changeFragment(new HomeFragment());

    }

    private void setUpMenu() {
        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.bg_home_activity);
        resideMenu.attachToActivity(this);
        // menuListener is a field initializer, so it already exists here even though it is
        // declared further down.
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.6f);

        // create menu items;
        itemHome     = new ResideMenuItem(this, R.drawable.icon_menu_item, "Home");
        itemNews  = new ResideMenuItem(this, R.drawable.icon_menu_item,  "News");
        itemItemMall    = new ResideMenuItem(this, R.drawable.icon_menu_item, "Item Mall");
        itemCompetition   = new ResideMenuItem(this, R.drawable.icon_menu_item,  "Competition");
        itemRank     = new ResideMenuItem(this, R.drawable.icon_menu_item, "Rank");
        itemCalculator  = new ResideMenuItem(this, R.drawable.icon_menu_item,  "Calculator");
        itemAbout    = new ResideMenuItem(this, R.drawable.icon_menu_item, "About");

        itemHome.setOnClickListener(this);
        itemNews.setOnClickListener(this);
        itemItemMall.setOnClickListener(this);
        itemCompetition.setOnClickListener(this);
        itemRank.setOnClickListener(this);
        itemCalculator.setOnClickListener(this);
        itemAbout.setOnClickListener(this);

        // 0 = left menu, 1 = right menu
        resideMenu.addMenuItem(itemHome, 0);
        resideMenu.addMenuItem(itemNews, 0);
        resideMenu.addMenuItem(itemItemMall, 0);
        resideMenu.addMenuItem(itemCompetition, 0);
        resideMenu.addMenuItem(itemRank, 1);
        resideMenu.addMenuItem(itemCalculator, 1);
        resideMenu.addMenuItem(itemAbout, 1);

        // Title bar buttons open the left and right menus
        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(0);
            }
        });
        findViewById(R.id.title_bar_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resideMenu.openMenu(1);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the menu instead of super, and the menu's return value is passed
        // back unchanged.
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Looked up again on each click rather than kept from onCreate.
        mTitle = (TextView)findViewById(R.id.title);


        // Views are matched by identity. Only Home makes topLayout VISIBLE; the others use
        // INVISIBLE, which hides it but keeps its space in the layout. Any other view changes
        // nothing but still closes the menu.
        if (view == itemHome){
            changeFragment(new HomeFragment());
            topLayout.setVisibility(View.VISIBLE);
            mTitle.setText("Point Blank EXP");
        }else if (view == itemNews){
            changeFragment(new NewsFragment());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("News");
        }else if (view == itemItemMall){
            changeFragment(new ItemMallFragment());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("Item Mall");
        }else if (view == itemCompetition){
            changeFragment(new CompetitionFragment());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("Competition");
        }else if (view == itemRank){
            changeFragment(new RankFragment());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("Rank");
        }else if (view == itemCalculator){
            changeFragment(new CalculatorFragment());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("Calculator");
        }else if (view == itemAbout){
            changeFragment(new FragmentAbout());
            topLayout.setVisibility(View.INVISIBLE);
            mTitle.setText("About");
        }
        resideMenu.closeMenu();
    }

    /**
     * Both callbacks are empty, so opening or closing the menu has no side effect here.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {
        }
    };

    private void changeFragment(Fragment targetFragment){
        // Emptied before each swap, so the next fragment starts with no ignored views.
        resideMenu.clearIgnoredViewList();
        // Each call uses a fresh instance and adds no back stack entry. Back therefore never
        // returns to an earlier fragment and goes straight to the exit logic in onBackPressed.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * Returns the menu built in setUpMenu; it is null until onCreate has run.
     */
    public ResideMenu getResideMenu(){
        return resideMenu;
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms tests 2000 > 10000, which is false, so it toasts and
        // stores 10000. A press at 11500 tests 12000 > 11500 and exits. A press at 12500 would
        // toast again. The time is stored even after a press that exits.
        if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
        else Toast.makeText(getBaseContext(), "Press again to exit!", Toast.LENGTH_SHORT).show();
        back_pressed = System.currentTimeMillis();
    }
}
