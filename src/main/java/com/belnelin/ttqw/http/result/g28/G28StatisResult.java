package com.belnelin.ttqw.http.result.g28;

import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

/**
 * How often each result 0..27 (counts) and each category came up in the last total rounds.
 */
public class G28StatisResult extends BaseResult {
    public Data data;

    public static class Data {
        public int total;
        public int big;
        public int small;
        public int odd;
        public int even;
        public List<Integer> counts;
    }
}
