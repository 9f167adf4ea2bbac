/*
 * Shows one tab of remote resources in a vertical list and records the ones the user opens. A tab
 * whose name equals the "all" string loads every child tag's resources once. Any other tab pages
 * through its own tag's list, with pull-to-refresh restarting at page 1 and load-more asking for
 * the next page. Tapping an item's sllRankAll view adds the item to a JSON history list kept by
 * SPUtil under HISTORY if its URL is not there yet, then opens that URL in a web view titled with
 * the item's name.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.HistoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.RankKindsAdapter;
import flc.ast.databinding.FragmentTabBinding;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

import com.google.gson.reflect.TypeToken;

public class TabFragment extends BaseNoModelFragment<FragmentTabBinding> {
    private RankKindsAdapter rankAdapter;
    /**
     * Passed to finishRefresh and finishLoadMore as the delay before the refresh indicators close.
     */
    private int refreshTime = 200;
    /**
     * Page last asked for by getData; load-more raises it before the request, refresh sets it back
     * to 1, and a failed later page lowers it again.
     */
    private int page = 1;
    private List<StkResBean> listAll = new ArrayList<>();

    public static TabFragment newInstance(String hashId, String tag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HashId", hashId);
        bundle.putSerializable(Name, tag);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Argument key for the tab name; it is never assigned, so the key is null.
    private static String Name;

    /**
     * Parses the stored history on each call and compares by URL only; an empty stored value means
     * nothing is recorded yet, so the item counts as new.
     */
    private Boolean isNotInHistory(StkResBean item) {
        String string = SPUtil.getString(mContext, "HISTORY", "");
        if (TextUtils.isEmpty(string)) {
            return true;
        }
        List<HistoryItem> historyItems = GsonUtils.fromJson(string, new TypeToken<List<HistoryItem>>() {
        }.getType());
        if (historyItems != null && historyItems.size() > 0) {
            for (HistoryItem historyItem : historyItems) {
                if (item.getUrl().equals(historyItem.url)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    /**
     * Sends one request with no paging: each tag in a successful reply adds its resources to
     * listAll, and the adapter then gets the whole list, while failures and empty replies change
     * nothing.
     */
    private void getAllData() {
        StkResApi.getChildTagAndResource(null, "http://api.example/api/tag/getChildTagAndResource/pHaHM8UiwMm?", StkResApi.createParamMap(0, 4), (success, msg, data) -> {
            if (success) {
                if (data != null && data.size() > 0) {
                    for (StkTagResBean tag : data) {
                        listAll.addAll(tag.getDataList());
                    }
                    rankAdapter.setList(listAll);
                }
            }
        });
    }


    /**
     * On page 1 the result replaces the adapter's list; on later pages it is appended. An empty or
     * failed result leaves the list as it is, and a later page is asked for again by the next
     * load-more.
     */
    private void getData(String hashId) {
        // Captures the page this call asks for, since page can change before the reply arrives.
        final int requested = page;
        StkResApi.getTagResourceList(null, "http://api.example/api/tag/getTagResourceList/" + hashId, StkApi.createParamMap(page, 10), (success, msg, data) -> {
            if (success) {
                if (data != null && data.size() > 0) {
                    if (requested == 1) {
                        rankAdapter.setList(data);
                    } else {
                        rankAdapter.addData(data);
                    }
                    return;
                }
            }
            // Rolls back only if no refresh or further load-more has moved page since the request;
            // for example, if page 3 fails while page is still 3, page drops to 2 so the next
            // load-more asks for 3 again, but after a refresh has set page to 1 nothing changes.
            if (requested > 1 && page == requested) {
                page--;
            }
        });
    }


    @Override
    public void initData() {
        // Both listeners below capture this hashId, so every later page and refresh uses the same
        // tag.
        String hashId = getArguments().getString("HashId");

        // Only a tab whose name equals R.string.all takes the unpaged path, which sets no header,
        // footer or refresh listener.
        if (getArguments().getString(Name).equals(getString(R.string.all))) {
            getAllData();
        } else {
            getData(hashId);
            mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
            mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
            mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised before the request so that getData captures the new value.
                    page++;
                    getData(hashId);
                    // The indicator closes after the fixed delay, not when the reply arrives.
                    mDataBinding.refreshLayout.finishLoadMore(refreshTime);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getData(hashId);
                    mDataBinding.refreshLayout.finishRefresh(refreshTime);
                }
            });
        }
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rankAdapter = new RankKindsAdapter();
        mDataBinding.recyclerView.setAdapter(rankAdapter);
        // Both listeners are this fragment, and sllRankAll is the only view registered for child
        // clicks.
        rankAdapter.addChildClickViewIds(R.id.sllRankAll);
        rankAdapter.setOnItemClickListener(this);
        rankAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Appends a new entry stamped with the current time and writes the whole list back as JSON,
     * without checking for a duplicate URL, which onItemClickCallback does first through
     * isNotInHistory; if the stored value is empty or parses to no items, the history starts over
     * as a one-item list.
     */
    private void saveHistoryData(StkResBean item) {
        List<HistoryItem> historyItemList = new ArrayList<>();
        HistoryItem historyItem = new HistoryItem(TimeUtils.getNowString(), item.getThumbUrl(), item.getName(),
                getKinds(item.getTagNameList()), item.isSelected(), item.getUrl());
        historyItemList.add(historyItem);
        String string = SPUtil.getString(mContext, "HISTORY", "");
        String strs = null;
        if (!TextUtils.isEmpty(string)) {
            List<HistoryItem> list = GsonUtils.fromJson(string, new TypeToken<List<HistoryItem>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(historyItemList);
                strs = GsonUtils.toJson(list);
            } else {
                strs = GsonUtils.toJson(historyItemList);
            }
        } else {
            strs = GsonUtils.toJson(historyItemList);
        }
        SPUtil.putString(mContext, "HISTORY", strs);
    }


    @Override
    public int onCreate() {
        return R.layout.fragment_tab;
    }

    // Joins every tag name after the first one, separated by spaces.
    private String getKinds(List<String> idNames) {
        // For example, ["A", "B", "C"] gives "B C", and ["A"] or [] gives "".
        List<String> strings = idNames.subList(Math.min(1, idNames.size()), idNames.size());
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = strings.iterator();
        if (iterator.hasNext()) {
            while (true) {
                sb.append(iterator.next());
                if (!iterator.hasNext()) {
                    break;
                }
                sb.append(" ");
            }
        }
        return sb.toString();
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The history check runs before the web view opens, so an item already recorded is still
        // opened but not saved again.
        if (view.getId() == R.id.sllRankAll) {
            if (isNotInHistory(rankAdapter.getItem(position))) {
                saveHistoryData(rankAdapter.getItem(position));
            }
            BaseWebviewActivity.open(mContext, rankAdapter.getItem(position).getUrl(), rankAdapter.getItem(position).getName());
        }
    }

}
