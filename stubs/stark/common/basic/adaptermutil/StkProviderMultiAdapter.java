// Stand-in for the maker's framework (not served): multi-provider adapter whose items all have view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    /** View type of every data item, the type of the app's item providers. */
    private static final int ITEM_TYPE = 1;

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return ITEM_TYPE;
    }

    /** The data items (the ad slots are never data). */
    public List<T> getValidData() {
        return getData();
    }
}
