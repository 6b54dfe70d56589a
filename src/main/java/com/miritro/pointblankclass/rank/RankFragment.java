/*
 * Reuses the news list for ranks by setting another URL and the keys rank and exp before the view
 * is made.
 */
package com.miritro.pointblankclass.rank;

import com.miritro.pointblankclass.news.NewsFragment;

/**
 * Lists the ranks from the data server, each row a rank over its exp: the news screen's list with
 * another URL and other keys.
 */
public class RankFragment extends NewsFragment {

	public RankFragment() {
		urlArray = "http://pointblank.example/apps/pointblank_exp/get_rank.php";
		keys = new String[] {"rank", "exp"};
	}
}
