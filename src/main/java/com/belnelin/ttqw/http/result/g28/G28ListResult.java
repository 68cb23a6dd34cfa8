package com.belnelin.ttqw.http.result.g28;

import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

/**
 * Rounds of one game type, newest first; the open round has result -1.
 */
public class G28ListResult extends BaseResult {
    public Data data;

    public static class Data {
        public long coins;
        public List<Round> rounds;
    }

    public static class Round {
        public long issue;
        public String time;
        public String nums;
        public int result;
        public long stake;
    }
}
