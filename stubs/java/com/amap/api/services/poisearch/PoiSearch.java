package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for AMap's POI search (it asks AMap's servers): of poi.tsv (city, name, lat, lon), the
 * query city's places whose name holds the keyword or stands in it, on the main thread.
 */
public class PoiSearch {
    private static final List<String[]> PLACES = new BufferedReader(new InputStreamReader(
            PoiSearch.class.getResourceAsStream("/poi.tsv"), StandardCharsets.UTF_8)).lines().map(line -> line.split("\t")).collect(Collectors.toList());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> pois = PLACES.stream()
                .filter(poi -> poi[0].equals(query.city) && (poi[1].contains(query.keyword) || query.keyword.contains(poi[1])))
                .limit(query.pageSize)
                .map(poi -> new PoiItem(new LatLonPoint(Double.parseDouble(poi[2]), Double.parseDouble(poi[3]))))
                .collect(Collectors.toList());
        // The code is always 1000, AMap's success code, while AMap's own search can report errors.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(new PoiResult(pois), 1000));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;

        /**
         * The type is ignored here, while AMap's query narrows places by it.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
