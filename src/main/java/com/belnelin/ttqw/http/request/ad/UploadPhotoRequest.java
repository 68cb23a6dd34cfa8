/*
 * Builds a file/upload request that carries a type value and a File created from the given path.
 */
package com.belnelin.ttqw.http.request.ad;

import com.belnelin.ttqw.http.request.AnRequestBase;
import com.jaltetix.comm_dealer.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadPhotoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public UploadPhotoRequest(String path, int type) {
        super(TYPE_NORMAL, 0, "file/upload", "");
        mRequestParams.add("type", type + "");
        // put declares FileNotFoundException. When it is thrown, the exception text is logged and
        // construction still completes, so the request holds only type.
        try {
            mRequestParams.put("file", new File(path));
        } catch (FileNotFoundException e) {
            LogUtil.log("upload", e.toString());
        }
        LogUtil.log("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}
