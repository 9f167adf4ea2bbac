// Stand-in for the maker's framework (not served): one resource of the content service.
package stark.common.bean;

import java.util.List;

public class StkResBean {
    private int id;
    private String name;
    private String url;
    private String thumbUrl;
    private String desc;
    private List<String> tagNameList;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getTagNameList() {
        return tagNameList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
