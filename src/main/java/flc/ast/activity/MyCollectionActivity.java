/*
 * Shows the CollectionItem list stored as JSON under "COLLECTION" in a three-column staggered grid
 * and reloads it on every onResume. Tapping an item's ivPlayLetBot view removes every stored entry
 * with that url and redraws the grid. Tapping sllPlayLet adds a HistoryItem under the separate
 * "HISTORY" key unless one with the same url exists, then opens the url in BaseWebviewActivity.
 * The delete-all icon shows a bottom dialog built once in initView. Confirming writes an empty
 * string to "COLLECTION" and reloads; cancelling only closes the dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import bean.CollectionItem;
import bean.HistoryItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.databinding.ActivityMyCollectionBinding;

import hfbs.ujhs.snhfc.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.SPUtil;

public class MyCollectionActivity extends BaseAc<ActivityMyCollectionBinding> {

    private CollectionAdapter collAdapter;
    /**
     * Created once by delAllDialog during initView and reused for every show and dismiss; onClick
     * assumes it is already built.
     */
    private Dialog mydelAllDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        mDataBinding.ivCollBack.setOnClickListener(this);
        mDataBinding.ivCollDelAll.setOnClickListener(this);
        // Three columns in a vertical staggered grid.
        mDataBinding.rvCollection.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
        collAdapter = new CollectionAdapter();
        mDataBinding.rvCollection.setAdapter(collAdapter);
        // Both child ids are registered so taps on either reach the click handler, which tells
        // them apart by view id.
        collAdapter.addChildClickViewIds(R.id.ivPlayLetBot, R.id.sllPlayLet);
        collAdapter.setOnItemClickListener(this);
        collAdapter.setOnItemChildClickListener(this);
        // Built here so the dialog exists before onClick can call show on it.
        delAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume picks up collection changes made while another screen was in
        // front.
        getData();
    }

    /**
     * Removes every entry whose url equals the given one, not just the first. When nothing is
     * stored, nothing is written.
     */
    private void delData(String url) {
        String data = SPUtil.getString(mContext, "COLLECTION", "");
        if (!TextUtils.isEmpty(data)) {
            Type type = new TypeToken<List<CollectionItem>>() {
            }.getType();
            List<CollectionItem> arrayList = GsonUtils.fromJson(data, type);
            if (arrayList != null && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).url.equals(url)) {
                        // The post-decrement makes the loop test the same index again after a
                        // removal; otherwise the element that shifted into slot i would be
                        // skipped. For [A, A, B] with url A: i=0 removes A, giving [A, B], and i
                        // goes back to 0. That A is removed, giving [B], and B at index 0 is kept.
                        arrayList.remove(i--);
                    }
                }
            }
            // The filtered list is written back whole, so an emptied list is stored as an empty
            // JSON array rather than an empty string.
            String saveData = GsonUtils.toJson(arrayList);
            SPUtil.putString(mContext, "COLLECTION", saveData);
        }
    }

    /**
     * Checks the "HISTORY" key, not "PLAY_HISTORY", and matches on exact url equality. It returns
     * true when nothing is stored, when the list decodes to null or empty, or when no url matches.
     */
    private Boolean isNotInHistory(CollectionItem item) {
        String data = SPUtil.getString(mContext, "HISTORY", "");
        if (TextUtils.isEmpty(data)) {
            return true;
        } else {
            Type type = new TypeToken<List<HistoryItem>>() {
            }.getType();
            List<HistoryItem> arrayList = GsonUtils.fromJson(data, type);
            if (arrayList != null && arrayList.size() > 0) {
                for (HistoryItem e : arrayList) {
                    if (item.url.equals(e.url)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Copies the collection fields into a HistoryItem stamped with TimeUtils.getNowString(). It is
     * appended to the end of "HISTORY".
     */
    private void saveHistoryData(CollectionItem item) {
        List<HistoryItem> historyArrayList = new ArrayList<>();
        HistoryItem historyItem = new HistoryItem(TimeUtils.getNowString(), item.imageUrl, item.title, item.kinds, item.type, item.url);
        historyArrayList.add(historyItem);
        String historyData = SPUtil.getString(mContext, "HISTORY", "");
        String saveData;
        if (!TextUtils.isEmpty(historyData)) {
            Type type = new TypeToken<List<HistoryItem>>() {
            }.getType();
            List<HistoryItem> arrayList = GsonUtils.fromJson(historyData, type);
            // If the stored value decodes to null or an empty list, only the new item is saved,
            // replacing it.
            if (arrayList != null && arrayList.size() > 0) {
                arrayList.addAll(historyArrayList);
                saveData = GsonUtils.toJson(arrayList);
            } else {
                saveData = GsonUtils.toJson(historyArrayList);
            }
        } else {
            saveData = GsonUtils.toJson(historyArrayList);
        }
        SPUtil.putString(mContext, "HISTORY", saveData);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Delete branch: the item is removed from storage first, and getData then rebuilds the
        // grid from the updated JSON.
        if (view.getId() == R.id.ivPlayLetBot) {
            delData(collAdapter.getItem(position).url);
            getData();
        } else if (view.getId() == R.id.sllPlayLet) {
            // The history write happens before the web page opens; an item whose url is already in
            // history is opened without a new entry.
            if(isNotInHistory(collAdapter.getItem(position))){
                saveHistoryData(collAdapter.getItem(position));
            }
            BaseWebviewActivity.open(mContext, collAdapter.getItem(position).url, collAdapter.getItem(position).title);
        }
    }

    private void delAllDialog() {
        mydelAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_empty_all, null);
        mydelAllDialog.setContentView(view);
        // Not cancelable, so back presses and outside taps do not close it; only the cancel and
        // confirm views do.
        mydelAllDialog.setCancelable(false);
        Window window = mydelAllDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is 90% of the screen width, for example 1080 px wide gives 972 px.
        wl.width = (int) (dm.widthPixels * 0.9);
        // With bottom gravity, y moves the window up from the bottom edge by 80 px.
        wl.y = 80;
        window.setAttributes(wl);
        // Both dialog buttons report to this activity's onClick, which handles them beside the
        // toolbar buttons.
        view.findViewById(R.id.ivEmptyCancel).setOnClickListener(this);
        view.findViewById(R.id.ivEmptyConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCollBack:
                finish();
                break;
            case R.id.ivCollDelAll:
                mydelAllDialog.show();
                break;
            case R.id.ivEmptyConfirm:
                // An empty string, rather than an empty JSON array, makes getData take its early
                // return and show the empty layout.
                SPUtil.putString(mContext, "COLLECTION", "");
                getData();
                // falls through to close the dialog
            case R.id.ivEmptyCancel:
                mydelAllDialog.dismiss();
                break;
        }
    }

    /**
     * Shows the empty-state layout first, so every early return leaves the screen in that state.
     */
    public void getData() {
        String data = SPUtil.getString(mContext, "COLLECTION", "");
        mDataBinding.llCollContent.setVisibility(View.GONE);
        mDataBinding.llCollEmpty.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(data)) {
            // The adapter keeps its old rows here, but they are hidden because the content
            // container is set to GONE.
            return;
        }
        Type type = new TypeToken<List<CollectionItem>>() {
        }.getType();
        List<CollectionItem> arrayList = GsonUtils.fromJson(data, type);
        if (arrayList != null && arrayList.size() > 0) {
            // The adapter is updated only when the decoded list has entries.
            collAdapter.setList(arrayList);
        }
        if (arrayList.size() > 0) {
            mDataBinding.llCollContent.setVisibility(View.VISIBLE);
            mDataBinding.llCollEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.llCollContent.setVisibility(View.GONE);
            mDataBinding.llCollEmpty.setVisibility(View.VISIBLE);
        }
    }
}
