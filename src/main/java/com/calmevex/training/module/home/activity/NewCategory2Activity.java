package com.calmevex.training.module.home.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calmevex.training.R;
import com.calmevex.training.base.MyCallBack;
import com.calmevex.training.module.category.bean.CategoryNewBean;
import com.calmevex.training.module.category.network.ApiRequest;
import com.calmevex.training.module.course.adapter.SearchResult2Adapter;

import java.util.Map;

/**
 * Series browser opened from the icon menu (code 10) with the extra "SearchTag": the series type
 * tree on the left and as head tabs, the series of the chosen type on the right, ten a page.
 */
public class NewCategory2Activity extends NewCategoryActivity {

    /**
     * Does not call super, so this screen never follows RefreshSearchResultEvent.
     */
    @Override
    protected void initRxBus() {
        // Only the search results screen follows RefreshSearchResultEvent.
    }

    /** Opens the first type, as the browser has no results over all types. */
    @Override
    protected void typesLoaded() {
        if (!leftBeans.isEmpty()) chooseLeft(0);
    }

    /**
     * The tag still picks the type tree in initData, but results are filtered only by typeId.
     */
    @Override
    protected boolean byKeyword() {
        return false;
    }

    @Override
    protected BaseQuickAdapter newResultAdapter() {
        // Series rows in place of the lecturer and lesson rows.
        return new SearchResult2Adapter(R.layout.item_category_searchresult, dataBeans, 0);
    }

    @Override
    protected void getTypes(Map<String, String> map, MyCallBack<CategoryNewBean> callBack) {
        // The series type tree, asked for in place of the search result tree.
        ApiRequest.getGoodsCategoryList2(map, callBack);
    }
}
