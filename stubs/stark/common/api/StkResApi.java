// Stand-in for the maker's content service (not served): reads the catalog JSON named by the
// system property "catalog" and answers on the main thread.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class StkResApi extends StkApi {

    private static class Catalog {
        Map<String, Tag> tags;
    }

    private static class Tag {
        String name;
        List<String> children;
        List<StkResBean> resources;
    }

    /** The page of the tag's resources that the map asks for. */
    public static void getTagResourceList(Object owner, String url, Map<String, String> map,
                                          ResultCallback<List<StkResBean>> callback) {
        try {
            Catalog catalog = readCatalog();
            Tag tag = findTag(catalog, url);
            int pageSize = Integer.parseInt(map.get("pageSize"));
            int page = Math.max(1, Integer.parseInt(map.get("page")));
            post(callback, true, "", page(tag.resources, (page - 1) * pageSize, pageSize));
        } catch (Exception e) {
            post(callback, false, e.getMessage(), null);
        }
    }

    /** One entry per child tag of the url's tag, each with the child's first pageSize resources. */
    public static void getChildTagAndResource(Object owner, String url, Map<String, String> map,
                                              ResultCallback<List<StkTagResBean>> callback) {
        try {
            Catalog catalog = readCatalog();
            Tag tag = findTag(catalog, url);
            int pageSize = Integer.parseInt(map.get("pageSize"));
            List<StkTagResBean> result = new ArrayList<>();
            if (tag.children != null) {
                for (String childId : tag.children) {
                    Tag child = catalog.tags.get(childId);
                    if (child != null) {
                        result.add(new StkTagResBean(childId, child.name, page(child.resources, 0, pageSize)));
                    }
                }
            }
            post(callback, true, "", result);
        } catch (Exception e) {
            post(callback, false, e.getMessage(), null);
        }
    }

    private static Catalog readCatalog() throws Exception {
        String path = System.getProperty("catalog");
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("no catalog set (system property \"catalog\")");
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Catalog catalog = new Gson().fromJson(reader, Catalog.class);
            if (catalog == null || catalog.tags == null) {
                throw new IllegalStateException("catalog has no tags: " + path);
            }
            return catalog;
        }
    }

    // The tag id is the url's last path segment, with the query dropped.
    private static Tag findTag(Catalog catalog, String url) {
        String id = url == null ? "" : url;
        int query = id.indexOf('?');
        if (query >= 0) {
            id = id.substring(0, query);
        }
        id = id.substring(id.lastIndexOf('/') + 1);
        Tag tag = catalog.tags.get(id);
        if (tag == null) {
            throw new IllegalArgumentException("unknown tag: " + id);
        }
        return tag;
    }

    private static List<StkResBean> page(List<StkResBean> resources, int from, int size) {
        if (resources == null || from >= resources.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(resources.subList(from, Math.min(from + size, resources.size())));
    }

    private static <T> void post(ResultCallback<T> callback, boolean success, String msg, T data) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(success, msg, data));
    }
}
