package com.belnelin.ttqw.http.result.g28;

import com.belnelin.ttqw.http.result.BaseResult;

import java.util.List;

/**
 * Recent drawn rounds, oldest first.
 */
public class G28TrendResult extends BaseResult {
    public List<G28ListResult.Round> data;
}
