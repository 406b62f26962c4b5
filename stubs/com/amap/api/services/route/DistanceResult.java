/* Stand-in written for this project for the AMap search SDK: the answer to a DistanceQuery, one item per origin. */
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DistanceResult {
    private final DistanceSearch.DistanceQuery query;
    private final List<DistanceItem> items = new ArrayList<>();

    DistanceResult(DistanceSearch.DistanceQuery query) {
        this.query = query;
    }

    public DistanceSearch.DistanceQuery getDistanceQuery() {
        return query;
    }

    public List<DistanceItem> getDistanceResults() {
        return items;
    }
}
