/*
 * Shows a banner and three three-column grids of drama items, each loaded from a tag resource list
 * on every resume, and lets the user collect items or open them in a web view. Collected items and
 * viewing history are kept as JSON lists of CollectionItem and HistoryItem under the COLLECTION
 * and HISTORY keys of SPUtil storage. Each change reads the whole list, alters it and writes it
 * back. After a grid loads, markCollected flags the beans whose url is in the collection, and
 * toggleCollected then flips that flag and adds or removes the stored entry to match. Menu buttons
 * write a title and a tag URL into static fields of the target activity before starting it.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.HistoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.listener.OnBannerListener;

import flc.ast.activity.DramaActivity;
import flc.ast.activity.KindsActivity;
import flc.ast.activity.MyCollectionActivity;
import flc.ast.activity.ViewingHistoryActivity;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.adapter.PlayLetAdapter;
import flc.ast.databinding.FragmentCommentaryBinding;

import hfbs.ujhs.snhfc.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bean.CollectionItem;
import callback.ResultCallback;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class CommentaryFragment extends BaseNoModelFragment<FragmentCommentaryBinding> {

    /**
     * One adapter per grid: this one feeds rvHot, playLetAdapter2 feeds rvNew and playLetAdapter3
     * feeds rvLike. onItemClickCallback tells them apart by reference, so each must stay the
     * instance that initView attached.
     */
    private PlayLetAdapter playLetAdapter;
    private PlayLetAdapter playLetAdapter2;
    private PlayLetAdapter playLetAdapter3;

    /**
     * Removes every stored collection entry whose url equals str, matching by url alone, and
     * rewrites the whole list. When nothing is stored yet, storage is left untouched.
     */
    private void delData(String str) {
        String json = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(json)) {
            List<CollectionItem> list = GsonUtils.fromJson(json, new TypeToken<List<CollectionItem>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).url.equals(str)) {
                        // Stepping i back after a removal rechecks the element that slid into this
                        // index. With urls [x, x, y] and str x, index 0 is removed, i goes to -1
                        // and then back to 0, and the second x is removed too, leaving [y].
                        list.remove(i--);
                    }
                }
            }
            // The list is written back even when no entry matched.
            SPUtil.putString(mContext, "COLLECTION", GsonUtils.toJson(list));
        }
    }

    /**
     * Sets the selected flag on each loaded bean whose url appears in the stored collection, then
     * redraws the whole grid. It only ever sets the flag and never clears it, so beans that are
     * already flagged stay flagged. With no stored collection it returns before the redraw.
     */
    private void markCollected(PlayLetAdapter playLetAdapter) {
        String strData = SPUtil.getString(mContext, "COLLECTION", "");
        if (TextUtils.isEmpty(strData)) return;

        List<CollectionItem> list = GsonUtils.fromJson(strData, new TypeToken<List<CollectionItem>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (CollectionItem history : list) {
                for (StkResBean stkResBean : playLetAdapter.getValidData()) {
                    if (stkResBean.getUrl().equals(history.url)) {
                        stkResBean.setSelected(true);
                    }
                }
            }
        }
        playLetAdapter.notifyDataSetChanged();
    }

    /**
     * Reports whether no HISTORY entry has the bean's url. An empty store and an empty parsed list
     * both count as not in history. Callers use it so that saveHistoryData does not append the
     * same url twice.
     */
    final Boolean isNotInHistory(StkResBean stkResBean) {
        String strData = SPUtil.getString(mContext, "HISTORY", "");
        if (TextUtils.isEmpty(strData)) return true;

        List<HistoryItem> list = GsonUtils.fromJson(strData, new TypeToken<List<HistoryItem>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (HistoryItem history : list) {
                if (stkResBean.getUrl().equals(history.url)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer1);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer2);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer3);
        StatusBarUtils.setStatusBarTranslate(mActivity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        mDataBinding.tvComViewingHistory.setOnClickListener(this);
        mDataBinding.tvComFemaleFrequency.setOnClickListener(this);
        mDataBinding.tvComPublicPraise.setOnClickListener(this);
        mDataBinding.tvComMaleFrequency.setOnClickListener(this);
        mDataBinding.tvComMyCollection.setOnClickListener(this);
        mDataBinding.tvComHotMore.setOnClickListener(this);
        mDataBinding.tvComNewMore.setOnClickListener(this);
        mDataBinding.tvComLikeMore.setOnClickListener(this);

        // The three grids are set up the same way: three vertical staggered columns, a
        // PlayLetAdapter in dark mode, and this fragment as both the item and the child click
        // listener.
        mDataBinding.rvHot.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        playLetAdapter = new PlayLetAdapter();
        playLetAdapter.darkMode = true;
        mDataBinding.rvHot.setAdapter(playLetAdapter);
        // Clicks on the sllPlayLet and ivPlayLetBot views are reported by these ids.
        // onItemClickCallback opens the item for the first and toggles collection for the second.
        playLetAdapter.addChildClickViewIds(R.id.sllPlayLet, R.id.ivPlayLetBot);
        playLetAdapter.setOnItemClickListener(this);
        playLetAdapter.setOnItemChildClickListener(this);

        mDataBinding.rvNew.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        playLetAdapter2 = new PlayLetAdapter();
        playLetAdapter2.darkMode = true;
        mDataBinding.rvNew.setAdapter(playLetAdapter2);
        playLetAdapter2.addChildClickViewIds(R.id.sllPlayLet, R.id.ivPlayLetBot);
        playLetAdapter2.setOnItemClickListener(this);
        playLetAdapter2.setOnItemChildClickListener(this);

        mDataBinding.rvLike.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        playLetAdapter3 = new PlayLetAdapter();
        playLetAdapter3.darkMode = true;
        mDataBinding.rvLike.setAdapter(playLetAdapter3);
        playLetAdapter3.addChildClickViewIds(R.id.sllPlayLet, R.id.ivPlayLetBot);
        playLetAdapter3.setOnItemClickListener(this);
        playLetAdapter3.setOnItemChildClickListener(this);

    }

    /**
     * A failed or empty response leaves the adapter's current list untouched. markCollected must
     * run after setList, because it flags the beans that setList just installed.
     */
    private void getDrama(final PlayLetAdapter playLetAdapter, String hashId) {
        StkResApi.getTagResourceList(null, hashId, StkApi.createParamMap(0, 3), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkResBean> list) {
                if (isSuc && list != null && list.size() != 0) {
                    playLetAdapter.setList(list);
                    markCollected(playLetAdapter);
                }
            }
        });
    }

    /**
     * Drops the first tag and joins the rest with single spaces. For example, ["a", "b", "c"]
     * gives "b c", and ["a"] or [] gives "".
     */
    private String getKinds(List<String> stkResBeans) {
        // Starting at min(1, size) keeps subList in range for an empty list, where the call
        // becomes subList(0, 0).
        List<String> subList = stkResBeans.subList(Math.min(1, stkResBeans.size()), stkResBeans.size());
        StringBuilder sb = new StringBuilder();
        Iterator<String> iter = subList.iterator();
        if (iter.hasNext()) {
            sb.append(iter.next());
            while (iter.hasNext()) {
                sb.append(" ").append(iter.next());
            }
        }
        return sb.toString();
    }

    /**
     * Loads the banner items. Only on a successful, non-empty response does it install a fresh
     * MyBannerAdapter and click listener; a failure leaves the previous banner as it was. Because
     * onResume calls this each time, every successful resume replaces the adapter.
     */
    private void getStrDaily() {
        StkResApi.getTagResourceList(null, "http://media.example/api/tag/getTagResourceList/hI6MhyeNIUL?", StkApi.createParamMap(0, 4), new ResultCallback<List<StkResBean>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkResBean> list) {
                if (isSuc && list != null && list.size() != 0) {
                    MyBannerAdapter myBannerAdapter = new MyBannerAdapter(list, mContext);
                    mDataBinding.banner.setAdapter(myBannerAdapter);
                    mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object item, int position) {
                            // The listener closes over the fetched list, so position indexes that
                            // same list. The history entry is saved before the web view opens.
                            if (isNotInHistory(list.get(position))) {
                                saveHistoryData(list.get(position));
                            }
                            BaseWebviewActivity.open(mContext, list.get(position).getUrl(), list.get(position).getName());
                        }
                    });
                    // Started only after the adapter and the click listener are set.
                    mDataBinding.banner.start();
                }
            }
        });
    }

    /**
     * Flips the item's selected flag and brings storage in line with it. Unselecting deletes every
     * entry with the item's url, and selecting appends a new entry. Only that position is redrawn.
     */
    private void toggleCollected(PlayLetAdapter playLetAdapter, int position) {
        if (playLetAdapter.getItem(position).isSelected()) {
            playLetAdapter.getItem(position).setSelected(false);
            delData(playLetAdapter.getItem(position).getUrl());
        } else {
            playLetAdapter.getItem(position).setSelected(true);
            saveData(playLetAdapter.getItem(position));
        }
        playLetAdapter.notifyItemChanged(position);
    }

    /**
     * Appends one CollectionItem built from the bean and rewrites the COLLECTION list. If nothing
     * is stored, or the stored list parses empty, the new entry alone is written. It does not look
     * for an existing url, so duplicates are avoided only because toggleCollected calls it for
     * unselected beans, and markCollected sets that flag from storage.
     */
    private void saveData(StkResBean stkResBean) {
        List<CollectionItem> arrayList = new ArrayList<>();
        // getKinds supplies the tag text and drops the first tag name.
        arrayList.add(new CollectionItem(stkResBean.getThumbUrl(), stkResBean.getName(), getKinds(stkResBean.getTagNameList()), true, stkResBean.getUrl()));
        String json = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(json)) {
            List<CollectionItem> list = GsonUtils.fromJson(json, new TypeToken<List<CollectionItem>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(arrayList);
                json = GsonUtils.toJson(list);
            } else {
                json = GsonUtils.toJson(arrayList);
            }
        } else {
            json = GsonUtils.toJson(arrayList);
        }
        SPUtil.putString(mContext, "COLLECTION", json);
    }

    /**
     * Appends an entry stamped with TimeUtils.getNowString() that carries the item's current collection
     * flag. Duplicates are kept out only by callers checking isNotInHistory first.
     */
    final void saveHistoryData(StkResBean stkResBean) {
        List<HistoryItem> arrayList = new ArrayList<>();
        arrayList.add(new HistoryItem(TimeUtils.getNowString(), stkResBean.getThumbUrl(), stkResBean.getName(), getKinds(stkResBean.getTagNameList()), stkResBean.isSelected(), stkResBean.getUrl()));
        String json = SPUtil.getString(mContext, "HISTORY", "");
        if (!TextUtils.isEmpty(json)) {
            List<HistoryItem> list = GsonUtils.fromJson(json, new TypeToken<List<HistoryItem>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(arrayList);
                json = GsonUtils.toJson(list);
            } else {
                json = GsonUtils.toJson(arrayList);
            }
        } else {
            json = GsonUtils.toJson(arrayList);
        }
        SPUtil.putString(mContext, "HISTORY", json);
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_commentary;
    }

    @Override
    public void onClick(View view) {
        // Each handled button either starts a screen directly or first writes a title and a tag
        // URL into static fields of KindsActivity or DramaActivity and then starts it. Views with
        // no case return early, so activityOpen is always assigned by the time startActivity runs.
        Class activityOpen;
        switch (view.getId()) {
            case R.id.tvComFemaleFrequency:
                KindsActivity.DramaTitle = getString(R.string.FemaleFrequency);
                KindsActivity.DramaUrl = "http://media.example/api/tag/getChildTagList/eZ0hITJShI3";
                activityOpen = KindsActivity.class;
                break;
            case R.id.tvComHotMore:
                DramaActivity.DramaTitle = getString(R.string.HotSellingDramas);
                DramaActivity.hashId = "http://media.example/api/tag/getTagResourceList/2nWfEEkQUSo?";
                activityOpen = DramaActivity.class;
                break;
            case R.id.tvComLikeMore:
                DramaActivity.DramaTitle = getString(R.string.GuessYouLike);
                DramaActivity.hashId = "http://media.example/api/tag/getTagResourceList/EcuhTKUg1nL?";
                activityOpen = DramaActivity.class;
                break;
            case R.id.tvComMaleFrequency:
                KindsActivity.DramaTitle = getString(R.string.MaleFrequency);
                KindsActivity.DramaUrl = "http://media.example/api/tag/getChildTagList/v5kiTLMVvON";
                activityOpen = KindsActivity.class;
                break;
            case R.id.tvComMyCollection:
                activityOpen = MyCollectionActivity.class;
                break;
            case R.id.tvComNewMore:
                DramaActivity.DramaTitle = getString(R.string.NewDramaRecommendation);
                DramaActivity.hashId = "http://media.example/api/tag/getTagResourceList/b4nNIGsF0Wx?";
                activityOpen = DramaActivity.class;
                break;
            case R.id.tvComPublicPraise:
                KindsActivity.DramaTitle = getString(R.string.PublicPraise);
                KindsActivity.DramaUrl = "http://media.example/api/tag/getChildTagList/g6n6pySyPac";
                activityOpen = KindsActivity.class;
                break;
            case R.id.tvComViewingHistory:
                activityOpen = ViewingHistoryActivity.class;
                break;
            default:
                return;
        }
        startActivity(activityOpen);
    }

    /**
     * Finds which of the three grids raised the click by comparing adapter references, then acts
     * on the clicked view's id. ivPlayLetBot toggles collection, and sllPlayLet records history
     * and opens the item's url in BaseWebviewActivity with its name. Other ids do nothing.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == playLetAdapter) {
            switch (view.getId()) {
                case R.id.ivPlayLetBot:
                    toggleCollected(playLetAdapter, position);
                    break;
                case R.id.sllPlayLet:
                    // History is written before the web view opens, and only when the url is not
                    // stored yet.
                    if (isNotInHistory(playLetAdapter.getItem(position))) {
                        saveHistoryData(playLetAdapter.getItem(position));
                    }
                    BaseWebviewActivity.open(mContext, playLetAdapter.getItem(position).getUrl(), playLetAdapter.getItem(position).getName());
                    break;
            }
        }
        if (adapter == playLetAdapter2) {
            switch (view.getId()) {
                case R.id.ivPlayLetBot:
                    toggleCollected(playLetAdapter2, position);
                    break;
                case R.id.sllPlayLet:
                    if (isNotInHistory(playLetAdapter2.getItem(position))) {
                        saveHistoryData(playLetAdapter2.getItem(position));
                    }
                    BaseWebviewActivity.open(mContext, playLetAdapter2.getItem(position).getUrl(), playLetAdapter2.getItem(position).getName());
                    break;
            }
        }
        if (adapter == playLetAdapter3) {
            switch (view.getId()) {
                case R.id.ivPlayLetBot:
                    toggleCollected(playLetAdapter3, position);
                    break;
                case R.id.sllPlayLet:
                    if (isNotInHistory(playLetAdapter3.getItem(position))) {
                        saveHistoryData(playLetAdapter3.getItem(position));
                    }
                    BaseWebviewActivity.open(mContext, playLetAdapter3.getItem(position).getUrl(), playLetAdapter3.getItem(position).getName());
                    break;
            }
        }
    }

    /**
     * Runs on every resume, so markCollected is reapplied against whatever the collection holds at
     * that moment. These three tag URLs are the same ones the "more" buttons hand to DramaActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        getStrDaily();
        getDrama(playLetAdapter, "http://media.example/api/tag/getTagResourceList/2nWfEEkQUSo?");
        getDrama(playLetAdapter2, "http://media.example/api/tag/getTagResourceList/b4nNIGsF0Wx?");
        getDrama(playLetAdapter3, "http://media.example/api/tag/getTagResourceList/EcuhTKUg1nL?");
    }

}
