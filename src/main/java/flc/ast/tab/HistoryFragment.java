/*
 * Shows the watch history stored as JSON under HISTORY in a three-column staggered grid, either
 * whole or narrowed by the day count passed to newInstance. Each item can be starred into or out
 * of the COLLECTION list. initData reads and filters the history, then markCollected syncs each
 * item's collected flag against COLLECTION. The star toggle flips that flag and rewrites
 * COLLECTION through saveData or delData. Tapping the item body opens its url in a web view titled
 * with its name.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.CollectionItem;
import bean.HistoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.HistoryAdapter;
import flc.ast.databinding.FragmentHistoryBinding;

import hfbs.ujhs.snhfc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

import com.google.gson.reflect.TypeToken;

public class HistoryFragment extends BaseNoModelFragment<FragmentHistoryBinding> {
    private HistoryAdapter historyAdapter;
    /**
     * Day-precision format that filterByDays uses both to build the cutoff and to parse stored
     * dates. Parsing reads only the leading yyyy-MM-dd part of a longer string, so the time is
     * dropped and each value lands on local midnight.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");



    private static final String ARG_PARAM1 = "";
    /**
     * Removes every COLLECTION entry whose url equals reUrl, then writes the list back. The index
     * steps back after each removal so the element shifted into that slot is checked too, which
     * also clears any duplicates that saveData appended.
     */
    private void delData(String reUrl){
        String json = SPUtil.getString(mContext,"COLLECTION","");
        if (TextUtils.isEmpty(json))return;
        List<CollectionItem> list = GsonUtils.fromJson(json,new TypeToken<List<CollectionItem>>(){}.getType());
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).url.equals(reUrl)){
                    list.remove(i--);
                }
            }
        }
        String gson = GsonUtils.toJson(list);
        SPUtil.putString(mContext,"COLLECTION",gson);
    }

    /**
     * Builds the cutoff by subtracting num from the day of month, and Calendar rolls the result
     * into earlier months: num 7 on the 3rd lands late in the previous month. With num 7, entries
     * from that cutoff through today are kept, both ends inclusive since both are midnights. Any
     * other num keeps only entries on or before the cutoff, that is, the older ones.
     */
    private List<HistoryItem> filterByDays(List<HistoryItem> historyList,int num){
        List<HistoryItem> local = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH) - num);
        Date date = calendar.getTime();
        String cutoff = format.format(date);
        Log.i("num1",num + " " + cutoff + " " + TimeUtils.getNowString());
        for (int i = 0; i < historyList.size(); i++) {
            long historyDate = TimeUtils.string2Millis(historyList.get(i).date,format);
            long cutoffDate = TimeUtils.string2Millis(cutoff,format);
            long nowDate = TimeUtils.string2Millis(TimeUtils.getNowString(),format);
            if (num == 7){
                if (historyDate >= cutoffDate && historyDate <= nowDate) local.add(historyList.get(i));
            } else {
                if (historyDate <= cutoffDate) local.add(historyList.get(i));
            }
        }
        return local;
    }

    /**
     * Clears every collected flag first so that only urls currently in COLLECTION end up marked.
     * It then sets the flag on each item whose url matches a stored entry, which costs one
     * comparison for each pair of collection entry and item.
     */
    private void markCollected(){
        for (HistoryItem item : historyAdapter.getValidData()) {
            item.collected = false;
        }
        String json = SPUtil.getString(mContext,"COLLECTION","");
        if (TextUtils.isEmpty(json))return;
        List<CollectionItem> list = GsonUtils.fromJson(json,new TypeToken<List<CollectionItem>>(){}.getType());
        if (list != null && list.size() > 0){
            for (CollectionItem g : list) {
                for (HistoryItem item : historyAdapter.getValidData()) {
                    if (item.url.equals(g.url))item.collected = true;
                }
            }
        }
        historyAdapter.notifyDataSetChanged();
    }
    @Override
    public void initView() {
        mDataBinding.rlvTabItem.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        historyAdapter = new HistoryAdapter();
        mDataBinding.rlvTabItem.setAdapter(historyAdapter);
        // Both views are child click targets; onItemClickCallback handles them by their ids.
        historyAdapter.addChildClickViewIds(R.id.ivPlayLetBot,R.id.sllPlayLet);
        historyAdapter.setOnItemClickListener(this);
        historyAdapter.setOnItemChildClickListener(this);
    }
    /**
     * A param of 0 shows the whole history; filterByDays handles the other values.
     */
    public static HistoryFragment newInstance(int param) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        int num = getArguments().getInt(ARG_PARAM1);
        String json = SPUtil.getString(mContext,"HISTORY","");
        // With no stored history the adapter keeps its empty list.
        if (TextUtils.isEmpty(json))return;
        List<HistoryItem> historyList = GsonUtils.fromJson(json,new TypeToken<List<HistoryItem>>(){}.getType());
        if (historyList != null && historyList.size() > 0){
            if (num == 0){
                historyAdapter.setList(historyList);
            }else {
                historyAdapter.setList(filterByDays(historyList,num));
            }
            // Runs after setList so the flags are computed on the items now shown.
            markCollected();
        }
    }

    /**
     * Appends one entry, built from the history item with collected set to true, to the stored
     * list. It starts a new list instead when COLLECTION is blank or parses to nothing. No check
     * is made for an existing entry with the same url.
     */
    private void saveData(HistoryItem sureItem){
        List<CollectionItem> list = new ArrayList<>();
        list.add(new CollectionItem(sureItem.cover,sureItem.name,sureItem.kinds,true,sureItem.url));
        String json = SPUtil.getString(mContext,"COLLECTION","");
        String gson;
        if (!TextUtils.isEmpty(json)){
            //若以存在数据 先往之前的数据中添加
            List<CollectionItem> list1 = GsonUtils.fromJson(json, new TypeToken<List<CollectionItem>>() {}.getType());
            if (list1 != null && list1.size() > 0){
                list1.addAll(list);
                gson = GsonUtils.toJson(list1);
            } else {
                gson = GsonUtils.toJson(list);
            }
        } else {
            gson = GsonUtils.toJson(list);
        }
        SPUtil.putString(mContext,"COLLECTION",gson);
    }
    @Override
    public int onCreate() {
        return R.layout.fragment_history;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case R.id.ivPlayLetBot:

                // Toggle: flip the in-memory flag, mirror the change in COLLECTION, then redraw
                // only this row.
                if (historyAdapter.getItem(position).collected) {
                    historyAdapter.getItem(position).collected = false;
                    delData(historyAdapter.getItem(position).url);
                } else {
                    historyAdapter.getItem(position).collected = true;
                    saveData(historyAdapter.getItem(position));
                }
                historyAdapter.notifyItemChanged(position);
                break;
            case R.id.sllPlayLet:
                BaseWebviewActivity.open(mContext, historyAdapter.getItem(position).url,historyAdapter.getItem(position).name);
                break;
        }
    }
}
