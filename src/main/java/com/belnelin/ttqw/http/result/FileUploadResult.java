/*
 * Answer envelope whose nested Data carries the int fileId and the fileUrl string.
 */
package com.belnelin.ttqw.http.result;

import com.belnelin.ttqw.entity.BaseEntity;

public class FileUploadResult extends BaseResult {
    public Data data;

    public static class Data extends BaseEntity {
        public int fileId;
        public String fileUrl;
    }
}
