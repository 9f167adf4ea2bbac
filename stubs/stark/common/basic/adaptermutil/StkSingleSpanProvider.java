// Stand-in for the maker's framework (not served): provider for ad slots, which the ad stand-in never fills.
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {
    /** A view type no data item has (items are type 1). */
    private static final int AD_VIEW_TYPE = -1;

    public StkSingleSpanProvider(int span) {
    }

    @Override
    public int getItemViewType() {
        return AD_VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(new View(parent.getContext()));
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
