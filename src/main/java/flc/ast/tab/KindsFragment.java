/*
 * Lists the resources of one tag in a three-column staggered grid, fetched page by page from the
 * resource API, with pull-to-refresh and load-more. Each resource can be starred into COLLECTION
 * or opened in a web view. The page field is shared by three parts: the refresh listener resets it
 * to 1, the load-more listener advances it, and getData's callback steps it back when a later page
 * fails. That same callback replaces the list for page 1 and appends for later pages. After each
 * successful load markCollected marks items already in COLLECTION, and opening an item first
 * appends it to HISTORY unless its url is already there.
 */
package flc.ast.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.CollectionItem;
import bean.HistoryItem;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.PlayLetAdapter;
import flc.ast.databinding.FragmentKindsBinding;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

import com.google.gson.reflect.TypeToken;

/**
 * A simple {@link Fragment} subclass.
 */
public class KindsFragment extends BaseNoModelFragment<FragmentKindsBinding> {
    /**
     * Delay in milliseconds handed to finishRefresh and finishLoadMore, so the header or footer
     * closes after that time whether or not the request has answered.
     */
    private int refreshTime = 200;
    private PlayLetAdapter playLetAdapter;
    private static final String ARG_PARAM1 = "";
    private static final String ARG_URl = "";

    /**
     * Next page to request, counted from 1; only the two listeners and getData's callback change
     * it.
     */
    private int page = 1;
    private List<StkResBean> listAll = new ArrayList<>();

    /**
     * Same removal as HistoryFragment.delData: every entry with this url is dropped. The index
     * steps back after each removal so the shifted element is checked too.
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
     * Only ever sets selected to true, so items whose url has left COLLECTION keep whatever flag
     * they already had. It is called after each load so appended pages get marked, and it scans
     * the whole adapter each time.
     */
    private void markCollected(){
        String json = SPUtil.getString(mContext,"COLLECTION","");
        if (TextUtils.isEmpty(json))return;
        List<CollectionItem> list = GsonUtils.fromJson(json,new TypeToken<List<CollectionItem>>(){}.getType());
        if (list != null && list.size() > 0){
            for (CollectionItem c : list) {
                for (StkResBean item : playLetAdapter.getValidData()) {
                    if (item.getUrl().equals(c.url))item.setSelected(true);
                }
            }
        }
        playLetAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when HISTORY is blank, parses to nothing, or has no entry with this url. This
     * is used so that opening an item adds it to history only on its first visit.
     */
    private Boolean isNotInHistory(StkResBean stkResBean){
        String json = SPUtil.getString(mContext,"HISTORY","");
        if (TextUtils.isEmpty(json))return true;
        List<HistoryItem> list = GsonUtils.fromJson(json,new TypeToken<List<HistoryItem>>(){}.getType());
        if (list != null && list.size() > 0){
            for (HistoryItem item : list) {
                if (stkResBean.getUrl().equals(item.url))return false;
            }
        }
        return true;
    }

    @Override
    public void initView() {
        mDataBinding.rlvTabItem.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        playLetAdapter = new PlayLetAdapter();
        playLetAdapter.darkMode = true;
        mDataBinding.rlvTabItem.setAdapter(playLetAdapter);
        // Both ids are dispatched by their ids in onItemClickCallback.
        playLetAdapter.addChildClickViewIds(R.id.sllPlayLet, R.id.ivPlayLetBot);
        playLetAdapter.setOnItemClickListener(this);
        playLetAdapter.setOnItemChildClickListener(this);

    }
    public static KindsFragment newInstance(String param1, String param2) {
        KindsFragment fragment = new KindsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param2);
        // initData reads param1 back under ARG_URl and uses it as the path segment of every
        // request.
        args.putString(ARG_URl, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initData() {
        String url = getArguments().getString(ARG_URl);

        // The first load runs with page 1, so its result replaces the adapter list.
        getData(url);


        mDataBinding.refreshTabItem.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshTabItem.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshTabItem.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getData(url);
                mDataBinding.refreshTabItem.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so that the response replaces the whole list instead of appending to
                // it.
                page = 1;
                getData(url);
                mDataBinding.refreshTabItem.finishRefresh(refreshTime);
            }
        });


    }

    /**
     * A failed request or an empty result leaves the current list on screen, and a later page is
     * asked for again by the next load-more.
     */
    private void getData(String url) {
        // Captured so the callback works with the page it actually asked for, even if page moves
        // on before the answer arrives. Example: page 3 is requested, the reply is empty, and page
        // is still 3, so it drops to 2 and the next load-more asks for 3 again. If a refresh has
        // already reset page to 1, the check fails and page is left alone.
        final int requested = page;
        StkResApi.getTagResourceList(null,"http://resapi.example/api/tag/getTagResourceList/" + url,
                StkApi.createParamMap(page, 10), new ResultCallback< List<StkResBean>>() {
                    @Override
                    public void onResult(boolean isSucc, String s, @Nullable List<StkResBean> stkResBeanList) {

                        if (isSucc && stkResBeanList != null && stkResBeanList.size() > 0) {
                            if (requested == 1) {
                                playLetAdapter.setList(stkResBeanList);
                            } else {
                                playLetAdapter.addData(stkResBeanList);
                            }
                            markCollected();

                        } else if (requested > 1 && page == requested) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Joins every tag after the first with single spaces and no trailing space. For example, [a,
     * b, c] gives "b c", and [a] or [] gives "".
     */
    private String getKinds(List<String> stkResBean){
        StringBuilder b = new StringBuilder();
        // Starting the sublist at min(1, size) keeps an empty list from throwing.
        List<String> item = stkResBean.subList(Math.min(1, stkResBean.size()),stkResBean.size());
        for (Iterator<String> iterator = item.iterator(); iterator.hasNext(); ){
            b.append(iterator.next());
            // Breaks before the separator so the last tag gets no trailing space.
            if (!iterator.hasNext())break;
            b.append(" ");
        }
        return b.toString();
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_kinds;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()){
            case R.id.ivPlayLetBot:

                // Star toggle: the resource's selected flag doubles as its collected state. It is
                // flipped in memory and mirrored in COLLECTION, then only this row is redrawn.
                if (playLetAdapter.getItem(position).isSelected()) {
                    playLetAdapter.getItem(position).setSelected(false);
                    delData(playLetAdapter.getItem(position).getUrl());
                } else {
                    playLetAdapter.getItem(position).setSelected(true);
                    saveData(playLetAdapter.getItem(position));
                }
                playLetAdapter.notifyItemChanged(position);
                break;
            case R.id.sllPlayLet:
                // History is written before the web view opens, and it records the item's current
                // selected flag.
                if (isNotInHistory(playLetAdapter.getItem(position)))saveHistoryData(playLetAdapter.getItem(position));
                BaseWebviewActivity.open(mContext, playLetAdapter.getItem(position).getUrl(),playLetAdapter.getItem(position).getName());
                break;
        }
    }

    /**
     * Appends one collected entry holding the thumbnail, the name, the tags after the first joined
     * by getKinds, and the url. No check is made for an existing entry with the same url; delData
     * later removes every such entry.
     */
    private void saveData(StkResBean sureItem){
        List<CollectionItem> list = new ArrayList<>();
        list.add(new CollectionItem(sureItem.getThumbUrl(),sureItem.getName(),getKinds(sureItem.getTagNameList()),true,sureItem.getUrl()));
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

    /**
     * Stores the date string from TimeUtils.getNowString. HistoryFragment parses entries with
     * yyyy-MM-dd for its day filters, so the two formats must agree. The collected flag copies the
     * current selection state.
     */
    private void saveHistoryData(StkResBean sureItem){
        List<HistoryItem> list = new ArrayList<>();
        list.add(new HistoryItem(TimeUtils.getNowString(),sureItem.getThumbUrl(),sureItem.getName(),getKinds(sureItem.getTagNameList()),sureItem.isSelected(),sureItem.getUrl()));
        String json = SPUtil.getString(mContext,"HISTORY","");
        String gson;
        if (!TextUtils.isEmpty(json)){
            //若以存在数据 先往之前的数据中添加
            List<HistoryItem> list1 = GsonUtils.fromJson(json, new TypeToken<List<HistoryItem>>() {}.getType());
            if (list1 != null && list1.size() > 0){
                list1.addAll(list);
                gson = GsonUtils.toJson(list1);
            } else {
                gson = GsonUtils.toJson(list);
            }
        } else {
            gson = GsonUtils.toJson(list);
        }
        SPUtil.putString(mContext,"HISTORY",gson);
    }
}
