package bean;

/**
 * One entry of the "COLLECTION" list: cover image, title, tag line, flag and the page url.
 */
public class CollectionItem {
    public String imageUrl;
    public String title;
    public String kinds;
    public boolean type;
    public String url;

    public CollectionItem(String imageUrl, String title, String kinds, boolean type, String url) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.kinds = kinds;
        this.type = type;
        this.url = url;
    }
}
