// Stand-in for the maker's framework (not served): a child tag with its first resources.
package stark.common.bean;

import java.util.List;

public class StkTagResBean {
    private String hashid;
    private String name;
    private List<StkResBean> dataList;

    public StkTagResBean(String hashid, String name, List<StkResBean> dataList) {
        this.hashid = hashid;
        this.name = name;
        this.dataList = dataList;
    }

    public String getHashid() {
        return hashid;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }
}
