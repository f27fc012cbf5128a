package com.melrania.eatcurry.bean.home;

/**
 * A user the search page recommends. The row shows only its follow button, so no field of the
 * user is read yet.
 */
public class HomeSearchRecommendBean {
}
