package bean;

/**
 * One entry of the "HISTORY" list: the date it was opened, cover, name, tag line, whether it is
 * collected, and the page url.
 */
public class HistoryItem {
    public String date;
    public String cover;
    public String name;
    public String kinds;
    public boolean collected;
    public String url;

    public HistoryItem(String date, String cover, String name, String kinds, boolean collected, String url) {
        this.date = date;
        this.cover = cover;
        this.name = name;
        this.kinds = kinds;
        this.collected = collected;
        this.url = url;
    }
}
