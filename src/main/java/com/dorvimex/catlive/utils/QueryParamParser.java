/*
 * Parses a query of one or two key=value pairs into mainId (int) and secondaryId (long), both -1
 * when absent, once, in the constructor. Keys are ignored; only the positions of '=' and '&'
 * matter.
 */
package com.dorvimex.catlive.utils;

import java.io.Serializable;

public class QueryParamParser implements Serializable {
    private String query;
    private int mainId = -1;
    private long secondaryId = -1;

    public QueryParamParser(String query) {
        this.query = query;
        parseQuery();
    }

    public int getMainId() {
        return mainId;
    }

    public long getSecondaryId() {
        return secondaryId;
    }

    private void parseQuery() {
        if (query == null || "".equals(query)) {
            return;
        }

        // Example: "a=12&b=34" gives startIndex 2 and endIndex 4, so mainId is 12. The next '='
        // after index 4 is at 6, so secondaryId is 34. Without '=', startIndex becomes 0.
        // Non-numeric text makes Integer.valueOf throw NumberFormatException out of the
        // constructor.
        int startIndex = query.indexOf("=") + 1;
        int endIndex = query.indexOf("&", startIndex);
        if (endIndex == -1) {
            endIndex = query.length();
            mainId = Integer.valueOf(query.substring(startIndex, endIndex));
        } else {
            mainId = Integer.valueOf(query.substring(startIndex, endIndex));
            startIndex = query.indexOf("=", endIndex) + 1;
            endIndex = query.length();
            // Parsed as an Integer, so a value beyond int range throws even though the field is a
            // long.
            secondaryId = Integer.valueOf(query.substring(startIndex, endIndex));
        }
    }
}
