// Stand-in for the maker's framework (not served): request parameters of the content service.
package stark.common.api;

import java.util.HashMap;
import java.util.Map;

public class StkApi {

    /** A map with "page" and "pageSize"; page 0 and 1 both mean the first page. */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }
}
