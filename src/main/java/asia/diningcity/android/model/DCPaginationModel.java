/*
 * Turns paging details sent in HTTP response headers into a typed model that can also hold the
 * page's items. create reads five headers by name and parses each to an Integer, with a fallback
 * of 0. Lombok's @Data generates the getters, setters, equals, hashCode and toString the factory
 * relies on.
 */
package asia.diningcity.android.model;

import okhttp3.Headers;

import java.util.List;

import lombok.Data;

@Data
public class DCPaginationModel<T> {

    private Integer currentPage;
    private Integer nextPage;
    private Integer prevPage;
    private Integer totalPages;
    private Integer totalCount;
    private List<T> list;

    /**
     * Reads okhttp Headers despite the parameter name. It leaves list null, so the caller must
     * call setList with the parsed body.
     */
    public static <T> DCPaginationModel<T> create(Headers json) {
        final DCPaginationModel<T> model = new DCPaginationModel<>();

        model.setCurrentPage(parseInteger(json.get("current_page")));
        model.setNextPage(parseInteger(json.get("next_page")));
        model.setPrevPage(parseInteger(json.get("prev_page")));
        model.setTotalPages(parseInteger(json.get("total_pages")));
        model.setTotalCount(parseInteger(json.get("total_count")));

        return model;
    }

    /**
     * Headers.get returns null for an absent header, and Integer.parseInt(null) throws
     * NumberFormatException, so a missing header also gives 0. For example, "3" gives 3 while null
     * or "abc" gives 0, so 0 cannot be told apart from a real zero.
     */
    private static Integer parseInteger(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
