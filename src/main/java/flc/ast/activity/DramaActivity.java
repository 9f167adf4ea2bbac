/*
 * Lists the resources of one tag, named by the static hashId, in a three-column grid fetched 15 at
 * a time. Pull-to-refresh restarts at page 1 and load-more asks for the next page. Favourites and
 * play history are JSON lists kept in SPUtil under "COLLECTION" and "HISTORY", and each change
 * reads, parses, edits and writes back the whole list. After each successful fetch markCollected
 * flags loaded items whose url is a favourite, while the bookmark icon toggles that flag and the
 * stored entry together. Tapping a card records it in history once and opens its url in a web
 * view.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.CollectionItem;
import bean.HistoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PlayLetAdapter;
import flc.ast.databinding.ActivityDramaBinding;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

import callback.ResultCallback;

import com.google.gson.reflect.TypeToken;

public class DramaActivity extends BaseAc<ActivityDramaBinding> {
    private PlayLetAdapter playLetAdapter;
    /**
     * Static, so a value the caller sets before launching stays for the whole process; initData
     * reads both.
     */
    public static String DramaTitle = "";
    public static String hashId = "";
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the indicator closes
     * 200 ms after the request is sent, whether or not the response has arrived.
     */
    private int refreshTime = 200;
    /**
     * One-based page number shared by getData and the refresh listener: onRefresh sets it to 1,
     * onLoadMore raises it before asking, and a failed later page lowers it again.
     */
    private int page = 1;

    /**
     * Removes every stored favourite whose url equals the given one and writes the rest back;
     * nothing is written when no favourites are stored.
     */
    private void delData(String url) {
        String json = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(json)) {
            List<CollectionItem> itemList = GsonUtils.fromJson(json, new TypeToken<List<CollectionItem>>() {
            }.getType());
            if (itemList != null && itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).url.equals(url)) {
                        // Stepping i back after a removal makes the element that shifted into slot
                        // i be checked too, so matches at 2 and 3 are both removed.
                        itemList.remove(i--);
                    }
                }
            }
            String str = GsonUtils.toJson(itemList);
            SPUtil.putString(mContext, "COLLECTION", str);
        }
    }

    /**
     * Only ever sets the flag to true, comparing every stored favourite with every loaded item,
     * then redraws the whole list; with nothing stored it returns before redrawing.
     */
    private void markCollected() {
        String s = SPUtil.getString(mContext, "COLLECTION", "");
        if (TextUtils.isEmpty(s)) {
            return;
        }
        List<CollectionItem> dataBeans = GsonUtils.fromJson(s, new TypeToken<List<CollectionItem>>() {
        }.getType());
        if (dataBeans != null && dataBeans.size() > 0) {
            for (CollectionItem collect : dataBeans) {
                for (StkResBean resBean : playLetAdapter.getValidData()) {
                    if (resBean.getUrl().equals(collect.url)) {
                        resBean.setSelected(true);
                    }
                }
            }
        }
        playLetAdapter.notifyDataSetChanged();
    }

    /**
     * Parses the whole stored history on each call and looks for an entry with the same url; no
     * stored history counts as not present.
     */
    private Boolean isNotInHistory(StkResBean item) {
        String json = SPUtil.getString(mContext, "HISTORY", "");
        if (TextUtils.isEmpty(json)) {
            return true;
        }
        List<HistoryItem> itemList = GsonUtils.fromJson(json, new TypeToken<List<HistoryItem>>() {
        }.getType());
        if (itemList != null && itemList.size() > 0) {
            for (HistoryItem item1 : itemList) {
                if (item.getUrl().equals(item1.url)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initView() {
        mDataBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        playLetAdapter = new PlayLetAdapter();
        playLetAdapter.darkMode = true;
        mDataBinding.recyclerView.setAdapter(playLetAdapter);
        // Registers the two child view ids whose taps the click handler below tells apart by view
        // id.
        playLetAdapter.addChildClickViewIds(R.id.sllPlayLet, R.id.ivPlayLetBot);
        playLetAdapter.setOnItemClickListener(this);
        playLetAdapter.setOnItemChildClickListener(this);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData(String hashid) {
        // Copies the page this call asks for, since page may change before the callback runs if
        // the user refreshes or loads more again.
        final int requested = page;
        StkResApi.getTagResourceList(null, hashid, StkApi.createParamMap(page, 15), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean success, String msg, @Nullable List<StkResBean> beans) {
                // When the request fails or returns nothing, the list stays as it is and a
                // later page is asked for again by the next load-more.
                if (success && beans != null && beans.size() > 0) {
                    // Page 1 replaces the list, as on first load and on refresh; later pages are
                    // appended.
                    if (requested == 1) {
                        playLetAdapter.setList(beans);
                    } else {
                        playLetAdapter.addData(beans);
                    }
                    markCollected();
                } else if (requested > 1 && page == requested) {
                    // For example, page 3 fails while page is still 3, so page becomes 2 and the
                    // next load-more asks for 3 again; if a refresh has set page to 1 meanwhile,
                    // it is left alone.
                    page--;
                }
            }
        });
    }

    /**
     * Joins every tag name after the first, separated by single spaces. For example, ["A", "B",
     * "C"] gives "B C" and a one-element or empty list gives "".
     */
    private String getKinds(List<String> tagKinds) {
        // Math.min keeps the start index inside the list, since subList(1, 0) on an empty list
        // would throw.
        List<String> tagNames = tagKinds.subList(Math.min(1, tagKinds.size()), tagKinds.size());
        StringBuilder kinds = new StringBuilder();
        Iterator<String> iterator = tagNames.iterator();
        if (iterator.hasNext()) {
            // A space is appended only when another name follows, so there is no trailing
            // separator.
            while (true) {
                kinds.append(iterator.next());
                if (iterator.hasNext()) {
                    kinds.append(" ");
                } else {
                    break;
                }
            }
        }
        return kinds.toString();
    }

    /**
     * Adds a favourite entry flagged selected, built from the item's thumbnail, name, joined tag
     * names and url, at the end of the stored list.
     */
    private void saveData(StkResBean item) {
        CollectionItem collect = new CollectionItem(item.getThumbUrl(), item.getName(), getKinds(item.getTagNameList()), true, item.getUrl());
        List<CollectionItem> collectionItemList = new ArrayList<>();
        collectionItemList.add(collect);
        String collectData;
        String json = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(json)) {
            List<CollectionItem> itemList = GsonUtils.fromJson(json, new TypeToken<List<CollectionItem>>() {
            }.getType());
            // When the stored text parses to null or an empty list, the one new entry becomes the
            // whole list.
            if (itemList != null && itemList.size() > 0) {
                itemList.addAll(collectionItemList);
                collectData = GsonUtils.toJson(itemList);
            } else {
                collectData = GsonUtils.toJson(collectionItemList);
            }
        } else {
            collectData = GsonUtils.toJson(collectionItemList);
        }
        SPUtil.putString(mContext, "COLLECTION", collectData);
    }

    /**
     * Appends one history entry stamped with TimeUtils.getNowString() that carries the item's current
     * favourite flag. The click handler calls it only when isNotInHistory is true, so each url is
     * recorded once.
     */
    private void saveHistoryData(StkResBean item) {
        List<HistoryItem> historyItemList = new ArrayList<>();
        historyItemList.add(new HistoryItem(TimeUtils.getNowString(), item.getThumbUrl(), item.getName(), getKinds(item.getTagNameList()), item.isSelected(), item.getUrl()));
        String historyData;
        String json = SPUtil.getString(mContext, "HISTORY", "");
        if (!TextUtils.isEmpty(json)) {
            List<HistoryItem> itemList = GsonUtils.fromJson(json, new TypeToken<List<HistoryItem>>() {
            }.getType());
            if (itemList != null && itemList.size() > 0) {
                itemList.addAll(historyItemList);
                historyData = GsonUtils.toJson(itemList);
            } else {
                historyData = GsonUtils.toJson(historyItemList);
            }
        } else {
            historyData = GsonUtils.toJson(historyItemList);
        }
        SPUtil.putString(mContext, "HISTORY", historyData);
    }

    @Override
    public void initData() {
        // Without a hashId no title is set, nothing is fetched and the refresh listener is never
        // installed.
        if (hashId.isEmpty()) return;
        mDataBinding.titleText.setText(DramaTitle);
        getData(hashId);
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(hashId);
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the list rather than append to it.
                page = 1;
                getData(hashId);
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_drama;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivPlayLetBot:
                // The in-memory flag and the stored favourites change together, so they match what
                // markCollected would derive from storage.
                if (playLetAdapter.getItem(position).isSelected()) {
                    playLetAdapter.getItem(position).setSelected(false);
                    delData(playLetAdapter.getItem(position).getUrl());
                } else {
                    playLetAdapter.getItem(position).setSelected(true);
                    saveData(playLetAdapter.getItem(position));
                }
                // Redraws only this cell so its bookmark icon follows the new flag.
                playLetAdapter.notifyItemChanged(position);
                break;
            case R.id.sllPlayLet:
                // History is written only for urls not yet recorded; the web view opens either
                // way, titled with the item's name.
                if (isNotInHistory(playLetAdapter.getItem(position))) {
                    saveHistoryData(playLetAdapter.getItem(position));
                }
                BaseWebviewActivity.open(mContext, playLetAdapter.getItem(position).getUrl(), playLetAdapter.getItem(position).getName());
                break;
        }
    }
}
